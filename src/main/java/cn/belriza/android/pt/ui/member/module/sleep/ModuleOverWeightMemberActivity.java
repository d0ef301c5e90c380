/*
 * Shows a paged list of members for the month and year passed in the starting intent. Three filter
 * tabs narrow the list, and tapping a row opens that member's detail screen. Chip taps and typed
 * ranges write into plain string fields, and four text watchers copy the range boxes into those
 * same fields. onRefresh and onLoadMore read the fields at call time and pass them, with pageNo,
 * to the presenter. Results come back through onDataLoaded or onLoadFailed, which end the loading
 * state, replace or extend memberList and redraw through the adapter.
 */
package cn.belriza.android.pt.ui.member.module.sleep;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter2.ChoiceListAdapter;
import cn.belriza.android.pt.adapter2.ItemViewHolder;
import cn.belriza.android.pt.bean.track.ModuleMemberBean;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.ui.member.detail.MemberDetailActivity;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzNorDialog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.LinearWeekDataTool;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.GzAvatarView;
import cn.belriza.android.pt.widget.datepicker.DateTimePicker;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;
import cn.belriza.android.pt.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Serves as the view for a MemberModulePresenter and as the list widget's loading listener. The
 * widget calls onRefresh and onLoadMore, and the load outcome arrives through the two
 * MemberListView callbacks, onDataLoaded and onLoadFailed.
 */
