/*
 * Shows one month's member list, page by page, for a fixed category code, with an overlay of
 * filter panels whose choices are sent as query values on each load. Year and month come from the
 * launching intent, and each filter choice is kept in a String field. onRefresh and onLoadMore
 * pass all of these fields, plus pageNo, to the presenter, which answers through onDataLoaded or
 * onLoadFailed. The adapter renders memberList, so those callbacks edit it in place and then
 * notify. Three header tabs switch among three panels; the state ints record whether a panel holds
 * a choice and decide whether its tab stays highlighted.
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
 * Acts as the presenter's view through MemberListView and as the list's paging listener through
 * XRecyclerView.LoadingListener, so network results and pull or scroll events all arrive here and
 * share pageNo.
 */
public class ModuleHeavyMemberActivity extends BaseActivityWrapper implements MemberListView, XRecyclerView.LoadingListener {
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @BindView(R.id.module_sleep_member_refresh_layout)
    GzRefreshLayout moduleSleepMemberRefreshLayout;

    /**
     * Built in initAdapter over memberList; each successful load edits that list and then calls
     * notifyDataSetChanged on this adapter so it redraws.
     */
    private ChoiceListAdapter<ModuleMemberBean.DataBean> memberAdapter;
    private GzNorDialog dialog;
    /**
     * Page to request next. onRefresh sets it to 1 and onLoadMore raises it before requesting.
     * Both failure paths lower it again when it is above 1, so a failed page is asked for again on
     * the next scroll.
     */
    private int pageNo = 1;
    /**
     * Pattern the date picker uses: the picker's range and starting value are formatted with it,
     * and parseDateToMillis reads picked strings with it.
     */
    private String dateTimePattern = "yyyy-M-d HH:mm";
    /**
     * Shorter pattern for the arrival date boxes and the dates sent to the server, with no time
     * part.
     */
    private String datePattern = "yyyy-M-d";

    @BindView(R.id.tv_module_member_title_month)
    TextView tvModuleMemberTitleMonth;
    @BindView(R.id.rl_main_module_member_sport_preference)
    RelativeLayout rlMainModuleMemberSportPreference;

    /**
     * Created and attached in initViews; every load goes through it, and results come back through
     * the two MemberListView callbacks.
     */
    MemberModulePresenter presenter;
    /**
     * Page 1 replaces the contents of this list and later pages append to it. An empty first page
     * leaves one placeholder bean in it.
     */
    private List<ModuleMemberBean.DataBean> memberList = new ArrayList<>();//会员列表
    @BindView(R.id.fl_modeul_member_framelayout)
    FrameLayout flModeulMemberFramelayout;
    @BindView(R.id.ll_pop_aerobic_text0)
    TextView llPopAerobicText0;
    @BindView(R.id.ll_pop_aerobic_text1)
    TextView llPopAerobicText1;
    @BindView(R.id.ll_pop_aerobic_text2)
    TextView llPopAerobicText2;
    @BindView(R.id.ll_pop_aerobic_texts0)
    TextView llPopAerobicTexts0;
    @BindView(R.id.ll_pop_aerobic_texts1)
    TextView llPopAerobicTexts1;
    @BindView(R.id.ll_pop_aerobic_texts2)
    TextView llPopAerobicTexts2;
    @BindView(R.id.ll_pop_anaerobic_text0)
    TextView llPopAnaerobicText0;
    @BindView(R.id.ll_pop_anaerobic_text1)
    TextView llPopAnaerobicText1;
    @BindView(R.id.ll_pop_anaerobic_text2)
    TextView llPopAnaerobicText2;
    @BindView(R.id.ll_pop_anaerobic_texts0)
    TextView llPopAnaerobicTexts0;
    @BindView(R.id.ll_pop_anaerobic_texts1)
    TextView llPopAnaerobicTexts1;
    @BindView(R.id.ll_pop_anaerobic_texts2)
    TextView llPopAnaerobicTexts2;
    @BindView(R.id.et_pop_home_private_coachsurplusMin)
    EditText etPopHomePrivateCoachsurplusMin;
    @BindView(R.id.et_pop_home_private_coachsurplusMax)
    EditText etPopHomePrivateCoachsurplusMax;
    @BindView(R.id.et_pop_home_membercard_membershipsurplusMin)
    EditText etPopHomeMembercardMembershipsurplusMin;
    @BindView(R.id.et_pop_home_membercard_membershipsurplusMax)
    EditText etPopHomeMembercardMembershipsurplusMax;
    @BindView(R.id.pop_home_private_text0)
    TextView popHomePrivateText0;
    @BindView(R.id.pop_home_private_text1)
    TextView popHomePrivateText1;
    @BindView(R.id.pop_home_private_text2)
    TextView popHomePrivateText2;
    @BindView(R.id.pop_home_private_texts0)
    TextView popHomePrivateTexts0;
    @BindView(R.id.pop_home_private_texts1)
    TextView popHomePrivateTexts1;
    @BindView(R.id.pop_home_private_texts2)
    TextView popHomePrivateTexts2;
    @BindView(R.id.pop_home_member_text0)
    TextView popHomeMemberText0;
    @BindView(R.id.pop_home_member_text1)
    TextView popHomeMemberText1;
    @BindView(R.id.pop_home_member_text2)
    TextView popHomeMemberText2;
    @BindView(R.id.pop_home_member_texts0)
    TextView popHomeMemberTexts0;
    @BindView(R.id.pop_home_member_texts1)
    TextView popHomeMemberTexts1;
    @BindView(R.id.pop_home_member_texts2)
    TextView popHomeMemberTexts2;

