/*
 * Shows a paged list of members for the year and month passed in the launching Intent, with a
 * filter panel of three sections whose choices become query strings for
 * MemberModulePresenter.loadMemberList. Taps on chips, date fields and tabs go through
 * onViewClicked, while watchers on the four range EditTexts turn their text into query values.
 * submitSearch and the panel-container tap restart loading from page one, and the results come
 * back through onDataLoaded or onLoadFailed, which keep pageIndex and the members list in step
 * with the list. The fields sportFlag, cardFlag and consecutiveFlag record whether each section
 * holds a choice, and they decide whether its tab stays highlighted when another tab opens or the
 * panel closes.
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
 * Serves as the presenter's view through MemberListView and as the list's paging listener through
 * XRecyclerView.LoadingListener, so presenter callbacks and refresh or load-more events all act on
 * the shared fields declared below.
 */
public class ModuleSeniorMemberActivity extends BaseActivityWrapper implements MemberListView, XRecyclerView.LoadingListener {
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;

    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;

    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    /**
     * Each filter tab is built from a RelativeLayout, a TextView and an ImageView. The
     * set*Selected helpers switch all three together, and a tap on any of the three reaches the
     * same case in onViewClicked.
     */
    @BindView(R.id.iv_main_module_member_sport_preference)
    ImageView ivMainModuleMemberSportPreference;
    @BindView(R.id.iv_main_module_member_trading_information)
    ImageView ivMainModuleMemberTradingInformation;
    @BindView(R.id.iv_main_module_member_arrival_situation)
    ImageView ivMainModuleMemberArrivalSituation;

    @BindView(R.id.tv_module_member_title_month)
    TextView tvModuleMemberTitleMonth;
    @BindView(R.id.rl_main_module_member_sport_preference)
    RelativeLayout rlMainModuleMemberSportPreference;
    @BindView(R.id.tv_main_module_member_sport_preference)
    TextView tvMainModuleMemberSportPreference;
    @BindView(R.id.rl_main_module_member_trading_information)
    RelativeLayout rlMainModuleMemberTradingInformation;
    @BindView(R.id.tv_main_module_member_trading_information)
    TextView tvMainModuleMemberTradingInformation;
    @BindView(R.id.rl_main_module_member_arrival_situation)
    RelativeLayout rlMainModuleMemberArrivalSituation;
    @BindView(R.id.tv_main_module_member_arrival_situation)
    TextView tvMainModuleMemberArrivalSituation;
    /**
     * Sport preference chips form four rows (aerobic, anaerobic, private, group) of three chips
     * each. A tap selects one chip in its row and writes "0", "1" or "2" into that row's query
     * string, and the rows are independent of each other.
     */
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
    /**
     * Label pairs inside each sport chip; onViewClicked selects a pair together with its chip so
     * their selected state matches the chip.
     */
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
     * Range fields for remaining private sessions and remaining membership days. Their text
     * reaches the query strings only through the watchers set up in bindFilterWatchers, whether
     * the text is typed or written by a preset chip.
     */
    @BindView(R.id.et_pop_home_private_coachsurplusMin)
    EditText etPopHomePrivateCoachsurplusMin;
    @BindView(R.id.et_pop_home_private_coachsurplusMax)
    EditText etPopHomePrivateCoachsurplusMax;
    @BindView(R.id.et_pop_home_membercard_membershipsurplusMin)
    EditText etPopHomeMembercardMembershipsurplusMin;
    @BindView(R.id.et_pop_home_membercard_membershipsurplusMax)
    EditText etPopHomeMembercardMembershipsurplusMax;
    @BindView(R.id.tv_sports_pop_btn_reset)
    TextView tvSportsPopBtnReset;
    @BindView(R.id.tv_pop_home_btn_sure)
    TextView tvPopHomeBtnSure;

    /**
     * Container of the filter panel. onViewClicked and onKeyDown read its visibility to decide
     * whether the panel is open, and a tap on it closes the panel and drops all filters.
     */
    @BindView(R.id.fl_modeul_member_framelayout)
    FrameLayout flModeulMemberFramelayout;
    @BindView(R.id.ll_moduel_member_layout)
    LinearLayout llModuelMemberLayout;

    @BindView(R.id.module_sleep_member_refresh_layout)
    GzRefreshLayout moduleSleepMemberRefreshLayout;
    /**
     * The three section bodies. showPopLayout makes one of them visible, and resetFilters reads
     * which one is visible to decide which tab to highlight again.
     */
    @BindView(R.id.ll_pop_home_layout1)
    LinearLayout llPopHomeLayout1;
    @BindView(R.id.ll_pop_home_layout2)
    LinearLayout llPopHomeLayout2;
    @BindView(R.id.ll_pop_home_layout3)
    LinearLayout llPopHomeLayout3;
    /**
     * Preset chips for membership days; each writes a fixed pair into the two membership range
     * fields.
     */
    @BindView(R.id.ll_pop_home_membercard_day_0)
    LinearLayout llPopHomeMembercardDay0;
    @BindView(R.id.ll_pop_home_membercard_day_1)
    LinearLayout llPopHomeMembercardDay1;
    @BindView(R.id.ll_pop_home_membercard_day_2)
    LinearLayout llPopHomeMembercardDay2;
    /**
     * Preset chips for private sessions; each writes a fixed pair into the two private-session
     * range fields.
     */
    @BindView(R.id.ll_pop_home_private_0)
    LinearLayout llPopHomePrivate0;
    @BindView(R.id.ll_pop_home_private_1)
    LinearLayout llPopHomePrivate1;
    @BindView(R.id.ll_pop_home_private_2)
    LinearLayout llPopHomePrivate2;
    /**
     * Chip labels for the trading section. The texts* views get the share figures from the
     * server's screenData in onDataLoaded.
     */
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