public class ModuleOverWeightMemberActivity extends BaseActivityWrapper implements MemberListView, XRecyclerView.LoadingListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;

    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    /**
     * List widget with pull-to-refresh and load-more. Its refresh call and the loading listener
     * set in initViews drive every page request made by this screen.
     */
    @BindView(R.id.module_sleep_member_refresh_layout)
    GzRefreshLayout moduleSleepMemberRefreshLayout;
    /**
     * Created in setupAdapter over memberList. Adding to or clearing memberList changes what it
     * shows once notifyDataSetChanged runs.
     */
    private ChoiceListAdapter<ModuleMemberBean.DataBean> memberAdapter;
    /**
     * One-based page index sent with each request. onRefresh sets it to 1 and onLoadMore advances
     * it before asking. Both failure paths step it back, so a failed page 3 leaves 2 and the next
     * load-more asks for 3 again.
     */
    private int pageNo = 1;
    @BindView(R.id.tv_main_module_member_sport_preference)
    TextView tvMainModuleMemberSportPreference;
    @BindView(R.id.tv_main_module_member_trading_information)
    TextView tvMainModuleMemberTradingInformation;
    @BindView(R.id.tv_main_module_member_arrival_situation)
    TextView tvMainModuleMemberArrivalSituation;
    @BindView(R.id.tv_module_member_title_month)
    TextView tvModuleMemberTitleMonth;
    @BindView(R.id.ll_pop_sport_preference_aerobic_0)
    LinearLayout llPopSportPreferenceAerobic0;
    @BindView(R.id.ll_pop_sport_preference_aerobic_1)
    LinearLayout llPopSportPreferenceAerobic1;
    @BindView(R.id.ll_pop_sport_preference_aerobic_2)
    LinearLayout llPopSportPreferenceAerobic2;
    @BindView(R.id.ll_pop_sport_preference_anaerobic_0)
    LinearLayout llPopSportPreferenceAnaerobic0;
    @BindView(R.id.ll_pop_sport_preference_anaerobic_1)
    LinearLayout llPopSportPreferenceAnaerobic1;
    @BindView(R.id.ll_pop_sport_preference_anaerobic_2)
    LinearLayout llPopSportPreferenceAnaerobic2;
    @BindView(R.id.ll_pop_sport_preference_private_0)
    LinearLayout llPopSportPreferencePrivate0;
    @BindView(R.id.ll_pop_sport_preference_private_1)
    LinearLayout llPopSportPreferencePrivate1;
    @BindView(R.id.ll_pop_sport_preference_private_2)
    LinearLayout llPopSportPreferencePrivate2;
    @BindView(R.id.ll_pop_sport_preference_group_0)
    LinearLayout llPopSportPreferenceGroup0;
    @BindView(R.id.ll_pop_sport_preference_group_1)
    LinearLayout llPopSportPreferenceGroup1;
    @BindView(R.id.ll_pop_sport_preference_group_2)
    LinearLayout llPopSportPreferenceGroup2;
    @BindView(R.id.ll_pop_aerobic_text0)
    TextView llPopAerobicText0;
    @BindView(R.id.ll_pop_aerobic_texts0)
    TextView llPopAerobicTexts0;
    @BindView(R.id.ll_pop_aerobic_text1)
    TextView llPopAerobicText1;
    @BindView(R.id.ll_pop_aerobic_texts1)
    TextView llPopAerobicTexts1;
    @BindView(R.id.ll_pop_aerobic_text2)
    TextView llPopAerobicText2;
    @BindView(R.id.ll_pop_aerobic_texts2)
    TextView llPopAerobicTexts2;
    @BindView(R.id.ll_pop_anaerobic_text0)
    TextView llPopAnaerobicText0;
    @BindView(R.id.ll_pop_anaerobic_texts0)
    TextView llPopAnaerobicTexts0;
    @BindView(R.id.ll_pop_anaerobic_text1)
    TextView llPopAnaerobicText1;
    @BindView(R.id.ll_pop_anaerobic_texts1)
    TextView llPopAnaerobicTexts1;
    @BindView(R.id.ll_pop_anaerobic_text2)
    TextView llPopAnaerobicText2;
    @BindView(R.id.ll_pop_anaerobic_texts2)
    TextView llPopAnaerobicTexts2;
    @BindView(R.id.ll_pop_priv_text0)
    TextView llPopPrivText0;
    @BindView(R.id.ll_pop_priv_texts0)
    TextView llPopPrivTexts0;
    @BindView(R.id.ll_pop_priv_text1)
    TextView llPopPrivText1;
    @BindView(R.id.ll_pop_priv_texts1)
    TextView llPopPrivTexts1;
    @BindView(R.id.ll_pop_priv_text2)
    TextView llPopPrivText2;
    @BindView(R.id.ll_pop_priv_texts2)
    TextView llPopPrivTexts2;
    @BindView(R.id.ll_pop_gro_text0)
    TextView llPopGroText0;
    @BindView(R.id.ll_pop_gro_texts0)
    TextView llPopGroTexts0;
    @BindView(R.id.ll_pop_gro_text1)
    TextView llPopGroText1;
    @BindView(R.id.ll_pop_gro_texts1)
    TextView llPopGroTexts1;
    @BindView(R.id.ll_pop_gro_text2)
    TextView llPopGroText2;
    @BindView(R.id.ll_pop_gro_texts2)
    TextView llPopGroTexts2;
    /**
     * Overlay holding the filter panel; showing or hiding it opens or closes the panel. Its own
     * click case resets every filter, dims all tabs and reloads the list.
     */
    @BindView(R.id.fl_modeul_member_framelayout)
    FrameLayout flModeulMemberFramelayout;
    @BindView(R.id.ll_moduel_member_layout)
    LinearLayout llModuelMemberLayout;
    @BindView(R.id.et_pop_home_private_coachsurplusMin)
    EditText etPopHomePrivateCoachsurplusMin;
    @BindView(R.id.et_pop_home_private_coachsurplusMax)
    EditText etPopHomePrivateCoachsurplusMax;
    @BindView(R.id.tv_pop_home_btn_sure)
    TextView tvPopHomeBtnSure;
    @BindView(R.id.tv_sports_pop_btn_reset)
    TextView tvSportsPopBtnReset;
    @BindView(R.id.pop_home_private_text0)
    TextView popHomePrivateText0;
    @BindView(R.id.ll_pop_home_private_0)
    LinearLayout llPopHomePrivate0;
    @BindView(R.id.pop_home_private_text1)
    TextView popHomePrivateText1;
    @BindView(R.id.ll_pop_home_private_1)
    LinearLayout llPopHomePrivate1;
    @BindView(R.id.pop_home_private_text2)
    TextView popHomePrivateText2;
    @BindView(R.id.ll_pop_home_private_2)
    LinearLayout llPopHomePrivate2;
    @BindView(R.id.tv_pop_home_7_consecutive_day)
    TextView tvPopHome7ConsecutiveDay;
    @BindView(R.id.tv_pop_home_14_consecutive_day)
    TextView tvPopHome14ConsecutiveDay;
    @BindView(R.id.tv_pop_home_30_consecutive_day)
    TextView tvPopHome30ConsecutiveDay;
    /**
     * One panel section per tab. setMemberLayoutVisible shows one at a time, and resetFilters
     * checks which one is visible so it can relight that tab.
     */
    @BindView(R.id.ll_pop_home_layout1)
    LinearLayout llPopHomeLayout1;
    @BindView(R.id.ll_pop_home_layout2)
    LinearLayout llPopHomeLayout2;
    @BindView(R.id.ll_pop_home_layout3)
    LinearLayout llPopHomeLayout3;
    @BindView(R.id.pop_home_member_text0)
    TextView popHomeMemberText0;
    @BindView(R.id.ll_pop_home_membercard_day_0)
    LinearLayout llPopHomeMembercardDay0;
    @BindView(R.id.pop_home_member_text1)
    TextView popHomeMemberText1;
    @BindView(R.id.ll_pop_home_membercard_day_1)
    LinearLayout llPopHomeMembercardDay1;
    @BindView(R.id.pop_home_member_text2)
    TextView popHomeMemberText2;
    @BindView(R.id.ll_pop_home_membercard_day_2)
    LinearLayout llPopHomeMembercardDay2;
    @BindView(R.id.pop_home_private_texts0)
    TextView popHomePrivateTexts0;
    @BindView(R.id.pop_home_private_texts1)
    TextView popHomePrivateTexts1;
    @BindView(R.id.pop_home_private_texts2)
    TextView popHomePrivateTexts2;
    @BindView(R.id.pop_home_member_texts0)
    TextView popHomeMemberTexts0;
    @BindView(R.id.pop_home_member_texts1)
    TextView popHomeMemberTexts1;
    @BindView(R.id.pop_home_member_texts2)
    TextView popHomeMemberTexts2;
    /**
     * Display-only date fields. Taps open the shared date picker, and onDatePicked writes the
     * chosen date back into them.
     */
    @BindView(R.id.tv_member_poo_home_arrivalStartTime)
    EditText tvMemberPooHomeArrivalStartTime;
    @BindView(R.id.tv_member_poo_home_arrivalEndTime)
    EditText tvMemberPooHomeArrivalEndTime;
    @BindView(R.id.et_pop_home_membercard_membershipsurplusMin)
    EditText etPopHomeMembercardMembershipsurplusMin;
    @BindView(R.id.et_pop_home_membercard_membershipsurplusMax)
    EditText etPopHomeMembercardMembershipsurplusMax;
    @BindView(R.id.rl_main_module_member_sport_preference)
    RelativeLayout rlMainModuleMemberSportPreference;
    @BindView(R.id.rl_main_module_member_trading_information)
    RelativeLayout rlMainModuleMemberTradingInformation;
    @BindView(R.id.rl_main_module_member_arrival_situation)
    RelativeLayout rlMainModuleMemberArrivalSituation;
    @BindView(R.id.iv_main_module_member_sport_preference)
    ImageView ivMainModuleMemberSportPreference;
    @BindView(R.id.iv_main_module_member_trading_information)
    ImageView ivMainModuleMemberTradingInformation;
    @BindView(R.id.iv_main_module_member_arrival_situation)
    ImageView ivMainModuleMemberArrivalSituation;
    /**
     * Attached in initViews. It receives the filter fields and the page number from onRefresh and
     * onLoadMore.
     */
    MemberModulePresenter presenter;
    /**
     * Backing list for the adapter. When the first page has no members, it holds a single
     * placeholder bean flagged View.NO_ID instead, so the adapter still has one row to render.
     */
    private List<ModuleMemberBean.DataBean> memberList = new ArrayList<>();
    private GzNorDialog dialog;
    String searchMonth;//月份
    /**
     * Query values for the presenter. They start as null, are set by chip taps, the watchers and
     * the date picker, and become empty strings after resetFilters. onRefresh and onLoadMore read
     * them at call time, so a change made without pressing the confirm button still reaches the
     * next load-more.
     */
    String aerobics;
    String anaerobic;
    String coachExpend;
    String groupExpend;
    String coachSurplusMin;
    String coachSurplusMax;
    String membershipSurplusMin;
    String membershipSurplusMax;
    String arrivalStartTime;
    String arrivalEndTime;
    String notArrivalDays; // 未到店时间，0: 7天，1：14天，2：30天
    private int memberCardFilterType = -1;
    /**
     * Per-tab markers: -1 means no option in that tab is chosen, and 1 means at least one is. The
     * tab clicks and onSearchClicked keep a tab lit only while its marker is 1, and resetFilters
     * sets all three back to -1.
     */
    private int sportFilterType = -1;
    private int tradingFilterType = -1;
    private int arrivalFilterType = -1;

    /**
     * One picker is shared by both date fields. showDatePicker swaps its listener before each
     * showing.
     */
    private DateTimePicker datePicker;
    /**
     * Millis behind the two date fields. The start begins at LinearWeekDataTool's
     * getFirstDayInMonth value and the end at launch time. The picker opens on these values, and
     * onDatePicked replaces them.
     */
    private long arrivalStartMillis;
    /**
     * The wheel text carries hour and minute, but the fields show only the date. A picked wheel
     * value is parsed with this pattern and formatted again with datePattern, which drops the time
     * part.
     */
    private String dateTimePattern = "yyyy-M-d HH:mm";
    private String datePattern = "yyyy-M-d";
    private long arrivalEndMillis;
    private Boolean memberCardSelected = false;
    private Boolean privateSelected = false;
    private Boolean groupSelected = false;
    /**
     * Year from the starting intent, sent with every request next to searchMonth.
     */
    String searchYear;

    @Override
    public void initViews() {
        // Binding must come first, since every @BindView field used below stays null until this
        // call.
        ButterKnife.bind(this);

        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 标题加粗
        //获取drawable文件
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_description);
        // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds are
        // first set to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        layoutTitleBtnRight.setCompoundDrawablePadding(4);
        layoutTitleBtnRight.setCompoundDrawables(null, null, drawable, null);
        layoutTitleBtnRight.setText("说明");
        layoutTitleBtnRight.setTextColor(getResColor(R.color.color_grey_search_def));
        layoutTitleTvTitle.setText("超重度会员");
        // Created once here and reused each time the description button is tapped.
        dialog = GzNorDialog.attach(this);
        moduleSleepMemberRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        moduleSleepMemberRefreshLayout.setHasFixedSize(true);
        moduleSleepMemberRefreshLayout.setLoadingListener(this);

        presenter = new MemberModulePresenter();
        presenter.attach(this);
        // With focus in touch mode turned off, a tap on these fields counts as a click and reaches
        // onViewClicked, which opens the picker. Otherwise the tap would only move focus into the
        // text field.
        tvMemberPooHomeArrivalStartTime.setFocusableInTouchMode(false);
        tvMemberPooHomeArrivalEndTime.setFocusableInTouchMode(false);
        LinearWeekDataTool instance = LinearWeekDataTool.INSTANCE;
        arrivalStartMillis = instance.getFirstDayInMonth().getTime();
        arrivalEndMillis = System.currentTimeMillis();
        // The wheel can range from its fixed earliest value up to the current minute, in Shanghai
        // time.
        datePicker = new DateTimePicker(this, "2015-1-1 00:00", formatTime(dateTimePattern, System.currentTimeMillis()));
        datePicker.setTitleColor(getResColor(R.color.color_white));
        datePicker.setLoop(false);
        datePicker.setShowTitle(true);
        datePicker.setTitle(getResString(R.string.pick_date_wheel_title_0));
        //获取传递过来的value值
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent, and these values are sent as-is
        // with every request.
        searchMonth = intent.getStringExtra("module_member_month");
        searchYear = intent.getStringExtra("module_member_year");
        tvModuleMemberTitleMonth.setText(searchMonth + "月数据");
        // The watchers are registered before the first refresh. This way, the preset chips and
        // resetFilters, which later write into the range boxes, update the query fields through
        // them.
        addFilterWatchers();
        // Requests the first page through the list widget. The adapter is created and bound right
        // after, in setupAdapter.
        moduleSleepMemberRefreshLayout.refresh();

        setupAdapter();
    }

    private void setupAdapter() {
        int fmMemList = R.layout.item_fm_member_rv_list_new;
        // Adapter over memberList using the new-style member row. The anonymous subclass binds
        // each row, reports the view type, builds the empty-list header and opens the detail
        // screen.
        memberAdapter = new ChoiceListAdapter<ModuleMemberBean.DataBean>(this, memberList, fmMemList) {

            // Rows are recycled, so each check below sets both states of a view: shown and hidden,
            // warning and normal colour. Leaving one branch out would let a reused row keep the
            // previous member's badge or colour.
            @Override
            protected void onBindItem(ItemViewHolder holder, ModuleMemberBean.DataBean item, int position, List payloads) {
                // 加载头像
                ((GzAvatarView) holder.getView(R.id.item_fm_member_list_iv_cover)).setImage(item.getPic());
                TextView memberName = (TextView) holder.getView(R.id.tv_fm_member_rv_list_membername);
                TextView pastDay = (TextView) holder.getView(R.id.tv_fm_member_rv_list_pastdays);
                TextView membercard = (TextView) holder.getView(R.id.tv_fm_member_rv_list_membercard);//会员卡时间
                TextView privates = (TextView) holder.getView(R.id.tv_fm_member_rv_list_private);//私教课
                ImageView isShop = (ImageView) holder.getView(R.id.tv_fm_member_rv_list_isshop);//消费状态
                ImageView ivTiyan = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_tiyan);//体验
                ImageView ivJijiang = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_jijiangguoqi);//即将过期
                ImageView ivNew = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_new);//新会员
                ImageView ivOldSleep = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_sleep);//老长睡
                ImageView ivOldDNP = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_white);//老DNP
                ImageView ivOldSenior = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_senior);//老资深
                ImageView ivOldSevere = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_severe);//老重点
                ImageView ivOldOverHeavy = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_overweight);//老超睡
                ImageView ivOldSex = (ImageView) holder.getView(R.id.item_iv_member_sex);//性别
                // 性别图标
                if (item.getMembersex().contains("男")) {
                    ivOldSex.setImageResource(R.mipmap.icon_sex_man);
                } else {
                    ivOldSex.setImageResource(R.mipmap.icon_sex);
                }
                memberName.setText(item.getMembername());
                // 到店日期与到店天数
                pastDay.setText(String.format(Locale.getDefault()
                        , getString(R.string.home_member_item_text_list_time)
                        , item.getRegdate()));
                // surplusdays is a string here; it is shown with a day suffix and parsed again as
                // an integer for the checks further down.
                membercard.setText(item.getSurplusdays() + "天");
                privates.setText(String.valueOf(item.getSurplus()) + "节");
                // 消费状态
                if (item.getExpendstatus() == 0) {
                    // An expendstatus of 0 hides the badge, and any other value shows it.
                    isShop.setVisibility(View.GONE);
                } else {
                    isShop.setVisibility(View.VISIBLE);
                }

                //即将过期
                if (item.getSurplusdaysStatus() == 1) {
                    // Only a flag of exactly 1 shows this badge; 0 or any other value hides it.
                    // The new-member flag below follows the same rule.
                    ivJijiang.setVisibility(View.VISIBLE);
                } else {
                    ivJijiang.setVisibility(View.GONE);
                }
                //新会员
                if (item.getNewMemberTag() == 1) {
                    ivNew.setVisibility(View.VISIBLE);
                } else {
                    ivNew.setVisibility(View.GONE);
                }
                // 是否到店
                if (item.getRegdate() != null) {
                    if (item.getRegdate().equals("")) {
                        pastDay.setText("未到店锻炼");
                    } else if (item.getRegdate().equals("0")) {
                        pastDay.setText("未到店锻炼");
                    }
                } else {
                    pastDay.setText("未到店锻炼");
                }

                // 是否天数小于0
                if (Integer.parseInt(item.getSurplusdays()) < 0) {
                    membercard.setVisibility(View.GONE);
                    TextView rightTxt = (TextView) holder.getView(R.id.tv_fm_member_rv_list_membercard_right);
                    rightTxt.setText("会籍已过期");
                } else {
                    membercard.setVisibility(View.VISIBLE);
                    TextView rightTxt = (TextView) holder.getView(R.id.tv_fm_member_rv_list_membercard_right);
                    rightTxt.setText("/会籍");
                }

                // 是否小于7天
                if (Integer.parseInt(item.getSurplusdays()) < 7) {
                    membercard.setTextColor(ModuleOverWeightMemberActivity.this.getResColor(R.color.color_text_ff7b5c));
                } else {
                    membercard.setTextColor(ModuleOverWeightMemberActivity.this.getResColor(R.color.home_member_text_green));
                }

                // 是否小于3节
                if (item.getSurplus() < 3 && item.getSurplus() > 0) {
                    privates.setTextColor(ModuleOverWeightMemberActivity.this.getResColor(R.color.color_text_ff7b5c));
                } else {
                    privates.setTextColor(ModuleOverWeightMemberActivity.this.getResColor(R.color.home_member_text_green));
                }

            }

            @Override
            protected int resolveItemViewType(int position) {
                // The view type is the bean's flagEmpty value. The placeholder added in
                // onDataLoaded carries View.NO_ID, and real members carry whatever the parsed bean
                // holds.
                return items.get(position).getFlagEmpty();
            }

            // 空视图
            @Override
            protected FrameLayout createHeaderView(Context context) {
                // The header shows the normal empty-list icon and the no-data tip text.
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal, ModuleOverWeightMemberActivity.this.getResString(R.string.tip_list_non_data));
            }

            // Opens the detail screen with the member's id, picture and name. A null id is sent as
            // an empty string, and the belong-to-current-coach flag is always true from this
            // screen.
            @Override
            protected void onItemClick(View itemView, ModuleMemberBean.DataBean item, int position) {
                // 查看会员详情页面
                ModuleOverWeightMemberActivity.this.startActivity(new Intent(context, MemberDetailActivity.class)
                        .putExtra("member_detail_member_id", item.getMemberId() == null ? "" : item.getMemberId())
                        .putExtra("member_detail_member_avatar", item.getPic())
                        .putExtra("member_detail_member_nickname", item.getMembername())
                        .putExtra("member_detail_is_belong_cur_coach"
                                , true)
                );
            }
        };
        moduleSleepMemberRefreshLayout.setAdapter(memberAdapter);
    }

    @Override
    public void onDataLoaded(Response<String> response) {
        // Loading ends before parsing, so the refresh or load-more indicator stops whether the
        // response reports success or an error.
        finishLoading(pageNo, moduleSleepMemberRefreshLayout);

        // The body is parsed into ModuleMemberBean. Status 0 is success; any other status shows
        // the server message instead.
        ModuleMemberBean fmMemberBean = new Gson().fromJson(response.body(), ModuleMemberBean.class);
        //判断数据是否成功请求到
        if (fmMemberBean.status == 0) {
            // Only page 1 replaces the list; later pages append to it. A refresh therefore also
            // removes a placeholder left by an earlier empty result.
            if (pageNo == 1) {
                if (!memberList.isEmpty()) memberList.clear();
            }
            memberList.addAll(fmMemberBean.getData());
            // With no members at all, one bean flagged View.NO_ID is added so the adapter has a
            // row to render as empty. setNoMore is skipped in that case.
            if (memberList.isEmpty()) {// 无数据
                ModuleMemberBean.DataBean emptyFlagData = new ModuleMemberBean.DataBean();
                emptyFlagData.setFlagEmpty(View.NO_ID);
                memberList.add(emptyFlagData);
            } else {
                // This passes the size of the page just received, not the total. For example, when
                // page 2 comes back empty while page 1 rows remain, the widget receives 0.
                moduleSleepMemberRefreshLayout.setNoMore(fmMemberBean.getData().size());
            }

            // 筛选项的占比
            popHomePrivateTexts0.setText("约占" + fmMemberBean.getScreenData().getOneCoach());
            // The screen data holds a share for each preset range. The three private-session
            // labels and three membership labels get "about" text and are refreshed on every
            // successful page.
            popHomePrivateTexts1.setText("约占" + fmMemberBean.getScreenData().getTwoCoach());
            popHomePrivateTexts2.setText("约占" + fmMemberBean.getScreenData().getThreeCoach());
            popHomeMemberTexts0.setText("约占" + fmMemberBean.getScreenData().getOneCard());
            popHomeMemberTexts1.setText("约占" + fmMemberBean.getScreenData().getTwoCard());
            popHomeMemberTexts2.setText("约占" + fmMemberBean.getScreenData().getThreeCard());
            // 更新界面
            memberAdapter.notifyDataSetChanged();
        } else {
            GzToast.instance(this).show(fmMemberBean.getMessage());
            // On a server error, this rolls back a load-more so the same page is requested next
            // time. pageNo is never taken below 1.
            if (pageNo > 1) pageNo--;
        }
    }

    @Override
    public void onLoadFailed() {
        finishLoading(pageNo, moduleSleepMemberRefreshLayout); // 完成刷新与加载更多
        // Same rollback as the error branch in onDataLoaded: a failed page 3 sets pageNo to 2, and
        // the next load-more asks for 3 again.
        if (pageNo > 1) pageNo--;
        GzToast.instance(this).show(getResString(R.string.loading_data_failed)); // 加载数据失败
    }

    @Override
    public void onRefresh() {
        pageNo = 1; // 刷新是重置页码
        // onLoadMore repeats this exact argument order, starting with the literal "4". A change to
        // the parameter list in one call must be matched in the other.
        presenter.loadMemberList("4", searchYear, searchMonth, aerobics, anaerobic, coachExpend, groupExpend, coachSurplusMin, coachSurplusMax, membershipSurplusMin, membershipSurplusMax, arrivalStartTime, arrivalEndTime, notArrivalDays, pageNo);
    }

    @Override
    public void onLoadMore() {
        // Advancing before the request means pageNo always names the page in flight. Both failure
        // paths rely on this to undo the step.
        pageNo++;
        presenter.loadMemberList("4", searchYear, searchMonth, aerobics, anaerobic, coachExpend, groupExpend, coachSurplusMin, coachSurplusMax, membershipSurplusMin, membershipSurplusMax, arrivalStartTime, arrivalEndTime, notArrivalDays, pageNo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modeule_sleepy_member;
    }


    /**
     * One handler covers the title bar, the three tabs, every chip, the range boxes, the date
     * fields, the confirm and reset buttons and the overlay. Filter taps only store values and
     * highlights; nothing reloads until the confirm button or the overlay itself is tapped.
     */
    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_tv_title, R.id.layout_title_btn_right,
            R.id.tv_main_module_member_sport_preference,
            R.id.rl_main_module_member_sport_preference,
            R.id.iv_main_module_member_sport_preference,
            R.id.tv_main_module_member_trading_information,
            R.id.rl_main_module_member_trading_information,
            R.id.iv_main_module_member_trading_information,
            R.id.tv_main_module_member_arrival_situation,
            R.id.rl_main_module_member_arrival_situation,
            R.id.iv_main_module_member_arrival_situation,
            R.id.ll_pop_sport_preference_aerobic_0,
            R.id.ll_pop_sport_preference_aerobic_1,
            R.id.ll_pop_sport_preference_aerobic_2,
            R.id.ll_pop_sport_preference_anaerobic_0,
            R.id.ll_pop_sport_preference_anaerobic_1,
            R.id.ll_pop_sport_preference_anaerobic_2,
            R.id.ll_pop_sport_preference_private_0,
            R.id.ll_pop_sport_preference_private_1,
            R.id.ll_pop_sport_preference_private_2,
            R.id.ll_pop_sport_preference_group_0,
            R.id.ll_pop_sport_preference_group_1,
            R.id.ll_pop_sport_preference_group_2,
            R.id.et_pop_home_private_coachsurplusMin,
            R.id.et_pop_home_private_coachsurplusMax,
            R.id.ll_pop_home_private_0,
            R.id.ll_pop_home_private_1,
            R.id.ll_pop_home_private_2,
            R.id.ll_pop_home_membercard_day_0,
            R.id.ll_pop_home_membercard_day_1,
            R.id.ll_pop_home_membercard_day_2,
            R.id.et_pop_home_membercard_membershipsurplusMin,
            R.id.et_pop_home_membercard_membershipsurplusMax,
            R.id.tv_pop_home_btn_sure,
            R.id.tv_sports_pop_btn_reset,
            R.id.fl_modeul_member_framelayout,
            R.id.tv_pop_home_7_consecutive_day,
            R.id.tv_pop_home_14_consecutive_day,
            R.id.tv_pop_home_30_consecutive_day,
            R.id.tv_member_poo_home_arrivalStartTime,
            R.id.tv_member_poo_home_arrivalEndTime
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back: // 左侧返回键
                finish();
                break;
            case R.id.layout_title_tv_title:
                break;
            case R.id.layout_title_btn_right: // 右侧说明键
                // Shows the description dialog with this group's rule text. The right button's
                // callback receives its own Dialog argument, which shadows the field, and
                // dismissDialog closes that Dialog.
                dialog
                        .title("超重度会员")
                        .msg("每月到店12次及以上的有效会员")
                        .btnLeft("", null)
                        .btnRight(getResString(R.string.media_select_copy), (dialog, view2) ->
                                dismissDialog(dialog, view2)
                        )
                        .play();
                break;
            case R.id.tv_member_poo_home_arrivalStartTime:
                showDatePicker(1);
                break;
            case R.id.tv_member_poo_home_arrivalEndTime:
                showDatePicker(2);
                break;
            // The tab's three views share one branch. If the tab is unlit, it lights up, the other
            // tabs with no chosen option are dimmed and the overlay opens. If it is lit, every tab
            // with no option is dimmed; then a closed overlay opens, an open one stays open when
            // this tab has an option, and otherwise it closes.
            case R.id.rl_main_module_member_sport_preference:
            case R.id.tv_main_module_member_sport_preference:
            case R.id.iv_main_module_member_sport_preference:
                if (!tvMainModuleMemberSportPreference.isSelected()) {//如果未选中的话，第一次进来显示
                    setSportPreferenceSelected(true);
                    if (tradingFilterType == -1) {//如果未选择,则设置灰色
                        setTradingInfoSelected(false);
                    }
                    if (arrivalFilterType == -1) {//如果未选择,则设置灰色
                        setArrivalSituationSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                } else {
                    if (arrivalFilterType == -1) {//如果未选择,则设置灰色
                        setArrivalSituationSelected(false);
                    }
                    if (sportFilterType == -1) {//如果未选择,则设置灰色
                        setSportPreferenceSelected(false);
                    }
                    if (tradingFilterType == -1) {//如果未选择,则设置灰色
                        setTradingInfoSelected(false);
                    }
                    // Example: the tab is lit, the overlay is open and sportFilterType is -1, so
                    // the tab is dimmed and the overlay closes. With sportFilterType 1, the tab
                    // stays lit and the overlay stays open.
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else {
                        if (sportFilterType == 1) {//本次有筛选
                            setMemberLayoutVisible(true, false, false);
                        } else {
                            flModeulMemberFramelayout.setVisibility(View.GONE);
                        }
                    }
                }
                // This runs on every path, so the sport section is the visible one even after the
                // overlay closes, ready for its next opening.
                setMemberLayoutVisible(true, false, false);
                break;
            // Same flow as the sport tab, keyed on tradingFilterType and the second section. When
            // the tab is first lit, the arrival and sport tabs are dimmed only if they have no
            // option chosen.
            case R.id.rl_main_module_member_trading_information:
            case R.id.tv_main_module_member_trading_information:
            case R.id.iv_main_module_member_trading_information:
                if (!tvMainModuleMemberTradingInformation.isSelected()) {//如果未选中的话，第一次进来显示
                    setTradingInfoSelected(true);
                    if (arrivalFilterType == -1) {//如果未选择,则设置灰色
                        setArrivalSituationSelected(false);
                    }
                    if (sportFilterType == -1) {//如果未选择,则设置灰色
                        setSportPreferenceSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                } else {
                    if (arrivalFilterType == -1) {//如果未选择,则设置灰色
                        setArrivalSituationSelected(false);
                    }
                    if (sportFilterType == -1) {//如果未选择,则设置灰色
                        setSportPreferenceSelected(false);
                    }
                    if (tradingFilterType == -1) {//如果未选择,则设置灰色
                        setTradingInfoSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else {
                        if (tradingFilterType == 1) {//本次有筛选
                            setMemberLayoutVisible(false, true, false);
                        } else {
                            flModeulMemberFramelayout.setVisibility(View.GONE);
                        }
                    }
                }
                setMemberLayoutVisible(false, true, false);
                break;
            // Same flow again, keyed on arrivalFilterType and the third section.
            case R.id.rl_main_module_member_arrival_situation:
            case R.id.tv_main_module_member_arrival_situation:
            case R.id.iv_main_module_member_arrival_situation:
                if (!tvMainModuleMemberArrivalSituation.isSelected()) {//如果未选中的话，第一次进来显示
                    setArrivalSituationSelected(true);
                    if (sportFilterType == -1) {//如果未选择,则设置灰色
                        setSportPreferenceSelected(false);
                    }
                    if (tradingFilterType == -1) {//如果未选择,则设置灰色
                        setTradingInfoSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                } else {
                    if (arrivalFilterType == -1) {//如果未选择,则设置灰色
                        setArrivalSituationSelected(false);
                    }
                    if (sportFilterType == -1) {//如果未选择,则设置灰色
                        setSportPreferenceSelected(false);
                    }
                    if (tradingFilterType == -1) {//如果未选择,则设置灰色
                        setTradingInfoSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else {
                        if (arrivalFilterType == 1) {
                            setMemberLayoutVisible(false, false, true);
                        } else {
                            flModeulMemberFramelayout.setVisibility(View.GONE);
                        }
                    }
                }
                setMemberLayoutVisible(false, false, true);
                break;
            case R.id.fl_modeul_member_framelayout:
                // Tapping the overlay itself discards all filters: it hides, resets and then dims
                // all three tabs. The dimming must come after resetFilters, which relights the tab
                // of the visible section. The list then reloads with the cleared fields.
                flModeulMemberFramelayout.setVisibility(View.GONE);
                //重置筛选项
                resetFilters();

                setSportPreferenceSelected(false);
                setTradingInfoSelected(false);
                setArrivalSituationSelected(false);
                moduleSleepMemberRefreshLayout.refresh();
                break;
            case R.id.et_pop_home_private_coachsurplusMin:
                break;
            case R.id.et_pop_home_private_coachsurplusMax:
                break;
            // Preset private-session ranges: chip 0 writes 1 to 3, chip 1 writes 4 to 6 and chip 2
            // writes 7 to 12 into the boxes. The watchers copy those texts into coachSurplusMin
            // and coachSurplusMax, so tapping chip 1 leaves "4" and "6" in the query.
            case R.id.ll_pop_home_private_0:
                setTradingInfoSelected(true);
                tradingFilterType = 1;
                memberCardFilterType = 1;
                // The chip highlight is set before the texts. Non-empty text leaves it alone,
                // while emptying a box later clears it through the watcher.
                setPrivateSelected(true, false, false);
                etPopHomePrivateCoachsurplusMin.setText("1");
                etPopHomePrivateCoachsurplusMax.setText("3");
                popHomePrivateText0.setSelected(true);
                popHomePrivateTexts0.setSelected(true);
                popHomePrivateText1.setSelected(false);
                popHomePrivateTexts1.setSelected(false);
                popHomePrivateText2.setSelected(false);
                popHomePrivateTexts2.setSelected(false);
                break;
            case R.id.ll_pop_home_private_1:
                setTradingInfoSelected(true);
                tradingFilterType = 1;
                memberCardFilterType = 1;
                setPrivateSelected(false, true, false);
                etPopHomePrivateCoachsurplusMin.setText("4");
                etPopHomePrivateCoachsurplusMax.setText("6");
                popHomePrivateText0.setSelected(false);
                popHomePrivateTexts0.setSelected(false);
                popHomePrivateText1.setSelected(true);
                popHomePrivateTexts1.setSelected(true);
                popHomePrivateText2.setSelected(false);
                popHomePrivateTexts2.setSelected(false);
                break;
            case R.id.ll_pop_home_private_2:
                setTradingInfoSelected(true);
                tradingFilterType = 1;
                memberCardFilterType = 1;
                setPrivateSelected(false, false, true);
                etPopHomePrivateCoachsurplusMin.setText("7");
                etPopHomePrivateCoachsurplusMax.setText("12");
                popHomePrivateText0.setSelected(false);
                popHomePrivateTexts0.setSelected(false);
                popHomePrivateText1.setSelected(false);
                popHomePrivateTexts1.setSelected(false);
                popHomePrivateText2.setSelected(true);
                popHomePrivateTexts2.setSelected(true);
                break;


            // Each of the four sport groups (aerobic, anaerobic, private, group) stores "0", "1"
            // or "2" in its own field. Only the chosen row and its two labels in that group are
            // lit. The groups are independent, so one option from each can be active together.
            case R.id.ll_pop_sport_preference_aerobic_0:
                setSportPreferenceSelected(true);
                sportFilterType = 1;
                memberCardFilterType = 1;
                aerobics = "0";
                llPopSportPreferenceAerobic0.setSelected(true);
                llPopSportPreferenceAerobic1.setSelected(false);
                llPopSportPreferenceAerobic2.setSelected(false);
                llPopAerobicText0.setSelected(true);
                llPopAerobicTexts0.setSelected(true);
                llPopAerobicText1.setSelected(false);
                llPopAerobicTexts1.setSelected(false);
                llPopAerobicText2.setSelected(false);
                llPopAerobicTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_aerobic_1:
                setSportPreferenceSelected(true);
                sportFilterType = 1;
                memberCardFilterType = 1;
                aerobics = "1";
                llPopSportPreferenceAerobic0.setSelected(false);
                llPopSportPreferenceAerobic1.setSelected(true);
                llPopSportPreferenceAerobic2.setSelected(false);
                llPopAerobicText0.setSelected(false);
                llPopAerobicTexts0.setSelected(false);
                llPopAerobicText1.setSelected(true);
                llPopAerobicTexts1.setSelected(true);
                llPopAerobicText2.setSelected(false);
                llPopAerobicTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_aerobic_2:
                setSportPreferenceSelected(true);
                sportFilterType = 1;
                memberCardFilterType = 1;
                aerobics = "2";
                llPopSportPreferenceAerobic0.setSelected(false);
                llPopSportPreferenceAerobic1.setSelected(false);
                llPopSportPreferenceAerobic2.setSelected(true);
                llPopAerobicText0.setSelected(false);
                llPopAerobicTexts0.setSelected(false);
                llPopAerobicText1.setSelected(false);
                llPopAerobicTexts1.setSelected(false);
                llPopAerobicText2.setSelected(true);
                llPopAerobicTexts2.setSelected(true);
                break;
            case R.id.ll_pop_sport_preference_anaerobic_0:
                setSportPreferenceSelected(true);
                sportFilterType = 1;
                memberCardFilterType = 1;
                anaerobic = "0";
                llPopSportPreferenceAnaerobic0.setSelected(true);
                llPopSportPreferenceAnaerobic1.setSelected(false);
                llPopSportPreferenceAnaerobic2.setSelected(false);
                llPopAnaerobicText0.setSelected(true);
                llPopAnaerobicTexts0.setSelected(true);
                llPopAnaerobicText1.setSelected(false);
                llPopAnaerobicTexts1.setSelected(false);
                llPopAnaerobicText2.setSelected(false);
                llPopAnaerobicTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_anaerobic_1:
                setSportPreferenceSelected(true);
                sportFilterType = 1;
                memberCardFilterType = 1;
                anaerobic = "1";
                llPopSportPreferenceAnaerobic0.setSelected(false);
                llPopSportPreferenceAnaerobic1.setSelected(true);
                llPopSportPreferenceAnaerobic2.setSelected(false);
                llPopAnaerobicText0.setSelected(false);
                llPopAnaerobicTexts0.setSelected(false);
                llPopAnaerobicText1.setSelected(true);
                llPopAnaerobicTexts1.setSelected(true);
                llPopAnaerobicText2.setSelected(false);
                llPopAnaerobicTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_anaerobic_2:
                setSportPreferenceSelected(true);
                sportFilterType = 1;
                memberCardFilterType = 1;
                anaerobic = "2";
                llPopSportPreferenceAnaerobic0.setSelected(false);
                llPopSportPreferenceAnaerobic1.setSelected(false);
                llPopSportPreferenceAnaerobic2.setSelected(true);
                llPopAnaerobicText0.setSelected(false);
                llPopAnaerobicTexts0.setSelected(false);
                llPopAnaerobicText1.setSelected(false);
                llPopAnaerobicTexts1.setSelected(false);
                llPopAnaerobicText2.setSelected(true);
                llPopAnaerobicTexts2.setSelected(true);
                break;
            case R.id.ll_pop_sport_preference_private_0:
                setSportPreferenceSelected(true);
                sportFilterType = 1;
                memberCardFilterType = 1;
                coachExpend = "0";
                llPopSportPreferencePrivate0.setSelected(true);
                llPopSportPreferencePrivate1.setSelected(false);
                llPopSportPreferencePrivate2.setSelected(false);
                llPopPrivText0.setSelected(true);
                llPopPrivTexts0.setSelected(true);
                llPopPrivText1.setSelected(false);
                llPopPrivTexts1.setSelected(false);
                llPopPrivText2.setSelected(false);
                llPopPrivTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_private_1:
                setSportPreferenceSelected(true);
                sportFilterType = 1;
                memberCardFilterType = 1;
                coachExpend = "1";
                llPopSportPreferencePrivate0.setSelected(false);
                llPopSportPreferencePrivate1.setSelected(true);
                llPopSportPreferencePrivate2.setSelected(false);
                llPopPrivText0.setSelected(false);
                llPopPrivTexts0.setSelected(false);
                llPopPrivText1.setSelected(true);
                llPopPrivTexts1.setSelected(true);
                llPopPrivText2.setSelected(false);
                llPopPrivTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_private_2:
                setSportPreferenceSelected(true);
                sportFilterType = 1;
                memberCardFilterType = 1;
                coachExpend = "2";
                llPopSportPreferencePrivate0.setSelected(false);
                llPopSportPreferencePrivate1.setSelected(false);
                llPopSportPreferencePrivate2.setSelected(true);
                llPopPrivText0.setSelected(false);
                llPopPrivTexts0.setSelected(false);
                llPopPrivText1.setSelected(false);
                llPopPrivTexts1.setSelected(false);
                llPopPrivText2.setSelected(true);
                llPopPrivTexts2.setSelected(true);
                break;
            case R.id.ll_pop_sport_preference_group_0:
                setSportPreferenceSelected(true);
                sportFilterType = 1;
                memberCardFilterType = 1;
                groupExpend = "0";
                llPopSportPreferenceGroup0.setSelected(true);
                llPopSportPreferenceGroup1.setSelected(false);
                llPopSportPreferenceGroup2.setSelected(false);
                llPopGroText0.setSelected(true);
                llPopGroTexts0.setSelected(true);
                llPopGroText1.setSelected(false);
                llPopGroTexts1.setSelected(false);
                llPopGroText2.setSelected(false);
                llPopGroTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_group_1:
                setSportPreferenceSelected(true);
                sportFilterType = 1;
                memberCardFilterType = 1;
                groupExpend = "1";
                llPopSportPreferenceGroup0.setSelected(false);
                llPopSportPreferenceGroup1.setSelected(true);
                llPopSportPreferenceGroup2.setSelected(false);
                llPopGroText0.setSelected(false);
                llPopGroTexts0.setSelected(false);
                llPopGroText1.setSelected(true);
                llPopGroTexts1.setSelected(true);
                llPopGroText2.setSelected(false);
                llPopGroTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_group_2:
                setSportPreferenceSelected(true);
                sportFilterType = 1;
                memberCardFilterType = 1;
                groupExpend = "2";
                llPopSportPreferenceGroup0.setSelected(false);
                llPopSportPreferenceGroup1.setSelected(false);
                llPopSportPreferenceGroup2.setSelected(true);
                llPopGroText0.setSelected(false);
                llPopGroTexts0.setSelected(false);
                llPopGroText1.setSelected(false);
                llPopGroTexts1.setSelected(false);
                llPopGroText2.setSelected(true);
                llPopGroTexts2.setSelected(true);
                break;
            case R.id.et_pop_home_membercard_membershipsurplusMin:
                break;
            case R.id.et_pop_home_membercard_membershipsurplusMax:
                break;
            // Preset membership ranges of 1 to 7, 8 to 30 and 31 to 90 days. As with the private
            // presets, the watchers copy them into membershipSurplusMin and membershipSurplusMax.
            case R.id.ll_pop_home_membercard_day_0:
                setTradingInfoSelected(true);
                tradingFilterType = 1;
                memberCardFilterType = 1;
                setMemberCardSelected(true, false, false);
                etPopHomeMembercardMembershipsurplusMin.setText("1");
                etPopHomeMembercardMembershipsurplusMax.setText("7");
                popHomeMemberText0.setSelected(true);
                popHomeMemberTexts0.setSelected(true);
                popHomeMemberText1.setSelected(false);
                popHomeMemberTexts1.setSelected(false);
                popHomeMemberText2.setSelected(false);
                popHomeMemberTexts2.setSelected(false);
                break;
            case R.id.ll_pop_home_membercard_day_1:
                setTradingInfoSelected(true);
                tradingFilterType = 1;
                memberCardFilterType = 1;
                setMemberCardSelected(false, true, false);
                etPopHomeMembercardMembershipsurplusMin.setText("8");
                etPopHomeMembercardMembershipsurplusMax.setText("30");
                popHomeMemberText0.setSelected(false);
                popHomeMemberTexts0.setSelected(false);
                popHomeMemberText1.setSelected(true);
                popHomeMemberTexts1.setSelected(true);
                popHomeMemberText2.setSelected(false);
                popHomeMemberTexts2.setSelected(false);
                break;
            case R.id.ll_pop_home_membercard_day_2:
                setTradingInfoSelected(true);
                tradingFilterType = 1;
                memberCardFilterType = 1;
                setMemberCardSelected(false, false, true);
                etPopHomeMembercardMembershipsurplusMin.setText("31");
                etPopHomeMembercardMembershipsurplusMax.setText("90");
                popHomeMemberText0.setSelected(false);
                popHomeMemberTexts0.setSelected(false);
                popHomeMemberText1.setSelected(false);
                popHomeMemberTexts1.setSelected(false);
                popHomeMemberText2.setSelected(true);
                popHomeMemberTexts2.setSelected(true);
                break;
            // The day chips and the date range exclude each other: a chip empties both date fields
            // and their query values, and picking a date clears the chips and notArrivalDays. The
            // stored millis are not reset here, so the picker reopens on the last picked dates.
            case R.id.tv_pop_home_7_consecutive_day:
                setArrivalSituationSelected(true);
                arrivalFilterType = 1;
                setConsecutiveDaySelected(true, false, false);
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");

                notArrivalDays = "0";
                break;
            case R.id.tv_pop_home_14_consecutive_day:
                setArrivalSituationSelected(true);
                arrivalFilterType = 1;
                setConsecutiveDaySelected(false, true, false);
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                notArrivalDays = "1";
                break;
            case R.id.tv_pop_home_30_consecutive_day:
                setArrivalSituationSelected(true);
                arrivalFilterType = 1;
                setConsecutiveDaySelected(false, false, true);
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                notArrivalDays = "2";
                break;
            case R.id.tv_pop_home_btn_sure:
                onSearchClicked();
                break;
            case R.id.tv_sports_pop_btn_reset:
                // Clears the choices but leaves the overlay open and does not reload. The emptied
                // fields are sent on the next confirm or refresh.
                resetFilters();
                break;
        }
    }

    /**
     * Static callback for the dialog's right button. It closes the Dialog passed in.
     */
    private static void dismissDialog(Dialog dialog, View view2) {
        dialog.dismiss();
    }

    /**
     * Lights or dims the sport tab's label, arrow and container together so they always match. The
     * tab click code reads the label's selected state to choose its branch.
     */
    private void setSportPreferenceSelected(Boolean isSelected) {
        if (isSelected) {
            tvMainModuleMemberSportPreference.setSelected(true);
            ivMainModuleMemberSportPreference.setSelected(true);
            rlMainModuleMemberSportPreference.setSelected(true);
        } else {
            tvMainModuleMemberSportPreference.setSelected(false);
            ivMainModuleMemberSportPreference.setSelected(false);
            rlMainModuleMemberSportPreference.setSelected(false);
        }
    }

    /**
     * Same three-view toggle for the trading tab.
     */
    private void setTradingInfoSelected(Boolean isSelected) {
        if (isSelected) {
            tvMainModuleMemberTradingInformation.setSelected(true);
            ivMainModuleMemberTradingInformation.setSelected(true);
            rlMainModuleMemberTradingInformation.setSelected(true);
        } else {
            tvMainModuleMemberTradingInformation.setSelected(false);
            ivMainModuleMemberTradingInformation.setSelected(false);
            rlMainModuleMemberTradingInformation.setSelected(false);
        }
    }

    /**
     * Same three-view toggle for the arrival tab.
     */
    private void setArrivalSituationSelected(Boolean isSelected) {
        if (isSelected) {
            tvMainModuleMemberArrivalSituation.setSelected(true);
            ivMainModuleMemberArrivalSituation.setSelected(true);
            rlMainModuleMemberArrivalSituation.setSelected(true);
        } else {
            tvMainModuleMemberArrivalSituation.setSelected(false);
            ivMainModuleMemberArrivalSituation.setSelected(false);
            rlMainModuleMemberArrivalSituation.setSelected(false);
        }
    }

    /**
     * Keeps at most one day chip lit, checking the flags in order 7, 14, 30. All false dims all
     * three.
     */
    public void setConsecutiveDaySelected(Boolean isSelected0, Boolean isSelected1, Boolean isSelected2) {
        if (isSelected0) {
            tvPopHome7ConsecutiveDay.setSelected(true);
            tvPopHome14ConsecutiveDay.setSelected(false);
            tvPopHome30ConsecutiveDay.setSelected(false);
        } else if (isSelected1) {
            tvPopHome7ConsecutiveDay.setSelected(false);
            tvPopHome14ConsecutiveDay.setSelected(true);
            tvPopHome30ConsecutiveDay.setSelected(false);
        } else if (isSelected2) {
            tvPopHome7ConsecutiveDay.setSelected(false);
            tvPopHome14ConsecutiveDay.setSelected(false);
            tvPopHome30ConsecutiveDay.setSelected(true);
        } else {
            tvPopHome7ConsecutiveDay.setSelected(false);
            tvPopHome14ConsecutiveDay.setSelected(false);
            tvPopHome30ConsecutiveDay.setSelected(false);
        }
    }

    /**
     * Clears the chips and boxes, sets the three tab markers back to -1 and empties every filter
     * query field. searchYear and searchMonth are kept, and neither the overlay nor the list is
     * touched.
     */
    public void resetFilters() {
        llPopSportPreferenceAerobic0.setSelected(false);
        llPopSportPreferenceAerobic1.setSelected(false);
        llPopSportPreferenceAerobic2.setSelected(false);
        llPopSportPreferenceAnaerobic0.setSelected(false);
        llPopSportPreferenceAnaerobic1.setSelected(false);
        llPopSportPreferenceAnaerobic2.setSelected(false);
        llPopSportPreferencePrivate0.setSelected(false);
        llPopSportPreferencePrivate1.setSelected(false);
        llPopSportPreferencePrivate2.setSelected(false);
        llPopSportPreferenceGroup0.setSelected(false);
        llPopSportPreferenceGroup1.setSelected(false);
        llPopSportPreferenceGroup2.setSelected(false);

        // Clearing these fields fires the watchers' empty branch, which clears the preset
        // highlight and the matching query field. The query fields are also cleared explicitly
        // further down.
        etPopHomePrivateCoachsurplusMin.setText("");
        etPopHomePrivateCoachsurplusMax.setText("");
        resetPrivateSelection();

        etPopHomeMembercardMembershipsurplusMin.setText("");
        etPopHomeMembercardMembershipsurplusMax.setText("");
        resetMemberCardSelection();

        tvMemberPooHomeArrivalStartTime.setText("");
        tvMemberPooHomeArrivalEndTime.setText("");
        // The date fields have no watchers, so arrivalStartTime and arrivalEndTime are emptied
        // separately below. arrivalStartMillis and arrivalEndMillis keep their values.
        setConsecutiveDaySelected(false, false, false);

        sportFilterType = -1;
        tradingFilterType = -1;
        arrivalFilterType = -1;


        // Relights only the tab whose section is open, so the panel still shows which tab it
        // belongs to. If no section is visible, the tabs keep the states set above.
        if (llPopHomeLayout1.getVisibility() == View.VISIBLE) {
            setSportPreferenceSelected(true);
            setTradingInfoSelected(false);
            setArrivalSituationSelected(false);
        } else if (llPopHomeLayout2.getVisibility() == View.VISIBLE) {
            setSportPreferenceSelected(false);
            setTradingInfoSelected(true);
            setArrivalSituationSelected(false);
        } else if (llPopHomeLayout3.getVisibility() == View.VISIBLE) {
            setSportPreferenceSelected(false);
            setTradingInfoSelected(false);
            setArrivalSituationSelected(true);
        }

        //重置查询
        aerobics = "";
        anaerobic = "";
        coachExpend = "";
        groupExpend = "";
        coachSurplusMin = "";
        coachSurplusMax = "";
        membershipSurplusMin = "";
        membershipSurplusMax = "";
        arrivalStartTime = "";
        arrivalEndTime = "";
        notArrivalDays = "";


        // Logs the query after clearing: each filter value is empty at this point, while
        // searchYear is unchanged.
        GzLog.e("ModuleOverWeightMemberActivity", "searchYear:" + searchYear +
                "aerobics:" + aerobics +
                "anaerobic:" + anaerobic +
                "coachexpend:" + coachExpend +
                "groupexpend:" + groupExpend +
                "coachsurplusMin:" + coachSurplusMin +
                "coachsurplusMax:" + coachSurplusMax +
                "membershipsurplusMin:" + membershipSurplusMin +
                "membershipsurplusMax:" + membershipSurplusMax +
                "arrivalStartTime:" + arrivalStartTime +
                "arrivalEndTime:" + arrivalEndTime +
                "notArrivalDays:" + notArrivalDays);
    }

    // 关闭筛选框，按当前筛选项重新加载
    public void onSearchClicked() {
        // Only tabs with no chosen option are dimmed, so after confirming, the lit tabs are
        // exactly those filtering the list.
        if (sportFilterType == -1) {
            //未选择运动偏好,则取消选中
            setSportPreferenceSelected(false);
        }

        if (tradingFilterType == -1) {
            //未选择交易信息,则取消选中
            setTradingInfoSelected(false);
        }

        if (arrivalFilterType == -1) {
            //未选择到店情况,则取消选中
            setArrivalSituationSelected(false);
        }

        // Closes the overlay before reloading. The refresh then sends the current field values as
        // page 1.
        flModeulMemberFramelayout.setVisibility(View.GONE);
        GzLog.e("ModuleOverWeightMemberActivity", "searchYear:" + searchYear +
                "aerobics:" + aerobics +
                "anaerobic:" + anaerobic +
                "coachexpend:" + coachExpend +
                "groupexpend:" + groupExpend +
                "coachsurplusMin:" + coachSurplusMin +
                "coachsurplusMax:" + coachSurplusMax +
                "membershipsurplusMin:" + membershipSurplusMin +
                "membershipsurplusMax:" + membershipSurplusMax +
                "arrivalStartTime:" + arrivalStartTime +
                "arrivalEndTime:" + arrivalEndTime +
                "notArrivalDays:" + notArrivalDays);
        moduleSleepMemberRefreshLayout.refresh();
    }

    // 显示时间选择器
    public void showDatePicker(int datetype) {
        // The picker is shared, so its listener is replaced on each opening to capture this
        // datetype; otherwise a pick would go to whichever field opened it last. It opens on the
        // stored millis, formatted as wheel text.
        datePicker.setOnDateSelectedListener(date -> onDatePicked(datetype, date));
        String date;
        // Type 1 is the start field; any other value means the end field.
        if (datetype == 1) {
            date = formatTime(dateTimePattern, arrivalStartMillis);
        } else {
            date = formatTime(dateTimePattern, arrivalEndMillis);
        }
        datePicker.show(date);
    }

    // 确认选择的日期后
    private void onDatePicked(int datetype, String date) {
        // Picking a date turns the arrival filter into a date range: the day chips are dimmed,
        // notArrivalDays is cleared and arrivalFilterType becomes 1, so the tab stays lit on
        // confirm.
        setConsecutiveDaySelected(false, false, false);
        memberCardFilterType = 1;
        arrivalFilterType = 1;
        if (datetype == 1) {
            // 修改界面
            arrivalStartMillis = parseTime(date);
            tvMemberPooHomeArrivalStartTime.setText(formatTime(datePattern, arrivalStartMillis));
            arrivalStartTime = tvMemberPooHomeArrivalStartTime.getText().toString();
            notArrivalDays = "";
        } else {
            // 修改界面
            arrivalEndMillis = parseTime(date);
            tvMemberPooHomeArrivalEndTime.setText(formatTime(datePattern, arrivalEndMillis));
            arrivalEndTime = tvMemberPooHomeArrivalEndTime.getText().toString();
            notArrivalDays = "";
        }

    }

    // 将字符转化为时间长度单位
    private Long parseTime(String dateTime) {
        // Parses wheel text in dateTimePattern. Both this method and formatTime use Asia/Shanghai,
        // so a parsed value formats back to the same wall-clock text.
        try {
            // Any parse failure, including null or malformed text, falls through to the current
            // time, so a bad value becomes "now" instead of an error.
            SimpleDateFormat dateFormat = new SimpleDateFormat(dateTimePattern, Locale.CHINESE);
            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return dateFormat.parse(dateTime).getTime();
        } catch (Exception e) {
        }
        return System.currentTimeMillis();
    }

    // 按指定格式格式化时间
    private String formatTime(String format, Long time) {
        // Formats millis in Asia/Shanghai with the given pattern. It is used both for wheel text
        // and for the shown date.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINESE);
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return dateFormat.format(new Date(time));
    }

    /**
     * Shows exactly one section when any flag is true, checking them in order. All false leaves
     * all three sections as they are.
     */
    public void setMemberLayoutVisible(Boolean isVisible1, Boolean isVisible2, Boolean isVisible3) {
        if (isVisible1) {
            llPopHomeLayout1.setVisibility(View.VISIBLE);
            llPopHomeLayout2.setVisibility(View.GONE);
            llPopHomeLayout3.setVisibility(View.GONE);
        } else if (isVisible2) {
            llPopHomeLayout1.setVisibility(View.GONE);
            llPopHomeLayout2.setVisibility(View.VISIBLE);
            llPopHomeLayout3.setVisibility(View.GONE);
        } else if (isVisible3) {
            llPopHomeLayout1.setVisibility(View.GONE);
            llPopHomeLayout2.setVisibility(View.GONE);
            llPopHomeLayout3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dims the three private preset chips. The watchers call it when a box is emptied, so a box
     * cleared by hand no longer looks like a preset.
     */
    public void resetPrivateSelection() {
        llPopHomePrivate0.setSelected(false);
        llPopHomePrivate1.setSelected(false);
        llPopHomePrivate2.setSelected(false);
    }

    public void resetMemberCardSelection() {
        llPopHomeMembercardDay0.setSelected(false);
        llPopHomeMembercardDay1.setSelected(false);
        llPopHomeMembercardDay2.setSelected(false);
    }

    /**
     * As with setMemberLayoutVisible, all false changes nothing here, unlike
     * setConsecutiveDaySelected.
     */
    public void setPrivateSelected(Boolean isSelected0, Boolean isSelected1, Boolean isSelected2) {
        if (isSelected0) {
            llPopHomePrivate0.setSelected(true);
            llPopHomePrivate1.setSelected(false);
            llPopHomePrivate2.setSelected(false);
        } else if (isSelected1) {
            llPopHomePrivate0.setSelected(false);
            llPopHomePrivate1.setSelected(true);
            llPopHomePrivate2.setSelected(false);
        } else if (isSelected2) {
            llPopHomePrivate0.setSelected(false);
            llPopHomePrivate1.setSelected(false);
            llPopHomePrivate2.setSelected(true);
        }
    }

    public void setMemberCardSelected(Boolean isSelected0, Boolean isSelected1, Boolean isSelected2) {
        if (isSelected0) {
            llPopHomeMembercardDay0.setSelected(true);
            llPopHomeMembercardDay1.setSelected(false);
            llPopHomeMembercardDay2.setSelected(false);
        } else if (isSelected1) {
            llPopHomeMembercardDay0.setSelected(false);
            llPopHomeMembercardDay1.setSelected(true);
            llPopHomeMembercardDay2.setSelected(false);
        } else if (isSelected2) {
            llPopHomeMembercardDay0.setSelected(false);
            llPopHomeMembercardDay1.setSelected(false);
            llPopHomeMembercardDay2.setSelected(true);
        }
    }

    /**
     * Copies the four range boxes into the query fields. Any non-empty text marks the trading tab
     * as filtered, so a typed value counts the same as a preset tap. Empty text clears the
     * matching field and the preset highlight of its pair.
     */
    private void addFilterWatchers() {
        etPopHomePrivateCoachsurplusMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text marks the trading filter and stores the value. Empty text
                // clears the preset highlight and coachSurplusMin.
                if (editable.length() > 0) {
                    tradingFilterType = 1;
                    coachSurplusMin = editable.toString();
                    GzLog.e("ModuleOverWeightMemberActivity", "afterTextChanged:" + "----" + "editable=" + editable);
                } else {
                    resetPrivateSelection();
                    coachSurplusMin = "";
                    GzLog.e("ModuleOverWeightMemberActivity", "afterTextChanged:" + "----" + "editable=" + editable);
                }
            }
        });

        etPopHomePrivateCoachsurplusMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the min box, applied to coachSurplusMax.
                if (editable.length() > 0) {
                    tradingFilterType = 1;
                    coachSurplusMax = editable.toString();
                    GzLog.e("ModuleOverWeightMemberActivity", "afterTextChanged:" + "----" + "editable=" + editable);
                } else {
                    resetPrivateSelection();
                    coachSurplusMax = "";
                    GzLog.e("ModuleOverWeightMemberActivity", "afterTextChanged:" + "----" + "editable=" + editable);
                }
            }
        });

        etPopHomeMembercardMembershipsurplusMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    tradingFilterType = 1;
                    // A lone "0" is replaced with "1". That setText runs this watcher again with
                    // "1", which takes the else branch and stores "1" once more, so typing 0
                    // leaves 1 in both the box and the query. Only the exact text "0" is caught.
                    if (editable.toString().equals("0")){
                        etPopHomeMembercardMembershipsurplusMin.setText("1");
                        membershipSurplusMin = "1";
                    } else {
                        membershipSurplusMin = editable.toString();
                    }
                    GzLog.e("ModuleOverWeightMemberActivity", "afterTextChanged:" + "----" + "editable=" + editable);
                } else {
                        resetMemberCardSelection();
                    membershipSurplusMin = "";
                    GzLog.e("ModuleOverWeightMemberActivity", "afterTextChanged:" + "----" + "editable=" + editable);
                }
            }
        });

        etPopHomeMembercardMembershipsurplusMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    tradingFilterType = 1;
                    // Same zero-to-one replacement as the min box, applied to
                    // membershipSurplusMax.
                    if (editable.toString().equals("0")) {
                        etPopHomeMembercardMembershipsurplusMax.setText("1");
                        membershipSurplusMax = "1";
                    } else {
                        membershipSurplusMax = editable.toString();
                    }
                    GzLog.e("ModuleOverWeightMemberActivity", "afterTextChanged:" + "----" + "editable=" + editable);
                } else {
                    resetMemberCardSelection();
                    membershipSurplusMax = "";
                    GzLog.e("ModuleOverWeightMemberActivity", "afterTextChanged:" + "----" + "editable=" + editable);
                }
            }
        });

    }

    /**
     * Back closes an open filter overlay and returns true so the activity stays open. Unlike
     * tapping the overlay, this keeps the chosen filters and does not reload the list.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 检测到返回键时,如果筛选box在显示状态,则隐藏筛选box
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (flModeulMemberFramelayout.getVisibility() == View.VISIBLE)) {
            flModeulMemberFramelayout.setVisibility(View.GONE);
            return true;
        }
        // 否则如常处理
        return super.onKeyDown(keyCode, event);
    }
}
