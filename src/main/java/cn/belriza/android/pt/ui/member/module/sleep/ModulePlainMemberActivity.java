/*
 * Shows one month's member list, loaded page by page through a presenter, and narrows it with
 * three filter panels: sport preference, trading information (remaining coach sessions and
 * membership days) and arrival situation. Tapping a header toggles an overlay frame and picks
 * which panel layout it shows. Choices write string fields and move a per-panel state from -1 to
 * 1, and the range EditTexts feed their fields through text watchers. Confirming hides the overlay
 * and refreshes, so onRefresh sends page 1 with every field. Results return through onDataLoaded
 * or onLoadFailed, which fill the shared dataList the adapter renders and roll pageNo back on
 * failure.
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
 * Receives list results from the presenter through the MemberListView callbacks, and
 * pull-to-refresh and load-more events from the refresh layout through LoadingListener.
 */
public class ModulePlainMemberActivity extends BaseActivityWrapper implements MemberListView, XRecyclerView.LoadingListener {
    /**
     * Created and attached in initViews before the first refresh. Every request passes the
     * constant "1" as its first argument, followed by the month and all filter fields.
     */
    MemberModulePresenter presenter;
    /**
     * Read from the intent extras in initViews and sent unchanged with every request. The month
     * also feeds the title label.
     */
    String searchYear;
    String searchMonth;
    /**
     * Sport-preference values are "0", "1" or "2", one per row of each group. They are null until
     * a row is tapped and "" after a reset, and both forms are passed to the presenter as they
     * are.
     */
    String aerobicsPreference;
    String anaerobicPreference;
    /**
     * The four range EditTexts get text watchers in initTextWatchers. Their text, typed or written
     * by a preset row, is what reaches the coachSurplus and membershipSurplus fields.
     */
    @BindView(R.id.et_pop_home_membercard_membershipsurplusMax)
    EditText etPopHomeMembercardMembershipsurplusMax;

    /**
     * Range bounds are held as strings exactly as typed, apart from the membership watchers
     * turning "0" into "1".
     */
    String coachSurplusMax;
    String coachExpend;
    String membershipSurplusMin;
    String membershipSurplusMax;
    /**
     * Set to "0", "1" or "2" by the 7-, 14- and 30-day rows. Picking a date clears it, so the day
     * count and the date range are never both filled by the pickers.
     */
    String notArrivalDays;
    /**
     * Date-only text in datePattern, copied from the arrival EditTexts after a pick. A
     * consecutive-day row or a reset sets it back to "".
     */
    String arrivalStartTime;
    String arrivalEndTime;

    @BindView(R.id.module_sleep_member_refresh_layout)
    GzRefreshLayout moduleSleepMemberRefreshLayout;
    @BindView(R.id.et_pop_home_private_coachsurplusMax)
    EditText etPopHomePrivateCoachsurplusMax;
    @BindView(R.id.et_pop_home_private_coachsurplusMin)
    EditText etPopHomePrivateCoachsurplusMin;
    @BindView(R.id.et_pop_home_membercard_membershipsurplusMin)
    EditText etPopHomeMembercardMembershipsurplusMin;
    String groupExpend;
    String coachSurplusMin;
    private GzNorDialog dialog;
    private DateTimePicker datePicker;
    /**
     * Millis shown as the picker's default for each end of the range. The start begins at the
     * first day of the current month and the end at the moment of creation; after a pick, each
     * holds the picked value.
     */
    private long arrivalStartMillis;
    private long arrivalEndMillis;
    /**
     * Picker strings use dateTimePattern, while the fields and labels use datePattern. Neither
     * pads with zeros, so month 3 day 5 reads "-3-5", not "-03-05".
     */
    private String dateTimePattern = "yyyy-M-d HH:mm";
    private String datePattern = "yyyy-M-d";
    /**
     * Built in initAdapter on top of dataList. It renders whatever onDataLoaded puts into that
     * list once notifyDataSetChanged runs.
     */
    private ChoiceListAdapter<ModuleMemberBean.DataBean> adapter;
    /**
     * Shared with the adapter and mutated only in onDataLoaded. Page 1 replaces it, later pages
     * append to it, and an empty result leaves a single placeholder item in it.
     */
    private List<ModuleMemberBean.DataBean> dataList = new ArrayList<>();
    /**
     * Counts from 1. onRefresh sets it to 1, and onLoadMore raises it before sending, so the
     * callbacks see the page just requested. A failure lowers it again, but never below 1.
     */
    private int pageNo = 1;
    private int selectedMode = -1;
    /**
     * Each panel state is -1 while the panel has no choice and 1 once one is made. When the
     * overlay is toggled or confirmed, a header whose state is -1 loses its highlight, while a
     * header at 1 stays lit.
     */
    private int sportFilterState = -1;
    private int membershipFilterState = -1;
    private int consecutiveDayState = -1;
    private Boolean arrivalFilterSelected = false;
    private Boolean sportFilterSelected = false;
    private Boolean membershipFilterSelected = false;

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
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

    @BindView(R.id.tv_main_module_member_sport_preference)
    TextView tvMainModuleMemberSportPreference;
    @BindView(R.id.iv_main_module_member_sport_preference)
    ImageView ivMainModuleMemberSportPreference;
    @BindView(R.id.rl_main_module_member_sport_preference)
    RelativeLayout rlMainModuleMemberSportPreference;
    @BindView(R.id.tv_main_module_member_arrival_situation)
    TextView tvMainModuleMemberArrivalSituation;
    @BindView(R.id.iv_main_module_member_arrival_situation)
    ImageView ivMainModuleMemberArrivalSituation;
    @BindView(R.id.rl_main_module_member_arrival_situation)
    RelativeLayout rlMainModuleMemberArrivalSituation;
    @BindView(R.id.tv_main_module_member_trading_information)
    TextView tvMainModuleMemberTradingInformation;
    @BindView(R.id.iv_main_module_member_trading_information)
    ImageView ivMainModuleMemberTradingInformation;

    @BindView(R.id.rl_main_module_member_trading_information)
    RelativeLayout rlMainModuleMemberTradingInformation;
    @BindView(R.id.fl_modeul_member_framelayout)
    FrameLayout flModeulMemberFramelayout;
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
    @BindView(R.id.tv_pop_home_14_consecutive_day)
    TextView tvPopHome14ConsecutiveDay;
    @BindView(R.id.tv_pop_home_30_consecutive_day)
    TextView tvPopHome30ConsecutiveDay;
    @BindView(R.id.tv_pop_home_7_consecutive_day)
    TextView tvPopHome7ConsecutiveDay;
    @BindView(R.id.tv_member_poo_home_arrivalStartTime)
    EditText tvMemberPooHomeArrivalStartTime;
    @BindView(R.id.tv_member_poo_home_arrivalEndTime)
    EditText tvMemberPooHomeArrivalEndTime;
    @BindView(R.id.ll_pop_home_layout1)
    LinearLayout llPopHomeLayout1;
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
    @BindView(R.id.ll_pop_home_layout2)
    LinearLayout llPopHomeLayout2;
    @BindView(R.id.ll_pop_home_layout3)
    LinearLayout llPopHomeLayout3;
    @BindView(R.id.tv_pop_home_btn_sure)
    TextView tvPopHomeBtnSure;
    @BindView(R.id.tv_sports_pop_btn_reset)
    TextView tvSportsPopBtnReset;
    @BindView(R.id.tv_module_member_title_month)
    TextView tvModuleMemberTitleMonth;
    @BindView(R.id.ll_moduel_member_layout)
    LinearLayout llModuelMemberLayout;