    /**
     * Arrival start and end fields. initViews makes them non-focusable in touch mode, so a tap is
     * delivered as a click that opens the date picker instead of starting text entry.
     */
    @BindView(R.id.tv_member_poo_home_arrivalStartTime)
    EditText tvMemberPooHomeArrivalStartTime;
    @BindView(R.id.tv_member_poo_home_arrivalEndTime)
    EditText tvMemberPooHomeArrivalEndTime;
    /**
     * Consecutive no-arrival chips. Each one sets notArrivalDays to "0", "1" or "2" and clears the
     * arrival date range.
     */
    @BindView(R.id.tv_pop_home_7_consecutive_day)
    TextView tvPopHome7ConsecutiveDay;
    @BindView(R.id.tv_pop_home_14_consecutive_day)
    TextView tvPopHome14ConsecutiveDay;
    @BindView(R.id.tv_pop_home_30_consecutive_day)
    TextView tvPopHome30ConsecutiveDay;

    /**
     * Year and month strings read from the Intent extras module_member_year and
     * module_member_month, and sent unchanged with every page request.
     */
    String searchYear;
    String searchMonth;
    /**
     * Filter values passed straight to loadMemberList. They start as null and resetFilters sets
     * them to empty strings, so requests made before the first reset or choice send null for every
     * untouched filter.
     */
    String aerobics;
    String anaerobic;
    String coachExpend;
    String groupExpend;
    /**
     * Range bounds are copied from the raw field text by the watchers. Only the membership
     * watchers change the text, and they do so only by turning a lone "0" into "1".
     */
    String coachSurplusMin;
    String coachSurplusMax;
    String membershipSurplusMin;
    String membershipSurplusMax;
    /**
     * Arrival range as yyyy-M-d text. onDatePicked sets it, and a consecutive-day chip clears both
     * ends, so after any single action only one of the two arrival filters is set.
     */
    String arrivalStartTime;
    String arrivalEndTime;
    /**
     * Dialog attached in initViews and reused for the explanation popup behind the title bar's
     * right button.
     */
    private GzNorDialog dialog;
    MemberModulePresenter presenter;
    /**
     * Page being requested. onRefresh sets it to 1 and onLoadMore raises it; onDataLoaded and
     * onLoadFailed lower it again when a later page fails. Example: page 3 fails, so pageIndex
     * drops to 2 and the next load-more asks for page 3 again.
     */
    private int pageIndex = 1;
    /**
     * Pattern used for the strings exchanged with the picker and by parseDateMillis. datePattern
     * below drops the time part for the field text and the query strings.
     */
    private String dateTimePattern = "yyyy-M-d HH:mm";
    private ChoiceListAdapter<ModuleMemberBean.DataBean> adapter;
    private DateTimePicker datePicker;
    private String datePattern = "yyyy-M-d";
    /**
     * Last picked start and end instants, used to choose where the picker opens. Start begins at
     * the value from LinearWeekDataTool.getFirstDayInMonth and end at the time of initViews.
     * resetFilters does not touch them, so after a reset the picker reopens at the previous pick.
     */
    private long arrivalStartMillis;
    private long arrivalEndMillis;
    /**
     * The list handed to the adapter. onDataLoaded changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<ModuleMemberBean.DataBean> members = new ArrayList<>();
    private int filterFlag = -1;
    /**
     * Per-section markers for sport, trading and arrival: -1 means no choice in that section and 1
     * means one was made. resetFilters sets them back to -1. Tab taps and submitSearch clear a
     * tab's highlight only while its marker is -1.
     */
    private int sportFlag = -1;
    private int cardFlag = -1;
    private int consecutiveFlag = -1;
    private Boolean hasTradingFilter = false;
    private Boolean hasArrivalFilter = false;
    private Boolean hasSportFilter = false;
    /**
     * Consecutive no-arrival choice: "0", "1" or "2" for the 7, 14 and 30 day chips, or empty.
     * onDatePicked and resetFilters clear it.
     */
    String notArrivalDays;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modeule_sleepy_member;
    }

    /**
     * Binds the views, styles the title bar, wires the list and the presenter, sets up the date
     * picker and then starts the first load. The presenter is attached and the field watchers are
     * bound before refresh(), so the first response has a view to reach and later field changes
     * are tracked.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // setCompoundDrawables draws the drawable within its own bounds, so they are set to the
        // drawable's minimum size first; a drawable with empty bounds draws nothing.
        Drawable drawableInformation = this.getResources().getDrawable(R.mipmap.icon_description);
        drawableInformation.setBounds(0, 0, drawableInformation.getMinimumWidth(), drawableInformation.getMinimumHeight());
        layoutTitleBtnRight.setCompoundDrawablePadding(4);
        layoutTitleBtnRight.setCompoundDrawables(null, null, drawableInformation, null);
        layoutTitleBtnRight.setText("说明");
        layoutTitleBtnRight.setTextColor(getResColor(R.color.color_grey_search_def));
        layoutTitleTvTitle.setText("资深会员");
        dialog = GzNorDialog.attach(this);
        // The refresh layout holds the list; its loading listener is this activity, which receives
        // onRefresh and onLoadMore.
        moduleSleepMemberRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        moduleSleepMemberRefreshLayout.setHasFixedSize(true);
        moduleSleepMemberRefreshLayout.setLoadingListener(this);
        presenter = new MemberModulePresenter();
        presenter.attach(this);
        // Turning off focus in touch mode routes taps on the two date fields to the click handler
        // and its picker.
        tvMemberPooHomeArrivalStartTime.setFocusableInTouchMode(false);
        tvMemberPooHomeArrivalEndTime.setFocusableInTouchMode(false);
        // Initial picker positions: the start field opens at the value from getFirstDayInMonth and
        // the end field at the current time.
        arrivalStartMillis = LinearWeekDataTool.INSTANCE.getFirstDayInMonth().getTime();
        arrivalEndMillis = System.currentTimeMillis();
        // The picker range runs from the fixed earliest value up to the current time, formatted to
        // match dateTimePattern in Shanghai time.
        datePicker = new DateTimePicker(this, "2015-1-1 00:00",
                formatDate(dateTimePattern, System.currentTimeMillis()));
        datePicker.setTitleColor(getResColor(R.color.color_white));
        // Only the date wheels are shown, but the strings passed to show() still follow
        // dateTimePattern, which is the pattern parseDateMillis expects back.
        datePicker.setShowTime(false);
        datePicker.setLoop(true);
        datePicker.setTitle(getResString(R.string.pick_date_wheel_title_0));
        Intent intent = getIntent();
        // Month and year come from the launching Intent and are not checked. Example: a month
        // extra of "3" gives the header 3月数据, while a missing extra makes the header text start
        // with null.
        searchMonth = intent.getStringExtra("module_member_month");
        searchYear = intent.getStringExtra("module_member_year");
        tvModuleMemberTitleMonth.setText(searchMonth + "月数据");
        bindFilterWatchers();
        // Starts loading page one through the loading listener set above.
        moduleSleepMemberRefreshLayout.refresh();
        initAdapter();
    }

    /**
     * Builds the row adapter over members and attaches it to the list. Each row binds one
     * DataBean, and a DataBean whose flagEmpty is -1 stands for the empty-list state.
     */
    private void initAdapter() {
        adapter = new ChoiceListAdapter<ModuleMemberBean.DataBean>(this, members, R.layout.item_fm_member_rv_list_new) {

            @Override
            protected void onBindItem(ItemViewHolder helper, ModuleMemberBean.DataBean item, int position, List payloads) {
                GzAvatarView avatar = helper.getView(R.id.item_fm_member_list_iv_cover);
                // The avatar image is taken from the member's pic value.
                avatar.setImage(item.getPic());
                TextView title = helper.getView(R.id.tv_fm_member_rv_list_membername);
                TextView content = helper.getView(R.id.tv_fm_member_rv_list_pastdays);
                TextView content0 = helper.getView(R.id.tv_fm_member_rv_list_membercard);
                TextView content1 = helper.getView(R.id.tv_fm_member_rv_list_private);

                ImageView imageView3 = helper.getView(R.id.tv_fm_member_rv_list_isshop);
                ImageView imageView4 = helper.getView(R.id.item_iv_fm_member_list_icon_tiyan);
                ImageView imageView5 = helper.getView(R.id.item_iv_fm_member_list_icon_jijiangguoqi);//即将过期
                ImageView imageView6 = helper.getView(R.id.item_iv_fm_member_list_icon_new);//新会员
                ImageView imageView7 = helper.getView(R.id.item_iv_fm_member_list_icon_sleep);//睡眠
                ImageView imageView8 = helper.getView(R.id.item_iv_fm_member_list_icon_white);//白名单
                ImageView imageView9 = helper.getView(R.id.item_iv_fm_member_list_icon_senior);//资深会员
                ImageView imageView10 = helper.getView(R.id.item_iv_fm_member_list_icon_severe);
                ImageView imageView11 = helper.getView(R.id.item_iv_fm_member_list_icon_overweight);
                ImageView sex = helper.getView(R.id.item_iv_member_sex);
                // Any membersex containing 男 gets the male icon, and every other value gets the
                // other icon; membersex must be non-null for contains to run.
                if (item.getMembersex().contains("男")) {
                    sex.setImageResource(R.mipmap.icon_sex_man);

                } else {
                    sex.setImageResource(R.mipmap.icon_sex);
                }

                title.setText(item.getMembername());
                // Shows the formatted regdate first; the regdate check below may replace this
                // text.
                content.setText(String.format(Locale.getDefault(), getString(R.string.home_member_item_text_list_time), item.getRegdate()));
                // Remaining membership days and remaining sessions are shown as raw values with 天
                // and 节 appended.
                content0.setText(item.getSurplusdays() + "天");
                content1.setText(String.valueOf(item.getSurplus()) + "节");
                // An expendstatus of 0 hides the isshop icon; any other value shows it.
                if (item.getExpendstatus() == 0) {
                    imageView3.setVisibility(View.GONE);
                } else {
                    imageView3.setVisibility(View.VISIBLE);
                }
                // A surplusdaysStatus of 1 shows the jijiangguoqi icon and a newMemberTag of 1
                // shows the new icon; any other value hides them.
                if (item.getSurplusdaysStatus() == 1) {
                    imageView5.setVisibility(View.VISIBLE);
                } else {
                    imageView5.setVisibility(View.GONE);
                }
                if (item.getNewMemberTag() == 1) {
                    imageView6.setVisibility(View.VISIBLE);
                } else {
                    imageView6.setVisibility(View.GONE);
                }
                // Replaces the regdate text set above: null, empty and "0" all show 未到店锻炼 instead
                // of the formatted date.
                if (item.getRegdate() != null) {
                    if (item.getRegdate().equals("")) {
                        content.setText("未到店锻炼");
                    } else if (item.getRegdate().equals("0")) {
                        content.setText("未到店锻炼");
                    }
                } else {
                    content.setText("未到店锻炼");
                }
                // surplusdays must be an integer string for parseInt. A negative count hides the
                // day figure and changes the trailing label to 会籍已过期, while zero or more shows the
                // figure followed by /会籍. Example: "-2" hides the figure, and "10" shows 10天 and
                // /会籍.
                if (Integer.parseInt(item.getSurplusdays()) < 0) {
                    content0.setVisibility(View.GONE);
                    TextView f_bottom = helper.getView(R.id.tv_fm_member_rv_list_membercard_right);
                    f_bottom.setText("会籍已过期");
                } else {
                    content0.setVisibility(View.VISIBLE);
                    TextView f_bottom = helper.getView(R.id.tv_fm_member_rv_list_membercard_right);
                    f_bottom.setText("/会籍");
                }
                // Counts below 7 use the color_text_ff7b5c colour and the rest use
                // home_member_text_green. Example: "5" takes the first colour and "7" the green.
                // Negative counts also take the first colour, but their figure is hidden.
                if (Integer.parseInt(item.getSurplusdays()) < 7) {
                    content0.setTextColor(ModuleSeniorMemberActivity.this.getResColor(R.color.color_text_ff7b5c));
                } else {
                    content0.setTextColor(ModuleSeniorMemberActivity.this.getResColor(R.color.home_member_text_green));
                }
                // Only 1 or 2 remaining sessions take the color_text_ff7b5c colour; 0 and anything
                // from 3 up stay green.
                if (item.getSurplus() < 3 && item.getSurplus() > 0) {
                    content1.setTextColor(ModuleSeniorMemberActivity.this.getResColor(R.color.color_text_ff7b5c));
                } else {
                    content1.setTextColor(ModuleSeniorMemberActivity.this.getResColor(R.color.home_member_text_green));
                }

            }

            // The item's flagEmpty is reported as its view type, so the placeholder added by
            // onDataLoaded reports -1.
            @Override
            protected int resolveItemViewType(int position) {
                return this.items.get(position).getFlagEmpty();
            }

            // Builds the empty-list view from the empty-list icon and the no-data tip string.
            @Override
            protected FrameLayout createHeaderView(Context context) {
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal,
                        ModuleSeniorMemberActivity.this.getResString(R.string.tip_list_non_data));
            }

            // Opens MemberDetailActivity for the tapped member. A null memberId is sent as an
            // empty string, and the belongs-to-current-coach extra is always true.
            @Override
            protected void onItemClick(View itemView, ModuleMemberBean.DataBean item, int position) {
                ModuleSeniorMemberActivity.this.startActivity(new Intent(context, MemberDetailActivity.class)
                        .putExtra("member_detail_member_id", item.getMemberId() == null ? "" : item.getMemberId())
                        .putExtra("member_detail_member_avatar", item.getPic())
                        .putExtra("member_detail_member_nickname", item.getMembername())
                        .putExtra("member_detail_is_belong_cur_coach", true));
            }
        };
        moduleSleepMemberRefreshLayout.setAdapter(adapter);
    }

    /**
     * Parses the body with Gson and merges it into members. On status 0, page one replaces the
     * list and later pages append to it; an empty result leaves a single placeholder. Any other
     * status undoes the page step and shows the server message. setRefreshState is called first,
     * before any parsing.
     */
    @Override
    public void onDataLoaded(Response<String> response) {
        setRefreshState(pageIndex, moduleSleepMemberRefreshLayout);
        Gson gson = new Gson();
        ModuleMemberBean moduleMember = gson.fromJson(response.body(), ModuleMemberBean.class);
        if (moduleMember.status == 0) {
            // Clearing only on page one keeps earlier pages during load-more. It also removes a
            // placeholder left by an earlier empty result.
            if (pageIndex == 1 && !members.isEmpty()) {
                members.clear();
            }
            members.addAll(moduleMember.getData());
            // Example: page one with no rows leaves members holding only the placeholder with
            // flagEmpty -1, and setNoMore is skipped.
            if (members.isEmpty()) {
                ModuleMemberBean.DataBean mm = new ModuleMemberBean.DataBean();
                mm.setFlagEmpty(-1);
                members.add(mm);
            } else {
                // The row count of this page, not of the whole list, is passed to setNoMore.
                moduleSleepMemberRefreshLayout.setNoMore(moduleMember.getData().size());
            }
            // The share figures in screenData fill the trading chips' sub-labels with 约占 in front,
            // and they are refreshed on every successful page.
            popHomePrivateTexts0.setText("约占" + moduleMember.getScreenData().getOneCoach());
            popHomePrivateTexts1.setText("约占" + moduleMember.getScreenData().getTwoCoach());
            popHomePrivateTexts2.setText("约占" + moduleMember.getScreenData().getThreeCoach());
            popHomeMemberTexts0.setText("约占" + moduleMember.getScreenData().getOneCard());
            popHomeMemberTexts1.setText("约占" + moduleMember.getScreenData().getTwoCard());
            popHomeMemberTexts2.setText("约占" + moduleMember.getScreenData().getThreeCard());
            // Runs after the list and labels are updated, so the adapter redraws from the final
            // contents of members.
            adapter.notifyDataSetChanged();
        } else {
            // A rejected later page lowers pageIndex so the next load-more asks for the same page
            // again; page one stays at 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            GzToast.instance(this).show(moduleMember.getMessage());
        }
    }

    /**
     * Network or parse failure reported by the presenter: the page step is undone as in the
     * rejected-status path, and a generic failure toast is shown.
     */
    @Override
    public void onLoadFailed() {
        setRefreshState(pageIndex, moduleSleepMemberRefreshLayout);
        if (pageIndex > 1) {
            pageIndex--;
        }
        GzToast.instance(this).show(getResString(R.string.loading_data_failed));
    }

    /**
     * Goes back to page one before the request, so onDataLoaded replaces the list. The first
     * argument "2" is sent unchanged with every request, along with every filter string as it
     * stands now.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.loadMemberList("2", searchYear, searchMonth, aerobics, anaerobic, coachExpend,
                groupExpend, coachSurplusMin, coachSurplusMax,
                membershipSurplusMin, membershipSurplusMax, arrivalStartTime, arrivalEndTime, notArrivalDays, pageIndex);
    }

    /**
     * Raises pageIndex before the request; both failure paths lower it again.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.loadMemberList("2", searchYear, searchMonth, aerobics, anaerobic, coachExpend,
                groupExpend, coachSurplusMin, coachSurplusMax,
                membershipSurplusMin, membershipSurplusMax, arrivalStartTime, arrivalEndTime, notArrivalDays, pageIndex);

    }

    /**
     * One click handler for every bound view, chosen by view id. Tab taps open or close the panel
     * and pick its section, chip and date taps write query strings and highlights, and the reset,
     * confirm and panel-container taps change the filter state as a whole.
     */
    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_tv_title, R.id.layout_title_btn_right, R.id.ll_pop_sport_preference_aerobic_0, R.id.ll_pop_sport_preference_aerobic_1, R.id.ll_pop_sport_preference_aerobic_2,
            R.id.ll_pop_sport_preference_anaerobic_0, R.id.ll_pop_sport_preference_anaerobic_1, R.id.ll_pop_sport_preference_anaerobic_2,
            R.id.ll_pop_sport_preference_private_0, R.id.ll_pop_sport_preference_private_1, R.id.ll_pop_sport_preference_private_2,
            R.id.ll_pop_sport_preference_group_0, R.id.ll_pop_sport_preference_group_1, R.id.ll_pop_sport_preference_group_2,
            R.id.tv_sports_pop_btn_reset, R.id.tv_pop_home_btn_sure, R.id.fl_modeul_member_framelayout,
            R.id.et_pop_home_private_coachsurplusMin, R.id.et_pop_home_private_coachsurplusMax,
            R.id.et_pop_home_membercard_membershipsurplusMin, R.id.et_pop_home_membercard_membershipsurplusMax,
            R.id.ll_pop_home_private_0, R.id.ll_pop_home_private_1, R.id.ll_pop_home_private_2,
            R.id.ll_pop_home_membercard_day_0, R.id.ll_pop_home_membercard_day_1, R.id.ll_pop_home_membercard_day_2,
            R.id.tv_member_poo_home_arrivalStartTime,
            R.id.tv_member_poo_home_arrivalEndTime,
            R.id.tv_pop_home_7_consecutive_day,
            R.id.tv_pop_home_14_consecutive_day,
            R.id.tv_pop_home_30_consecutive_day,
            R.id.rl_main_module_member_sport_preference,
            R.id.rl_main_module_member_trading_information,
            R.id.rl_main_module_member_arrival_situation,
            R.id.tv_main_module_member_sport_preference,
            R.id.tv_main_module_member_trading_information,
            R.id.tv_main_module_member_arrival_situation,
            R.id.iv_main_module_member_sport_preference,
            R.id.iv_main_module_member_trading_information,
            R.id.iv_main_module_member_arrival_situation

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_module_member_arrival_situation:
            case R.id.tv_main_module_member_arrival_situation:
            case R.id.iv_main_module_member_arrival_situation:
                // Opening this tab highlights it and clears the other tabs' highlights unless
                // their section already holds a choice, then shows the panel.
                if (!tvMainModuleMemberArrivalSituation.isSelected()) {
                    setArrivalSituationSelected(true);
                    if (sportFlag == -1) {
                        setSportPreferenceSelected(false);
                    }
                    if (cardFlag == -1) {
                        setTradingInfoSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                } else {
                    // Tapping the already-highlighted tab: highlights without a choice are
                    // cleared, then the panel is shown if hidden, stays open if this section has a
                    // choice, or is hidden otherwise. Example: with the panel open and
                    // consecutiveFlag -1, the highlight is cleared and the panel hides.
                    if (consecutiveFlag == -1) {
                        setArrivalSituationSelected(false);
                    }
                    if (sportFlag == -1) {
                        setSportPreferenceSelected(false);
                    }
                    if (cardFlag == -1) {
                        setTradingInfoSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else if (consecutiveFlag == 1) {
                        showPopLayout(false, false, true);

                    } else {
                        flModeulMemberFramelayout.setVisibility(View.GONE);
                    }
                }
                // Runs on every branch, so this section's body becomes the visible one even while
                // the panel is hidden, and it is the one resetFilters finds.
                showPopLayout(false, false, true);
                break;
            case R.id.rl_main_module_member_trading_information:
            case R.id.tv_main_module_member_trading_information:
            case R.id.iv_main_module_member_trading_information:
                // Same open and close rules as the arrival tab, with cardFlag deciding whether the
                // trading tab keeps its highlight and the panel stays open.
                if (!tvMainModuleMemberTradingInformation.isSelected()) {
                    setTradingInfoSelected(true);
                    if (consecutiveFlag == -1) {
                        setArrivalSituationSelected(false);
                    }
                    if (sportFlag == -1) {
                        setSportPreferenceSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                } else {
                    if (consecutiveFlag == -1) {
                        setArrivalSituationSelected(false);
                    }
                    if (sportFlag == -1) {
                        setSportPreferenceSelected(false);
                    }
                    if (cardFlag == -1) {
                        setTradingInfoSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else if (cardFlag == 1) {
                        showPopLayout(false, true, false);
                    } else {
                        flModeulMemberFramelayout.setVisibility(View.GONE);
                    }
                }
                showPopLayout(false, true, false);
                break;
            case R.id.rl_main_module_member_sport_preference:
            case R.id.tv_main_module_member_sport_preference:
            case R.id.iv_main_module_member_sport_preference:
                // Same open and close rules as the arrival tab, with sportFlag deciding whether
                // the sport tab keeps its highlight and the panel stays open.
                if (!tvMainModuleMemberSportPreference.isSelected()) {
                    setSportPreferenceSelected(true);
                    if (cardFlag == -1) {
                        setTradingInfoSelected(false);
                    }
                    if (consecutiveFlag == -1) {
                        setArrivalSituationSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                } else {
                    if (consecutiveFlag == -1) {
                        setArrivalSituationSelected(false);
                    }
                    if (sportFlag == -1) {
                        setSportPreferenceSelected(false);
                    }
                    if (cardFlag == -1) {
                        setTradingInfoSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else if (sportFlag == 1) {
                        showPopLayout(true, false, false);
                    } else {
                        flModeulMemberFramelayout.setVisibility(View.GONE);
                    }
                }
                showPopLayout(true, false, false);
                break;
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.layout_title_btn_right:
                // The explanation popup. btnLeft gets empty text and no listener, and btnRight
                // closes the dialog through dismissDialog.
                dialog.title("资深会员")
                        .msg("每月到店4~7次的有效会员")
                        .btnLeft("", null)
                        .btnRight(getResString(R.string.media_select_copy), ModuleSeniorMemberActivity::dismissDialog)
                        .play();
                break;

            // Aerobic row: selects one of three chips with its label pair, writes "0", "1" or "2"
            // into aerobics, highlights the sport tab and marks the section chosen through
            // sportFlag.
            case R.id.ll_pop_sport_preference_aerobic_0:
                setSportPreferenceSelected(true);
                sportFlag = 1;
                filterFlag = 1;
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
                sportFlag = 1;
                filterFlag = 1;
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
                sportFlag = 1;
                filterFlag = 1;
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
            // Anaerobic row, same shape as the aerobic row, writing into anaerobic.
            case R.id.ll_pop_sport_preference_anaerobic_0:
                setSportPreferenceSelected(true);
                sportFlag = 1;
                filterFlag = 1;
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
                sportFlag = 1;
                filterFlag = 1;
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
                sportFlag = 1;
                filterFlag = 1;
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
            // Private row of the sport section, same shape, writing into coachExpend.
            case R.id.ll_pop_sport_preference_private_0:
                setSportPreferenceSelected(true);
                sportFlag = 1;
                filterFlag = 1;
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
                sportFlag = 1;
                filterFlag = 1;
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
                sportFlag = 1;
                filterFlag = 1;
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
            // Group row of the sport section, same shape, writing into groupExpend.
            case R.id.ll_pop_sport_preference_group_0:
                setSportPreferenceSelected(true);
                sportFlag = 1;
                filterFlag = 1;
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
                sportFlag = 1;
                filterFlag = 1;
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
                sportFlag = 1;
                filterFlag = 1;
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
            // Tapping the panel container closes it and drops every filter. resetFilters
            // highlights the tab of the visible section again, so the three clearing calls must
            // come after it; then the list reloads page one with no filters.
            case R.id.fl_modeul_member_framelayout:
                flModeulMemberFramelayout.setVisibility(View.GONE);
                resetFilters();
                setSportPreferenceSelected(false);
                setTradingInfoSelected(false);
                setArrivalSituationSelected(false);
                moduleSleepMemberRefreshLayout.refresh();
                break;
            // Reset clears every choice but leaves the panel open and does not reload;
            // resetFilters keeps the tab of the visible section highlighted.
            case R.id.tv_sports_pop_btn_reset:
                resetFilters();

                break;
            // Confirm closes the panel and reloads page one with the current strings.
            case R.id.tv_pop_home_btn_sure:
                submitSearch();

                break;
            // Private-session presets select their chip and write the fixed ranges 1–3, 4–6 or
            // 7–12 into the two fields. The field watchers then copy the text into coachSurplusMin
            // and coachSurplusMax and set cardFlag, so no query string is set here.
            case R.id.ll_pop_home_private_0:
                setTradingInfoSelected(true);
                cardFlag = 1;
                filterFlag = 1;
                setPrivateCoachSelected(true, false, false);
                // Setting the text fires its watcher at once. The chip stays selected because the
                // watcher clears chips only when the text becomes empty.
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
                cardFlag = 1;
                filterFlag = 1;
                setPrivateCoachSelected(false, true, false);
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
                cardFlag = 1;
                filterFlag = 1;
                setPrivateCoachSelected(false, false, true);
                etPopHomePrivateCoachsurplusMin.setText("7");
                etPopHomePrivateCoachsurplusMax.setText("12");
                popHomePrivateText0.setSelected(false);
                popHomePrivateTexts0.setSelected(false);
                popHomePrivateText1.setSelected(false);
                popHomePrivateTexts1.setSelected(false);
                popHomePrivateText2.setSelected(true);
                popHomePrivateTexts2.setSelected(true);
                break;

            // Membership-day presets select their chip and write 1–7, 8–30 or 31–90 into the two
            // fields; as with the private presets, the watchers fill membershipSurplusMin and
            // membershipSurplusMax.
            case R.id.ll_pop_home_membercard_day_0:
                setTradingInfoSelected(true);
                cardFlag = 1;
                filterFlag = 1;
                setMemberCardDaySelected(true, false, false);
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
                cardFlag = 1;
                filterFlag = 1;
                setMemberCardDaySelected(false, true, false);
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
                cardFlag = 1;
                filterFlag = 1;
                setMemberCardDaySelected(false, false, true);
                etPopHomeMembercardMembershipsurplusMin.setText("31");
                etPopHomeMembercardMembershipsurplusMax.setText("90");
                popHomeMemberText0.setSelected(false);
                popHomeMemberTexts0.setSelected(false);
                popHomeMemberText1.setSelected(false);
                popHomeMemberTexts1.setSelected(false);
                popHomeMemberText2.setSelected(true);
                popHomeMemberTexts2.setSelected(true);
                break;

            // Flag 1 points the shared picker at the start field and 2 at the end field.
            case R.id.tv_member_poo_home_arrivalStartTime:
                showDatePicker(1);
                break;
            case R.id.tv_member_poo_home_arrivalEndTime:
                showDatePicker(2);
                break;

            // A consecutive no-arrival span clears the date range in both the query strings and
            // the fields, so only notArrivalDays filters arrival. The date fields have no
            // watchers, so emptying them changes nothing else.
            case R.id.tv_pop_home_7_consecutive_day:
                setArrivalSituationSelected(true);
                consecutiveFlag = 1;
                setConsecutiveDaySelected(true, false, false);
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                notArrivalDays = "0";
                break;
            case R.id.tv_pop_home_14_consecutive_day:
                setArrivalSituationSelected(true);
                consecutiveFlag = 1;
                setConsecutiveDaySelected(false, true, false);
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                notArrivalDays = "1";
                break;
            case R.id.tv_pop_home_30_consecutive_day:
                setArrivalSituationSelected(true);
                consecutiveFlag = 1;
                setConsecutiveDaySelected(false, false, true);
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                notArrivalDays = "2";
                break;
        }
    }

    /**
     * Matches the (Dialog, View) callback that btnRight takes, so it can be passed as a method
     * reference.
     */
    private static void dismissDialog(Dialog d, View v) {
        d.dismiss();
    }

    /**
     * Sets the sport tab's text, icon and container to one selected state together.
     */
    private void setSportPreferenceSelected(Boolean b) {
        if (b) {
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
     * Sets the trading tab's text, icon and container to one selected state together.
     */
    private void setTradingInfoSelected(Boolean b) {
        if (b) {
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
     * Sets the arrival tab's text, icon and container to one selected state together.
     */
    private void setArrivalSituationSelected(Boolean b) {
        if (b) {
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
     * The first true argument wins and the other two chips are cleared; all false clears all
     * three, which is how resetFilters and onDatePicked drop the chip choice.
     */
    public void setConsecutiveDaySelected(Boolean sevenDays, Boolean fourteenDays, Boolean thirtyDays) {
        if (sevenDays) {
            tvPopHome7ConsecutiveDay.setSelected(true);
            tvPopHome14ConsecutiveDay.setSelected(false);
            tvPopHome30ConsecutiveDay.setSelected(false);

        } else if (fourteenDays) {
            tvPopHome7ConsecutiveDay.setSelected(false);
            tvPopHome14ConsecutiveDay.setSelected(true);
            tvPopHome30ConsecutiveDay.setSelected(false);

        } else if (thirtyDays) {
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
     * Clears every chip, field and query string and sets the three section flags back to -1.
     * Emptying the four range fields fires their watchers, which also clear their strings and chip
     * highlights. The strings are then set to empty again below, and nothing here reloads the
     * list.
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
        resetPrivateCoachFilter();

        etPopHomeMembercardMembershipsurplusMin.setText("");
        etPopHomeMembercardMembershipsurplusMax.setText("");
        resetMemberCardFilter();


        tvMemberPooHomeArrivalStartTime.setText("");
        tvMemberPooHomeArrivalEndTime.setText("");
        setConsecutiveDaySelected(false, false, false);
        sportFlag = -1;
        cardFlag = -1;
        consecutiveFlag = -1;
        // Keeps the tab of whichever section body is showing highlighted, so the open panel still
        // matches its tab after a reset; with no body visible, the tab highlights are left as they
        // were.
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

        // Final clearing of every query string, including the arrival range and notArrivalDays,
        // which have no watchers.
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
        GzLog.e("ModuleSeniorMemberActivity", "searchYear:" + searchYear + "aerobics:" + aerobics
                + "anaerobic:" + anaerobic + "coachexpend:" + coachExpend + "groupexpend:" + groupExpend +
                "coachsurplusMin:" + coachSurplusMin + "coachsurplusMax:" + coachSurplusMax + "membershipsurplusMin:" + membershipSurplusMin
                + "membershipsurplusMax:" + membershipSurplusMax + "arrivalStartTime:" + arrivalStartTime + "arrivalEndTime:" + arrivalEndTime + "notArrivalDays:" + notArrivalDays
        );
    }

    /**
     * Closes the panel, clears highlights only for sections that still have no choice, and reloads
     * from page one with the current strings. Tabs whose section holds a choice keep their
     * highlight.
     */
    public void submitSearch() {
        if (sportFlag == -1) {
            setSportPreferenceSelected(false);
        }
        if (cardFlag == -1) {
            setTradingInfoSelected(false);
        }
        if (consecutiveFlag == -1) {
            setArrivalSituationSelected(false);
        }
        flModeulMemberFramelayout.setVisibility(View.GONE);
        GzLog.e("ModuleSeniorMemberActivity", "searchYear:" + searchYear + "aerobics:" + aerobics
                + "anaerobic:" + anaerobic + "coachexpend:" + coachExpend + "groupexpend:" + groupExpend +
                "coachsurplusMin:" + coachSurplusMin + "coachsurplusMax:" + coachSurplusMax + "membershipsurplusMin:" + membershipSurplusMin
                + "membershipsurplusMax:" + membershipSurplusMax + "arrivalStartTime:" + arrivalStartTime + "arrivalEndTime:" + arrivalEndTime + "notArrivalDays:" + notArrivalDays
        );

        moduleSleepMemberRefreshLayout.refresh();
    }

    /**
     * One picker serves both date fields. Its listener is replaced on every call so the picked
     * date goes to the field named by flag (1 for start, any other value for end), and the picker
     * opens at the last stored instant for that field.
     */
    public void showDatePicker(int flag) {
        datePicker.setOnDateSelectedListener(date -> onDatePicked(flag, date));
        String baseDate = "";
        if (flag == 1) {
            baseDate = formatDate(dateTimePattern, arrivalStartMillis);
        } else {
            baseDate = formatDate(dateTimePattern, arrivalEndMillis);
        }
        datePicker.show(baseDate);

    }

    /**
     * Parses the picker string, stores the instant to position the next opening, shows it as
     * yyyy-M-d and copies that text into the query string. Picking a date also drops any
     * consecutive-day chip, clears notArrivalDays and sets consecutiveFlag so the arrival tab
     * keeps its highlight.
     */
    private void onDatePicked(int flag, String date) {
        setConsecutiveDaySelected(false, false, false);
        filterFlag = 1;
        consecutiveFlag = 1;
        if (flag == 1) {
            arrivalStartMillis = parseDateMillis(date);
            tvMemberPooHomeArrivalStartTime.setText(formatDate(datePattern, arrivalStartMillis));
            // The query string is read back from the field, so it is exactly the displayed
            // yyyy-M-d text with the time part dropped.
            arrivalStartTime = tvMemberPooHomeArrivalStartTime.getText().toString();
        } else {
            arrivalEndMillis = parseDateMillis(date);
            tvMemberPooHomeArrivalEndTime.setText(formatDate(datePattern, arrivalEndMillis));
            arrivalEndTime = tvMemberPooHomeArrivalEndTime.getText().toString();
        }
        notArrivalDays = "";

    }

    /**
     * Parses in Asia/Shanghai to match formatDate. Any parse failure gives the current time
     * instead of an error.
     */
    private Long parseDateMillis(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateTimePattern, Locale.CHINESE);
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return format.parse(date).getTime();
        } catch (Exception e) {
            // Example: a string that does not match yyyy-M-d HH:mm stores the current instant, so
            // the field then shows the current day.
            return System.currentTimeMillis();
        }
    }

    /**
     * Formats in Asia/Shanghai, so values made by parseDateMillis come back as the same
     * wall-clock text.
     */
    private String formatDate(String pattern, Long millions) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINESE);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(millions));
    }

    /**
     * The first true argument decides which section body is visible; all false leaves every body's
     * visibility unchanged.
     */
    public void showPopLayout(Boolean isExisted1, Boolean isExisted2, Boolean isExisted3) {
        if (isExisted1) {
            llPopHomeLayout1.setVisibility(View.VISIBLE);
            llPopHomeLayout2.setVisibility(View.GONE);
            llPopHomeLayout3.setVisibility(View.GONE);
        } else if (isExisted2) {
            llPopHomeLayout1.setVisibility(View.GONE);
            llPopHomeLayout2.setVisibility(View.VISIBLE);
            llPopHomeLayout3.setVisibility(View.GONE);
        } else if (isExisted3) {
            llPopHomeLayout1.setVisibility(View.GONE);
            llPopHomeLayout2.setVisibility(View.GONE);
            llPopHomeLayout3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the three private-session chip containers; the watchers call it when a private field
     * is emptied, and resetFilters calls it as well.
     */
    public void resetPrivateCoachFilter() {
        llPopHomePrivate0.setSelected(false);
        llPopHomePrivate1.setSelected(false);
        llPopHomePrivate2.setSelected(false);
    }

    /**
     * Clears the three membership-day chip containers; the watchers call it when a membership
     * field is emptied, and resetFilters calls it as well.
     */
    public void resetMemberCardFilter() {
        llPopHomeMembercardDay0.setSelected(false);
        llPopHomeMembercardDay1.setSelected(false);
        llPopHomeMembercardDay2.setSelected(false);
    }

    /**
     * The first true argument selects its chip and clears the others. Unlike
     * setConsecutiveDaySelected, all false changes nothing, so clearing goes through
     * resetPrivateCoachFilter.
     */
    public void setPrivateCoachSelected(Boolean El1, Boolean hn, Boolean EL2) {
        if (El1) {
            llPopHomePrivate0.setSelected(true);
            llPopHomePrivate1.setSelected(false);
            llPopHomePrivate2.setSelected(false);
        } else if (hn) {
            llPopHomePrivate0.setSelected(false);
            llPopHomePrivate1.setSelected(true);
            llPopHomePrivate2.setSelected(false);
        } else if (EL2) {
            llPopHomePrivate0.setSelected(false);
            llPopHomePrivate1.setSelected(false);
            llPopHomePrivate2.setSelected(true);
        }

    }

    /**
     * Same rule as setPrivateCoachSelected for the membership-day chips; clearing goes through
     * resetMemberCardFilter.
     */
    public void setMemberCardDaySelected(Boolean El1, Boolean hn, Boolean EL2) {
        if (El1) {
            llPopHomeMembercardDay0.setSelected(true);
            llPopHomeMembercardDay1.setSelected(false);
            llPopHomeMembercardDay2.setSelected(false);
        } else if (hn) {
            llPopHomeMembercardDay0.setSelected(false);
            llPopHomeMembercardDay1.setSelected(true);
            llPopHomeMembercardDay2.setSelected(false);
        } else if (EL2) {
            llPopHomeMembercardDay0.setSelected(false);
            llPopHomeMembercardDay1.setSelected(false);
            llPopHomeMembercardDay2.setSelected(true);
        }
    }


    /**
     * These watchers are the only place the range query strings are filled, whether from typing or
     * from the preset chips. Emptying a field clears its chip highlight and its query string.
     */
    private void bindFilterWatchers() {


        // Private-session minimum: any non-empty text marks the trading section chosen and becomes
        // coachSurplusMin as typed, and empty text clears the string and the private chips.
        etPopHomePrivateCoachsurplusMin.addTextChangedListener(new TextWatcher() {//私教
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    cardFlag = 1;
                    coachSurplusMin = editable.toString();

                    GzLog.e("ModuleSeniorMemberActivity", "afterTextChanged:" + "----"
                            + "editable=" + editable);
                } else {
                    // Emptying one bound clears the private chips even if the other bound still
                    // holds text, and cardFlag is left as it was.
                    coachSurplusMin = "";
                    resetPrivateCoachFilter();
                    GzLog.e("ModuleSeniorMemberActivity", "afterTextChanged:" + "----"
                            + "editable=" + editable);
                }
            }
        });
        // Private-session maximum, same rules as the minimum, writing coachSurplusMax.
        etPopHomePrivateCoachsurplusMax.addTextChangedListener(new TextWatcher() {//私教
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    cardFlag = 1;
                    coachSurplusMax = editable.toString();
                    GzLog.e("ModuleSeniorMemberActivity", "afterTextChanged:" + "----"
                            + "editable=" + editable);
                } else {
                    coachSurplusMax = "";
                    resetPrivateCoachFilter();
                    GzLog.e("ModuleSeniorMemberActivity", "afterTextChanged:" + "----"
                            + "editable=" + editable);
                }
            }
        });
        // Membership-day minimum, with the same empty and non-empty rules as the private fields
        // plus the zero rule below.
        etPopHomeMembercardMembershipsurplusMin.addTextChangedListener(new TextWatcher() {//会籍
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    cardFlag = 1;
                    // A lone "0" is rewritten to "1". The setText re-enters this watcher with "1",
                    // which takes the else branch and stores the same value, so it stops after one
                    // pass; text such as "00" or "05" passes through unchanged.
                    if (editable.toString().equals("0")) {
                        etPopHomeMembercardMembershipsurplusMin.setText("1");
                        membershipSurplusMin = "1";
                    } else {
                        membershipSurplusMin = editable.toString();
                    }

                    GzLog.e("ModuleSeniorMemberActivity", "afterTextChanged:" + "----"
                            + "editable=" + editable);
                } else {
                    membershipSurplusMin = "";
                    resetMemberCardFilter();
                    GzLog.e("ModuleSeniorMemberActivity", "afterTextChanged:" + "----"
                            + "editable=" + editable);
                }
            }
        });
        // Membership-day maximum, same rules as the minimum including the lone "0" rewrite,
        // writing membershipSurplusMax.
        etPopHomeMembercardMembershipsurplusMax.addTextChangedListener(new TextWatcher() {//会籍
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    cardFlag = 1;
                    if (editable.toString().equals("0")) {
                        etPopHomeMembercardMembershipsurplusMax.setText("1");
                        membershipSurplusMax = "1";
                    } else {
                        membershipSurplusMax = editable.toString();
                    }
                    GzLog.e("ModuleSeniorMemberActivity", "afterTextChanged:" + "----"
                            + "editable=" + editable);
                } else {
                    membershipSurplusMax = "";
                    resetMemberCardFilter();
                    GzLog.e("ModuleSeniorMemberActivity", "afterTextChanged:" + "----"
                            + "editable=" + editable);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the filter panel when it is open; otherwise it goes on to the default handling
        if (keyCode == KeyEvent.KEYCODE_BACK && flModeulMemberFramelayout.getVisibility() == View.VISIBLE) {
            // Closing the panel this way keeps every choice and tab highlight and does not reload,
            // unlike the panel-container tap.
            flModeulMemberFramelayout.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
