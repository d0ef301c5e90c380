/*
 * Shows a paged list of dormant members for one month, with a filter panel of three tabs: sport
 * preference, trading information and arrival. The month and year come from intent extras, and
 * each filter click writes plain string criteria into activity fields. A refresh, started from
 * initViews, from the "apply" button or from a tap on the panel container, resets to page 1;
 * onRefresh and onLoadMore send every criterion to the presenter each time. Results come back
 * through onDataLoaded or onLoadFailed, which fill memberList and notify the adapter. The three
 * state ints (-1 or 1) decide whether each tab stays highlighted once the panel closes.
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
 * 页面说明：会员板块的"沉睡会员"
 */

public class ModuleSleepyMemberActivity extends BaseActivityWrapper implements MemberListView, XRecyclerView.LoadingListener {
    /**
     * Upper bound of membership days left, typed or filled in by a preset; its TextWatcher copies
     * the text into membershipSurplusMax.
     */
    @BindView(R.id.et_pop_home_membercard_membershipsurplusMax)
    EditText etPopHomeMembercardMembershipsurplusMax;
    @BindView(R.id.et_pop_home_membercard_membershipsurplusMin)
    EditText etPopHomeMembercardMembershipsurplusMin;
    /**
     * Upper bound of remaining private-coach sessions; its TextWatcher copies the text into
     * coachSurplusMax, and the three private presets fill it.
     */
    @BindView(R.id.et_pop_home_private_coachsurplusMax)
    EditText etPopHomePrivateCoachsurplusMax;
    @BindView(R.id.et_pop_home_private_coachsurplusMin)
    EditText etPopHomePrivateCoachsurplusMin;
    /**
     * Container for the whole filter panel. A click on it closes the panel, clears every filter
     * and reloads. Back only hides it.
     */
    @BindView(R.id.fl_modeul_member_framelayout)
    FrameLayout flModeulMemberFramelayout;
    @BindView(R.id.iv_main_module_member_arrival_situation)
    ImageView ivMainModuleMemberArrivalSituation;
    @BindView(R.id.iv_main_module_member_sport_preference)
    ImageView ivMainModuleMemberSportPreference;
    @BindView(R.id.iv_main_module_member_trading_information)
    ImageView ivMainModuleMemberTradingInformation;


    @BindView(R.id.ll_moduel_member_layout)
    LinearLayout llModuelMemberLayout;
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
    /**
     * The three tab pages inside the panel. showHomeLayout keeps exactly one of them visible, and
     * resetFilters reads which one is visible to decide which tab stays highlighted.
     */
    @BindView(R.id.ll_pop_home_layout1)
    LinearLayout llPopHomeLayout1;
    @BindView(R.id.ll_pop_home_layout2)
    LinearLayout llPopHomeLayout2;
    @BindView(R.id.ll_pop_home_layout3)
    LinearLayout llPopHomeLayout3;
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
     * The list view that also takes part in refresh and paging; the activity registers itself as
     * its LoadingListener in initViews.
     */
    @BindView(R.id.module_sleep_member_refresh_layout)
    GzRefreshLayout moduleSleepMemberRefreshLayout;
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

    @BindView(R.id.rl_main_module_member_arrival_situation)
    RelativeLayout rlMainModuleMemberArrivalSituation;
    @BindView(R.id.rl_main_module_member_sport_preference)
    RelativeLayout rlMainModuleMemberSportPreference;
    @BindView(R.id.rl_main_module_member_trading_information)
    RelativeLayout rlMainModuleMemberTradingInformation;


    @BindView(R.id.tv_main_module_member_arrival_situation)
    TextView tvMainModuleMemberArrivalSituation;
    @BindView(R.id.tv_main_module_member_sport_preference)
    TextView tvMainModuleMemberSportPreference;
    @BindView(R.id.tv_main_module_member_trading_information)
    TextView tvMainModuleMemberTradingInformation;
    /**
     * Arrival date boxes are never typed into; initViews makes them non-focusable in touch mode,
     * and clicks open the date picker instead.
     */
    @BindView(R.id.tv_member_poo_home_arrivalEndTime)
    EditText tvMemberPooHomeArrivalEndTime;
    @BindView(R.id.tv_member_poo_home_arrivalStartTime)
    EditText tvMemberPooHomeArrivalStartTime;
    @BindView(R.id.tv_module_member_title_month)
    TextView tvModuleMemberTitleMonth;
    /**
     * The 7-, 14- and 30-day buttons set notArrivalDays to "0", "1" or "2" and are drawn through
     * selectConsecutiveDays.
     */
    @BindView(R.id.tv_pop_home_14_consecutive_day)
    TextView tvPopHome14ConsecutiveDay;
    @BindView(R.id.tv_pop_home_30_consecutive_day)
    TextView tvPopHome30ConsecutiveDay;
    @BindView(R.id.tv_pop_home_7_consecutive_day)
    TextView tvPopHome7ConsecutiveDay;
    @BindView(R.id.tv_pop_home_btn_sure)
    TextView tvPopHomeBtnSure;
    @BindView(R.id.tv_sports_pop_btn_reset)
    TextView tvSportsPopBtnReset;


    // 标题
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    /**
     * Built once in initViews and reused for every tap on the description button.
     */
    private GzNorDialog infoDialog;

    /**
     * Created and attached in initViews before the first refresh, since onRefresh calls it
     * directly.
     */
    MemberModulePresenter presenter;
    /**
     * Built after the first refresh is requested; onDataLoaded calls notifyDataSetChanged on it,
     * so it must exist before a response is handled.
     */
    private ChoiceListAdapter<ModuleMemberBean.DataBean> memberAdapter;
    /**
     * 1-based page number. onLoadMore raises it before requesting, and the callbacks step it back
     * when a later page fails, so the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Unpadded month and day; the picker strings and parseDate both use this pattern, so changing
     * it breaks parsing of picked values.
     */
    private String dateTimePattern = "yyyy-M-d HH:mm";
    /**
     * Only the date part of a picked value is shown in the arrival boxes and sent as
     * arrivalStartTime or arrivalEndTime.
     */
    private String datePattern = "yyyy-M-d";


    /**
     * Rows for the adapter. Page 1 replaces its contents and later pages append; when empty it
     * holds one placeholder row with flagEmpty -1.
     */
    private List<ModuleMemberBean.DataBean> memberList = new ArrayList<>();

    // 有筛选条件按钮被选中且没有点击"应用"按钮的状态 设为 1
    private int hasFilter = -1;
    // 运动喜好筛选条件按钮的状态 设为 1
    private int sportPreferenceState = -1;

    // 交易信息筛选条件按钮的状态 设为 1
    private int memberCardState = -1;

    // 运动喜好
    String aerobicsPreference;
    /**
     * Like aerobicsPreference, this and the next two hold "0", "1" or "2" for low, medium or high.
     * They stay null until resetFilters first sets them to "", and are passed as they are in every
     * request.
     */
    String anaerobicPreference;
    String privatePreference;
    String groupPreference;
    // 私教余节
    String coachSurplusMin;
    /**
     * Bounds are kept as raw text from the edit boxes, without parsing, and sent as strings; an
     * empty box gives "".
     */
    String coachSurplusMax;
    // 会员卡剩余天数
    String membershipSurplusMin;
    /**
     * The membership watchers turn a typed "0" into "1", so neither bound is ever sent as "0".
     */
    String membershipSurplusMax;
    // 到店情况
    String arrivalStartTime;
    /**
     * arrivalStartTime and arrivalEndTime (a date range) and notArrivalDays (a fixed streak) are
     * set so that only one kind is filled at a time: a streak button clears the dates and a date
     * pick clears the streak.
     */
    String arrivalEndTime;
    String notArrivalDays;