    /**
     * Sets up the title bar, list, presenter, date picker and watchers, then starts the first
     * load. The order matters: bind views first, attach the presenter before refreshing, and add
     * the watchers before any preset writes into the fields.
     */
    @Override
    public void initViews() {
        // Fills every @BindView field. Each line below that touches a view depends on this call
        // running first.
        ButterKnife.bind(this);
        // Colors the status bar to match the title root, whose background is set to the same color
        // on the next line.
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot,
                getResColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        //part right ---- set description drawable and title
        Drawable drawableRight = getResources().getDrawable(R.mipmap.icon_description);
        // setCompoundDrawables draws a drawable with the bounds it already has, so the icon's
        // minimum size is set here; with no bounds it would not appear.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        layoutTitleBtnRight.setCompoundDrawablePadding(4);
        layoutTitleBtnRight.setCompoundDrawables(null, null, drawableRight, null);
        // The right title button becomes a "说明" label with the description icon after it. Tapping
        // it opens the explanation dialog in onViewClicked.
        layoutTitleBtnRight.setText("说明");
        layoutTitleBtnRight.setTextColor(getResColor(R.color.color_grey_search_def));

        layoutTitleTvTitle.setText("小白会员");
        // to show dialog when click 说明 icon
        dialog = GzNorDialog.attach(this);

        // config recycle view
        moduleSleepMemberRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        // Routes pull-to-refresh to onRefresh and load-more to onLoadMore on this activity.
        moduleSleepMemberRefreshLayout.setHasFixedSize(true);
        moduleSleepMemberRefreshLayout.setLoadingListener(this);

        // Attaching hands the presenter this view, so its results come back through onDataLoaded
        // and onLoadFailed.
        presenter = new MemberModulePresenter();
        presenter.attach(this);

        // config two text view
        tvMemberPooHomeArrivalStartTime.setFocusableInTouchMode(false);
        // Neither date field can take focus on touch, so a tap goes to onViewClicked, which opens
        // the date picker instead of starting text entry.
        tvMemberPooHomeArrivalEndTime.setFocusableInTouchMode(false);

        // init millis to first day of current month & now
        arrivalStartMillis = LinearWeekDataTool.INSTANCE.getFirstDayInMonth().getTime();
        // The default end of the arrival range is the moment the screen was built.
        arrivalEndMillis = System.currentTimeMillis();
        // Earliest date the picker offers, written in dateTimePattern like the other picker
        // strings.
        String minDateText = "2015-1-1 00:00";
        // Now, formatted in Shanghai time like the picker values, is the latest date the picker
        // offers.
        String maxDateText = formatDate(dateTimePattern, System.currentTimeMillis());
        // One picker instance serves both ends of the range. showArrivalDatePicker swaps its
        // listener and default each time it opens.
        datePicker = new DateTimePicker(this, minDateText, maxDateText);
        datePicker.setTitleColor(getResColor(R.color.color_white));
        // Only the date wheels are shown, although the strings passed in and out still carry an
        // hour and minute.
        datePicker.setShowTime(false);
        datePicker.setLoop(true);
        datePicker.setTitle(getResString(R.string.pick_date_wheel_title_0));

        // Both extras are plain strings. The month also builds the label, so "3" shows as "3月数据".
        Intent intent = getIntent();
        searchMonth = intent.getStringExtra("module_member_month");
        searchYear = intent.getStringExtra("module_member_year");
        tvModuleMemberTitleMonth.setText(searchMonth + "月数据");
        // Registered before refresh and before any preset row can call setText, so every write
        // into the range fields reaches the string fields.
        initTextWatchers();
        // Starts the first load through this activity's onRefresh, which resets pageNo to 1.
        moduleSleepMemberRefreshLayout.refresh();
        initAdapter();
    }

