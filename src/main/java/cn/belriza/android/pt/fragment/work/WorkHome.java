/*
 * Builds the workbench screen: a title bar with a message button and unread badge over a
 * three-page pager with matching tabs. initView binds the views, then builds the pages and tabs in
 * initTabs and wires the message button. setMsgCount and selectTab return early while the bound
 * views are null. Selecting tab 0 reloads the first page, which is kept in a field for that
 * purpose.
 */
package cn.belriza.android.pt.fragment.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter.MemberFragmentPagerAdapter;
import cn.belriza.android.pt.fragment.BaseLazyFragment;
import cn.belriza.android.pt.ui.msg.box.MsgBoxActivity;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @description: [主界面]-->[底部]-->【工作台】
 **/
public class WorkHome extends BaseLazyFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.fm_home_work_tab_layout)
    TabLayout fmHomeWorkTabLayout;
    @BindView(R.id.fm_home_work_view_pager)
    GzPageViewer fmHomeWorkViewPager;

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.fm_home_work_title_btn_msg)
    FrameLayout fmHomeWorkTitleBtnMsg;
    @BindView(R.id.fm_home_work_title_tv_msg_count)
    TextView fmHomeWorkTitleTvMsgCount;
    @BindView(R.id.fm_home_work_title_root)
    FrameLayout fmHomeWorkTitleRoot;

    //页卡视图
    private FmProcessedWorkHome processedFragment;
    /**
     * The page fields stay null until initTabs assigns them; the processed page is the one that
     * selectTab reloads.
     */
    private FmCancelClassWorkHome cancelClassFragment;
    private FmEvaluationWorkHome evaluationFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_work_home;
    }

    public static WorkHome newInstance() {
        WorkHome fragment = new WorkHome();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // Binding has to run first, since every following step uses the annotated view fields.
        ButterKnife.bind(this, rootView);
        //设置标题
        layoutTitleRoot.setBackgroundColor(getColorById(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setText(getStringById(R.string.home_work_title_text));
        //初始化选项卡
        initTabs();

        //消息
        fmHomeWorkTitleBtnMsg.setOnClickListener(this::onMsgClick);
    }

    private void onMsgClick(View v) {
        Intent intent = new Intent(activity, MsgBoxActivity.class);
        startActivity(intent);
    }

    private void initTabs() {
        fmHomeWorkTabLayout.setIndicatorWidth(0);
        fmHomeWorkTabLayout.setTabTextColors(getResources().getColor(R.color.color_main_member_def), getResources().getColor(R.color.color_main_theme));
        //添加内容页
        List<Fragment> pagerItems = new ArrayList<>();
        processedFragment = FmProcessedWorkHome.newInstance();
        cancelClassFragment = FmCancelClassWorkHome.newInstance();
        evaluationFragment = FmEvaluationWorkHome.newInstance();
        pagerItems.add(processedFragment);
        pagerItems.add(cancelClassFragment);
        pagerItems.add(evaluationFragment);

        // Titles are added in the same order as pagerItems, so index 0 labels the processed page,
        // 1 the cancel-class page and 2 the evaluation page; the same list both creates the tabs
        // and goes to the adapter.
        List<CharSequence> titles = new ArrayList<>();
        titles.add(getStringById(R.string.home_work_tablayout_text_tobe_processed));
        titles.add(getStringById(R.string.home_work_tablayout_text_cancel_class));
        titles.add(getStringById(R.string.home_work_tablayout_text_evaluation_2));
        //把Tab标签提取出来
        for (int i = 0; i < titles.size(); i++) {
            fmHomeWorkTabLayout.addTab(fmHomeWorkTabLayout.newTab().setText(titles.get(i)));
        }
        //设置数据
        fmHomeWorkViewPager.setOffscreenPageLimit(titles.size() - 1);//设置要缓存所有的tab页面
        // The offscreen limit set above is titles.size() - 1, here 3 - 1 = 2, so whichever page is
        // shown the other two are kept alive; the pages belong to this fragment's child fragment
        // manager.
        MemberFragmentPagerAdapter adapter = new MemberFragmentPagerAdapter(getChildFragmentManager(), pagerItems, titles);
        //给ViewPager设置适配器
        fmHomeWorkViewPager.setAdapter(adapter);
        fmHomeWorkTabLayout.setupWithViewPager(fmHomeWorkViewPager);
        fmHomeWorkTabLayout.addOnTabSelectedListener(this);
        // The cast assumes the tab layout's first child is a LinearLayout holding the tab views;
        // SHOW_DIVIDER_MIDDLE draws the vertical divider only between tabs, and requireNonNull
        // throws if the fragment has no context.
        LinearLayout linearLayout = (LinearLayout) fmHomeWorkTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.layout_divider_1_vertical));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onVisible() {
        // The status bar colour is reapplied each time the fragment becomes visible, using the
        // title root and the same colour as the title bar.
        StatusBarUtil.setColorAndDarkFontInFragment(activity, fmHomeWorkTitleRoot, getColorById(R.color.home_color_bottom_black), false);
    }

    @Override
    protected void onInvisible() {

    }

    public void setMsgCount(int count) {
        // Returns silently when the views are not bound yet or have been cleared by unbind.
        if (fmHomeWorkTitleTvMsgCount == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        fmHomeWorkTitleTvMsgCount.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        if (count <= 0) {
            return;
        }
        // Counts 1 to 9 are shown as digits and anything larger, e.g. 12, shows "9+"; a count of 0
        // or below only hides the badge.
        if (count <= 9) {
            fmHomeWorkTitleTvMsgCount.setText(String.valueOf(count));
        } else {
            fmHomeWorkTitleTvMsgCount.setText("9+");
        }
    }

    /**
     * 选择项卡
     */
    public void selectTab(int position) {
        if (fmHomeWorkViewPager == null) {
            return;
        }
        // Tab 0 reloads its page on every call, even when it is already current and before the
        // bounds checks, so selectTab(0) also works as a refresh.
        if (position == 0) {
            //刷新一次
            if (processedFragment != null) {
                processedFragment.reload();
            }
        }
        // Positions at or above the pager's child view count are ignored.
        if (position >= fmHomeWorkViewPager.getChildCount()) {
            return;
        }
        if (position == fmHomeWorkViewPager.getCurrentItem()) {
            return;
        }
        fmHomeWorkViewPager.setCurrentItem(position);
    }
}