    /**
     * Binds views first, because every later step uses the bound fields. It then styles the title
     * bar, sets up paging, the presenter and the date picker, reads the month, attaches the
     * watchers and starts the first load.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // setCompoundDrawables draws a drawable at its own bounds, so they are set to the
        // intrinsic minimum size first; without bounds the icon would not appear.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_description);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        layoutTitleBtnRight.setCompoundDrawablePadding(4);
        layoutTitleBtnRight.setCompoundDrawables(null, null, drawable, null);
        layoutTitleBtnRight.setText("说明");
        layoutTitleBtnRight.setTextColor(getResColor(R.color.color_grey_search_def));
        layoutTitleTvTitle.setText("沉睡会员");
        infoDialog = GzNorDialog.attach(this);

        moduleSleepMemberRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        moduleSleepMemberRefreshLayout.setHasFixedSize(true);
        moduleSleepMemberRefreshLayout.setLoadingListener(this);
        presenter = new MemberModulePresenter();
        presenter.attach(this);

        // Without focus in touch mode, a tap reaches the click handler and opens the picker
        // instead of putting a cursor in the box.
        tvMemberPooHomeArrivalStartTime.setFocusableInTouchMode(false);
        tvMemberPooHomeArrivalEndTime.setFocusableInTouchMode(false);
        // Seeds the picker's preselected start and end times. Only these seeds are set here; the
        // request fields arrivalStartTime and arrivalEndTime stay unset until a date is picked.
        arrivalStartMillis = LinearWeekDataTool.INSTANCE.getFirstDayInMonth().getTime();
        arrivalEndMillis = System.currentTimeMillis();
        // The picker offers dates from the fixed start up to the current minute in Shanghai time.
        datePicker = new DateTimePicker(this, "2015-1-1 00:00",
                formatDate(dateTimePattern, System.currentTimeMillis()));
        datePicker.setTitleColor(getResColor(R.color.color_white));
        datePicker.setLoop(false);
        datePicker.setShowTime(true);
        datePicker.setTitle(getResString(R.string.pick_date_wheel_title_0));

        Intent intent = getIntent();
        // Both extras are sent with every page request; the month also labels the title as
        // "<month>月数据".
        searchMonth = intent.getStringExtra("module_member_month");
        searchYear = intent.getStringExtra("module_member_year");
        tvModuleMemberTitleMonth.setText(searchMonth + "月数据");

        // The watchers must be attached before any preset button or resetFilters changes the
        // boxes, because they alone copy box text into the request fields.
        addFilterTextWatchers();

        // Kicks off the first page load. onRefresh answers it and resets pageIndex to 1.
        moduleSleepMemberRefreshLayout.refresh();

        initMemberAdapter();
    }

    private void initMemberAdapter() {
        // Each row shows one member; clicking it opens the detail screen. A row whose flagEmpty is
        // -1 is reported through resolveItemViewType and shown by the empty view from
        // createHeaderView.
        memberAdapter = new ChoiceListAdapter<ModuleMemberBean.DataBean>(this, memberList,
                R.layout.item_fm_member_rv_list_new) {

            // Fills a member row. The visit text, days-left colour and session colour depend on
            // thresholds traced below; the icons iv5, iv8 to iv12 are fetched but left as the
            // layout sets them.
            @Override
            protected void onBindItem(ItemViewHolder holder, ModuleMemberBean.DataBean data, int position, List payloads) {
                GzAvatarView memberIv = holder.getView(R.id.item_fm_member_list_iv_cover);
                memberIv.setImage(data.getPic());
                TextView tv = holder.getView(R.id.tv_fm_member_rv_list_membername);
                TextView tv1 = holder.getView(R.id.tv_fm_member_rv_list_pastdays);
                TextView tv2 = holder.getView(R.id.tv_fm_member_rv_list_membercard);
                TextView tv3 = holder.getView(R.id.tv_fm_member_rv_list_private);
                ImageView tv4 = holder.getView(R.id.tv_fm_member_rv_list_isshop);
                ImageView iv5 = holder.getView(R.id.item_iv_fm_member_list_icon_tiyan);
                ImageView iv6 = holder.getView(R.id.item_iv_fm_member_list_icon_jijiangguoqi);
                ImageView iv7 = holder.getView(R.id.item_iv_fm_member_list_icon_new);
                ImageView iv8 = holder.getView(R.id.item_iv_fm_member_list_icon_sleep);
                ImageView iv9 = holder.getView(R.id.item_iv_fm_member_list_icon_white);
                ImageView iv10 = holder.getView(R.id.item_iv_fm_member_list_icon_senior);
                ImageView iv11 = holder.getView(R.id.item_iv_fm_member_list_icon_severe);
                ImageView iv12 = holder.getView(R.id.item_iv_fm_member_list_icon_overweight);
                ImageView iv13 = holder.getView(R.id.item_iv_member_sex);

                // Any sex text containing the character for male gets the male icon; everything
                // else, including other values, gets the default icon.
                if (data.getMembersex().contains("男")) {
                    iv13.setImageResource(R.mipmap.icon_sex_man);
                } else {
                    iv13.setImageResource(R.mipmap.icon_sex);
                }

                tv.setText(data.getMembername());
                // The formatted visit text is set first; the block below may overwrite it when
                // there is no usable visit record.
                tv1.setText(String.format(Locale.getDefault(), getString(R.string.home_member_item_text_list_time), data.getRegdate()));
                tv2.setText(data.getSurplusdays() + "天");
                tv3.setText(String.valueOf(data.getSurplus()) + "节");

                //是否外卡
                if (data.getExpendstatus() == 0) {
                    tv4.setVisibility(View.GONE);
                } else {
                    tv4.setVisibility(View.VISIBLE);
                }
                //会籍状态(控制即将过期显示与否)
                if (data.getSurplusdaysStatus() == 1) {
                    iv6.setVisibility(View.VISIBLE);
                } else {
                    iv6.setVisibility(View.GONE);
                }
                //判断是否为新会员，得控制是否NEW图的显示
                if (data.getNewMemberTag() == 1) {
                    iv7.setVisibility(View.VISIBLE);
                } else {
                    iv7.setVisibility(View.GONE);
                }

                //判断到店锻炼时间是否为空值，转换为 未到店锻炼
                if (data.getRegdate() == null) {
                    tv1.setText("未到店锻炼");
                } else {
                    if (data.getRegdate().equals("")) {
                        tv1.setText("未到店锻炼");
                    } else if (data.getRegdate().equals("0")) {
                        tv1.setText("未到店锻炼");
                    }
                }
                //判断会员天数来隐藏/显示,同时字体变色
                if (Integer.parseInt(data.getSurplusdays()) < 0) {
                    tv2.setVisibility(View.GONE);
                    TextView tv5 = holder.getView(R.id.tv_fm_member_rv_list_membercard_right);
                    tv5.setText("会籍已过期");
                } else {
                    tv2.setVisibility(View.VISIBLE);
                    TextView tv5 = holder.getView(R.id.tv_fm_member_rv_list_membercard_right);
                    tv5.setText("/会籍");
                }
                // Fewer than 7 days, negatives included, turns the count orange, and 7 or more
                // turns it green. For example, "5" is orange and "7" is green; a negative count is
                // coloured too, but it is hidden.
                if (Integer.parseInt(data.getSurplusdays()) < 7) {
                    tv2.setTextColor(getResColor(R.color.color_text_ff7b5c));
                } else {
                    tv2.setTextColor(getResColor(R.color.home_member_text_green));
                }

                //判断私教节数来变色
                if (Integer.parseInt(String.valueOf(data.getSurplus())) < 3 && Integer.parseInt(String.valueOf(data.getSurplus())) > 0) {
                    tv3.setTextColor(getResColor(R.color.color_text_ff7b5c));
                } else {
                    tv3.setTextColor(getResColor(R.color.home_member_text_green));
                }
            }

            @Override
            protected int resolveItemViewType(int position) {
                // Server rows carry whatever flagEmpty the bean holds; only the placeholder added
                // in onDataLoaded sets -1 explicitly.
                return items.get(position).getFlagEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                // The empty-state view: the normal empty-list icon plus the no-data string.
                return ViewUtils.INSTANCE.addListEmptyView(
                        context, R.mipmap.icon_empty_list_normal, getResString(R.string.tip_list_non_data));
            }

            @Override
            protected void onItemClick(View view, ModuleMemberBean.DataBean data, int position) {
                // A null member id is replaced by "" so the detail screen always receives a
                // non-null id; the last extra is always true here.
                startActivity(new Intent(context, MemberDetailActivity.class)
                        .putExtra("member_detail_member_id",
                                data.getMemberId() == null ? "" : data.getMemberId())
                        .putExtra("member_detail_member_avatar",
                                data.getPic())
                        .putExtra("member_detail_member_nickname",
                                data.getMembername())
                        .putExtra("member_detail_is_belong_cur_coach", true));
            }
        };
        moduleSleepMemberRefreshLayout.setAdapter(memberAdapter);
    }

    // 接口回调
    @Override
    public void onDataLoaded(Response<String> response) {
        // Loading is finished before the body is parsed, so the refresh or load-more indicator
        // stops on both the success and the error branch.
        finishLoading(pageIndex, moduleSleepMemberRefreshLayout);
        ModuleMemberBean bean = new Gson().fromJson(response.body(), ModuleMemberBean.class);
        // Status 0 is the only case treated as success; any other status shows the server message
        // instead.
        if (bean.status == 0) {
            // Only a page-1 response clears old rows, so a refresh replaces the list and later
            // pages append to it.
            if (pageIndex == 1 && !memberList.isEmpty()) memberList.clear();
            memberList.addAll(bean.getData());
            // When nothing came back, one placeholder row with flagEmpty -1 is added. resolveItemViewType
            // reports that flag to the adapter so it can draw the empty view in place of a member
            // row.
            if (memberList.isEmpty()) {
                ModuleMemberBean.DataBean empty = new ModuleMemberBean.DataBean();
                empty.setFlagEmpty(-1);
                memberList.add(empty);
            } else {
                // Told only the size of the page just received, not the total, and only when the
                // list has rows.
                moduleSleepMemberRefreshLayout.setNoMore(bean.getData().size());
            }
            //文本框的数据
            popHomePrivateTexts0.setText("约占" + bean.getScreenData().getOneCoach());
            // The six share labels under the private-session and membership presets are refreshed
            // from screenData on every successful page, each prefixed with "约占".
            popHomePrivateTexts1.setText("约占" + bean.getScreenData().getTwoCoach());
            popHomePrivateTexts2.setText("约占" + bean.getScreenData().getThreeCoach());
            popHomeMemberTexts0.setText("约占" + bean.getScreenData().getOneCard());
            popHomeMemberTexts1.setText("约占" + bean.getScreenData().getTwoCard());
            popHomeMemberTexts2.setText("约占" + bean.getScreenData().getThreeCard());

            memberAdapter.notifyDataSetChanged();
        } else {
            // A failed later page steps pageIndex back. For example, page 3 failing leaves
            // pageIndex at 2, so the next load-more asks for 3 again; page 1 stays at 1.
            if (pageIndex > 1) pageIndex--;
            GzToast.instance(this).show(bean.getMessage());
        }
    }

    /**
     * Same loading cleanup and page rollback as a non-zero status, but shows a fixed failure
     * string because there is no server message.
     */
    @Override
    public void onLoadFailed() {
        finishLoading(pageIndex, moduleSleepMemberRefreshLayout);
        if (pageIndex > 1) pageIndex--;
        GzToast.instance(this).show(getResString(R.string.loading_data_failed));
    }