    /**
     * Binds each member row, returns the flagEmpty view type, supplies the empty-list view and
     * opens member details on click. Each visibility and color is set in both branches, so a
     * recycled row never keeps the previous member's state.
     */
    private void initAdapter() {
        adapter = new ChoiceListAdapter<ModuleMemberBean.DataBean>(this, dataList,
                R.layout.item_fm_member_rv_list_new) {
            @Override
            protected void onBindItem(ItemViewHolder holder, ModuleMemberBean.DataBean item, int position, List payloads) {
                ((GzAvatarView) holder.getView(R.id.item_fm_member_list_iv_cover)).setImage(item.getPic());
                TextView membername = (TextView) holder.getView(R.id.tv_fm_member_rv_list_membername);
                TextView pastdays = (TextView) holder.getView(R.id.tv_fm_member_rv_list_pastdays);
                TextView membercard = (TextView) holder.getView(R.id.tv_fm_member_rv_list_membercard);
                TextView ptsurplus = (TextView) holder.getView(R.id.tv_fm_member_rv_list_private);

                ImageView isshop = (ImageView) holder.getView(R.id.tv_fm_member_rv_list_isshop);
                ImageView iv_tiyan = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_tiyan);
                ImageView iv_guoqi = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_jijiangguoqi);
                ImageView iv_new = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_new);
                ImageView iv_sleep = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_sleep);
                ImageView iv_white = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_white);
                ImageView iv_senior = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_senior);
                ImageView iv_severe = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_severe);
                ImageView iv_overweight = (ImageView) holder.getView(R.id.item_iv_fm_member_list_icon_overweight);
                ImageView iv_member_sex = (ImageView) holder.getView(R.id.item_iv_member_sex);
                // Any value containing "男" gets the male icon. Every other value, empty included,
                // gets icon_sex.
                if (item.getMembersex().contains("男")) {
                    iv_member_sex.setImageResource(R.mipmap.icon_sex_man);
                } else {
                    iv_member_sex.setImageResource(R.mipmap.icon_sex);
                }
                membername.setText(item.getMembername());
                // Formats the registration value into the resource template. The block below may
                // overwrite this text.
                pastdays.setText(String.format(Locale.getDefault(),
                        getString(R.string.home_member_item_text_list_time), item.getRegdate()));
                // Remaining membership days get the "天" suffix and remaining sessions the "节"
                // suffix, e.g. 12 shows as "12节".
                membercard.setText(item.getSurplusdays() + "天");
                ptsurplus.setText(String.valueOf(item.getSurplus()) + "节");
                // Expend status 0 hides the shop icon, and any other value shows it.
                if (item.getExpendstatus() == 0) {
                    isshop.setVisibility(View.GONE);
                } else {
                    isshop.setVisibility(View.VISIBLE);
                }
                // Only surplusdaysStatus 1 shows the expiring-soon icon.
                if (item.getSurplusdaysStatus() == 1) {
                    iv_guoqi.setVisibility(View.VISIBLE);
                } else {
                    iv_guoqi.setVisibility(View.GONE);
                }
                if (item.getNewMemberTag() == 1) {
                    iv_new.setVisibility(View.VISIBLE);
                } else {
                    iv_new.setVisibility(View.GONE);
                }


                // This must follow the earlier setText so it can replace it. A null regdate, "" or
                // "0" all show "未到店锻炼" instead of the formatted text.
                if (item.getRegdate() != null) {
                    if (item.getRegdate().equals("")) {
                        pastdays.setText("未到店锻炼");
                    } else if (item.getRegdate().equals("0")) {
                        pastdays.setText("未到店锻炼");
                    }
                } else {
                    pastdays.setText("未到店锻炼");
                }

                // A negative day count hides the number and the right label reads "会籍已过期". For
                // "-3" the row shows only the expired text; for "5" it shows "5天" followed by
                // "/会籍".
                if (Integer.parseInt(item.getSurplusdays()) < 0) {
                    membercard.setVisibility(View.GONE);
                    ((TextView) (holder.getView(R.id.tv_fm_member_rv_list_membercard_right))).setText("会籍已过期");
                } else {
                    membercard.setVisibility(View.VISIBLE);
                    ((TextView) (holder.getView(R.id.tv_fm_member_rv_list_membercard_right))).setText("/会籍");
                }

                // Fewer than 7 days is drawn in the ff7b5c color and 7 or more in green. For "6"
                // the number is highlighted, while "7" stays green; negative counts are colored
                // too but hidden above.
                if (Integer.parseInt(item.getSurplusdays()) < 7) {
                    membercard.setTextColor(ModulePlainMemberActivity.this.getResColor(R.color.color_text_ff7b5c));
                } else {
                    membercard.setTextColor(ModulePlainMemberActivity.this.getResColor(R.color.home_member_text_green));
                }

                // Only 1 or 2 remaining sessions get the ff7b5c color. A value of 0 and values of
                // 3 or more are green.
                if (item.getSurplus() < 3 && item.getSurplus() > 0) {
                    ptsurplus.setTextColor(ModulePlainMemberActivity.this.getResColor(R.color.color_text_ff7b5c));
                } else {
                    ptsurplus.setTextColor(ModulePlainMemberActivity.this.getResColor(R.color.home_member_text_green));
                }
            }

            // The view type is the item's flagEmpty, so the placeholder onDataLoaded adds for an
            // empty page reports -1.
            @Override
            protected int resolveItemViewType(int position) {
                return items.get(position).getFlagEmpty();
            }

            // Empty-list view made of the empty icon and the no-data tip. ChoiceListAdapter
            // decides when it is shown.
            @Override
            protected FrameLayout createHeaderView(Context context) {
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal,
                        ModulePlainMemberActivity.this.getResString(R.string.tip_list_non_data));
            }

            // Opens member details with id, avatar and name. A null id is sent as "", so that
            // extra is never null, and the coach-ownership flag is always true here.
            @Override
            protected void onItemClick(View itemView, ModuleMemberBean.DataBean item, int position) {
                ModulePlainMemberActivity.this.startActivity(new Intent(context, MemberDetailActivity.class)
                        .putExtra("member_detail_member_id", item.getMemberId() == null ? "" : item.getMemberId())
                        .putExtra("member_detail_member_avatar", item.getPic())
                        .putExtra("member_detail_member_nickname", item.getMembername())
                        .putExtra("member_detail_is_belong_cur_coach", true));
            }
        };
        // Attached after the first refresh call; the adapter reads dataList only when it binds
        // rows.
        moduleSleepMemberRefreshLayout.setAdapter(adapter);
    }

    /**
     * Handles a presenter response for the page in pageNo. It stops the loading indicator first so
     * the spinner ends whatever the status, then parses the body with Gson into ModuleMemberBean.
     */
    @Override
    public void onDataLoaded(Response<String> response) {
        finishLoading(pageNo, moduleSleepMemberRefreshLayout);
        Gson gson = new Gson();
        ModuleMemberBean moduleMemberBean = gson.fromJson(response.body(), ModuleMemberBean.class);
        // Status 0 means success. Any other status toasts the server message and rolls the page
        // back.
        if (moduleMemberBean.status == 0) {
            // Only page 1 replaces the old rows; later pages append to them. This also drops an
            // earlier empty placeholder on refresh.
            if (pageNo == 1 && (!dataList.isEmpty())) {
                dataList.clear();
            }
            dataList.addAll(moduleMemberBean.getData());
            // An empty list after the append gets a single placeholder with flagEmpty -1, which
            // resolveItemViewType reports as its view type. That can only happen on page 1, since
            // later pages add to existing rows.
            if (dataList.isEmpty()) {
                ModuleMemberBean.DataBean dataBean = new ModuleMemberBean.DataBean();
                dataBean.setFlagEmpty(-1);
                dataList.add(dataBean);
            } else {
                // Passes the size of the page just received, not the list total, so the layout can
                // judge from the page size whether more pages remain.
                moduleSleepMemberRefreshLayout.setNoMore(moduleMemberBean.getData().size());
            }


            // Fills the share labels under the trading panel's three coach-session presets and
            // three membership-day presets with "约占" plus the server's screenData values.
            popHomePrivateTexts0.setText("约占" + moduleMemberBean.getScreenData().getOneCoach());
            popHomePrivateTexts1.setText("约占" + moduleMemberBean.getScreenData().getTwoCoach());
            popHomePrivateTexts2.setText("约占" + moduleMemberBean.getScreenData().getThreeCoach());

            popHomeMemberTexts0.setText("约占" + moduleMemberBean.getScreenData().getOneCard());
            popHomeMemberTexts1.setText("约占" + moduleMemberBean.getScreenData().getTwoCard());
            popHomeMemberTexts2.setText("约占" + moduleMemberBean.getScreenData().getThreeCard());
            adapter.notifyDataSetChanged();
        } else {
            // Rolling back means the next load-more asks for the same page again. For example, a
            // failed page 3 leaves pageNo at 2, and the next onLoadMore requests 3 once more.
            GzToast.instance(this).show(moduleMemberBean.getMessage());
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    /**
     * Network or request failure: stop loading, undo the page increment from onLoadMore and show
     * the generic failure toast. On page 1 nothing is rolled back.
     */
    @Override
    public void onLoadFailed() {
        finishLoading(pageNo, moduleSleepMemberRefreshLayout);
        if (pageNo > 1) {
            pageNo--;
        }
        GzToast.instance(this).show(getResString(R.string.loading_data_failed));
    }

    /**
     * Pull-to-refresh, confirmSearch, the overlay tap and initViews all end here. Every filter
     * field is sent as it currently stands, including null or "" for unset ones.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        presenter.loadMemberList("1", searchYear, searchMonth, aerobicsPreference, anaerobicPreference,
                coachExpend, groupExpend, coachSurplusMin, coachSurplusMax,
                membershipSurplusMin, membershipSurplusMax, arrivalStartTime, arrivalEndTime, notArrivalDays, pageNo);
    }

    /**
     * Raised before sending, so onDataLoaded appends under the new number, and a failure lowers it
     * again.
     */
    @Override
    public void onLoadMore() {
        pageNo++;
        presenter.loadMemberList("1", searchYear, searchMonth, aerobicsPreference, anaerobicPreference,
                coachExpend, groupExpend, coachSurplusMin, coachSurplusMax,
                membershipSurplusMin, membershipSurplusMax, arrivalStartTime, arrivalEndTime, notArrivalDays, pageNo);
    }

    /**
     * ButterKnife binds each listed id to this one handler, which switches on the clicked view's
     * id. That covers the title bar, the three headers (text, icon and container act alike), the
     * overlay, every panel row, the range and date fields, and the confirm and reset buttons.
     */
    @OnClick({R.id.layout_title_btn_back,
            R.id.layout_title_tv_title, R.id.layout_title_btn_right,
            /*三个筛选项*/
            R.id.tv_main_module_member_sport_preference,
            R.id.tv_main_module_member_arrival_situation,
            R.id.tv_main_module_member_trading_information,
            R.id.iv_main_module_member_sport_preference,
            R.id.iv_main_module_member_arrival_situation,
            R.id.iv_main_module_member_trading_information,
            R.id.rl_main_module_member_sport_preference,
            R.id.rl_main_module_member_arrival_situation,
            R.id.rl_main_module_member_trading_information, R.id.fl_modeul_member_framelayout,
            /*有氧偏好*/
            R.id.ll_pop_sport_preference_aerobic_0, R.id.ll_pop_sport_preference_aerobic_1, R.id.ll_pop_sport_preference_aerobic_2,
            /*无氧偏好*/
            R.id.ll_pop_sport_preference_anaerobic_0, R.id.ll_pop_sport_preference_anaerobic_1, R.id.ll_pop_sport_preference_anaerobic_2,
            /*私人教练偏好*/
            R.id.ll_pop_sport_preference_private_0, R.id.ll_pop_sport_preference_private_1, R.id.ll_pop_sport_preference_private_2,
            /*团课偏好*/
            R.id.ll_pop_sport_preference_group_0, R.id.ll_pop_sport_preference_group_1, R.id.ll_pop_sport_preference_group_2,
            /*交易信息*/
            R.id.et_pop_home_private_coachsurplusMin, R.id.et_pop_home_private_coachsurplusMax,
            R.id.ll_pop_home_private_0, R.id.ll_pop_home_private_1, R.id.ll_pop_home_private_2,
            R.id.et_pop_home_membercard_membershipsurplusMin, R.id.et_pop_home_membercard_membershipsurplusMax,
            R.id.ll_pop_home_membercard_day_0, R.id.ll_pop_home_membercard_day_1, R.id.ll_pop_home_membercard_day_2,
            /*到店情况*/
            R.id.tv_pop_home_7_consecutive_day, R.id.tv_pop_home_14_consecutive_day, R.id.tv_pop_home_30_consecutive_day,
            R.id.tv_member_poo_home_arrivalStartTime, R.id.tv_member_poo_home_arrivalEndTime,
            R.id.tv_pop_home_btn_sure, R.id.tv_sports_pop_btn_reset,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            // Tapping the title is bound but does nothing.
            case R.id.layout_title_tv_title:
                break;
            // Explanation dialog with a blank left button and no listener, and a right button that
            // only dismisses the dialog.
            case R.id.layout_title_btn_right:
                dialog.title("小白会员")
                        .msg("每月到店1~3次的有效会员")
                        .btnLeft("", null)
                        .btnRight(getResString(R.string.media_select_copy), (dlg, v) -> dismissDialog(dlg, v))
                        .play();
                break;
            /*处理点击运动偏好*/
            case R.id.tv_main_module_member_sport_preference:
            case R.id.rl_main_module_member_sport_preference:
            case R.id.iv_main_module_member_sport_preference:
                // Sport header toggle, the pattern the arrival and trading headers repeat. If the
                // header is already lit, headers with no choice lose their highlight. A hidden
                // overlay then reopens, and an open one stays on the sport layout only when
                // sportFilterState is 1; otherwise it closes. Example: open sport, choose nothing
                // and tap again, and the state is still -1, so the header goes dark and the
                // overlay hides.
                if (tvMainModuleMemberSportPreference.isSelected()) {
                    if (consecutiveDayState == -1) {
                        setArrivalSituationSelected(false);
                    }
                    if (sportFilterState == -1) {
                        setSportPreferenceSelected(false);
                    }
                    if (membershipFilterState == -1) {
                        setTradingInformationSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else {
                        if (sportFilterState == 1) {
                            setMemberCardLayoutVisible(true, false, false);
                        } else {
                            flModeulMemberFramelayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // First tap: light this header, dim the other two unless they hold a choice,
                    // and show the overlay.
                    setSportPreferenceSelected(true);
                    if (membershipFilterState == -1) {
                        setTradingInformationSelected(false);
                    }
                    if (consecutiveDayState == -1) {
                        setArrivalSituationSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                }
                // Runs in every branch, so the sport layout is the one inside the overlay even
                // when the overlay has just been hidden.
                setMemberCardLayoutVisible(true, false, false);
                break;
            /*处理点击到店情况*/
            case R.id.tv_main_module_member_arrival_situation:
            case R.id.rl_main_module_member_arrival_situation:
            case R.id.iv_main_module_member_arrival_situation:
                // Same toggle as the sport header. Whether the panel stays open is decided here by
                // consecutiveDayState.
                if (tvMainModuleMemberArrivalSituation.isSelected()) {
                    if (consecutiveDayState == -1) {
                        setArrivalSituationSelected(false);
                    }
                    if (sportFilterState == -1) {
                        setSportPreferenceSelected(false);
                    }
                    if (membershipFilterState == -1) {
                        setTradingInformationSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else {
                        if (consecutiveDayState == 1) {
                            setMemberCardLayoutVisible(false, false, true);
                        } else {
                            flModeulMemberFramelayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    setArrivalSituationSelected(true);
                    if (sportFilterState == -1) {
                        setSportPreferenceSelected(false);
                    }
                    if (membershipFilterState == -1) {
                        setTradingInformationSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                }
                setMemberCardLayoutVisible(false, false, true);
                break;
            /*处理点击交易信息*/
            case R.id.tv_main_module_member_trading_information:
            case R.id.rl_main_module_member_trading_information:
            case R.id.iv_main_module_member_trading_information:
                // Trading header, the same toggle driven by membershipFilterState. That single
                // state covers both the coach-session and the membership-day choices.
                if (tvMainModuleMemberTradingInformation.isSelected()) {
                    if (consecutiveDayState == -1) {
                        setArrivalSituationSelected(false);
                    }
                    if (sportFilterState == -1) {
                        setSportPreferenceSelected(false);
                    }
                    if (membershipFilterState == -1) {
                        setTradingInformationSelected(false);
                    }
                    if (flModeulMemberFramelayout.getVisibility() == View.GONE) {
                        flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                    } else {
                        if (membershipFilterState == 1) {
                            setMemberCardLayoutVisible(false, true, false);
                        } else {
                            flModeulMemberFramelayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    setTradingInformationSelected(true);
                    if (consecutiveDayState == -1) {
                        setArrivalSituationSelected(false);
                    }
                    if (sportFilterState == -1) {
                        setSportPreferenceSelected(false);
                    }
                    flModeulMemberFramelayout.setVisibility(View.VISIBLE);
                }
                // Selects the trading layout (layout 2) inside the overlay in every branch.
                setMemberCardLayoutVisible(false, true, false);
                break;

            // Tapping the overlay outside a panel discards every filter and reloads the unfiltered
            // month.
            case R.id.fl_modeul_member_framelayout:
                flModeulMemberFramelayout.setVisibility(View.GONE);
                resetFilters();
                // Must follow resetFilters, which re-lights the header of whichever panel is
                // visible; these calls turn all three off again.
                setSportPreferenceSelected(false);
                setTradingInformationSelected(false);
                setArrivalSituationSelected(false);
                moduleSleepMemberRefreshLayout.refresh();
                break;

            /*处理有氧偏好*/
            case R.id.ll_pop_sport_preference_aerobic_0:
                // Each sport row lights the header, marks the sport panel as chosen and highlights
                // just its own row and two labels within its group of three. The four groups
                // (aerobic, anaerobic, private coach, group class) are independent, so one row
                // from each can be combined.
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                selectedMode = 1;
                llPopSportPreferenceAerobic0.setSelected(true);
                llPopSportPreferenceAerobic1.setSelected(false);
                llPopSportPreferenceAerobic2.setSelected(false);

                llPopAerobicText0.setSelected(true);
                llPopAerobicTexts0.setSelected(true);

                llPopAerobicText1.setSelected(false);
                llPopAerobicTexts1.setSelected(false);

                llPopAerobicText2.setSelected(false);
                llPopAerobicTexts2.setSelected(false);

                // Row index as the request value: rows 0, 1 and 2 send "0", "1" and "2".
                aerobicsPreference = "0";
                break;
            case R.id.ll_pop_sport_preference_aerobic_1:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                selectedMode = 1;
                llPopSportPreferenceAerobic0.setSelected(false);
                llPopSportPreferenceAerobic1.setSelected(true);
                llPopSportPreferenceAerobic2.setSelected(false);

                llPopAerobicText0.setSelected(false);
                llPopAerobicTexts0.setSelected(false);

                llPopAerobicText1.setSelected(true);
                llPopAerobicTexts1.setSelected(true);

                llPopAerobicText2.setSelected(false);
                llPopAerobicTexts2.setSelected(false);

                aerobicsPreference = "1";
                break;
            case R.id.ll_pop_sport_preference_aerobic_2:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                selectedMode = 1;
                llPopSportPreferenceAerobic0.setSelected(false);
                llPopSportPreferenceAerobic1.setSelected(false);
                llPopSportPreferenceAerobic2.setSelected(true);

                llPopAerobicText0.setSelected(false);
                llPopAerobicTexts0.setSelected(false);

                llPopAerobicText1.setSelected(false);
                llPopAerobicTexts1.setSelected(false);

                llPopAerobicText2.setSelected(true);
                llPopAerobicTexts2.setSelected(true);

                aerobicsPreference = "2";
                break;
            /*处理无氧偏好*/
            case R.id.ll_pop_sport_preference_anaerobic_0:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                selectedMode = 1;
                llPopSportPreferenceAnaerobic0.setSelected(true);
                llPopSportPreferenceAnaerobic1.setSelected(false);
                llPopSportPreferenceAnaerobic2.setSelected(false);

                llPopAnaerobicText0.setSelected(true);
                llPopAnaerobicTexts0.setSelected(true);

                llPopAnaerobicText1.setSelected(false);
                llPopAnaerobicTexts1.setSelected(false);

                llPopAnaerobicText2.setSelected(false);
                llPopAnaerobicTexts2.setSelected(false);

                // Anaerobic rows work the same way but write anaerobicPreference.
                anaerobicPreference = "0";
                break;
            case R.id.ll_pop_sport_preference_anaerobic_1:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                selectedMode = 1;
                llPopSportPreferenceAnaerobic0.setSelected(false);
                llPopSportPreferenceAnaerobic1.setSelected(true);
                llPopSportPreferenceAnaerobic2.setSelected(false);

                llPopAnaerobicText0.setSelected(false);
                llPopAnaerobicTexts0.setSelected(false);

                llPopAnaerobicText1.setSelected(true);
                llPopAnaerobicTexts1.setSelected(true);

                llPopAnaerobicText2.setSelected(false);
                llPopAnaerobicTexts2.setSelected(false);

                anaerobicPreference = "1";
                break;
            case R.id.ll_pop_sport_preference_anaerobic_2:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                selectedMode = 1;
                llPopSportPreferenceAnaerobic0.setSelected(false);
                llPopSportPreferenceAnaerobic1.setSelected(false);
                llPopSportPreferenceAnaerobic2.setSelected(true);

                llPopAnaerobicText0.setSelected(false);
                llPopAnaerobicTexts0.setSelected(false);

                llPopAnaerobicText1.setSelected(false);
                llPopAnaerobicTexts1.setSelected(false);

                llPopAnaerobicText2.setSelected(true);
                llPopAnaerobicTexts2.setSelected(true);

                anaerobicPreference = "2";
                break;
            /*处理私人教练偏好*/
            case R.id.ll_pop_sport_preference_private_0:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                selectedMode = 1;
                llPopSportPreferencePrivate0.setSelected(true);
                llPopSportPreferencePrivate1.setSelected(false);
                llPopSportPreferencePrivate2.setSelected(false);

                llPopPrivText0.setSelected(true);
                llPopPrivTexts0.setSelected(true);

                llPopPrivText1.setSelected(false);
                llPopPrivTexts1.setSelected(false);

                llPopPrivText2.setSelected(false);
                llPopPrivTexts2.setSelected(false);

                // Private-coach rows write coachExpend.
                coachExpend = "0";
                break;
            case R.id.ll_pop_sport_preference_private_1:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                selectedMode = 1;
                llPopSportPreferencePrivate0.setSelected(false);
                llPopSportPreferencePrivate1.setSelected(true);
                llPopSportPreferencePrivate2.setSelected(false);

                llPopPrivText0.setSelected(false);
                llPopPrivTexts0.setSelected(false);

                llPopPrivText1.setSelected(true);
                llPopPrivTexts1.setSelected(true);

                llPopPrivText2.setSelected(false);
                llPopPrivTexts2.setSelected(false);

                coachExpend = "1";
                break;
            case R.id.ll_pop_sport_preference_private_2:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                selectedMode = 1;
                llPopSportPreferencePrivate0.setSelected(false);
                llPopSportPreferencePrivate1.setSelected(false);
                llPopSportPreferencePrivate2.setSelected(true);

                llPopPrivText0.setSelected(false);
                llPopPrivTexts0.setSelected(false);

                llPopPrivText1.setSelected(false);
                llPopPrivTexts1.setSelected(false);

                llPopPrivText2.setSelected(true);
                llPopPrivTexts2.setSelected(true);

                coachExpend = "2";
                break;
            /*处理团课偏好*/
            case R.id.ll_pop_sport_preference_group_0:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                selectedMode = 1;
                llPopSportPreferenceGroup0.setSelected(true);
                llPopSportPreferenceGroup1.setSelected(false);
                llPopSportPreferenceGroup2.setSelected(false);

                llPopGroText0.setSelected(true);
                llPopGroTexts0.setSelected(true);

                llPopGroText1.setSelected(false);
                llPopGroTexts1.setSelected(false);

                llPopGroText2.setSelected(false);
                llPopGroTexts2.setSelected(false);

                // Group-class rows write groupExpend.
                groupExpend = "0";
                break;
            case R.id.ll_pop_sport_preference_group_1:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                selectedMode = 1;
                llPopSportPreferenceGroup0.setSelected(false);
                llPopSportPreferenceGroup1.setSelected(true);
                llPopSportPreferenceGroup2.setSelected(false);

                llPopGroText0.setSelected(false);
                llPopGroTexts0.setSelected(false);

                llPopGroText1.setSelected(true);
                llPopGroTexts1.setSelected(true);

                llPopGroText2.setSelected(false);
                llPopGroTexts2.setSelected(false);

                groupExpend = "1";
                break;
            case R.id.ll_pop_sport_preference_group_2:
                setSportPreferenceSelected(true);
                sportFilterState = 1;
                selectedMode = 1;
                llPopSportPreferenceGroup0.setSelected(false);
                llPopSportPreferenceGroup1.setSelected(false);
                llPopSportPreferenceGroup2.setSelected(true);

                llPopGroText0.setSelected(false);
                llPopGroTexts0.setSelected(false);

                llPopGroText1.setSelected(false);
                llPopGroTexts1.setSelected(false);

                llPopGroText2.setSelected(true);
                llPopGroTexts2.setSelected(true);

                groupExpend = "2";
                break;
            /*处理交易信息筛选*/
            case R.id.ll_pop_home_private_0:
                // A coach-session preset fills the min and max fields, and their watchers copy the
                // text into coachSurplusMin and coachSurplusMax. The presets are 1–3, 4–6 and
                // 7–12, so this row ends with "1" and "3".
                setTradingInformationSelected(true);
                membershipFilterState = 1;
                selectedMode = 1;
                setPrivateCoachSelected(true, false, false);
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
                setTradingInformationSelected(true);
                membershipFilterState = 1;
                selectedMode = 1;
                setPrivateCoachSelected(false, true, false);
                // Second preset: the watchers turn "4" and "6" into the range values.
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
                membershipFilterState = 1;
                selectedMode = 1;
                setPrivateCoachSelected(false, false, true);
                // Third preset: 7 to 12 sessions.
                etPopHomePrivateCoachsurplusMin.setText("7");
                etPopHomePrivateCoachsurplusMax.setText("12");
                popHomePrivateText0.setSelected(false);
                popHomePrivateTexts0.setSelected(false);
                popHomePrivateText1.setSelected(false);
                popHomePrivateTexts1.setSelected(false);
                popHomePrivateText2.setSelected(true);
                popHomePrivateTexts2.setSelected(true);
                break;
            case R.id.ll_pop_home_membercard_day_0:
                // Membership-day presets work the same way through the membership watchers, with
                // ranges 1–7, 8–30 and 31–90 days.
                setTradingInformationSelected(true);
                membershipFilterState = 1;
                selectedMode = 1;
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
                setTradingInformationSelected(true);
                membershipFilterState = 1;
                selectedMode = 1;
                setMemberCardDaySelected(false, true, false);
                // Second membership preset: 8 to 30 days.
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
                membershipFilterState = 1;
                selectedMode = 1;
                setMemberCardDaySelected(false, false, true);
                // Third membership preset: 31 to 90 days.
                etPopHomeMembercardMembershipsurplusMin.setText("31");
                etPopHomeMembercardMembershipsurplusMax.setText("90");

                popHomeMemberText0.setSelected(false);
                popHomeMemberTexts0.setSelected(false);

                popHomeMemberText1.setSelected(false);
                popHomeMemberTexts1.setSelected(false);

                popHomeMemberText2.setSelected(true);
                popHomeMemberTexts2.setSelected(true);
                break;
            /*处理连续未到店天数*/
            case R.id.tv_pop_home_7_consecutive_day:
                // A consecutive-day row replaces any date range: both range fields and their
                // labels are cleared. notArrivalDays becomes "0", "1" or "2" for the 7-, 14- and
                // 30-day rows.
                setArrivalSituationSelected(true);
                consecutiveDayState = 1;
                setConsecutiveDaySelected(true, false, false);
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                notArrivalDays = "0";
                break;
            case R.id.tv_pop_home_14_consecutive_day:
                setArrivalSituationSelected(true);
                consecutiveDayState = 1;
                setConsecutiveDaySelected(false, true, false);
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                notArrivalDays = "1";
                break;
            case R.id.tv_pop_home_30_consecutive_day:
                setArrivalSituationSelected(true);
                consecutiveDayState = 1;
                setConsecutiveDaySelected(false, false, true);
                arrivalStartTime = "";
                arrivalEndTime = "";
                tvMemberPooHomeArrivalStartTime.setText("");
                tvMemberPooHomeArrivalEndTime.setText("");
                notArrivalDays = "2";
                break;
            /*选择开始时间*/
            case R.id.tv_member_poo_home_arrivalStartTime:
                // Type 1 writes the start of the range and any other type writes the end; the date
                // picker code checks only for 1.
                showArrivalDatePicker(1);
                break;
            /*选择结束时间*/
            case R.id.tv_member_poo_home_arrivalEndTime:
                showArrivalDatePicker(2);
                break;
            // Applies the current filters by closing the overlay and refreshing.
            case R.id.tv_pop_home_btn_sure:
                confirmSearch();
                break;
            // Clears the filters but keeps the overlay open and makes no request until confirm.
            case R.id.tv_sports_pop_btn_reset:
                resetFilters();
                break;
        }
    }

    /**
     * Static so it can serve as the dialog button callback; the clicked view is ignored.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Header text, arrow icon and container share one selected state, so all three are always set
     * together.
     */
    private void setSportPreferenceSelected(Boolean isSport) {
        if (isSport) {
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
     * Same three-view highlight for the trading header.
     */
    private void setTradingInformationSelected(Boolean isTradingInformation) {
        if (isTradingInformation) {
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
     * Same three-view highlight for the arrival header.
     */
    private void setArrivalSituationSelected(Boolean isArrival) {
        if (isArrival) {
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
     * The first true flag wins and the rest are ignored, so (false, true, true) selects only the
     * 14-day row. All false clears all three, which the date picker and reset rely on.
     */
    public void setConsecutiveDaySelected(Boolean isSelect7Day, Boolean isSelect14Day, Boolean isSelect30Day) {
        if (isSelect7Day) {
            tvPopHome7ConsecutiveDay.setSelected(true);
            tvPopHome14ConsecutiveDay.setSelected(false);
            tvPopHome30ConsecutiveDay.setSelected(false);
        } else if (isSelect14Day) {
            tvPopHome7ConsecutiveDay.setSelected(false);
            tvPopHome14ConsecutiveDay.setSelected(true);
            tvPopHome30ConsecutiveDay.setSelected(false);
        } else if (isSelect30Day) {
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
     * Returns every panel to its blank state without closing the overlay or reloading. Row
     * highlights, range fields, day rows, panel states and request fields are all cleared, and the
     * header of the panel on screen stays lit.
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

        // Emptying these fields fires their watchers' empty branch, which also clears the coach
        // range values and the coach preset highlight.
        etPopHomePrivateCoachsurplusMin.setText("");
        etPopHomePrivateCoachsurplusMax.setText("");
        resetPrivateCoachSelection();
        // The same happens for the membership range through its watchers.
        etPopHomeMembercardMembershipsurplusMin.setText("");
        etPopHomeMembercardMembershipsurplusMax.setText("");
        resetMemberCardSelection();
        // The arrival fields have no watchers, so this only clears the display; arrivalStartTime
        // and arrivalEndTime are cleared further down.
        tvMemberPooHomeArrivalStartTime.setText("");
        tvMemberPooHomeArrivalEndTime.setText("");
        setConsecutiveDaySelected(false, false, false);
        // reset all
        sportFilterState = -1;
        // With every state back at -1, the next header toggle or confirm dims all headers except
        // the one handled in the branch below.
        membershipFilterState = -1;
        consecutiveDayState = -1;

        //设置取消以后三个按钮的选中状态
        if (llPopHomeLayout1.getVisibility() == View.VISIBLE) {
            // Keeps the open panel's header lit after a reset, judged by which layout is visible.
            // With no panel visible, the headers are left as they were.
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

        // These assignments must stay after the setText("") calls above. The watchers' empty
        // branch clears only the range values, so these lines leave the rest blank.
        aerobicsPreference = "";
        anaerobicPreference = "";
        coachExpend = "";
        groupExpend = "";
        coachSurplusMin = "";
        coachSurplusMax = "";
        membershipSurplusMin = "";
        membershipSurplusMax = "";
        arrivalStartTime = "";
        arrivalEndTime = "";
        notArrivalDays = "";
        // Logs the now-empty filter set at error level, in the same format confirmSearch uses.
        GzLog.e("ModulePlainMemberActivity", "searchYear:" + searchYear +
                "aerobics:" + aerobicsPreference + "anaerobic:" + anaerobicPreference +
                "coachexpend:" + coachExpend + "groupexpend:" + groupExpend +
                "coachsurplusMin:" + coachSurplusMin + "coachsurplusMax:" + coachSurplusMax +
                "membershipsurplusMin:" + membershipSurplusMin + "membershipsurplusMax:" + membershipSurplusMax +
                "arrivalStartTime:" + arrivalStartTime + "arrivalEndTime:" + arrivalEndTime + "notArrivalDays:" + notArrivalDays
        );
    }

    /**
     * Dims every header whose panel has no choice, so the lit headers mark the filters in force.
     * It then hides the overlay, logs the values and refreshes, which reaches onRefresh with page
     * 1.
     */
    public void confirmSearch() {
        if (sportFilterState == -1) {
            setSportPreferenceSelected(false);
        }
        if (membershipFilterState == -1) {
            setTradingInformationSelected(false);
        }
        if (consecutiveDayState == -1) {
            setArrivalSituationSelected(false);
        }
        flModeulMemberFramelayout.setVisibility(View.GONE);
        GzLog.e("ModulePlainMemberActivity", "searchYear:" + searchYear +
                "aerobics:" + aerobicsPreference + "anaerobic:" + anaerobicPreference +
                "coachexpend:" + coachExpend + "groupexpend:" + groupExpend +
                "coachsurplusMin:" + coachSurplusMin + "coachsurplusMax:" + coachSurplusMax +
                "membershipsurplusMin:" + membershipSurplusMin + "membershipsurplusMax:" + membershipSurplusMax +
                "arrivalStartTime:" + arrivalStartTime + "arrivalEndTime:" + arrivalEndTime + "notArrivalDays:" + notArrivalDays
        );
        moduleSleepMemberRefreshLayout.refresh();
    }

    /**
     * The listener is replaced on every open, and the lambda captures type, so a pick updates only
     * the end that was tapped. The default is that end's millis formatted with time, which the
     * picker shows first.
     */
    public void showArrivalDatePicker(int type) {
        datePicker.setOnDateSelectedListener(date -> onArrivalDatePicked(type, date));
        String defaultDate;
        if (type == 1) {
            defaultDate = formatDate(dateTimePattern, arrivalStartMillis);
        } else {
            defaultDate = formatDate(dateTimePattern, arrivalEndMillis);
        }
        datePicker.show(defaultDate);
    }

    /**
     * Picking a date switches the arrival filter from a day count to a range. It clears the
     * 7/14/30 highlight and notArrivalDays, and marks the arrival panel as chosen.
     */
    private void onArrivalDatePicked(int type, String date) {
        setConsecutiveDaySelected(false, false, false);
        selectedMode = 1;
        consecutiveDayState = 1;
        if (type == 1) {
            // The picker string carries a time, while the field shows and sends only the date. The
            // value is read back from the view, so the request field always equals the label.
            arrivalStartMillis = parseDateTime(date);
            tvMemberPooHomeArrivalStartTime
                    .setText(formatDate(datePattern, arrivalStartMillis));
            arrivalStartTime = tvMemberPooHomeArrivalStartTime.getText().toString();
        } else {
            arrivalEndMillis = parseDateTime(date);
            tvMemberPooHomeArrivalEndTime
                    .setText(formatDate(datePattern, arrivalEndMillis));
            arrivalEndTime = tvMemberPooHomeArrivalEndTime.getText().toString();
        }
        notArrivalDays = "";
    }

    /**
     * Turns a picker string in dateTimePattern into millis. If parsing throws for any reason, the
     * current time is returned in its place.
     */
    private Long parseDateTime(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateTimePattern, Locale.CHINESE);
            // Parsing and formatting both use Asia/Shanghai, the zone the month seed is computed
            // in, so a picked date turns into millis and back into the same calendar day. Changing
            // the zone here without changing it in formatDate would shift the shown day by the
            // zone offset.
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return format.parse(date).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Builds a new formatter on each call in the same zone as parseDateTime, so a value can be
     * parsed and re-formatted without moving it to another day.
     */
    private String formatDate(String pattern, Long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINESE);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(millis));
    }

    /**
     * Layout 1 is the sport panel, 2 trading and 3 arrival, going by the header handlers that call
     * this. The first true flag wins. All false changes nothing, unlike setConsecutiveDaySelected,
     * which clears.
     */
    public void setMemberCardLayoutVisible(Boolean isLayout1, Boolean isLayout2, Boolean isLayout3) {
        if (isLayout1) {
            llPopHomeLayout1.setVisibility(View.VISIBLE);
            llPopHomeLayout2.setVisibility(View.GONE);
            llPopHomeLayout3.setVisibility(View.GONE);
        } else if (isLayout2) {
            llPopHomeLayout1.setVisibility(View.GONE);
            llPopHomeLayout2.setVisibility(View.VISIBLE);
            llPopHomeLayout3.setVisibility(View.GONE);
        } else if (isLayout3) {
            llPopHomeLayout1.setVisibility(View.GONE);
            llPopHomeLayout2.setVisibility(View.GONE);
            llPopHomeLayout3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears only the three coach preset containers; the inner label highlights are not touched
     * here.
     */
    public void resetPrivateCoachSelection() {
        llPopHomePrivate0.setSelected(false);
        llPopHomePrivate1.setSelected(false);
        llPopHomePrivate2.setSelected(false);
    }

    /**
     * Clears only the three membership preset containers.
     */
    public void resetMemberCardSelection() {
        llPopHomeMembercardDay0.setSelected(false);
        llPopHomeMembercardDay1.setSelected(false);
        llPopHomeMembercardDay2.setSelected(false);
    }

    /**
     * Radio-style highlight of one coach preset, with the first true flag winning. All false
     * leaves the highlights unchanged.
     */
    public void setPrivateCoachSelected(Boolean isSelected1, Boolean isSelected2, Boolean isSelected3) {
        if (isSelected1) {
            llPopHomePrivate0.setSelected(true);
            llPopHomePrivate1.setSelected(false);
            llPopHomePrivate2.setSelected(false);
        } else if (isSelected2) {
            llPopHomePrivate0.setSelected(false);
            llPopHomePrivate1.setSelected(true);
            llPopHomePrivate2.setSelected(false);
        } else if (isSelected3) {
            llPopHomePrivate0.setSelected(false);
            llPopHomePrivate1.setSelected(false);
            llPopHomePrivate2.setSelected(true);
        }
    }

    /**
     * Same radio-style highlight for the membership-day presets.
     */
    public void setMemberCardDaySelected(Boolean isSelected1, Boolean isSelected2, Boolean isSelected3) {
        if (isSelected1) {
            llPopHomeMembercardDay0.setSelected(true);
            llPopHomeMembercardDay1.setSelected(false);
            llPopHomeMembercardDay2.setSelected(false);
        } else if (isSelected2) {
            llPopHomeMembercardDay0.setSelected(false);
            llPopHomeMembercardDay1.setSelected(true);
            llPopHomeMembercardDay2.setSelected(false);
        } else if (isSelected3) {
            llPopHomeMembercardDay0.setSelected(false);
            llPopHomeMembercardDay1.setSelected(false);
            llPopHomeMembercardDay2.setSelected(true);
        }
    }

    /**
     * Four watchers, one per range field, all acting in afterTextChanged. Non-empty text marks the
     * trading panel as chosen and copies the text into its field, whether typed or set by a
     * preset. Emptying a field clears that field and the group's preset highlight, but leaves
     * membershipFilterState as it is.
     */
    private void initTextWatchers() {
        // etPopHomePrivateCoachsurplusMin
        etPopHomePrivateCoachsurplusMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text counts, "0" included; the coach fields do not rewrite zero.
                if (editable.length() > 0) {
                    membershipFilterState = 1;
                    coachSurplusMin = editable.toString();
                    GzLog.e("ModulePlainMemberActivity", "afterTextChanged:----editable=" + editable);
                } else {
                    // An emptied field clears the preset highlight and coachSurplusMin.
                    resetPrivateCoachSelection();
                    coachSurplusMin = "";
                    GzLog.e("ModulePlainMemberActivity", "afterTextChanged:----editable=" + editable);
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
                // Same handling for the coach maximum.
                if (editable.length() > 0) {
                    membershipFilterState = 1;
                    coachSurplusMax = editable.toString();
                    GzLog.e("ModulePlainMemberActivity", "afterTextChanged:----editable=" + editable);
                } else {
                    resetPrivateCoachSelection();
                    coachSurplusMax = "";
                    GzLog.e("ModulePlainMemberActivity", "afterTextChanged:----editable=" + editable);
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
                    membershipFilterState = 1;
                    // Zero is turned into one. setText runs this watcher again with "1", which
                    // takes the other branch and stores "1", so the nesting stops after one level.
                    // Typing "0" therefore leaves "1" in both the field and membershipSurplusMin.
                    if (editable.toString().equals("0")) {
                        etPopHomeMembercardMembershipsurplusMin.setText("1");
                        membershipSurplusMin = "1";
                    } else {
                        membershipSurplusMin = editable.toString();
                    }
                    GzLog.e("ModulePlainMemberActivity", "afterTextChanged:----editable=" + editable);
                } else {
                    // Emptying the minimum removes the preset highlight, since the shown range no
                    // longer matches a preset.
                    resetMemberCardSelection();
                    membershipSurplusMin = "";
                    GzLog.e("ModulePlainMemberActivity", "afterTextChanged:----editable=" + editable);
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
                    membershipFilterState = 1;
                    // Same zero-to-one rewrite for the maximum; the nested call stores "1" again
                    // and stops.
                    if (editable.toString().equals("0")) {
                        etPopHomeMembercardMembershipsurplusMax.setText("1");
                        membershipSurplusMax = "1";
                    } else {
                        membershipSurplusMax = editable.toString();
                    }
                    GzLog.e("ModulePlainMemberActivity", "afterTextChanged:----editable=" + editable);
                } else {
                    resetMemberCardSelection();
                    membershipSurplusMax = "";
                    GzLog.e("ModulePlainMemberActivity", "afterTextChanged:----editable=" + editable);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back hides an open filter panel and consumes the key event; otherwise it goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && flModeulMemberFramelayout.getVisibility() == View.VISIBLE) {
            flModeulMemberFramelayout.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modeule_sleepy_member;
    }
}