    @BindView(R.id.ll_pop_gro_text0)
    TextView llPopGroText0;
    @BindView(R.id.ll_pop_gro_text1)
    TextView llPopGroText1;
    @BindView(R.id.ll_pop_gro_text2)
    TextView llPopGroText2;
    @BindView(R.id.ll_pop_gro_texts0)
    TextView llPopGroTexts0;
    @BindView(R.id.ll_pop_gro_texts1)
    TextView llPopGroTexts1;
    @BindView(R.id.ll_pop_gro_texts2)
    TextView llPopGroTexts2;
    @BindView(R.id.ll_pop_priv_text0)
    TextView llPopPrivText0;
    @BindView(R.id.ll_pop_priv_text1)
    TextView llPopPrivText1;
    @BindView(R.id.ll_pop_priv_text2)
    TextView llPopPrivText2;
    @BindView(R.id.ll_pop_priv_texts0)
    TextView llPopPrivTexts0;
    @BindView(R.id.ll_pop_priv_texts1)
    TextView llPopPrivTexts1;
    @BindView(R.id.ll_pop_priv_texts2)
    TextView llPopPrivTexts2;
    @BindView(R.id.tv_main_module_member_sport_preference)
    TextView tvMainModuleMemberSportPreference;
    @BindView(R.id.iv_main_module_member_sport_preference)
    ImageView ivMainModuleMemberSportPreference;
    @BindView(R.id.rl_main_module_member_trading_information)
    RelativeLayout rlMainModuleMemberTradingInformation;
    @BindView(R.id.tv_main_module_member_trading_information)
    TextView tvMainModuleMemberTradingInformation;
    @BindView(R.id.iv_main_module_member_trading_information)
    ImageView ivMainModuleMemberTradingInformation;
    @BindView(R.id.rl_main_module_member_arrival_situation)
    RelativeLayout rlMainModuleMemberArrivalSituation;
    @BindView(R.id.tv_main_module_member_arrival_situation)
    TextView tvMainModuleMemberArrivalSituation;
    @BindView(R.id.iv_main_module_member_arrival_situation)
    ImageView ivMainModuleMemberArrivalSituation;
    @BindView(R.id.ll_moduel_member_layout)
    LinearLayout llModuelMemberLayout;
    @BindView(R.id.ll_pop_home_layout1)
    LinearLayout llPopHomeLayout1;
    @BindView(R.id.ll_pop_home_layout2)
    LinearLayout llPopHomeLayout2;
    @BindView(R.id.ll_pop_home_layout3)
    LinearLayout llPopHomeLayout3;
    @BindView(R.id.tv_pop_home_btn_sure)
    TextView tvPopHomeBtnSure;

    @BindView(R.id.tv_member_poo_home_arrivalStartTime)
    EditText tvMemberPooHomeArrivalStartTime;
    @BindView(R.id.tv_member_poo_home_arrivalEndTime)
    EditText tvMemberPooHomeArrivalEndTime;
    @BindView(R.id.tv_pop_home_7_consecutive_day)
    TextView tvPopHome7ConsecutiveDay;
    @BindView(R.id.tv_pop_home_14_consecutive_day)
    TextView tvPopHome14ConsecutiveDay;
    @BindView(R.id.tv_pop_home_30_consecutive_day)
    TextView tvPopHome30ConsecutiveDay;
    @BindView(R.id.ll_pop_home_membercard_day_0)
    LinearLayout llPopHomeMembercardDay0;
    @BindView(R.id.ll_pop_home_membercard_day_1)
    LinearLayout llPopHomeMembercardDay1;
    @BindView(R.id.ll_pop_home_membercard_day_2)
    LinearLayout llPopHomeMembercardDay2;
    @BindView(R.id.ll_pop_home_private_0)
    LinearLayout llPopHomePrivate0;
    @BindView(R.id.ll_pop_home_private_1)
    LinearLayout llPopHomePrivate1;
    @BindView(R.id.ll_pop_home_private_2)
    LinearLayout llPopHomePrivate2;
    @BindView(R.id.tv_sports_pop_btn_reset)
    TextView tvSportsPopBtnReset;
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
    @BindView(R.id.ll_pop_sport_preference_group_0)
    LinearLayout llPopSportPreferenceGroup0;
    @BindView(R.id.ll_pop_sport_preference_group_1)
    LinearLayout llPopSportPreferenceGroup1;
    @BindView(R.id.ll_pop_sport_preference_group_2)
    LinearLayout llPopSportPreferenceGroup2;
    @BindView(R.id.ll_pop_sport_preference_private_0)
    LinearLayout llPopSportPreferencePrivate0;
    @BindView(R.id.ll_pop_sport_preference_private_1)
    LinearLayout llPopSportPreferencePrivate1;
    @BindView(R.id.ll_pop_sport_preference_private_2)
    LinearLayout llPopSportPreferencePrivate2;

    /**
     * Read from the intent once in initViews and passed unchanged on every load; if the extra is
     * missing, the value stays null.
     */
    String year;
    String month;
    /**
     * Filter values sent to the presenter. They start null, become "" after resetFilters, and
     * otherwise hold the code or number chosen in the panels. The four range fields are written by
     * the text watchers, not by the preset buttons.
     */
    String aerobicsType;
    String anaerobicType;
    String coachExpend;
    String groupExpend;
    String coachSurplusMin;
    String coachSurplusMax;
    String membershipSurplusMin;
    String membershipSurplusMax;
    String arrivalStartTime;
    String arrivalEndTime;
    String notArrivedDays;
    private int filterSelectedFlag = -1;
    /**
     * Each is -1 while its panel has no choice and 1 once a choice is made. The tab toggles,
     * confirmFilter and resetFilters read these values to decide which tab highlights survive.
     */
    private int sportFilterState = -1;
    private int memberFilterState = -1;
    private int consecutiveFilterState = -1;
    /**
     * Epoch millis the date picker opens at, for the start box and the end box. They start at
     * LinearWeekDataTool's first day of the month and at the time the screen opens, and each pick
     * overwrites the matching one.
     */
    private long arrivalStartMillis;
    private long arrivalEndMillis;
    /**
     * One picker serves both date boxes; showDatePicker swaps its listener before each show.
     */
    private DateTimePicker datePicker;
    private Boolean tradingFilterEnabled = false;
    private Boolean arrivalFilterEnabled = false;
    private Boolean sportFilterEnabled = false;

    @Override
    public void initViews() {
        // Binding has to come first, because every @BindView field is null until this call and all
        // later steps touch those views.
        ButterKnife.bind(this);

        // The status bar is tinted with the title-bar colour, and the same colour is then set on
        // the title bar itself.
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); //加粗

        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // from its minimum size before the drawable is attached.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_description);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        layoutTitleBtnRight.setCompoundDrawablePadding(4);
        layoutTitleBtnRight.setCompoundDrawables(null, null, drawable, null);
        layoutTitleBtnRight.setText("说明");

        layoutTitleBtnRight.setTextColor(getResColor(R.color.color_grey_search_def));

// 标题栏
        layoutTitleTvTitle.setText("重度会员");
        dialog = GzNorDialog.attach(this);
        moduleSleepMemberRefreshLayout.setLayoutManager(new LinearLayoutManager(ModuleHeavyMemberActivity.this));
        moduleSleepMemberRefreshLayout.setHasFixedSize(true);
        // Pull gestures and scrolling to the end of the list call onRefresh and onLoadMore on this
        // activity.
        moduleSleepMemberRefreshLayout.setLoadingListener(ModuleHeavyMemberActivity.this);

        presenter = new MemberModulePresenter();
        // Attaching before any load lets the presenter report back through onDataLoaded or
        // onLoadFailed.
        presenter.attach(this);

        // With touch focus turned off, the two date boxes do not raise the keyboard; a tap reaches
        // onViewClicked, which opens the date picker instead.
        tvMemberPooHomeArrivalStartTime.setFocusableInTouchMode(false);
        tvMemberPooHomeArrivalEndTime.setFocusableInTouchMode(false);

