package cn.belriza.android.pt.fragment.track;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter.MemberFragmentPagerAdapter;
import cn.belriza.android.pt.fragment.track.over.FmSportsOverviewHome;
import cn.belriza.android.pt.fragment.track.record.FmFollowUpRecordHome;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.widget.GzPageViewer;

import im.unicolas.trollbadgeview.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Member detail screen with four tabs. The starting tab comes from the "belriza_my_home_mode"
 * extra.
 */
public class TrackHomeActivity extends BaseActivityWrapper implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.aouc_coupon_tab_layout)
    TabLayout aoucCouponTabLayout;
    @BindView(R.id.aouc_coupon_view_pager)
    GzPageViewer aoucCouponViewPager;

    private FmTrackHome memberTrackFragment;
    private FmSportsOverviewHome overviewFragment;
    private TrackListFragment sportsFragment;
    private FmFollowUpRecordHome followUpFragment;

    private List<Fragment> fragments;
    private int pageMode = 0;

    private String memberId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_track_home_coupon;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
        layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_white);
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setTextColor(getResColor(R.color.white));
        aoucCouponTabLayout.setBackgroundColor(getResColor(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setText("会员详情");
        setupTabs();
    }

    private void setupTabs() {
        //设置指示器宽度
        aoucCouponTabLayout.setIndicatorWidth(40);
        aoucCouponTabLayout.setTabTextColors(getResources().getColor(R.color.color_999999),
                getResources().getColor(R.color.home_verification_code));

        Intent intent = getIntent();
        // Defaults to 0. It must be 0 to 3 because it is passed to setCurrentItem as a page index.
        pageMode = intent.getIntExtra("belriza_my_home_mode", 0);
        memberId = getIntent().getStringExtra("belriza_track_member_id");     // 获取会员ID
        final List<CharSequence> titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // Titles and pageFragments are matched by index, so both lists must keep the same order
        // and length.
        titles.add(getResString(R.string.home_member_mine_belriza_track_tab_text));
        titles.add(getResString(R.string.home_track_tablayout_text_tobe_overview));
        titles.add(getResString(R.string.member_detail_card_body_measure_title));
        titles.add(getResString(R.string.home_track_tablayout_text_follow_info));
        List<Fragment> pageFragments = new ArrayList<>();
        memberTrackFragment = FmTrackHome.newInstance();
        overviewFragment = FmSportsOverviewHome.newInstance();
        sportsFragment = TrackListFragment.newInstance();
        followUpFragment = FmFollowUpRecordHome.newInstance();
        pageFragments.add(memberTrackFragment);
        pageFragments.add(overviewFragment);
        pageFragments.add(sportsFragment);
        pageFragments.add(followUpFragment);

        for (int i = 0; i < titles.size(); i++) {
            aoucCouponTabLayout.addTab(aoucCouponTabLayout.newTab().setText(titles.get(i)));
        }

        // size - 1 = 3 keeps all four pages alive while switching tabs.
        aoucCouponViewPager.setOffscreenPageLimit(titles.size() - 1);
        aoucCouponViewPager.setAdapter(new MemberFragmentPagerAdapter(getSupportFragmentManager(),
                pageFragments, titles));

        aoucCouponTabLayout.setupWithViewPager(aoucCouponViewPager);
        aoucCouponTabLayout.addOnTabSelectedListener(this);

        // Set after setupWithViewPager so the tab row follows the chosen page.
        aoucCouponViewPager.setCurrentItem(pageMode);
    }


    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            // The right title button has no action on this screen.
            case R.id.layout_title_btn_right:
                break;
        }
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
}
