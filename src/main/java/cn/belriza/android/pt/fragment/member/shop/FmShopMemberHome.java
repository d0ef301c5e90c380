/*
 * Hosts three member tabs in one FrameLayout and switches between them. Each switch is a single
 * child-fragment transaction: it hides every tab already created, then shows or adds the chosen
 * one. A tab fragment is created on first selection and kept in its field, so later switches reuse
 * it with its loaded list. initView must run before showTab, because it obtains the fragment
 * manager that showTab uses. requestRefresh only sets a flag, which onVisible later reads.
 */
package cn.belriza.android.pt.fragment.member.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.bean.member.MemberHomeListBean;
import cn.belriza.android.pt.fragment.BaseLazyFragment;
import cn.belriza.android.pt.utils.GzLog;

import java.util.ArrayList;
import java.util.List;

public class FmShopMemberHome extends BaseLazyFragment {
    @BindView(R.id.fl_shop_member_home)
    FrameLayout flShopMemberHome;

    private FragmentManager fragmentManager;
    private FmShopMemberListHome listHome;
    private FmShopMemberNewHome newHome;
    private FmShopMemberSoonHome soonHome;
    private List<MemberHomeListBean> memberList = new ArrayList<>();
    /**
     * Set by requestRefresh and read by onVisible; no code here resets it to false.
     */
    private boolean refreshPending = false;
    /**
     * Set to true by every showTab call, including the showTab(0) that initView makes.
     */
    private boolean tabSelected = false;

    public static FmShopMemberHome newInstance() {
        FmShopMemberHome fragment = new FmShopMemberHome();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_shop_member_home;
    }

    @Override
    protected void onVisible() {
        GzLog.e("FmShopMemberHome", "Fm 本店会员 已展示");
        // Acts only when requestRefresh has set the flag and no showTab call has run yet; once
        // initView's showTab(0) has run, this branch is skipped.
        if (refreshPending && !tabSelected) showTab(0);
    }

    @Override
    protected void onInvisible() {
        GzLog.e("FmShopMemberHome", "Fm 本店会员 已隐藏");
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // The tabs go through this fragment's child fragment manager, so they live in
        // fl_shop_member_home inside this fragment's view and share its lifecycle.
        fragmentManager = getChildFragmentManager();
        showTab(0);
    }

    /**
     * Index 0 selects listHome, 1 newHome and 2 soonHome; any other index hides every created tab
     * and commits with nothing shown. Example: showTab(1) after showTab(0) hides listHome and adds
     * newHome, and listHome keeps its state for the next showTab(0).
     */
    public void showTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding in the same transaction as the show or add leaves exactly one tab visible once
        // the commit is applied.
        hideAllFragments(transaction);
        switch (index) {
            case 0:
                if (listHome != null) {
                    transaction.show(listHome); // 恢复
                } else {
                    listHome = FmShopMemberListHome.newInstance();
                    transaction.add(R.id.fl_shop_member_home, listHome);
                }
                break;
            case 1:
                if (newHome != null) {
                    transaction.show(newHome); // 恢复
                } else {
                    newHome = FmShopMemberNewHome.newInstance();
                    transaction.add(R.id.fl_shop_member_home, newHome);
                }
                break;
            case 2:
                if (soonHome != null) {
                    transaction.show(soonHome); // 恢复
                } else {
                    soonHome = FmShopMemberSoonHome.newInstance();
                    transaction.add(R.id.fl_shop_member_home, soonHome);
                }
                break;
            default:
                break;
        }
        // commit schedules the transaction instead of running it at once, so the tab fields are
        // assigned before the fragments are attached.
        transaction.commit();
        tabSelected = true;
    }
    
    /**
     * Skips tabs that were never created; hide only changes visibility, so hidden tabs keep their
     * views and data.
     */
    public void hideAllFragments(FragmentTransaction transaction) {
        if (listHome != null) transaction.hide(listHome);
        if (newHome != null) transaction.hide(newHome);
        if (soonHome != null) transaction.hide(soonHome);
    }

    public void requestRefresh() {
        refreshPending = true;
    }
}
