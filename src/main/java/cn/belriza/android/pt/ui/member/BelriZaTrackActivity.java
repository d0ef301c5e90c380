/*
 * Shows a member's track as three tabs (all, private lessons, member card) over a non-swipeable
 * pager, each page a MemberTrackFragment built with its tab index and the member id from the
 * launching intent. initViews styles the title bar, makes the back button finish the activity and
 * then runs setupTabs. Instead of an indicator, the selected tab gets a background chosen by its
 * position and loses it when unselected, with vertical dividers between tabs.
 */
package cn.belriza.android.pt.ui.member;

import android.graphics.Typeface;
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
import cn.belriza.android.pt.fragment.member.track.MemberTrackFragment;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BelriZaTrackActivity extends BaseActivityWrapper
    implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.layout_title_btn_back)
    ImageView  layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView   layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView   layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout                layoutTitleRoot;
    @BindView(R.id.member_mine_belriza_track_tab_layout)
    TabLayout                  memberMineBelrizaTrackTabLayout;
    @BindView(R.id.member_mine_belriza_track_tab_view_page)
    GzPageViewer memberMineBelrizaTrackTabViewPage;

    private List<CharSequence> tabTitles;
    private List<Fragment>     tabFragments;


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The same bottom-black color is given to the status bar and the title root, so the two
        // match.
        StatusBarUtil
            .setColorAndDarkFontInFragment(this, layoutTitleRoot, loadColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(loadColor(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setText(R.string.home_member_mine_belriza_track_tab_text);
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layoutTitleBtnBack.setOnClickListener(view -> onBackClick(view));

        // 初始化并设置 tab
        setupTabs();
    }

    private void onBackClick(View view) {
        finish();
    }


    // tab 被选中时按位置设置背景
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions 0, 1 and 2 each get their own background drawable; any other position keeps
        // its current background.
        switch (tab.getPosition()) {
            case 1:
                tab.getTabView().setBackgroundResource(R.drawable.shape_solid_1fd38f);
                break;
            case 2:
                tab.getTabView().setBackgroundResource(R.drawable.shape_corner15_without_left_solid_1fd38f);
                break;
            case 0:
                tab.getTabView().setBackgroundResource(R.drawable.shape_corner15_without_right_solid_1fd38f);
                break;
            default:
                break;
        }
    }

    // tab 取消选中时清除背景
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Cleared so that only the selected tab shows a background.
        tab.getTabView().setBackground(null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 初始化 tabs 及 fragments
     */
    private void setupTabs() {
        // An indicator width of 0 hides the indicator, leaving the onTabSelected backgrounds to
        // show the selection.
        memberMineBelrizaTrackTabLayout.setIndicatorWidth(0);
        memberMineBelrizaTrackTabLayout
            .setTabTextColors(loadColor(R.color.color_fm_card_value_tip_text), loadColor(R.color.color_white));
        // 会员 id
        String memberId = getIntent().getStringExtra("belriza_track_member_id");
        // 所有标题数据
        tabTitles = new ArrayList<>();
        tabTitles.add(loadString(R.string.home_member_mine_all_tab_text));
        tabTitles.add(loadString(R.string.home_member_mine_private_lessons_tab_text));
        tabTitles.add(loadString(R.string.home_member_mine_member_card_tab_text));
        // 所有 Fragment View
        tabFragments = new ArrayList<>();
        // One fragment per title, with the tab index as its first argument, so fragments and
        // titles stay index-aligned; memberId is passed on unchanged and is null if the intent
        // lacks the extra.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabFragments.add(MemberTrackFragment.newInstance(i, memberId));
        }
        // ViewPager
        memberMineBelrizaTrackTabViewPage.setOffscreenPageLimit(tabTitles.size() - 1);
        // The offscreen limit above is the tab count minus one (2 for three tabs), so every page
        // stays alive; with swiping off, pages change only through the tab layout.
        memberMineBelrizaTrackTabViewPage.setScrollEnable(false); // 禁止左右滑动
        memberMineBelrizaTrackTabViewPage
            .setAdapter(new MemberFragmentPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles));
        // setupWithViewPager builds the tabs from the pager's adapter, so it runs after
        // setAdapter.
        memberMineBelrizaTrackTabLayout.setupWithViewPager(memberMineBelrizaTrackTabViewPage);
        // The first tab's background is applied by the direct onTabSelected call at the end of
        // this method.
        memberMineBelrizaTrackTabLayout.addOnTabSelectedListener(this);
        // 设置分割线, start
        LinearLayout tabStrip = (LinearLayout) memberMineBelrizaTrackTabLayout.getChildAt(0);
        // The cast assumes the tab layout's first child is the LinearLayout holding the tab views;
        // dividers go only between tabs, with 5 dp of divider padding.
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_1_vertical));
        tabStrip.setDividerPadding(ViewUtils.INSTANCE.dp2px(this, 5.0F));
        // 设置分割线, end
        onTabSelected(memberMineBelrizaTrackTabLayout.getTabAt(0)); //选中第一个
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sun_pig_track;
    }

}