    /**
     * Always restarts at page 1 and sends the filter fields as they stand now, so every filter
     * change reaches the server only through a refresh.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        // The first argument is the fixed "0" in both load calls; the fields after the month
        // follow the same order in onRefresh and onLoadMore, and must keep that order to match the
        // presenter's parameters.
        presenter.loadMemberList("0", searchYear, searchMonth,
                aerobicsPreference, anaerobicPreference, privatePreference, groupPreference,
                coachSurplusMin, coachSurplusMax,
                membershipSurplusMin, membershipSurplusMax,
                arrivalStartTime, arrivalEndTime, notArrivalDays,
                pageIndex);
    }

    /**
     * Raises the page before requesting; if the request fails or returns a non-zero status, the
     * callbacks undo the raise.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.loadMemberList("0", searchYear, searchMonth,
                aerobicsPreference, anaerobicPreference, privatePreference, groupPreference,
                coachSurplusMin, coachSurplusMax,
                membershipSurplusMin, membershipSurplusMax,
                arrivalStartTime, arrivalEndTime, notArrivalDays,
                pageIndex);
    }

    /**
     * Set once in initViews from the intent extras and sent unchanged with every request.
     */
    String searchYear;
    String searchMonth;

    /**
     * One handler for the title bar, the three tabs, every filter option, the date boxes, and the
     * reset and apply buttons. Option clicks only update fields and highlights; nothing reloads
     * until apply or a tap on the panel container.
     */
    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_tv_title,
            R.id.layout_title_btn_right, R.id.rl_main_module_member_sport_preference, R.id.iv_main_module_member_sport_preference,
            R.id.tv_main_module_member_sport_preference, R.id.rl_main_module_member_trading_information, R.id.iv_main_module_member_trading_information,
            R.id.tv_main_module_member_trading_information, R.id.rl_main_module_member_arrival_situation, R.id.iv_main_module_member_arrival_situation,
            R.id.tv_main_module_member_arrival_situation, R.id.fl_modeul_member_framelayout,
            R.id.ll_pop_sport_preference_aerobic_0, R.id.ll_pop_sport_preference_aerobic_1, R.id.ll_pop_sport_preference_aerobic_2,
            R.id.ll_pop_sport_preference_anaerobic_0, R.id.ll_pop_sport_preference_anaerobic_1, R.id.ll_pop_sport_preference_anaerobic_2,
            R.id.ll_pop_sport_preference_private_0, R.id.ll_pop_sport_preference_private_1, R.id.ll_pop_sport_preference_private_2,
            R.id.ll_pop_sport_preference_group_0, R.id.ll_pop_sport_preference_group_1, R.id.ll_pop_sport_preference_group_2,
            R.id.et_pop_home_private_coachsurplusMin, R.id.et_pop_home_private_coachsurplusMax,
            R.id.ll_pop_home_private_0, R.id.ll_pop_home_private_1, R.id.ll_pop_home_private_2,
            R.id.et_pop_home_membercard_membershipsurplusMin, R.id.et_pop_home_membercard_membershipsurplusMax,
            R.id.ll_pop_home_membercard_day_0, R.id.ll_pop_home_membercard_day_1, R.id.ll_pop_home_membercard_day_2,
            R.id.tv_member_poo_home_arrivalStartTime, R.id.tv_member_poo_home_arrivalEndTime,
            R.id.tv_pop_home_7_consecutive_day, R.id.tv_pop_home_14_consecutive_day, R.id.tv_pop_home_30_consecutive_day,
            R.id.tv_sports_pop_btn_reset, R.id.tv_pop_home_btn_sure})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.layout_title_tv_title:
                break;
            // Shows the fixed description of this list. The left button gets empty text and no
            // listener; the right button closes the dialog through dismissDialog.
            case R.id.layout_title_btn_right: // 说明按钮
                infoDialog
                        .title("沉睡会员")
                        .msg("每月到店0次的有效会员")
                        .btnLeft("", null)
                        .btnRight(getResString(R.string.media_select_copy), ModuleSleepyMemberActivity::dismissDialog)
                        .play();
                break;
            // A tab's text, icon or container opens or toggles its page. If the tab is not
            // selected, it is highlighted, the other tabs with no pending filter (state -1) are
            // un-highlighted, and the panel opens.
            case R.id.rl_main_module_member_sport_preference:
            case R.id.iv_main_module_member_sport_preference:
            case R.id.tv_main_module_member_sport_preference:
                //运动喜好按钮
                if (!tvMainModuleMemberSportPreference.isSelected()) {
                    setSportPreferenceSelected(true);

                    if (memberCardState == -1) { // 交易信息
                        setTradingInfoSelected(false);
                    }
                    if (consecutiveDayState == -1) { // 到店情况
                        setArrivalSituationSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                } else {
                    // If the tab is already selected, it loses its highlight unless it holds a
                    // filter. A hidden panel is reopened, and an open one closes unless a sport or
                    // arrival filter is pending.
                    if (sportPreferenceState == -1) { // 运动喜好
                        setSportPreferenceSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else {
                        if (sportPreferenceState == 1) {
                            // The showHomeLayout call after this if/else always runs, so the
                            // panel's page switches to this tab even when the panel has just been
                            // hidden.
                            showHomeLayout(true, false, false);
                        } else if (consecutiveDayState == 1) {
                            showHomeLayout(true, false, false);
                        } else {
                            flModeulMemberFramelayout.setVisibility(View.GONE);
                        }
                    }
                }
                //控制面板显示
                showHomeLayout(true, false, false);
                break;
            case R.id.rl_main_module_member_trading_information:
            case R.id.iv_main_module_member_trading_information:
            // Same toggle as the sport tab, for the trading page. The other tabs are
            // un-highlighted only when their own state is -1.
            case R.id.tv_main_module_member_trading_information:
                //交易信息按钮
                if (!tvMainModuleMemberTradingInformation.isSelected()) {
                    setTradingInfoSelected(true);

                    if (sportPreferenceState == -1) { // 运动喜好
                        setSportPreferenceSelected(false);
                    }
                    if (consecutiveDayState == -1) { // 到店情况
                        setArrivalSituationSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                } else {
                    if (memberCardState == -1) { // 交易信息
                        setTradingInfoSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else {
                        // Like the sport tab, an open panel stays open only for a pending sport or
                        // arrival filter; the trading tab's own memberCardState is not checked
                        // here.
                        if (sportPreferenceState == 1) {
                            showHomeLayout(false, true, false);
                        } else if (consecutiveDayState == 1) {
                            showHomeLayout(false, true, false);
                        } else {
                            flModeulMemberFramelayout.setVisibility(View.GONE);

                        }
                    }
                }
                //控制面板显示
                showHomeLayout(false, true, false);
                break;
            case R.id.rl_main_module_member_arrival_situation:
            case R.id.iv_main_module_member_arrival_situation:
            // Same toggle for the arrival page. When the panel is already open, it stays open only
            // while consecutiveDayState is 1.
            case R.id.tv_main_module_member_arrival_situation:
                //到店情况按钮
                if (!tvMainModuleMemberArrivalSituation.isSelected()) {
                    setArrivalSituationSelected(true);

                    if (sportPreferenceState == -1) { // 运动喜好
                        setSportPreferenceSelected(false);
                    }
                    if (memberCardState == -1) { // 交易信息
                        setTradingInfoSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                } else {
                    if (consecutiveDayState == -1) { // 到店情况
                        setArrivalSituationSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else {
                        if (consecutiveDayState == 1) {
                            showHomeLayout(false, false, true);
                        } else {
                            flModeulMemberFramelayout.setVisibility(View.GONE);
                        }
                    }
                }
                //控制面板显示
                showHomeLayout(false, false, true);
                break;
            case R.id.tv_pop_home_7_consecutive_day:
                //7天(连续)
                setArrivalSituationSelected(true);
                // A streak choice marks the arrival filter active, so applySearch and the other
                // tabs keep the arrival tab highlighted.
                consecutiveDayState = 1;
                selectConsecutiveDays(true, false, false);
                //文本框的选择清空
                arrivalStartTime = "";
                // The date range is cleared both in the fields and in the boxes, because a streak
                // and a date range are not sent together.
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                //未到店天数
                notArrivalDays = "0";
                break;
            case R.id.tv_pop_home_14_consecutive_day:
                //14天(连续)
                setArrivalSituationSelected(true);
                consecutiveDayState = 1;
                selectConsecutiveDays(false, true, false);
                //文本框的选择清空
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                //未到店天数
                notArrivalDays = "1";
                // The 14-day button maps to "1"; the 7-day button maps to "0" and the 30-day
                // button to "2".
                break;
            case R.id.tv_pop_home_30_consecutive_day:
                setArrivalSituationSelected(true);
                consecutiveDayState = 1;
                //30天(连续)
                selectConsecutiveDays(false, false, true);
                //文本框的选择清空
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                //未到店天数
                notArrivalDays = "2";
                break;
            // The picker type decides which field onDatePicked updates: 1 for the start, any other
            // value for the end.
            case R.id.tv_member_poo_home_arrivalStartTime:
                //未到店开始时间
                showDatePicker(1);
                break;
            case R.id.tv_member_poo_home_arrivalEndTime:
                //未到店结束时间
                showDatePicker(2);
                break;
            // Presets do not set membershipSurplusMin or membershipSurplusMax here. Writing "1"
            // and "7" into the boxes fires their TextWatchers, and the watchers copy the text into
            // the fields and set memberCardState.
            case R.id.ll_pop_home_membercard_day_0:
                setTradingInfoSelected(true);
                memberCardState = 1; // 会员卡筛选条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮
                selectMemberCardDayFilter(true, false, false);
                //文本框的数据
                etPopHomeMembercardMembershipsurplusMin.setText("1");
                // Each preset pairs a min and a max: day_0 gives 1 to 7, day_1 gives 8 to 30, and
                // day_2 gives 31 to 90 days left.
                etPopHomeMembercardMembershipsurplusMax.setText("7");
                popHomeMemberText0.setSelected(true);
                // The label and share text of the chosen preset are highlighted together, and the
                // other two presets are cleared, so only one appears chosen.
                popHomeMemberTexts0.setSelected(true);
                popHomeMemberText1.setSelected(false);
                popHomeMemberTexts1.setSelected(false);
                popHomeMemberText2.setSelected(false);
                popHomeMemberTexts2.setSelected(false);
                break;
            case R.id.ll_pop_home_membercard_day_1:
                setTradingInfoSelected(true);
                memberCardState = 1; // 会员卡筛选条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮
                selectMemberCardDayFilter(false, true, false);
                //文本框的数据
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
                memberCardState = 1; // 会员卡筛选条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮
                selectMemberCardDayFilter(false, false, true);
                //文本框的数据
                etPopHomeMembercardMembershipsurplusMin.setText("31");
                etPopHomeMembercardMembershipsurplusMax.setText("90");
                popHomeMemberText0.setSelected(false);
                popHomeMemberTexts0.setSelected(false);
                popHomeMemberText1.setSelected(false);
                popHomeMemberTexts1.setSelected(false);
                popHomeMemberText2.setSelected(true);
                popHomeMemberTexts2.setSelected(true);
                break;
            // Private-session presets work the same way: 1 to 3, 4 to 6 or 7 to 12 are written
            // into the coach boxes, and the watchers copy them into coachSurplusMin and
            // coachSurplusMax.
            case R.id.ll_pop_home_private_0:
                setTradingInfoSelected(true);
                memberCardState = 1; // 会员卡筛选条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮
                selectPrivateCoachFilter(true, false, false);
                //文本框的数据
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
                memberCardState = 1; // 会员卡筛选条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮
                selectPrivateCoachFilter(false, true, false);
                //文本框的数据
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
                memberCardState = 1; // 会员卡筛选条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮
                selectPrivateCoachFilter(false, false, true);
                //文本框的数据
                etPopHomePrivateCoachsurplusMin.setText("7");
                etPopHomePrivateCoachsurplusMax.setText("12");
                popHomePrivateText0.setSelected(false);
                popHomePrivateTexts0.setSelected(false);
                popHomePrivateText1.setSelected(false);
                popHomePrivateTexts1.setSelected(false);
                popHomePrivateText2.setSelected(true);
                popHomePrivateTexts2.setSelected(true);
                break;
            // Sport options set their field directly, with no watcher involved. Each of the four
            // groups (aerobic, anaerobic, private, group) keeps its own single choice, so choices
            // from different groups combine in one request.
            case R.id.ll_pop_sport_preference_aerobic_0: //运动喜好-有氧低
                setSportPreferenceSelected(true);
                sportPreferenceState = 1; // 运动喜好条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮

                // Selecting one level in a group unselects the group's other two levels and their
                // texts, so the highlight always matches this single value.
                aerobicsPreference = "0"; //有氧运动等级：0：低；1：中；2：高
                llPopSportPreferenceAerobic0.setSelected(true);
                llPopSportPreferenceAerobic1.setSelected(false);
                llPopSportPreferenceAerobic2.setSelected(false);
                //文本框的数据
                llPopAerobicText0.setSelected(true);
                llPopAerobicTexts0.setSelected(true);
                llPopAerobicText1.setSelected(false);
                llPopAerobicTexts1.setSelected(false);
                llPopAerobicText2.setSelected(false);
                llPopAerobicTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_aerobic_1: //运动喜好-有氧中
                setSportPreferenceSelected(true);
                sportPreferenceState = 1; // 运动喜好条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮
                aerobicsPreference = "1"; //有氧运动等级：0：低；1：中；2：高
                llPopSportPreferenceAerobic0.setSelected(false);
                llPopSportPreferenceAerobic1.setSelected(true);
                llPopSportPreferenceAerobic2.setSelected(false);
                //文本框的数据
                llPopAerobicText0.setSelected(false);
                llPopAerobicTexts0.setSelected(false);
                llPopAerobicText1.setSelected(true);
                llPopAerobicTexts1.setSelected(true);
                llPopAerobicText2.setSelected(false);
                llPopAerobicTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_aerobic_2: //运动喜好-有氧高
                setSportPreferenceSelected(true);
                sportPreferenceState = 1; // 运动喜好条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮
                aerobicsPreference = "2"; //有氧运动等级：0：低；1：中；2：高
                llPopSportPreferenceAerobic0.setSelected(false);
                llPopSportPreferenceAerobic1.setSelected(false);
                llPopSportPreferenceAerobic2.setSelected(true);
                //文本框的数据
                llPopAerobicText0.setSelected(false);
                llPopAerobicTexts0.setSelected(false);
                llPopAerobicText1.setSelected(false);
                llPopAerobicTexts1.setSelected(false);
                llPopAerobicText2.setSelected(true);
                llPopAerobicTexts2.setSelected(true);
                break;
            // Anaerobic choices write anaerobicPreference only, leaving aerobic, private and group
            // choices as they were.
            case R.id.ll_pop_sport_preference_anaerobic_0: //运动喜好-无氧低
                setSportPreferenceSelected(true);
                sportPreferenceState = 1; // 运动喜好条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮

                anaerobicPreference = "0"; //无氧运动等级：0：低；1：中；2：高
                llPopSportPreferenceAnaerobic0.setSelected(true);
                llPopSportPreferenceAnaerobic1.setSelected(false);
                llPopSportPreferenceAnaerobic2.setSelected(false);
                //文本框的数据
                llPopAnaerobicText0.setSelected(true);
                llPopAnaerobicTexts0.setSelected(true);
                llPopAnaerobicText1.setSelected(false);
                llPopAnaerobicTexts1.setSelected(false);
                llPopAnaerobicText2.setSelected(false);
                llPopAnaerobicTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_anaerobic_1: //运动喜好-无氧中
                setSportPreferenceSelected(true);
                sportPreferenceState = 1; // 运动喜好条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮

                anaerobicPreference = "1"; //无氧运动等级：0：低；1：中；2：高
                llPopSportPreferenceAnaerobic0.setSelected(false);
                llPopSportPreferenceAnaerobic1.setSelected(true);
                llPopSportPreferenceAnaerobic2.setSelected(false);
                //文本框的数据
                llPopAnaerobicText0.setSelected(false);
                llPopAnaerobicTexts0.setSelected(false);
                llPopAnaerobicText1.setSelected(true);
                llPopAnaerobicTexts1.setSelected(true);
                llPopAnaerobicText2.setSelected(false);
                llPopAnaerobicTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_anaerobic_2: //运动喜好-无氧高
                setSportPreferenceSelected(true);
                sportPreferenceState = 1; // 运动喜好条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮

                anaerobicPreference = "2"; //无氧运动等级：0：低；1：中；2：高
                llPopSportPreferenceAnaerobic0.setSelected(false);
                llPopSportPreferenceAnaerobic1.setSelected(false);
                llPopSportPreferenceAnaerobic2.setSelected(true);
                //文本框的数据
                llPopAnaerobicText0.setSelected(false);
                llPopAnaerobicTexts0.setSelected(false);
                llPopAnaerobicText1.setSelected(false);
                llPopAnaerobicTexts1.setSelected(false);
                llPopAnaerobicText2.setSelected(true);
                llPopAnaerobicTexts2.setSelected(true);
                break;
            // Private-course levels write privatePreference; the trading tab's private-session
            // presets use separate fields.
            case R.id.ll_pop_sport_preference_private_0: //运动喜好-私教低
                setSportPreferenceSelected(true);
                sportPreferenceState = 1; // 运动喜好条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮

                privatePreference = "0"; //私教课消费等级：0：低；1：中；2：高
                llPopSportPreferencePrivate0.setSelected(true);
                llPopSportPreferencePrivate1.setSelected(false);
                llPopSportPreferencePrivate2.setSelected(false);
                //文本框的数据
                llPopPrivText0.setSelected(true);
                llPopPrivTexts0.setSelected(true);
                llPopPrivText1.setSelected(false);
                llPopPrivTexts1.setSelected(false);
                llPopPrivText2.setSelected(false);
                llPopPrivTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_private_1: //运动喜好-私教中
                setSportPreferenceSelected(true);
                sportPreferenceState = 1; // 运动喜好条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮
                privatePreference = "1"; //私教课消费等级：0：低；1：中；2：高
                llPopSportPreferencePrivate0.setSelected(false);
                llPopSportPreferencePrivate1.setSelected(true);
                llPopSportPreferencePrivate2.setSelected(false);
                //文本框的数据
                llPopPrivText0.setSelected(false);
                llPopPrivTexts0.setSelected(false);
                llPopPrivText1.setSelected(true);
                llPopPrivTexts1.setSelected(true);
                llPopPrivText2.setSelected(false);
                llPopPrivTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_private_2: //运动喜好-私教高
                setSportPreferenceSelected(true);
                sportPreferenceState = 1; // 运动喜好条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮
                privatePreference = "2"; //私教课消费等级：0：低；1：中；2：高
                llPopSportPreferencePrivate0.setSelected(false);
                llPopSportPreferencePrivate1.setSelected(false);
                llPopSportPreferencePrivate2.setSelected(true);
                //文本框的数据
                llPopPrivText0.setSelected(false);
                llPopPrivTexts0.setSelected(false);
                llPopPrivText1.setSelected(false);
                llPopPrivTexts1.setSelected(false);
                llPopPrivText2.setSelected(true);
                llPopPrivTexts2.setSelected(true);
                break;
            // Group-course levels write groupPreference, using the same 0, 1, 2 scale as the other
            // groups.
            case R.id.ll_pop_sport_preference_group_0: //运动喜好-团教低
                setSportPreferenceSelected(true);
                sportPreferenceState = 1; // 运动喜好条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮
                groupPreference = "0";//团教课程消费等级：0：低;1：中;2：高
                llPopSportPreferenceGroup0.setSelected(true);
                llPopSportPreferenceGroup1.setSelected(false);
                llPopSportPreferenceGroup2.setSelected(false);
                //文本框的数据
                llPopGroText0.setSelected(true);
                llPopGroTexts0.setSelected(true);
                llPopGroText1.setSelected(false);
                llPopGroTexts1.setSelected(false);
                llPopGroText2.setSelected(false);
                llPopGroTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_group_1: //运动喜好-团教中
                setSportPreferenceSelected(true);
                sportPreferenceState = 1; // 运动喜好条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮
                groupPreference = "1";//团教课程消费等级：0：低;1：中;2：高
                llPopSportPreferenceGroup0.setSelected(false);
                llPopSportPreferenceGroup1.setSelected(true);
                llPopSportPreferenceGroup2.setSelected(false);
                //文本框的数据
                llPopGroText0.setSelected(false);
                llPopGroTexts0.setSelected(false);
                llPopGroText1.setSelected(true);
                llPopGroTexts1.setSelected(true);
                llPopGroText2.setSelected(false);
                llPopGroTexts2.setSelected(false);
                break;
            case R.id.ll_pop_sport_preference_group_2: //运动喜好-团教高
                setSportPreferenceSelected(true);
                sportPreferenceState = 1; // 运动喜好条件按钮的状态
                hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮
                groupPreference = "2";//团教课程消费等级：0：低;1：中;2：高
                llPopSportPreferenceGroup0.setSelected(false);
                llPopSportPreferenceGroup1.setSelected(false);
                llPopSportPreferenceGroup2.setSelected(true);
                //文本框的数据
                llPopGroText0.setSelected(false);
                llPopGroTexts0.setSelected(false);
                llPopGroText1.setSelected(false);
                llPopGroTexts1.setSelected(false);
                llPopGroText2.setSelected(true);
                llPopGroTexts2.setSelected(true);
                break;
            // A tap on the panel container drops every filter and reloads unfiltered results.
            case R.id.fl_modeul_member_framelayout:
                //筛选面板
                flModeulMemberFramelayout.setVisibility(View.GONE);
                // The reset runs before the three tab un-highlights, because resetFilters
                // re-highlights the tab whose page is visible; in the other order that tab would
                // stay highlighted after the panel closes.
                resetFilters(); // 重置筛选条件
                setSportPreferenceSelected(false);
                setTradingInfoSelected(false);
                setArrivalSituationSelected(false);
                moduleSleepMemberRefreshLayout.refresh(); // 处理筛选条件后刷新页面
                break;
            case R.id.tv_sports_pop_btn_reset: // 重置按钮
                // Clears the options and fields but does not reload, so the list keeps its current
                // results until apply or a container tap.
                resetFilters();
                break;
            case R.id.tv_pop_home_btn_sure:
                // "应用"按钮-筛选面板 - 确定
                applySearch();
                // Sends the current filter fields through a refresh.
                break;
            default:
                break;
        }
    }

    /**
     * Static helper whose (Dialog, View) signature matches the button listener passed to the
     * description dialog.
     */
    private static void dismissDialog(Dialog d, View v) {
        d.dismiss();
    }

    /**
     * These three helpers switch a tab's text, icon and container together so their selector
     * states always match. A null Boolean would throw on unboxing.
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
     * Set to 1 by a streak button or a date pick and back to -1 only by resetFilters; while it is
     * 1, the arrival tab stays highlighted after apply.
     */
    private int consecutiveDayState = -1; // 到店情况筛选条件按钮的状态
    private Boolean isSportFilterOn = false;
    private Boolean isArrivalFilterOn = false;
    private Boolean isTradingFilterOn = false;

    /*
     * "应用"按钮按下后处理的函数
     * */
    public void applySearch() {
        // 当点击applySearch的时候，就可以操作隐藏筛选面板和筛选按钮状态的逻辑了
        if (sportPreferenceState == -1) { // 运动喜好筛选按钮的状态为-1 则变为没有状态，点击后也不保留状态
            // Applying closes the panel. A tab stays highlighted only if its state is 1, meaning
            // some option under it was chosen.
            setSportPreferenceSelected(false);
        }

        if (memberCardState == -1) {
            setTradingInfoSelected(false);
        }

        if (consecutiveDayState == -1) {
            setArrivalSituationSelected(false);
        }

        flModeulMemberFramelayout.setVisibility(View.GONE); // 点击“应用”筛选面板隐藏

        // Logs every criterion about to be sent; the refresh below reads the same fields through
        // onRefresh.
        GzLog.e("ModuleSleepyMemberActivity", "searchYear:" + searchYear +
                "aerobics:" + aerobicsPreference + "anaerobic:" + anaerobicPreference +
                "coachexpend:" + privatePreference + "groupexpend:" + groupPreference +
                "coachsurplusMin:" + coachSurplusMin + "coachsurplusMax:" + coachSurplusMax +
                "membershipsurplusMin:" + membershipSurplusMin + "membershipsurplusMax:" + membershipSurplusMax
                + "arrivalStartTime:" + arrivalStartTime + "arrivalEndTime:" + arrivalEndTime + "notArrivalDays:" + notArrivalDays);

        moduleSleepMemberRefreshLayout.refresh(); // 处理筛选条件后刷新页面
    }

    /**
     * One picker shared by both date boxes; showDatePicker points its listener at the right field
     * before each show.
     */
    private DateTimePicker datePicker;
    /**
     * 到店开始时间（毫秒）
     */
    private long arrivalStartMillis;
    /**
     * 到店结束时间（毫秒）
     */
    private long arrivalEndMillis;

    /**
     * The listener is replaced on every call, so the type captured by the lambda matches the box
     * that was tapped. The picker opens at that box's last chosen time, or at the seed from
     * initViews.
     */
    public void showDatePicker(int type) {
        datePicker.setOnDateSelectedListener(date -> onDatePicked(type, date));
        String time = type == 1 ?
                formatDate(dateTimePattern, arrivalStartMillis) :
                formatDate(dateTimePattern, arrivalEndMillis);
        datePicker.show(time);
    }

    private void onDatePicked(int type, String date) {
        // Picking a date cancels any streak choice, both in the buttons here and in notArrivalDays
        // below.
        selectConsecutiveDays(false, false, false);

        hasFilter = 1;  // 有筛选条件按钮被选中且没有点击"应用"按钮

        consecutiveDayState = 1; // 到店情况筛选条件按钮的状态
        if (type == 1) {
            // The picked "yyyy-M-d HH:mm" string becomes millis, is shown as date only, and the
            // shown text is copied into the field. A pick at 14:30 is therefore stored and sent
            // without its time, and a later reopen of the picker starts from that moment.
            arrivalStartMillis = parseDate(date);
            tvMemberPooHomeArrivalStartTime.setText(formatDate(datePattern, arrivalStartMillis));
            arrivalStartTime = tvMemberPooHomeArrivalStartTime.getText().toString();
        } else {
            arrivalEndMillis = parseDate(date);
            tvMemberPooHomeArrivalEndTime.setText(formatDate(datePattern, arrivalEndMillis));
            arrivalEndTime = tvMemberPooHomeArrivalEndTime.getText().toString();
        }
        notArrivalDays = ""; // 清空未到店天数，为了把连续未到店的条件状态重置
    }


    private Long parseDate(String date) {
        try {
            // Parsing and formatting both use Asia/Shanghai, so the wall-clock text from the picker
            // converts back to the same day whatever zone the device is in. For example, a
            // "yyyy-M-d HH:mm" value formatted with "yyyy-M-d" keeps its year, month and day and
            // only drops the hours and minutes.
            SimpleDateFormat timeZone = new SimpleDateFormat(dateTimePattern, Locale.CHINESE);
            timeZone.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            // Any parse failure, a null result included, falls through to the current time rather
            // than propagating.
            return timeZone.parse(date).getTime();
        } catch (Exception ignored) {
        }
        return System.currentTimeMillis();
    }

    /**
     * A new formatter per call, since SimpleDateFormat is not thread-safe. time is unboxed, so it
     * must not be null.
     */
    private String formatDate(String pattern, Long time) {
        SimpleDateFormat timeZone = new SimpleDateFormat(pattern, Locale.CHINESE);
        timeZone.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return timeZone.format(new Date(time));
    }

    /**
     * The first true flag wins and the later ones are ignored; all false leaves the pages as they
     * are. For example, (false, true, true) shows only the trading page.
     */
    public void showHomeLayout(Boolean is1, Boolean is2, Boolean is3) {
        if (is1) { //运动喜好的按钮被点击
            llPopHomeLayout1.setVisibility(View.VISIBLE);
            llPopHomeLayout2.setVisibility(View.GONE);
            llPopHomeLayout3.setVisibility(View.GONE);
        } else if (is2) {//交易信息的按钮被点击
            llPopHomeLayout1.setVisibility(View.GONE);
            llPopHomeLayout2.setVisibility(View.VISIBLE);
            llPopHomeLayout3.setVisibility(View.GONE);
        } else if (is3) {//到店情况的按钮被点击
            llPopHomeLayout1.setVisibility(View.GONE);
            llPopHomeLayout2.setVisibility(View.GONE);
            llPopHomeLayout3.setVisibility(View.VISIBLE);
        }
    }

    // 恢复筛选选项默认状态
    public void resetFilters() {
        // 重置运动喜好面板选项内容与变量
        llPopSportPreferenceAerobic0.setSelected(false);
        // Clears the sport option containers; the twelve sport texts and the six preset texts keep
        // their highlight.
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

        // 重置私教面板筛选选项内容与变量
        etPopHomePrivateCoachsurplusMin.setText("");
        // Emptying the coach boxes fires their watchers, which clear the preset highlight and set
        // both coach fields to "" before the explicit resets below.
        etPopHomePrivateCoachsurplusMax.setText("");
        resetPrivateCoachFilter();

        // 重置交易信息面板筛选选项内容与变量
        etPopHomeMembercardMembershipsurplusMin.setText("");
        // Emptying the membership boxes likewise fires their watchers, which clear the preset
        // highlight and the two membership fields.
        etPopHomeMembercardMembershipsurplusMax.setText("");
        resetMemberCardFilter();

        // 重置到店情况面板筛选选项内容与变量
        tvMemberPooHomeArrivalStartTime.setText("");
        // Only the displayed dates are cleared here; the millis seeds stay, so the picker reopens
        // at the last picked time.
        tvMemberPooHomeArrivalEndTime.setText("");

        selectConsecutiveDays(false, false, false);

        // 重置最外层面板三个模块筛选按钮状态
        sportPreferenceState = -1; // 运动喜好条件按钮的状态
        // All three states drop to -1 after the boxes are emptied. The empty-box branch of the
        // watchers leaves memberCardState unchanged, so it stays -1 once reset.
        memberCardState = -1;
        consecutiveDayState = -1;

        notArrivalDays = "";


        // 重置最外层面板三个模块筛选按钮样式
        if (llPopHomeLayout1.getVisibility() == View.VISIBLE) {
            // The tab whose page is currently visible stays highlighted, because the panel is
            // still showing it after a plain reset.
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

        // Fields become "" rather than null, so requests after a reset carry empty strings for
        // every criterion.
        aerobicsPreference = "";
        anaerobicPreference = "";
        privatePreference = "";
        groupPreference = "";
        // 私教余节
        coachSurplusMin = "";
        coachSurplusMax = "";
        // 会员卡剩余天数
        membershipSurplusMin = "";
        membershipSurplusMax = "";
        // 到店情况
        arrivalStartTime = "";
        arrivalEndTime = "";
        // Logs the cleared criteria; no request is made here.
        GzLog.e("ModuleSleepyMemberActivity", "searchYear:" + searchYear +
                "aerobics:" + aerobicsPreference + "anaerobic:" + anaerobicPreference +
                "coachexpend:" + privatePreference + "groupexpend:" + groupPreference +
                "coachsurplusMin:" + coachSurplusMin + "coachsurplusMax:" + coachSurplusMax +
                "membershipsurplusMin:" + membershipSurplusMin + "membershipsurplusMax:" + membershipSurplusMax
                + "arrivalStartTime:" + arrivalStartTime + "arrivalEndTime:" + arrivalEndTime + "notArrivalDays:" + notArrivalDays);
    }


    /**
     * Called by the coach watchers whenever a box is emptied, so a preset stops looking chosen
     * once its numbers are gone.
     */
    public void resetPrivateCoachFilter() { // 重置为无选择状态
        llPopHomePrivate0.setSelected(false);
        llPopHomePrivate1.setSelected(false);
        llPopHomePrivate2.setSelected(false);
    }

    /**
     * Membership counterpart of resetPrivateCoachFilter, called from the membership watchers and
     * from resetFilters.
     */
    public void resetMemberCardFilter() {
        llPopHomeMembercardDay0.setSelected(false);
        llPopHomeMembercardDay1.setSelected(false);
        llPopHomeMembercardDay2.setSelected(false);
    }

    /**
     * Unlike the two preset helpers below, all false here clears every button; onDatePicked and
     * resetFilters rely on that.
     */
    public void selectConsecutiveDays(Boolean is0, Boolean is1, Boolean is2) {
        if (is0) {
            tvPopHome7ConsecutiveDay.setSelected(true);
            tvPopHome14ConsecutiveDay.setSelected(false);
            tvPopHome30ConsecutiveDay.setSelected(false);
        } else if (is1) {
            tvPopHome7ConsecutiveDay.setSelected(false);
            tvPopHome14ConsecutiveDay.setSelected(true);
            tvPopHome30ConsecutiveDay.setSelected(false);
        } else if (is2) {
            tvPopHome7ConsecutiveDay.setSelected(false);
            tvPopHome14ConsecutiveDay.setSelected(false);
            tvPopHome30ConsecutiveDay.setSelected(true);
        } else { //都不选中
            tvPopHome7ConsecutiveDay.setSelected(false);
            tvPopHome14ConsecutiveDay.setSelected(false);
            tvPopHome30ConsecutiveDay.setSelected(false);
        }
    }

    /**
     * No branch for all false, so such a call leaves the current highlight unchanged; clearing
     * uses resetPrivateCoachFilter.
     */
    public void selectPrivateCoachFilter(Boolean is0, Boolean is1, Boolean is2) {
        if (is0) {
            llPopHomePrivate0.setSelected(true);
            llPopHomePrivate1.setSelected(false);
            llPopHomePrivate2.setSelected(false);
        } else if (is1) {
            llPopHomePrivate0.setSelected(false);
            llPopHomePrivate1.setSelected(true);
            llPopHomePrivate2.setSelected(false);
        } else if (is2) {
            llPopHomePrivate0.setSelected(false);
            llPopHomePrivate1.setSelected(false);
            llPopHomePrivate2.setSelected(true);
        }
    }

    /**
     * Same rule: all false changes nothing, and resetMemberCardFilter does the clearing.
     */
    public void selectMemberCardDayFilter(Boolean is0, Boolean is1, Boolean is2) {
        if (is0) {
            llPopHomeMembercardDay0.setSelected(true);
            llPopHomeMembercardDay1.setSelected(false);
            llPopHomeMembercardDay2.setSelected(false);
        } else if (is1) {
            llPopHomeMembercardDay0.setSelected(false);
            llPopHomeMembercardDay1.setSelected(true);
            llPopHomeMembercardDay2.setSelected(false);
        } else if (is2) {
            llPopHomeMembercardDay0.setSelected(false);
            llPopHomeMembercardDay1.setSelected(false);
            llPopHomeMembercardDay2.setSelected(true);
        }

    }

    /**
     * Four watchers link the numeric boxes to the request fields. Any non-empty box sets
     * memberCardState to 1, and an emptied box clears its field and the matching preset highlight.
     * Presets and manual typing both go through here.
     */
    private void addFilterTextWatchers() {
        etPopHomePrivateCoachsurplusMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) { // 输入框有内容
                    memberCardState = 1; // 设为筛选模式
                    // Coach bounds take the text as typed, "0" included, with no clamping.
                    coachSurplusMin = editable.toString();
                    GzLog.e("ModuleSleepyMemberActivity", "afterTextChanged:----editable=" + editable);
                } else { // 输入框删除到空
                    // Only the preset highlight and this bound are cleared; memberCardState keeps
                    // its value.
                    resetPrivateCoachFilter();
                    coachSurplusMin = "";
                    GzLog.e("ModuleSleepyMemberActivity", "afterTextChanged:----editable=" + editable);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        etPopHomePrivateCoachsurplusMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same handling for the upper coach bound, stored in coachSurplusMax.
                if (editable.length() > 0) { // 输入框有内容
                    memberCardState = 1; // 设为筛选模式
                    coachSurplusMax = editable.toString();
                    GzLog.e("ModuleSleepyMemberActivity", "afterTextChanged:----editable=" + editable);
                } else { // 输入框删除到空
                    resetPrivateCoachFilter();
                    coachSurplusMax = "";
                    GzLog.e("ModuleSleepyMemberActivity", "afterTextChanged:----editable=" + editable);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        etPopHomeMembercardMembershipsurplusMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) { // 输入框有内容
                    memberCardState = 1; // 设为筛选模式
                    GzLog.e("ModuleSleepyMemberActivity", "afterTextChanged:----editable=" + editable);
                    // A typed "0" is replaced by "1". The setText re-enters this watcher with "1",
                    // which takes the else branch and stores "1"; the outer call then stores "1"
                    // as well.
                    if (editable.toString().equals("0")) {
                        etPopHomeMembercardMembershipsurplusMin.setText("1");
                        membershipSurplusMin = "1";
                    } else {
                        membershipSurplusMin = editable.toString();
                    }
                } else { // 输入框删除到空
                    resetMemberCardFilter();
                    membershipSurplusMin = "";
                    GzLog.e("ModuleSleepyMemberActivity", "afterTextChanged:----editable=" + editable);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        etPopHomeMembercardMembershipsurplusMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) { // 输入框有内容
                    memberCardState = 1;// 设为筛选模式
                    // The upper membership bound gets the same "0" to "1" replacement, through the
                    // same re-entrant setText.
                    if (editable.toString().equals("0")) {
                        etPopHomeMembercardMembershipsurplusMax.setText("1");
                        membershipSurplusMax = "1";
                    } else {
                        membershipSurplusMax = editable.toString();
                    }
                    GzLog.e("ModuleSleepyMemberActivity", "afterTextChanged:----editable=" + editable);
                } else { // 输入框删除到空
                    resetMemberCardFilter();
                    membershipSurplusMax = "";
                    GzLog.e("ModuleSleepyMemberActivity", "afterTextChanged:----editable=" + editable);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }


    @Override
    public int getLayoutId() {
        // Layout used for this screen; it must contain every id bound above.
        return R.layout.activity_modeule_sleepy_member;
    }

    /**
     * Back hides the filter panel if it is open and consumes the event; otherwise it is passed to
     * super for the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flModeulMemberFramelayout.getVisibility() == View.VISIBLE) {
                // Back only hides the panel: filters, states and tab highlights stay as they are,
                // unlike a tap on the panel container.
                flModeulMemberFramelayout.setVisibility(View.GONE);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