        arrivalStartMillis = LinearWeekDataTool.INSTANCE.getFirstDayInMonth().getTime();
        arrivalEndMillis = System.currentTimeMillis();
        // The wheel runs from the fixed start up to the time the screen opens, in Shanghai time.
        datePicker = new DateTimePicker(this, "2015-1-1 00:00", formatMillisToDate(dateTimePattern, System.currentTimeMillis()));
        datePicker.setTitleColor(getResColor(R.color.color_white));
        // Only the date wheels are shown; any time part of a picked string is dropped again by
        // datePattern in onDatePicked.
        datePicker.setShowTime(false);
        datePicker.setLoop(true);
        datePicker.setTitle(getResString(R.string.pick_date_wheel_title_0));

        Intent intent = getIntent();
        // The month extra also builds the sub-title below, so a missing extra shows up there as
        // well as in every request.
        month = intent.getStringExtra("module_member_month");
        year = intent.getStringExtra("module_member_year");
        tvModuleMemberTitleMonth.setText(month + "月数据");
        // The watchers go on before the first load, so every later change to the range boxes
        // reaches the filter fields, including changes made by resetFilters and the preset
        // buttons.
        addFilterWatchers();
        // Starts the first load through the refresh layout, the same listener path a pull gesture
        // uses, so page 1 is requested with year, month and filter fields that are still null.
        moduleSleepMemberRefreshLayout.refresh();//下拉刷新
        // The adapter is attached after the refresh call; it draws memberList whenever it is
        // notified.
        initAdapter();

    }

    private void initAdapter() {
        // Rows bind from the shared memberList with item_fm_member_rv_list_new. The four overrides
        // cover binding, view type, the empty view and row taps.
        memberAdapter = new ChoiceListAdapter<ModuleMemberBean.DataBean>(this, memberList, R.layout.item_fm_member_rv_list_new) {
            // Each visibility or colour set below has a matching else branch, because a recycled
            // holder keeps the last row's state and each row must overwrite it.
            @Override
            protected void onBindItem(ItemViewHolder holder, ModuleMemberBean.DataBean itemData, int position, List data) {
                ((GzAvatarView) holder.getView(R.id.item_fm_member_list_iv_cover)).setImage(itemData.getPic());

                TextView tvMemberName = (TextView) holder.getView(R.id.tv_fm_member_rv_list_membername);
                TextView tvMemberPastDays = (TextView) holder.getView(R.id.tv_fm_member_rv_list_pastdays);
                TextView tvMemberMemberCard = (TextView) holder.getView(R.id.tv_fm_member_rv_list_membercard);
                TextView tvMemberPrivateCoach = (TextView) holder.getView(R.id.tv_fm_member_rv_list_private);

                ImageView ivIsShop = (ImageView) holder.getView(R.id.tv_fm_member_rv_list_isshop);
                ImageView ivTag1 = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_tiyan);
                ImageView ivTag2 = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_jijiangguoqi);
                ImageView ivTag3 = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_new);
                ImageView ivTag4 = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_sleep);
                ImageView ivTag5 = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_white);
                ImageView ivTag6 = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_senior);
                ImageView ivTag7 = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_severe);
                ImageView ivTag8 = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_overweight);
                ImageView ivSex = (ImageView) holder.getView(R.id.item_iv_member_sex);
                // Any sex string containing the male character gets the male icon; every other
                // value, including an empty string, gets the other icon.
                if (itemData.getMembersex().contains("男")) {
                    ivSex.setImageResource(R.mipmap.icon_sex_man);
                } else ivSex.setImageResource(R.mipmap.icon_sex);

                //姓名
                tvMemberName.setText(itemData.getMembername());
                // This default text is written first and is replaced just below when regdate is
                // null, empty or "0".
                tvMemberPastDays.setText(String.format(Locale.getDefault(), getString(R.string.home_member_item_text_list_time), itemData.getRegdate()));

                // surplusdays arrives as a string and is shown with the day suffix. It must hold
                // an integer, because it is parsed twice below.
                tvMemberMemberCard.setText(itemData.getSurplusdays() + "天");
                //课程
                tvMemberPrivateCoach.setText(String.valueOf(itemData.getSurplus()) + "节");

                // Only expendstatus 0 hides the shop icon; any other number shows it.
                if (itemData.getExpendstatus() == 0) {
                    ivIsShop.setVisibility(View.GONE);
                } else ivIsShop.setVisibility(View.VISIBLE);

                // surplusdaysStatus and newMemberTag each turn their badge on only when they equal
                // exactly 1.
                if (itemData.getSurplusdaysStatus() == 1) {
                    ivTag2.setVisibility(View.VISIBLE);
                } else {
                    ivTag2.setVisibility(View.GONE);
                }
                if (itemData.getNewMemberTag() == 1) {
                    ivTag3.setVisibility(View.VISIBLE);
                } else {
                    ivTag3.setVisibility(View.GONE);
                }
                // Three cases give the not-visited text: null, "" and "0". Any other string keeps
                // the formatted text written above.
                if (itemData.getRegdate() != null) {
                    if (itemData.getRegdate().equals("")) {
                        tvMemberPastDays.setText("未到店锻炼");
                    } else if (itemData.getRegdate().equals("0")) {
                        tvMemberPastDays.setText("未到店锻炼");
                    }
                } else {
                    tvMemberPastDays.setText("未到店锻炼");
                }
                // A negative day count hides the number and swaps the right-hand label to the
                // expired text. A count of zero or more shows the number with the "/会籍" suffix.
                if (Integer.parseInt(itemData.getSurplusdays()) < 0) {
                    tvMemberMemberCard.setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.tv_fm_member_rv_list_membercard_right)).setText("会籍已过期");
                } else {
                    tvMemberMemberCard.setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tv_fm_member_rv_list_membercard_right)).setText("/会籍");
                }
                // This is checked separately from the expiry test, so negative counts are orange
                // too. Example: "5" and "-2" turn orange, while "7" stays green.
                if (Integer.parseInt(itemData.getSurplusdays()) < 7) {//剩余天数小于7，变为桔色
                    tvMemberMemberCard.setTextColor(ModuleHeavyMemberActivity.this.getResColor(R.color.color_text_ff7b5c));
                } else tvMemberMemberCard.setTextColor(ModuleHeavyMemberActivity.this.getResColor(R.color.home_member_text_green));

                // Only 1 and 2 remaining lessons turn orange; 0 stays green, like 3 or more.
                if (itemData.getSurplus() < 3 && itemData.getSurplus() > 0) {//剩余私教课时小于3，变为桔色
                    tvMemberPrivateCoach.setTextColor(ModuleHeavyMemberActivity.this.getResColor(R.color.color_text_ff7b5c));
                } else tvMemberPrivateCoach.setTextColor(ModuleHeavyMemberActivity.this.getResColor(R.color.home_member_text_green));


            }

            @Override
            protected int resolveItemViewType(int position) {
                // The view type is the bean's flagEmpty. This lets the -1 placeholder added in
                // onDataLoaded be told apart from real rows, which keep whatever flagEmpty they
                // were parsed with.
                ModuleMemberBean.DataBean goodBean = items.get(position);
                return goodBean.getFlagEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context mContext) {
                // Builds the empty-list view from the empty icon and the no-data tip, for the
                // adapter to show in the placeholder case.
                return ViewUtils.INSTANCE.addListEmptyView(mContext, R.mipmap.icon_empty_list_normal, ModuleHeavyMemberActivity.this.getResString(R.string.tip_list_non_data));
            }

            @Override
            protected void onItemClick(View view, ModuleMemberBean.DataBean itemData, int position) {
                // A null memberId is sent as "", so the detail screen gets a string for that
                // extra. Avatar and name are passed as they are, and the belongs-to-coach flag is
                // fixed to true.
                startActivity(new Intent(ModuleHeavyMemberActivity.this, MemberDetailActivity.class)
                        .putExtra("member_detail_member_id", itemData.getMemberId() == null ? "" : itemData.getMemberId())
                        .putExtra("member_detail_member_avatar", itemData.getPic())
                        .putExtra("member_detail_member_nickname", itemData.getMembername())
                        .putExtra("member_detail_is_belong_cur_coach", true)
                );

            }
        };
        moduleSleepMemberRefreshLayout.setAdapter(memberAdapter);
    }

    /**
     * Called by the presenter with the raw response of the latest request, whether that request
     * was a refresh or a load-more; pageNo tells the two apart.
     */
    @Override
    public void onDataLoaded(Response<String> response) {
        // This runs before the status check, so the refresh or load-more indicator is settled on
        // success and on a server-reported error alike.
        setRefreshState(pageNo, moduleSleepMemberRefreshLayout);
        // The body is parsed into ModuleMemberBean. A status of 0 counts as success; any other
        // status goes to the error branch.
        ModuleMemberBean bean = new Gson().fromJson(response.body(), ModuleMemberBean.class);
        if (bean.status == 0) {
            // Page 1 replaces the list, which also drops an earlier placeholder row. Later pages
            // keep the existing rows and append to them.
            if (pageNo == 1 && !memberList.isEmpty()) {
                memberList.clear();
            }

            // The page's rows are appended as received, so a page of n beans grows the list by n.
            memberList.addAll(bean.getData());
            // An empty result on page 1 gets a single placeholder row with flagEmpty -1.
            // resolveItemViewType reports that flag so the adapter can show createHeaderView. If a later
            // page comes back empty, the list is not empty, so no placeholder is added.
            if (memberList.isEmpty()) {//列表无数据，添加空列表

                ModuleMemberBean.DataBean goodBean = new ModuleMemberBean.DataBean();
                goodBean.setFlagEmpty(-1); //无数据
                memberList.add(goodBean);
            } else {
                // This receives the size of this page only, not the list total. An empty later
                // page passes 0.
                moduleSleepMemberRefreshLayout.setNoMore(bean.getData().size());
            }
            // The six share labels in the trading panel are rewritten from screenData on each
            // successful page, each with the "约占" prefix.
            popHomePrivateTexts0.setText("约占" + bean.getScreenData().getOneCoach());
            popHomePrivateTexts1.setText("约占" + bean.getScreenData().getTwoCoach());
            popHomePrivateTexts2.setText("约占" + bean.getScreenData().getThreeCoach());
            popHomeMemberTexts0.setText("约占" + bean.getScreenData().getOneCard());
            popHomeMemberTexts1.setText("约占" + bean.getScreenData().getTwoCard());
            popHomeMemberTexts2.setText("约占" + bean.getScreenData().getThreeCard());
            // A single notify follows all list edits, so the adapter sees the cleared, appended or
            // placeholder list in one pass.
            memberAdapter.notifyDataSetChanged();
        } else {
            // Undoes the increment made in onLoadMore, so the same page is asked for next time.
            // Example: if page 3 fails, pageNo goes back to 2 and the next load-more requests 3
            // again. Page 1 is never lowered.
            if (pageNo > 1) {
                pageNo--;
            }
            GzToast.instance(ModuleHeavyMemberActivity.this).show(bean.getMessage());
        }
    }

    /**
     * Called by the presenter when the request itself fails, as opposed to the server answering
     * with a non-zero status.
     */
    @Override
    public void onLoadFailed() {
        // Follows the same indicator and page rollback as a non-zero status, but shows a fixed
        // failure string instead of a server message.
        setRefreshState(pageNo, moduleSleepMemberRefreshLayout);
        if (pageNo > 1) {
            pageNo--;
        }
        GzToast.instance(ModuleHeavyMemberActivity.this).show(getResString(R.string.loading_data_failed));
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1, so onDataLoaded clears the list before adding rows.
        pageNo = 1;
        // The first argument is the fixed category code, and all fifteen arguments are positional.
        // Unchosen filters go out as null before the first reset and as "" after it.
        presenter.loadMemberList("3", year, month, aerobicsType, anaerobicType, coachExpend, groupExpend, coachSurplusMin, coachSurplusMax, membershipSurplusMin, membershipSurplusMax, arrivalStartTime, arrivalEndTime, notArrivedDays, pageNo);

    }

    @Override
    public void onLoadMore() {
        // Raised before the request so that the call asks for the next page; the failure paths
        // lower it again.
        pageNo++;
        // Uses the same filter fields as onRefresh, so later pages follow the filters of the list
        // already shown.
        presenter.loadMemberList("3", year, month, aerobicsType, anaerobicType, coachExpend, groupExpend, coachSurplusMin, coachSurplusMax, membershipSurplusMin, membershipSurplusMax, arrivalStartTime, arrivalEndTime, notArrivedDays, pageNo);
    }


    /**
     * One ButterKnife handler serves every id listed in the annotation. Ids with no case of their
     * own, such as the four range boxes, fall to default and do nothing here.
     */
    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_tv_title, R.id.layout_title_btn_right, R.id.tv_main_module_member_sport_preference, R.id.iv_main_module_member_sport_preference, R.id.rl_main_module_member_sport_preference, R.id.tv_main_module_member_trading_information, R.id.iv_main_module_member_trading_information, R.id.rl_main_module_member_trading_information, R.id.tv_main_module_member_arrival_situation, R.id.iv_main_module_member_arrival_situation, R.id.rl_main_module_member_arrival_situation, R.id.fl_modeul_member_framelayout, R.id.ll_pop_sport_preference_aerobic_0, R.id.ll_pop_sport_preference_aerobic_1, R.id.ll_pop_sport_preference_aerobic_2, R.id.ll_pop_sport_preference_anaerobic_0, R.id.ll_pop_sport_preference_anaerobic_1, R.id.ll_pop_sport_preference_anaerobic_2, R.id.ll_pop_sport_preference_private_0, R.id.ll_pop_sport_preference_private_1, R.id.ll_pop_sport_preference_private_2, R.id.ll_pop_sport_preference_group_0, R.id.ll_pop_sport_preference_group_1, R.id.ll_pop_sport_preference_group_2, R.id.et_pop_home_private_coachsurplusMin, R.id.et_pop_home_private_coachsurplusMax, R.id.ll_pop_home_private_0, R.id.ll_pop_home_private_1, R.id.ll_pop_home_private_2, R.id.et_pop_home_membercard_membershipsurplusMin, R.id.et_pop_home_membercard_membershipsurplusMax, R.id.ll_pop_home_membercard_day_0, R.id.ll_pop_home_membercard_day_1, R.id.ll_pop_home_membercard_day_2, R.id.tv_member_poo_home_arrivalStartTime, R.id.tv_member_poo_home_arrivalEndTime, R.id.tv_pop_home_7_consecutive_day, R.id.tv_pop_home_14_consecutive_day, R.id.tv_pop_home_30_consecutive_day, R.id.tv_sports_pop_btn_reset, R.id.tv_pop_home_btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.layout_title_tv_title:
                break;
            case R.id.layout_title_btn_right:
                // Help dialog with an empty left button and a right button that only dismisses it.
                dialog.title("重度会员")
                        .msg("每月到店8~11次的有效会员")
                        .btnLeft("", null)
                        .btnRight(getResString(R.string.media_select_copy), (Dialog d, View v) -> {
                            d.dismiss();
                        })
                        .play();
                break;
            // If the sport tab is not highlighted, it is highlighted, the other tabs lose their
            // highlight only when their panels hold no choice, and the overlay is shown. If it is
            // already highlighted, every choiceless tab, this one included, loses its highlight. A
            // hidden overlay then reopens, an open one stays open when this panel has a choice,
            // and otherwise it closes. Example: sport highlighted, nothing chosen, overlay open,
            // one tap: the tab clears and the overlay hides.
            case R.id.rl_main_module_member_sport_preference:
            case R.id.tv_main_module_member_sport_preference:
            case R.id.iv_main_module_member_sport_preference:
                if (!tvMainModuleMemberSportPreference.isSelected()) {
                    setSportPreferenceSelected(true);
                    if (memberFilterState == -1) {
                        setTradingInformationSelected(false);
                    }
                    if (consecutiveFilterState == -1) {
                        setArrivalSituationSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                } else {
                    if (consecutiveFilterState == -1) {
                        setArrivalSituationSelected(false);
                    }
                    if (sportFilterState == -1) {
                        setSportPreferenceSelected(false);
                    }
                    if (memberFilterState == -1) {
                        setTradingInformationSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else if (sportFilterState == 1)
                        setPopHomeLayoutVisible(true, false, false);
                    else flModeulMemberFramelayout.setVisibility(View.GONE);
                }
                // Runs on every path of this case, so the sport panel becomes the active one even
                // when the overlay was just hidden.
                setPopHomeLayoutVisible(true, false, false);
                break;
            // Same toggle rules as the sport tab, keyed on memberFilterState, ending on the second
            // panel.
            case R.id.rl_main_module_member_trading_information:
            case R.id.tv_main_module_member_trading_information:
            case R.id.iv_main_module_member_trading_information:
                if (!tvMainModuleMemberTradingInformation.isSelected()) {
                    setTradingInformationSelected(true);
                    if (consecutiveFilterState == -1) {
                        setArrivalSituationSelected(false);
                    }
                    if (sportFilterState == -1) {
                        setSportPreferenceSelected(false);
                    }

                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                } else {
                    if (consecutiveFilterState == -1) {
                        setArrivalSituationSelected(false);
                    }
                    if (sportFilterState == -1) {
                        setSportPreferenceSelected(false);
                    }
                    if (memberFilterState == -1) {
                        setTradingInformationSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else if (memberFilterState == 1)
                        setPopHomeLayoutVisible(false, true, false);
                    else flModeulMemberFramelayout.setVisibility(View.GONE);
                }
                setPopHomeLayoutVisible(false, true, false);
                break;
            // Same toggle rules again, keyed on consecutiveFilterState, ending on the third panel.
            case R.id.rl_main_module_member_arrival_situation:
            case R.id.tv_main_module_member_arrival_situation:
            case R.id.iv_main_module_member_arrival_situation:
                if (!tvMainModuleMemberArrivalSituation.isSelected()) {
                    setArrivalSituationSelected(true);
                    if (sportFilterState == -1) {
                        setSportPreferenceSelected(false);
                    }
                    if (memberFilterState == -1) {
                        setTradingInformationSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                } else {
                    if (consecutiveFilterState == -1) {
                        setArrivalSituationSelected(false);
                    }
                    if (sportFilterState == -1) {
                        setSportPreferenceSelected(false);
                    }
                    if (memberFilterState == -1) {
                        setTradingInformationSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else if (consecutiveFilterState == 1) {
                        setPopHomeLayoutVisible(false, false, true);
                    } else flModeulMemberFramelayout.setVisibility(View.GONE);
                }
                setPopHomeLayoutVisible(false, false, true);
                break;
            // A tap on the overlay itself discards every choice and reloads. The three
            // un-highlight calls have to come after resetFilters, because resetFilters highlights
            // the tab of whichever panel is visible.
            case R.id.fl_modeul_member_framelayout:
                flModeulMemberFramelayout.setVisibility(View.GONE);
                resetFilters();
                setSportPreferenceSelected(false);
                setTradingInformationSelected(false);
                setArrivalSituationSelected(false);
                moduleSleepMemberRefreshLayout.refresh();//下拉刷新
                break;
            case R.id.tv_pop_home_btn_sure:
                // Applies the stored choices by closing the overlay and reloading page 1.
                confirmFilter();
                break;
            // Day-count buttons and a date range exclude each other: choosing a count blanks both
            // range strings and both boxes. These boxes have no watchers, so the strings are
            // cleared by hand here. The codes stored in notArrivedDays are "0", "1" and "2" for
            // the three buttons in order.
            case R.id.tv_pop_home_7_consecutive_day:
                setArrivalSituationSelected(true);
                consecutiveFilterState = 1;
                setConsecutiveDaySelected(true, false, false);
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                notArrivedDays = "0";
                break;
            case R.id.tv_pop_home_14_consecutive_day:
                setArrivalSituationSelected(true);
                consecutiveFilterState = 1;
                setConsecutiveDaySelected(false, true, false);
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                notArrivedDays = "1";
                break;
            case R.id.tv_pop_home_30_consecutive_day:
                setArrivalSituationSelected(true);
                consecutiveFilterState = 1;
                setConsecutiveDaySelected(false, false, true);
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                notArrivedDays = "2";
                break;
            // Type 1 edits the start box and type 2 the end box. The picker opens at the millis
            // stored for that box.
            case R.id.tv_member_poo_home_arrivalStartTime:
                showDatePicker(1);
                break;
            case R.id.tv_member_poo_home_arrivalEndTime:
                showDatePicker(2);
                break;
            // The private-lesson presets fill the min and max boxes, and the box watchers copy
            // that text into coachSurplusMin and coachSurplusMax. The row is highlighted before
            // setText, which is fine because only empty text clears the highlight. The ranges are
            // 1–3, 4–6 and 7–12.
            case R.id.ll_pop_home_private_0:
                setTradingInformationSelected(true);
                memberFilterState = 1;
                filterSelectedFlag = 1;
                setPrivateCoachFilterSelected(true, false, false);
                etPopHomePrivateCoachsurplusMin.setText("1");
                etPopHomePrivateCoachsurplusMax.setText("3");
                // The label and its share text are highlighted apart from the row container;
                // clearPrivateCoachFilter touches only the containers.
                popHomePrivateText0.setSelected(true);
                popHomePrivateTexts0.setSelected(true);
                popHomePrivateText1.setSelected(false);
                popHomePrivateTexts1.setSelected(false);
                popHomePrivateText2.setSelected(false);
                popHomePrivateTexts2.setSelected(false);
                break;
            case R.id.ll_pop_home_private_1:
                setTradingInformationSelected(true);
                memberFilterState = 1;
                filterSelectedFlag = 1;
                setPrivateCoachFilterSelected(false, true, false);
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
                setTradingInformationSelected(true);
                memberFilterState = 1;
                filterSelectedFlag = 1;
                setPrivateCoachFilterSelected(false, false, true);
                etPopHomePrivateCoachsurplusMin.setText("7");
                etPopHomePrivateCoachsurplusMax.setText("12");
                popHomePrivateText0.setSelected(false);
                popHomePrivateTexts0.setSelected(false);
                popHomePrivateText1.setSelected(false);
                popHomePrivateTexts1.setSelected(false);
                popHomePrivateText2.setSelected(true);
                popHomePrivateTexts2.setSelected(true);
                break;
            // The membership-day presets work the same way, with ranges 1–7, 8–30 and 31–90. None
            // of them is "0", so the watchers' zero rewrite does not fire for them.
            case R.id.ll_pop_home_membercard_day_0:
                setTradingInformationSelected(true);
                memberFilterState = 1;
                filterSelectedFlag = 1;
                setMembercardFilterSelected(true, false, false);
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
                setTradingInformationSelected(true);
                memberFilterState = 1;
                filterSelectedFlag = 1;
                setMembercardFilterSelected(false, true, false);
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
                setTradingInformationSelected(true);
                memberFilterState = 1;
                filterSelectedFlag = 1;
                setMembercardFilterSelected(false, false, true);
                etPopHomeMembercardMembershipsurplusMin.setText("31");
                etPopHomeMembercardMembershipsurplusMax.setText("90");
                popHomeMemberText0.setSelected(false);
                popHomeMemberTexts0.setSelected(false);
                popHomeMemberText1.setSelected(false);
                popHomeMemberTexts1.setSelected(false);
                popHomeMemberText2.setSelected(true);
                popHomeMemberTexts2.setSelected(true);
                break;
            // Reset clears choices and highlights but starts no load. The list keeps its old
            // filters until the next confirm or refresh.
            case R.id.tv_sports_pop_btn_reset:
                resetFilters();
                break;
            // Each aerobic button stores its code in aerobicsType and highlights only its own row
            // and texts, leaving the other three groups alone. One choice per group can therefore
            // be combined with choices in the other groups.
            case R.id.ll_pop_sport_preference_aerobic_0:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                filterSelectedFlag = 1;
                aerobicsType = "0";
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
                sportFilterState = 1;
                filterSelectedFlag = 1;
                aerobicsType = "1";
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
                sportFilterState = 1;
                filterSelectedFlag = 1;
                aerobicsType = "2";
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
            // The anaerobic rows follow the same pattern, storing their code in anaerobicType.
            case R.id.ll_pop_sport_preference_anaerobic_0:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                filterSelectedFlag = 1;
                anaerobicType = "0";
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
                sportFilterState = 1;
                filterSelectedFlag = 1;
                anaerobicType = "1";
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
                sportFilterState = 1;
                filterSelectedFlag = 1;
                anaerobicType = "2";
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
            // The group rows store their code in groupExpend, with the same sibling-only
            // highlighting.
            case R.id.ll_pop_sport_preference_group_0:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                filterSelectedFlag = 1;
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
                sportFilterState = 1;
                filterSelectedFlag = 1;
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
                sportFilterState = 1;
                filterSelectedFlag = 1;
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
            // The private rows store their code in coachExpend, which is separate from the
            // coachSurplus range fields filled from the trading panel.
            case R.id.ll_pop_sport_preference_private_0:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                filterSelectedFlag = 1;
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
                sportFilterState = 1;
                filterSelectedFlag = 1;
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
                sportFilterState = 1;
                filterSelectedFlag = 1;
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
            default:
                break;
        }
    }

    /**
     * Sets the sport tab's text, icon and container to the same selected state. The Boolean
     * parameter is unboxed, so a null argument cannot be used.
     */
    private void setSportPreferenceSelected(Boolean flag) {
        if (flag) {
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
     * Trading tab counterpart of setSportPreferenceSelected.
     */
    private void setTradingInformationSelected(Boolean flag) {
        if (flag) {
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
     * Arrival tab counterpart of setSportPreferenceSelected.
     */
    private void setArrivalSituationSelected(Boolean flag) {
        if (flag) {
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
     * The first true flag wins and the other two buttons are cleared; all false clears all three.
     * Example: (false, true, true) selects only the middle button.
     */
    public void setConsecutiveDaySelected(Boolean is7, Boolean is14, Boolean is30) {
        if (is7) {
            tvPopHome7ConsecutiveDay.setSelected(true);
            tvPopHome14ConsecutiveDay.setSelected(false);
            tvPopHome30ConsecutiveDay.setSelected(false);
        } else if (is14) {
            tvPopHome7ConsecutiveDay.setSelected(false);
            tvPopHome14ConsecutiveDay.setSelected(true);
            tvPopHome30ConsecutiveDay.setSelected(false);
        } else if (is30) {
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
     * Emptying the range boxes fires their watchers, which un-highlight the preset rows and blank
     * the range strings; the arrival boxes have no watcher. The states return to -1, and then only
     * the tab of the visible panel is highlighted. If no panel is visible, the tab highlights are
     * left as they were. The picker's stored millis are kept, so it reopens at the last picked
     * dates.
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
        etPopHomePrivateCoachsurplusMin.setText("");
        etPopHomePrivateCoachsurplusMax.setText("");
        clearPrivateCoachFilter();
        etPopHomeMembercardMembershipsurplusMin.setText("");
        etPopHomeMembercardMembershipsurplusMax.setText("");
        clearMembercardFilter();

        tvMemberPooHomeArrivalStartTime.setText("");
        tvMemberPooHomeArrivalEndTime.setText("");
        setConsecutiveDaySelected(false, false, false);
        sportFilterState = -1;
        memberFilterState = -1;
        consecutiveFilterState = -1;
        // The panels are checked in order, so the first visible one decides which tab ends up
        // highlighted.
        if (llPopHomeLayout1.getVisibility() == View.VISIBLE) {
            setSportPreferenceSelected(true);
            setTradingInformationSelected(false);
            setArrivalSituationSelected(false);
        } else if (llPopHomeLayout2.getVisibility() == View.VISIBLE) {
            setSportPreferenceSelected(false);
            setTradingInformationSelected(true);
            setArrivalSituationSelected(false);
        } else if (llPopHomeLayout3.getVisibility() == View.VISIBLE) {
            setSportPreferenceSelected(false);
            setTradingInformationSelected(false);
            setArrivalSituationSelected(true);
        }
        // The filter strings are set after the views are cleared. The watchers blank only the
        // range strings when text is empty; the rest are blanked only here.
        aerobicsType = "";
        anaerobicType = "";
        coachExpend = "";
        groupExpend = "";
        coachSurplusMin = "";
        coachSurplusMax = "";
        membershipSurplusMin = "";
        membershipSurplusMax = "";
        arrivalStartTime = "";
        arrivalEndTime = "";
        notArrivedDays = "";
        // Logs the filter set, now blank, together with the year.
        GzLog.e("ModuleHeavyMemberActivity", "searchYear:" + year + "aerobics:" + aerobicsType + "anaerobic:" + anaerobicType + "coachexpend:" + coachExpend + "groupexpend:" + groupExpend + "coachsurplusMin:" + coachSurplusMin + "coachsurplusMax:" + coachSurplusMax + "membershipsurplusMin:" + membershipSurplusMin + "membershipsurplusMax:" + membershipSurplusMax + "arrivalStartTime:" + arrivalStartTime + "arrivalEndTime:" + arrivalEndTime + "notArrivalDays:" + notArrivedDays);
    }
    /**
     * Reads no panel views: each value was stored at the moment it was chosen or typed. Tabs whose
     * panel has no choice lose their highlight and tabs with a choice keep it. The overlay then
     * closes and the refresh starts a page-1 load with the stored values.
     */
    public void confirmFilter() {
        if (sportFilterState == -1) {
            setSportPreferenceSelected(false);
        }
        if (memberFilterState == -1) {
            setTradingInformationSelected(false);
        }
        if (consecutiveFilterState == -1) {
            setArrivalSituationSelected(false);
        }

        flModeulMemberFramelayout.setVisibility(View.GONE);
        GzLog.e("ModuleHeavyMemberActivity", "searchYear:" + year + "aerobics:" + aerobicsType + "anaerobic:" + anaerobicType + "coachexpend:" + coachExpend + "groupexpend:" + groupExpend + "coachsurplusMin:" + coachSurplusMin + "coachsurplusMax:" + coachSurplusMax + "membershipsurplusMin:" + membershipSurplusMin + "membershipsurplusMax:" + membershipSurplusMax + "arrivalStartTime:" + arrivalStartTime + "arrivalEndTime:" + arrivalEndTime + "notArrivalDays:" + notArrivedDays);
        // Goes through the refresh layout, so pageNo returns to 1 and the current list is
        // replaced.
        moduleSleepMemberRefreshLayout.refresh();//下拉刷新
    }

    /**
     * The listener is replaced on each call so that the lambda captures this call's type, and a
     * pick goes to the box that opened the picker. Example: type 1 opens at arrivalStartMillis,
     * which holds the month-start value until a start date is picked.
     */
    public void showDatePicker(int type) {
        datePicker.setOnDateSelectedListener(datePicked -> onDatePicked(type, datePicked));
        String time = type == 1 ? formatMillisToDate(dateTimePattern, arrivalStartMillis) : formatMillisToDate(dateTimePattern, arrivalEndMillis);
        datePicker.show(time);
    }

    /**
     * Picking a date puts the arrival panel in range mode: the day buttons are cleared and
     * notArrivedDays is blanked. The picked string is parsed to millis, kept for the next opening,
     * and written to the box with datePattern, dropping the time. The sent string is read back
     * from that box, and nothing checks that start comes before end.
     */
    private void onDatePicked(int type, String datePicked) {
        setConsecutiveDaySelected(false, false, false);
        filterSelectedFlag = 1;
        consecutiveFilterState = 1;
        if (type == 1) {
            arrivalStartMillis = parseDateToMillis(datePicked);
            tvMemberPooHomeArrivalStartTime.setText(formatMillisToDate(datePattern, arrivalStartMillis));
            arrivalStartTime = tvMemberPooHomeArrivalStartTime.getText().toString();
        } else {
            arrivalEndMillis = parseDateToMillis(datePicked);
            tvMemberPooHomeArrivalEndTime.setText(formatMillisToDate(datePattern, arrivalEndMillis));
            arrivalEndTime = tvMemberPooHomeArrivalEndTime.getText().toString();
        }
        notArrivedDays = "";
    }

    /**
     * 日期时间字符串转换成时间戳
     */
    private Long parseDateToMillis(String time) {
        // This uses the same pattern and Asia/Shanghai zone as formatMillisToDate, so a picked
        // value survives the round trip through millis back to text.
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateTimePattern, Locale.CHINESE);
            //设置上海时间
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date d = format.parse(time);
            return d.getTime();
        } catch (Exception ignored) {
        }

        // Any parse failure lands here and the current time is used, so a bad picked string makes
        // the box show today's date.
        return System.currentTimeMillis();
    }

    /**
     * The pattern decides the output shape. With datePattern, month and day are not zero-padded,
     * giving for example "yyyy-M-d" with one-digit months and days. The Asia/Shanghai zone must
     * stay matched with parseDateToMillis.
     */
    private String formatMillisToDate(String pattern, Long time) {
        // A new SimpleDateFormat is made on each call; that class holds mutable parsing state, so
        // one instance is not shared across calls.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINESE);
        //设置上海时间
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date d = new Date(time);
        return format.format(d);
    }

    /**
     * Shows one of the three panels, and the first true flag wins. All false changes nothing,
     * unlike setConsecutiveDaySelected. Flags 0 to 2 map to llPopHomeLayout1 to llPopHomeLayout3.
     */
    public void setPopHomeLayoutVisible(Boolean layout0Flag, Boolean layout1Flag, Boolean layout2Flag) {
        if (layout0Flag) {
            llPopHomeLayout1.setVisibility(View.VISIBLE);
            llPopHomeLayout2.setVisibility(View.GONE);
            llPopHomeLayout3.setVisibility(View.GONE);
        } else if (layout1Flag) {
            llPopHomeLayout1.setVisibility(View.GONE);
            llPopHomeLayout2.setVisibility(View.VISIBLE);
            llPopHomeLayout3.setVisibility(View.GONE);
        } else if (layout2Flag) {
            llPopHomeLayout1.setVisibility(View.GONE);
            llPopHomeLayout2.setVisibility(View.GONE);
            llPopHomeLayout3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears only the three row containers; their label views keep whatever selected state the
     * preset cases gave them.
     */
    public void clearPrivateCoachFilter() {
        llPopHomePrivate0.setSelected(false);
        llPopHomePrivate1.setSelected(false);
        llPopHomePrivate2.setSelected(false);
    }

    public void clearMembercardFilter() {
        llPopHomeMembercardDay0.setSelected(false);
        llPopHomeMembercardDay1.setSelected(false);
        llPopHomeMembercardDay2.setSelected(false);
    }

    /**
     * The first true flag wins and the other rows are cleared; all false leaves the rows as they
     * are.
     */
    public void setPrivateCoachFilterSelected(Boolean selected0, Boolean selected1, Boolean selected2) {
        if (selected0) {
            llPopHomePrivate0.setSelected(true);
            llPopHomePrivate1.setSelected(false);
            llPopHomePrivate2.setSelected(false);
        } else if (selected1) {
            llPopHomePrivate0.setSelected(false);
            llPopHomePrivate1.setSelected(true);
            llPopHomePrivate2.setSelected(false);
        } else if (selected2) {
            llPopHomePrivate0.setSelected(false);
            llPopHomePrivate1.setSelected(false);
            llPopHomePrivate2.setSelected(true);
        }
    }

    /**
     * Same first-true-wins rule for the membership-day rows, and all false likewise leaves them
     * unchanged.
     */
    public void setMembercardFilterSelected(Boolean selected0, Boolean selected1, Boolean selected2) {

        if (selected0) {
            llPopHomeMembercardDay0.setSelected(true);
            llPopHomeMembercardDay1.setSelected(false);
            llPopHomeMembercardDay2.setSelected(false);
        } else if (selected1) {
            llPopHomeMembercardDay0.setSelected(false);
            llPopHomeMembercardDay1.setSelected(true);
            llPopHomeMembercardDay2.setSelected(false);
        } else if (selected2) {
            llPopHomeMembercardDay0.setSelected(false);
            llPopHomeMembercardDay1.setSelected(false);
            llPopHomeMembercardDay2.setSelected(true);
        }
    }

    /**
     * Four watchers keep the range strings in step with the boxes. Non-empty text marks the
     * trading panel as chosen but does not highlight its tab. Empty text clears that panel's
     * preset highlights and blanks the string, but leaves memberFilterState at 1.
     */
    private void addFilterWatchers() {
        etPopHomePrivateCoachsurplusMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typed or preset text is copied as it is, with no numeric check, and is sent to
                // the server in that form.
                if (editable.length() > 0) {
                    memberFilterState = 1;
                    // The preset range buttons never write coachSurplusMin themselves; they set
                    // the box text and rely on this watcher to copy it here. Clearing the box
                    // drops the range highlight and blanks this field.
                    coachSurplusMin = editable.toString();
                    GzLog.e("ModuleHeavyMemberActivity", "afterTextChanged:----editable=" + editable);
                } else {
                    // Example: after the 4–6 preset, clearing only the min box blanks
                    // coachSurplusMin and un-highlights the rows, while coachSurplusMax stays "6".
                    clearPrivateCoachFilter();
                    coachSurplusMin = "";
                    GzLog.e("ModuleHeavyMemberActivity", "afterTextChanged:----editable=" + editable);
                }
            }
        });
        etPopHomePrivateCoachsurplusMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The max box follows the same rules as the min box, filling coachSurplusMax.
                if (editable.length() > 0) {
                    memberFilterState = 1;
                    coachSurplusMax = editable.toString();
                    GzLog.e("ModuleHeavyMemberActivity", "afterTextChanged:----editable=" + editable);
                } else {
                    clearPrivateCoachFilter();
                    coachSurplusMax = "";
                    GzLog.e("ModuleHeavyMemberActivity", "afterTextChanged:----editable=" + editable);
                }
            }
        });
        etPopHomeMembercardMembershipsurplusMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    memberFilterState = 1;

                    // Only exactly "0" is rewritten to "1"; "00" or "01" are kept as typed. The
                    // setText call re-enters this watcher with "1", which takes the else branch,
                    // and the assignment after it stores the same value.
                    if (editable.toString().equals("0")) {
                        etPopHomeMembercardMembershipsurplusMin.setText("1");
                        membershipSurplusMin = "1";
                    } else membershipSurplusMin = editable.toString();
                    GzLog.e("ModuleHeavyMemberActivity", "afterTextChanged:----editable=" + editable);
                } else {
                    // Emptying either membership box un-highlights all preset day ranges and
                    // blanks its own stored bound.
                    clearMembercardFilter();
                    membershipSurplusMin = "";
                    GzLog.e("ModuleHeavyMemberActivity", "afterTextChanged:----editable=" + editable);
                }

            }

        });
        etPopHomeMembercardMembershipsurplusMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    memberFilterState = 1;
                    // Same zero rewrite for the max box, which re-enters this watcher the same
                    // way.
                    if (editable.toString().equals("0")) {
                        etPopHomeMembercardMembershipsurplusMax.setText("1");
                        membershipSurplusMax = "1";
                    } else membershipSurplusMax = editable.toString();
                    GzLog.e("ModuleHeavyMemberActivity", "afterTextChanged:----editable=" + editable);
                } else {
                    clearMembercardFilter();
                    membershipSurplusMax = "";
                    GzLog.e("ModuleHeavyMemberActivity", "afterTextChanged:----editable=" + editable);
                }

            }

        });
    }

    //返回键检测
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hiding the overlay consumes the key. Otherwise the event goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back hides an open overlay without resetting choices or tab highlights; those stay
            // until a reset or confirm.
            if (flModeulMemberFramelayout.getVisibility() == View.VISIBLE) {
                flModeulMemberFramelayout.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Layout whose views initViews binds with ButterKnife.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_modeule_sleepy_member;
    }

}
