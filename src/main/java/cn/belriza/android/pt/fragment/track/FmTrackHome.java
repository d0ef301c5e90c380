package cn.belriza.android.pt.fragment.track;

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
import cn.belriza.android.pt.fragment.member.track.MemberTrackFragment;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Three-tab page of one member's records, shown as the first tab of TrackHomeActivity.
 */
public class FmTrackHome extends BaseLazyFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.member_mine_belriza_track_tab_layout)
    TabLayout memberMineBelrizaTrackTabLayout;
    @BindView(R.id.member_mine_belriza_track_tab_view_page)
    GzPageViewer memberMineBelrizaTrackTabViewPage;

    private List<CharSequence> tabTitles;
    private List<Fragment> tabFragments;

    public static FmTrackHome newInstance() {
        FmTrackHome tabFragment = new FmTrackHome();
        Bundle args = new Bundle();
        tabFragment.setArguments(args);
        return tabFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sun_pig_track;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        layoutTitleRoot.setVisibility(View.GONE);
        initTabs();
    }

    /**
     * Reads the member id from the host activity's intent, so this throws while detached. A
     * missing extra passes null to every tab.
     */
    private void initTabs() {
        memberMineBelrizaTrackTabLayout.setIndicatorWidth(0);
        memberMineBelrizaTrackTabLayout.setTabTextColors(getResColor(R.color.color_fm_card_value_tip_text), getResColor(R.color.color_white));

        // 获取会员ID
        String memberId = Objects.requireNonNull(getActivity()).getIntent().getStringExtra("belriza_track_member_id");

        tabTitles = new ArrayList<>();
        tabTitles.add(getResString(R.string.home_member_mine_all_tab_text));
        tabTitles.add(getResString(R.string.home_member_mine_private_lessons_tab_text));
        tabTitles.add(getResString(R.string.home_member_mine_member_card_tab_text));

        tabFragments = new ArrayList<>();
        // Tab index i is passed to its fragment, so title order and fragment index must stay
        // aligned.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabFragments.add(MemberTrackFragment.newInstance(i, memberId));
        }

        // size - 1 = 2 keeps all three tab fragments alive.
        memberMineBelrizaTrackTabViewPage.setOffscreenPageLimit(tabTitles.size() - 1);
        memberMineBelrizaTrackTabViewPage.setScrollEnable(false);
        memberMineBelrizaTrackTabViewPage.setAdapter(new MemberFragmentPagerAdapter(getChildFragmentManager(), tabFragments, tabTitles));
        memberMineBelrizaTrackTabLayout.setupWithViewPager(memberMineBelrizaTrackTabViewPage);
        memberMineBelrizaTrackTabLayout.addOnTabSelectedListener(this);

        // Assumes the tab layout's first child is the LinearLayout holding the tabs.
        // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, not at the ends.
        LinearLayout linearLayout = (LinearLayout) memberMineBelrizaTrackTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.layout_divider_1_vertical));
        linearLayout.setDividerPadding(ViewUtils.INSTANCE.dp2px(context, 5.0F));

        // The listener is added after tab 0 is already selected, so its selected background is
        // applied here by hand.
        onTabSelected(memberMineBelrizaTrackTabLayout.getTabAt(0));
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only positions 0 to 2 have a drawable. Any other position is left unchanged.
        switch (tab.getPosition()) {
            case 0:
                tab.getTabView().setBackgroundResource(R.drawable.shape_corner15_without_right_solid_1fd38f);
                break;
            case 1:
                tab.getTabView().setBackgroundResource(R.drawable.shape_solid_1fd38f);
                break;
            case 2:
                tab.getTabView().setBackgroundResource(R.drawable.shape_corner15_without_left_solid_1fd38f);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clearing on unselect leaves only the selected tab highlighted.
        tab.getTabView().setBackground(null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
