/*
 * Member home screen with two pages, myMemberFragment and shopMemberFragment, in a pager under a
 * custom tab bar, plus three filter buttons whose labels and targets change with the page.
 * initView binds the views, fills the store-name header, attaches the help dialog and builds the
 * tabs. currentTab is the state shared by the tab listener and the button handler, which forwards
 * filter index 0, 1 or 2 to the current child. onVisible refreshes both children each time the
 * lazy base reports the page visible.
 */
package cn.belriza.android.pt.fragment.member;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter.MemberFragmentPagerAdapter;
import cn.belriza.android.pt.fragment.BaseLazyFragment;
import cn.belriza.android.pt.fragment.member.my.FmMyMemberHome;
import cn.belriza.android.pt.fragment.member.shop.FmShopMemberHome;
import cn.belriza.android.pt.ui.search.SearchMemberActivity;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.utils.VFmMemberHomeDialog;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MemberHome extends BaseLazyFragment {

    @BindView(R.id.btn_private_member)
    Button btnPrivateMember;
    @BindView(R.id.btn_membership_member)
    Button btnMembershipMember;
    @BindView(R.id.btn_history_member)
    Button btnHistoryMember;
    @BindView(R.id.fm_home_member_tab_layout)
    TabLayout fmHomeMemberTabLayout;
    @BindView(R.id.fm_home_member_view_pager)
    GzPageViewer fmHomeMemberViewPager;
    @BindView(R.id.tv_member_shop_name)
    TextView tvMemberShopName;
    @BindView(R.id.layout_title_search_black_bar_btn_search)
    TextView layoutTitleSearchBlackBarBtnSearch;
    @BindView(R.id.ll_icon_description)
    LinearLayout llIconDescription;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    private List<CharSequence> titles;
    private List<Fragment> fragments;
    private VFmMemberHomeDialog memberDialog;

    private FmMyMemberHome myMemberFragment;
    private FmShopMemberHome shopMemberFragment;
    /**
     * 2 means the myMemberFragment page and 1 the shop page; any value other than 2 sends button
     * clicks to shopMemberFragment. It is set only in initTabs and onTabSelected.
     */
    private int currentTab;

    /**
     * Arguments bundle is empty; nothing in this class reads it.
     */
    public static MemberHome newInstance() {
        Bundle args = new Bundle();
        MemberHome fragment = new MemberHome();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View root) {
        // Must run first: every later step uses the bound fields.
        ButterKnife.bind(this, root);

        // A new dialog is created each time the view is built and is shown from the description
        // icon click.
        memberDialog = VFmMemberHomeDialog.attach(getContext());
        memberDialog.cancelable(true);


        layoutTitleRoot.setBackgroundColor(getColorById(R.color.home_color_bottom_black));

        tvMemberShopName.setSelected(true);

        // Starts selected to match filter index 0, which the first page uses on entry.
        btnPrivateMember.setSelected(true);

        String shopName = GzSpUtil.instance().storeName();
        if (!TextUtils.isEmpty(shopName)) {
            String s = String.valueOf(shopName);
            // Keeps the first and third parts of a name split on the middle dot. Example: "A·B·C"
            // or "A·B·C·D" shows "A · C", while "A·B" is shown unchanged. An empty or null name
            // leaves the layout's own text.
            String[] sp = s.split("·");
            if (sp.length >= 3) {
                shopName = sp[0] + " · " + sp[2];
                GzLog.e("MemberHome", shopName);
                tvMemberShopName.setText(shopName);
            } else {
                tvMemberShopName.setText(shopName);
            }
        }

        llIconDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memberDialog.play();
            }
        });
        initTabs();

        layoutTitleSearchBlackBarBtnSearch.setOnClickListener(v -> onSearchClicked(v));
    }

    private void onSearchClicked(View v) {
        startActivity(new Intent(activity, SearchMemberActivity.class));
    }

    @Override
    protected void onVisible() {
        // Reapplied on each visibility so the status bar takes this title bar's colour every time
        // the page returns.
        StatusBarUtil.setColorAndDarkFontInFragment(activity, layoutTitleRoot, getColorById(R.color.home_color_bottom_black), false);
        GzLog.e("MemberHome", "Fm 会员主页面 显示");
        // Both children are created in initTabs, and lazyLoad only gets here after the view
        // exists, so neither field is null at this point.
        myMemberFragment.markReady();
        shopMemberFragment.requestRefresh();
    }

    @Override
    protected void onInvisible() {
        GzLog.e("MemberHome", "Fm 会员主页面 隐藏");
    }

    private void initTabs() {
        fragments = new ArrayList<>();

        titles = new ArrayList<>();
        titles.add(getStringById(R.string.home_member_tablayout_text_my));
        titles.add(getStringById(R.string.home_member_tablayout_text_shop));

        myMemberFragment = FmMyMemberHome.newInstance();
        shopMemberFragment = FmShopMemberHome.newInstance();

        fragments.add(myMemberFragment);
        fragments.add(shopMemberFragment);

        fmHomeMemberTabLayout.setIndicatorWidth(0);

        MemberFragmentPagerAdapter adapter = new MemberFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        fmHomeMemberViewPager.setAdapter(adapter);
        fmHomeMemberTabLayout.setupWithViewPager(fmHomeMemberViewPager);

        // With two titles the limit is 1, so both pages stay alive and onVisible can call both
        // children.
        fmHomeMemberViewPager.setOffscreenPageLimit(titles.size() - 1);

        // Assumes the tab bar's first child is its tab strip LinearLayout; the cast fails
        // otherwise.
        LinearLayout tabStrip = (LinearLayout) fmHomeMemberTabLayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.layout_divider_vertical));
        tabStrip.setDividerPadding(ViewUtils.INSTANCE.dp2px(activity, 18.0F));

        // Measures the first title at 24sp bold and uses that width for every tab, so a tab keeps
        // its width when its text switches between 17 and 24.
        Paint paint = new Paint();
        paint.setTextSize(ViewUtils.INSTANCE.sp2px(activity, 24.0F));
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        float width = paint.measureText(titles.get(0).toString());

        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tabAt = fmHomeMemberTabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.layout_tablayout_item);

            TextView tv = tabAt.getCustomView().findViewById(R.id.tv_tab);
            tv.setText(titles.get(i));
            ViewGroup.LayoutParams lp = tv.getLayoutParams();
            lp.width = (int) width;
            tv.setLayoutParams(lp);


            // The first tab starts styled as selected (24, bold) and the others as unselected
            // (17), matching the listener's two states.
            if (i == 0) {
                tabAt.getCustomView().findViewById(R.id.tv_tab).setSelected(true);
                tv.setTextSize(24);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                // Matches the first page, myMemberFragment.
                currentTab = 2;
            } else {
                tabAt.getCustomView().findViewById(R.id.tv_tab).setSelected(false);
                tv.setTextSize(17);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        fmHomeMemberTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_tab).setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTextSize(24);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.invalidate();
                fmHomeMemberViewPager.setCurrentItem(tab.getPosition());
                // Re-selects the first filter, and each branch below resets its child to index 0,
                // so switching pages always returns to the first filter.
                btnPrivateMember.setSelected(true);
                // Matched against fixed literals while titles come from string resources. If a
                // resource's text differs from its literal, neither branch runs, and currentTab
                // and the button labels keep their previous values.
                if (tab.getText().toString().equals("我的会员")) {
                    currentTab = 2;
                    myMemberFragment.selectTab(0);
                    btnPrivateMember.setText("私教会员");
                    btnMembershipMember.setText("签约会员");
                    btnHistoryMember.setText("历史会员");
                }
                if (tab.getText().toString().equals("本店会员")) {
                    currentTab = 1;
                    shopMemberFragment.showTab(0);
                    btnPrivateMember.setText("全部会员");
                    btnMembershipMember.setText("非私教会员");
                    btnHistoryMember.setText("即将过期");
                }
                GzLog.e("MemberHome", currentTab + "sssssssssssss");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears all three filter buttons; only the first is marked again, by
                // onTabSelected.
                tab.getCustomView().findViewById(R.id.tv_tab).setSelected(false);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextSize(17);
                textView.invalidate();
                btnPrivateMember.setSelected(false);
                btnMembershipMember.setSelected(false);
                btnHistoryMember.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Each button maps to filter index 0, 1 or 2 and goes to myMemberFragment.selectTab when
     * currentTab is 2, otherwise to shopMemberFragment.showTab. Only the clicked button is left
     * selected. Example: on the shop page, tapping history calls showTab(2).
     */
    @OnClick({R.id.btn_private_member, R.id.btn_membership_member, R.id.btn_history_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_private_member:
                if (currentTab == 2) {
                    myMemberFragment.selectTab(0);
                    btnPrivateMember.setSelected(true);
                    btnMembershipMember.setSelected(false);
                    btnHistoryMember.setSelected(false);
                } else {
                    shopMemberFragment.showTab(0);
                    btnPrivateMember.setSelected(true);
                    btnMembershipMember.setSelected(false);
                    btnHistoryMember.setSelected(false);
                }
                break;
            case R.id.btn_membership_member:
                if (currentTab == 2) {
                    myMemberFragment.selectTab(1);
                    btnMembershipMember.setSelected(true);
                    btnPrivateMember.setSelected(false);
                    btnHistoryMember.setSelected(false);
                } else {
                    shopMemberFragment.showTab(1);
                    btnMembershipMember.setSelected(true);
                    btnPrivateMember.setSelected(false);
                    btnHistoryMember.setSelected(false);
                }
                break;
            case R.id.btn_history_member:
                if (currentTab == 2) {
                    myMemberFragment.selectTab(2);
                    btnHistoryMember.setSelected(true);
                    btnPrivateMember.setSelected(false);
                    btnMembershipMember.setSelected(false);
                } else {
                    shopMemberFragment.showTab(2);
                    btnHistoryMember.setSelected(true);
                    btnPrivateMember.setSelected(false);
                    btnMembershipMember.setSelected(false);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Non-zero, so BaseLazyFragment inflates this layout and calls initView.
        return R.layout.layout_fm_mamber;
    }
}
