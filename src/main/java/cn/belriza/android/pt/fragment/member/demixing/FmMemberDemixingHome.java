/*
 * Shows a member-segmentation summary for the current month and the two months before it, and lets
 * the user open a list for any segment. Lazy visibility calls onRefresh, which asks
 * DemixingHomePresenter for data. onDataLoaded parses the JSON reply with Gson, fills the text
 * views with styled counts, and caches each count with its month and year in fields. onViewClicked
 * later reads those cached fields to choose between opening one of five segment activities and
 * showing a toast. The two older months have collapsible detail rows whose open state is kept in
 * lastExpanded and beforeLastExpanded.
 */
package cn.belriza.android.pt.fragment.member.demixing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.bean.FmMemberDemixingHomeBean;
import cn.belriza.android.pt.bean.base.BaseDataRespose;
import cn.belriza.android.pt.fragment.BaseLazyFragment;
import cn.belriza.android.pt.fragment.member.my.MemberHomeView;
import cn.belriza.android.pt.ui.member.module.sleep.ModuleHeavyMemberActivity;
import cn.belriza.android.pt.ui.member.module.sleep.ModuleOverWeightMemberActivity;
import cn.belriza.android.pt.ui.member.module.sleep.ModulePlainMemberActivity;
import cn.belriza.android.pt.ui.member.module.sleep.ModuleSeniorMemberActivity;
import cn.belriza.android.pt.ui.member.module.sleep.ModuleSleepyMemberActivity;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzSpanTypeface;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.refresh.GzPullToRefresh;
import cn.belriza.android.pt.widget.refresh.PullRefreshLayout;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Acts as the view for DemixingHomePresenter through MemberHomeView and as the pull-to-refresh
 * listener. Because of this, every reload goes through onRefresh, whether it comes from first
 * visibility or from a pull gesture.
 */
public class FmMemberDemixingHome extends BaseLazyFragment implements MemberHomeView, PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.layout_fm_mine_title_root)
    NestedScrollView layoutFmMineTitleRoot;

    /**
     * stopRefresh is called on this container after every reply, success or failure, so the pull
     * gesture always ends once an answer is handled.
     */
    @BindView(R.id.layout_fm_mine_refresh_layout)
    GzPullToRefresh layoutFmMineRefreshLayout;

    /*---------- 数据加载 ---------*/
    private com.android.tu.loadingdialog.LoadingDailog loadingDialog;
    /**
     * Only ever passed to stopRefresh; nothing on this screen changes it.
     */
    private int page = 1;
    /**
     * Set to true only in onDataLoaded, whatever status the reply carries. onDataFailed leaves it
     * false, so the next onVisible retries the request. A screen that already got any answer is
     * not reloaded automatically.
     */
    private Boolean dataLoaded = false;

    @BindView(R.id.tv_fm_demixing_year_last)
    TextView tvFmDemixingYearLast;
    @BindView(R.id.tv_fm_demixing_year_beforeLast)
    TextView tvFmDemixingYearBeforeLast;

    //沉睡
    @BindView(R.id.tv_demixing_member_sleeping)
    TextView tvDemixingMemberSleeping;
    @BindView(R.id.tv_demixing_member_last_sleeping)
    TextView tvDemixingMemberLastSleeping;
    @BindView(R.id.tv_fm_dexixing_before_last_sleeping)
    TextView tvFmDexixingBeforeLastSleeping;

    //小白
    @BindView(R.id.tv_demixing_member_white)
    TextView tvDemixingMemberWhite;
    @BindView(R.id.tv_demixing_member_last_white)
    TextView tvDemixingMemberLastWhite;
    @BindView(R.id.tv_fm_dexixing_before_last_white)
    TextView tvFmDexixingBeforeLastWhite;

    //资深
    @BindView(R.id.tv_demixing_member_senior)
    TextView tvDemixingMemberSenior;
    @BindView(R.id.tv_demixing_member_last_senior)
    TextView tvDemixingMemberLastSenior;
    @BindView(R.id.tv_fm_dexixing_before_last_senior)
    TextView tvFmDexixingBeforeLastSenior;

    //重度
    @BindView(R.id.tv_demixing_member_heavy)
    TextView tvDemixingMemberHeavy;
    @BindView(R.id.tv_demixing_member_last_heavy)
    TextView tvDemixingMemberLastHeavy;
    @BindView(R.id.tv_fm_dexixing_before_last_heavy)
    TextView tvFmDexixingBeforeLastHeavy;

    //超重
    @BindView(R.id.tv_demixing_member_overweight)
    TextView tvDemixingMemberOverweight;
    @BindView(R.id.tv_demixing_member_last_overweight)
    TextView tvDemixingMemberLastOverweight;
    @BindView(R.id.tv_fm_dexixing_before_last_overweight)
    TextView tvFmDexixingBeforeLastOverweight;

    //本月有效会员
    @BindView(R.id.tv_demixing_member_active)
    TextView tvDemixingMemberActive;

    //上个月
    @BindView(R.id.tv_fm_deminxing_Month_last)
    TextView tvFmDeminxingMonthLast;

    //数据
    @BindView(R.id.tv_fm_deminxing_last_member_count)
    TextView tvFmDeminxingLastMemberCount;
    @BindView(R.id.tv_fm_deminxing_beforeLast_member_count)
    TextView tvFmDeminxingBeforeLastMemberCount;
    //前月有效会员
    @BindView(R.id.tv_fm_dexixing_before_last_activity)
    TextView tvFmDexixingBeforeLastActivity;

    //按钮
    @BindView(R.id.tv_fm_deminxing_last_btn_info)
    TextView tvFmDeminxingLastBtnInfo;
    @BindView(R.id.tv_fm_deminxing_beforeLast_btn_info)
    TextView tvFmDeminxingBeforeLastBtnInfo;

    //全屏授权提示
    @BindView(R.id.fl_match_parent_authority)
    FrameLayout flMatchParentAuthority;
    //数据展示
    @BindView(R.id.ll_main_home_data)
    LinearLayout llMainHomeData;

    //展开后上月数据
    @BindView(R.id.ll_fm_member_home_view_last)
    View llFmMemberHomeViewLast;
    @BindView(R.id.ll_fm_member_home_num_last1)
    LinearLayout llFmMemberHomeNumLast1;
    @BindView(R.id.ll_fm_member_home_num_last2)
    LinearLayout llFmMemberHomeNumLast2;

    //展开后前月数据
    @BindView(R.id.ll_fm_member_home_view_beforelast)
    View llFmMemberHomeViewBeforelast;
    @BindView(R.id.ll_fm_member_home_num_beforelast1)
    LinearLayout llFmMemberHomeNumBeforelast1;
    @BindView(R.id.ll_fm_member_home_num_beforelast2)
    LinearLayout llFmMemberHomeNumBeforelast2;

    /**
     * Month and year of each of the three periods. onDataLoaded stores them as strings, and they
     * are sent as the module_member_month and module_member_year extras when a segment is opened.
     * They stay null until the first status 0 reply.
     */
    private String nowYear,nowMonth,lastYear,lastMonth,beforeLastYear,beforeLastMonth;
    /**
     * Per-period segment counts cached from the last status 0 reply. onViewClicked treats zero as
     * empty and shows a toast instead of opening a list. Since int fields start at 0, a tap before
     * any data arrives also ends in the toast, so the still-null month and year strings are never
     * sent.
     */
    private int nowSleepMember,nowNoviceMember,nowSeniorMember,nowHeavyMember,nowSuperHeavyMember,lastSleepMember,lastNoviceMember,lastSeniorMember,lastHeavyMember,
            lastSuperHeavyMember,beforeLastSleepMember,beforeLastNoviceMember,beforeLastSeniorMember,beforeLastHeavyMember,beforeLastSuperHeavyMember;
    //展开标识
    private Boolean lastExpanded = false,beforeLastExpanded = false;

    /**
     * Created and attached in initView. onRefresh depends on it, so initView must run before any
     * request is made.
     */
    DemixingHomePresenter presenter;


    /**
     * Builds the fragment with an empty arguments Bundle; nothing on this screen reads its
     * arguments.
     */
    public static FmMemberDemixingHome newInstance() {
        FmMemberDemixingHome fragment = new FmMemberDemixingHome();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_demixing_member_home;
    }

    @Override
    protected void initView(View rootView) {
        // Binding comes first because every later step, and every other method here, works through
        // the bound view fields.
        ButterKnife.bind(this, rootView);
        /*---------- 请求接口 ---------*/
        presenter = new DemixingHomePresenter();
        presenter.attach(this);
        /*---------- 下拉刷新 ---------*/
        layoutFmMineRefreshLayout.init();
        // Registers this fragment so that a pull gesture calls onRefresh, the same entry point
        // onVisible uses.
        layoutFmMineRefreshLayout.setOnRefreshListener(this);
        /*---------- loading ---------*/
        loadingDialog = new com.android.tu.loadingdialog.LoadingDailog.Builder(context)
                .setMessage("加载中...")
                .setShowMessage(true)
                .setCancelOutside(true)
                .create();
        // Cancelled straight after creation so the dialog starts hidden. It is shown only by
        // onVisible before the automatic load, and closed by onDataLoaded or onDataFailed.
        loadingDialog.cancel();
    }

    @Override
    protected void onVisible() {
        GzLog.e("FmMemberDemixingHome", "Fm 分层 已展示");
        // Loads only while dataLoaded is false. Coming back to this fragment after a reply keeps
        // the figures already shown; updating them afterwards needs the pull gesture.
        if (!dataLoaded) {
            // Only the automatic load shows the dialog. A pull gesture calls onRefresh directly
            // and relies on the refresh layout's own indicator.
            loadingDialog.show();
            onRefresh();
        }
    }

    @Override
    protected void onInvisible() {
        GzLog.e("FmMemberDemixingHome", "Fm 分层 已隐藏");
    }

    /**
     * Parses the reply and picks one of three outcomes by its status field. The dialog and spinner
     * are stopped, and dataLoaded is set, before parsing, so they are cleared for every status.
     * Status 0 fills all three periods and caches their counts for onViewClicked. Status 1 swaps
     * the data area for the full-screen authorization panel. Any other status only toasts the
     * server message and leaves both panels as they were.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onDataLoaded(Response<String> response) {
        GzLog.e("FmMemberDemixingHome", "会员分层首页\n" + response.body());
        loadingDialog.cancel();
        dataLoaded = true;
        /*---------- 下拉刷新 ---------*/
        stopRefresh(page, layoutFmMineRefreshLayout);
        //解析数据
        Type type = new TypeToken<BaseDataRespose<FmMemberDemixingHomeBean.DataBean>>(){}.getType();
        // The TypeToken gives Gson the generic DataBean type, but dataRespose is declared raw.
        // That is why each getData() call below is cast back to FmMemberDemixingHomeBean.DataBean.
        BaseDataRespose dataRespose = new Gson().fromJson(response.body(), type);

        // Both panels' visibility is set in this branch and in the status 1 branch. A later reply
        // can therefore switch the screen between data and authorization prompt in either
        // direction.
        if (dataRespose.status == 0){
            /*---------- 数据展示 或 授权提示 ---------*/
            llMainHomeData.setVisibility(View.VISIBLE);
            flMatchParentAuthority.setVisibility(View.GONE);
            /*---------- 数据展示 ---------*/
            //本月数据
            tvDemixingMemberSleeping.setText(buildBigText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getSleepMember()+"\n#沉睡会员"));
            // Each current-month segment follows the same pair of steps. First a label is built
            // from the count, a newline, '#' and the segment name, and styled by buildBigText.
            // Then the same count is cached for onViewClicked. For 12 sleeping members the label
            // is "12\n#沉睡会员", with only "12" enlarged. Text and cached field must change together
            // if a segment's source changes.
            nowSleepMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getSleepMember();

            tvDemixingMemberWhite.setText(buildBigText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getNoviceMember()+"\n#小白会员"));
            nowNoviceMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getNoviceMember();

            tvDemixingMemberSenior.setText(buildBigText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getSeniorMember()+"\n#资深会员"));
            nowSeniorMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getSeniorMember();

            tvDemixingMemberHeavy.setText(buildBigText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getHeavyMember()+"\n#重度会员"));
            nowHeavyMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getHeavyMember();

            tvDemixingMemberOverweight.setText(buildBigText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getSuperHeavyMember()+"\n#超重度会员"));
            nowSuperHeavyMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getSuperHeavyMember();

            // The active-member label also embeds the month. For 340 members in month 6 it reads
            // "340\n#6月有效会员", and buildBigText styles only "340", the part before the newline.
            tvDemixingMemberActive.setText(buildBigText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getMemberCount()+"\n#"+((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getMonth()+"月有效会员"));
            // Month and year are kept as strings because they leave this screen as String intent
            // extras.
            nowMonth = String.valueOf(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getMonth());
            nowYear = String.valueOf(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getNowMap().getYear());
            //上月数据
            tvFmDeminxingMonthLast.setText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getYear()+"年"+((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getMonth()+"月有效会员");
            // For a count of 128 the string is "128/人" and indexOf("/") is 3. Both spans below
            // cover just "128", drawn at 26sp in DIN medium and in the white color, while "/人"
            // keeps the TextView's own style.
            String lastMonthData = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getMemberCount()+"/人";//上月有效会员数据
            SpannableString spannableString = new SpannableString(lastMonthData);
            spannableString.setSpan(new GzSpanTypeface("",
                    ResourcesCompat.getFont(context, R.font.font_din_medium),
                    ViewUtils.INSTANCE.sp2px(context, 26f)), 0, lastMonthData.indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(getResString(R.color.white))),0, lastMonthData.indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvFmDeminxingLastMemberCount.setText(spannableString);

            // Previous-month segments use buildSmallText and have no '#' marker; for 5 sleeping
            // members the label is "5\n沉睡会员".
            tvDemixingMemberLastSleeping.setText(buildSmallText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getSleepMember()+"\n沉睡会员"));
            lastSleepMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getSleepMember();

            tvDemixingMemberLastWhite.setText(buildSmallText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getNoviceMember()+"\n小白会员"));
            lastNoviceMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getNoviceMember();

            tvDemixingMemberLastSenior.setText(buildSmallText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getSeniorMember()+"\n资深会员"));
            lastSeniorMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getSeniorMember();

            tvDemixingMemberLastHeavy.setText(buildSmallText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getHeavyMember()+"\n重度会员"));
            lastHeavyMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getHeavyMember();

            tvDemixingMemberLastOverweight.setText(buildSmallText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getSuperHeavyMember()+"\n超重度会员"));
            lastSuperHeavyMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getSuperHeavyMember();
            // Stored after the counts, but all of these fields are written within the same call.
            // They are complete before any click can read them.
            lastMonth = String.valueOf(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getMonth());
            lastYear = String.valueOf(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getLastMap().getYear());
            //前月数据
            tvFmDexixingBeforeLastActivity.setText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getYear()+"年"+((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getMonth()+"月有效会员");
            // Uses the same count-plus-"/人" styling as the previous month, applied to the month
            // before it.
            String beforeLastMonthData = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getMemberCount()+"/人";//前月有效会员数据
            SpannableString spannableString2 = new SpannableString(beforeLastMonthData);
            spannableString2.setSpan(new GzSpanTypeface("",
                    ResourcesCompat.getFont(context, R.font.font_din_medium),
                    ViewUtils.INSTANCE.sp2px(context, 26f)), 0, beforeLastMonthData.indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor(getResString(R.color.white))),0, beforeLastMonthData.indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvFmDeminxingBeforeLastMemberCount.setText(spannableString2);

            tvFmDexixingBeforeLastSleeping.setText(buildSmallText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getSleepMember()+"\n沉睡会员"));
            beforeLastSleepMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getSleepMember();

            tvFmDexixingBeforeLastWhite.setText(buildSmallText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getNoviceMember()+"\n小白会员"));
            beforeLastNoviceMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getNoviceMember();

            tvFmDexixingBeforeLastSenior.setText(buildSmallText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getSeniorMember()+"\n资深会员"));
            beforeLastSeniorMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getSeniorMember();

            tvFmDexixingBeforeLastHeavy.setText(buildSmallText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getHeavyMember()+"\n重度会员"));
            beforeLastHeavyMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getHeavyMember();

            tvFmDexixingBeforeLastOverweight.setText(buildSmallText(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getSuperHeavyMember()+"\n超重度会员"));
            beforeLastSuperHeavyMember = ((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getSuperHeavyMember();
            beforeLastMonth = String.valueOf(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getMonth());
            beforeLastYear = String.valueOf(((FmMemberDemixingHomeBean.DataBean)dataRespose.getData()).getBeforeLastMap().getYear());

        }else if (dataRespose.status == 1){
            //状态1 呈现授权提示
            flMatchParentAuthority.setVisibility(View.VISIBLE);
            // Cached counts and month strings from an earlier status 0 reply are left untouched
            // here, though the views showing them are now hidden.
            llMainHomeData.setVisibility(View.GONE);

        }else {
            /*---------- 状态提示 ---------*/
            GzToast.instance(getContext()).show(dataRespose.getMessage());
        }

    }

    //格式化UI显示
    SpannableString buildBigText(String str) {
        // Enlarges the number in front of the first newline to 31sp in DIN medium. str must
        // contain a newline, otherwise indexOf gives -1 as the span end; every caller appends one.
        // For "12\n#沉睡会员" the span runs from 0 to 2. The INCLUSIVE_INCLUSIVE flag makes text
        // inserted at either edge take the span too.
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.font_din_medium), ViewUtils.INSTANCE.sp2px(context, 31f)), 0, str.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    SpannableString buildSmallText(String str) {
        // Splits str at its first newline into a number and a label. The number, from 0 to the
        // newline, gets DIN bold at 20sp. The label, from the newline to the end, is set to 14sp
        // in the color_9c9aab color. For "5\n沉睡会员" the number span is 0 to 1 and the label spans 1
        // to 6, so the newline itself takes the label styling. Like buildBigText, it needs a
        // newline in str.
        SpannableString spannableString = new SpannableString(str);
        // 数字加粗
        spannableString.setSpan(new GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.font_din_bold), ViewUtils.INSTANCE.sp2px(context, 20f)), 0, str.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // 文字变小
        spannableString.setSpan(new AbsoluteSizeSpan(ViewUtils.INSTANCE.sp2px(context, 14f)), str.indexOf("\n"), str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // 字体变色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(getResString(R.color.color_9c9aab))), str.indexOf("\n"), str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public void onDataFailed() {
        // Closes the dialog, toasts a generic failure message and stops the spinner. dataLoaded
        // stays false, so the next onVisible tries again. Views and cached counts from any earlier
        // load stay as they were.
        loadingDialog.cancel();
        //状态提示
        GzToast.instance(getContext()).show(getResString(R.string.loading_data_failed));
        /*---------- 下拉刷新 ---------*/
        stopRefresh(page, layoutFmMineRefreshLayout);
    }

    /**
     * Overrides an interface method. This screen loads a single summary and no further pages, so
     * the body is empty.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Every segment label works the same way. A nonzero cached count opens that segment's activity
     * with the period's month and year as string extras, and zero shows the
     * demixing_home_toast_content toast. Sleeping maps to ModuleSleepyMemberActivity, novice to
     * ModulePlainMemberActivity, senior to ModuleSeniorMemberActivity, heavy to
     * ModuleHeavyMemberActivity and super-heavy to ModuleOverWeightMemberActivity. The two button
     * ids toggle the collapsible detail rows instead.
     */
    @OnClick({R.id.tv_fm_deminxing_last_btn_info, R.id.tv_fm_deminxing_beforeLast_btn_info,
            R.id.tv_demixing_member_sleeping, R.id.tv_demixing_member_white, R.id.tv_demixing_member_senior,
            R.id.tv_demixing_member_heavy, R.id.tv_demixing_member_overweight, R.id.tv_demixing_member_active,
            R.id.tv_demixing_member_last_sleeping, R.id.tv_demixing_member_last_white, R.id.tv_demixing_member_last_senior,
            R.id.tv_demixing_member_last_heavy, R.id.tv_demixing_member_last_overweight,
            R.id.tv_fm_dexixing_before_last_sleeping, R.id.tv_fm_dexixing_before_last_white,
            R.id.tv_fm_dexixing_before_last_senior, R.id.tv_fm_dexixing_before_last_heavy, R.id.tv_fm_dexixing_before_last_overweight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //沉睡
            case R.id.tv_demixing_member_sleeping: //本月
                // For example, a current sleeping count of 12 opens ModuleSleepyMemberActivity
                // with module_member_month set to nowMonth, such as "6", and module_member_year
                // set to nowYear. A count of 0 only shows the toast.
                if (nowSleepMember!=0)
                    startActivity(new Intent(context, ModuleSleepyMemberActivity.class).putExtra("module_member_month", nowMonth).putExtra("module_member_year", nowYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
            case R.id.tv_fm_dexixing_before_last_sleeping:   //前月
                // Each older-period case passes that period's own month and year strings, never
                // the current ones. A tap on a previous-month label therefore opens the list for
                // the month shown above it.
                if (beforeLastSleepMember!=0)
                    startActivity(new Intent(context, ModuleSleepyMemberActivity.class).putExtra("module_member_month", beforeLastMonth).putExtra("module_member_year", beforeLastYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
            case R.id.tv_demixing_member_last_sleeping://上月
                if (lastSleepMember!=0)
                    startActivity(new Intent(context, ModuleSleepyMemberActivity.class).putExtra("module_member_month", lastMonth).putExtra("module_member_year", lastYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
                //小白
            case R.id.tv_demixing_member_white:    //本月
                if (nowNoviceMember!=0)
                    startActivity(new Intent(context, ModulePlainMemberActivity.class).putExtra("module_member_month", nowMonth).putExtra("module_member_year", nowYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
            case R.id.tv_fm_dexixing_before_last_white:   //前月
                if (beforeLastNoviceMember!=0)
                    startActivity(new Intent(context, ModulePlainMemberActivity.class).putExtra("module_member_month", beforeLastMonth).putExtra("module_member_year", beforeLastYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
            case R.id.tv_demixing_member_last_white://上月
                if (lastNoviceMember!=0)
                    startActivity(new Intent(context, ModulePlainMemberActivity.class).putExtra("module_member_month", lastMonth).putExtra("module_member_year", lastYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
                //资深
            case R.id.tv_demixing_member_senior:   //本月
                if (nowSeniorMember!=0)
                    startActivity(new Intent(context, ModuleSeniorMemberActivity.class).putExtra("module_member_month", nowMonth).putExtra("module_member_year", nowYear));
                else GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
            case R.id.tv_fm_dexixing_before_last_senior:   //前月
                if (beforeLastSeniorMember!=0)
                    startActivity(new Intent(context, ModuleSeniorMemberActivity.class).putExtra("module_member_month", beforeLastMonth).putExtra("module_member_year", beforeLastYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
            case R.id.tv_demixing_member_last_senior://上月
                if (lastSeniorMember!=0)
                    startActivity(new Intent(context, ModuleSeniorMemberActivity.class).putExtra("module_member_month", lastMonth).putExtra("module_member_year", lastYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
                //重度
            case R.id.tv_demixing_member_heavy: //本月
                if (nowHeavyMember!=0)
                    startActivity(new Intent(context, ModuleHeavyMemberActivity.class).putExtra("module_member_month", nowMonth).putExtra("module_member_year", nowYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
            case R.id.tv_fm_dexixing_before_last_heavy:    //前月
                if (beforeLastHeavyMember!=0)
                    startActivity(new Intent(context, ModuleHeavyMemberActivity.class).putExtra("module_member_month", beforeLastMonth).putExtra("module_member_year", beforeLastYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
            case R.id.tv_demixing_member_last_heavy://上月
                if (lastHeavyMember!=0)
                    startActivity(new Intent(context, ModuleHeavyMemberActivity.class).putExtra("module_member_month", lastMonth).putExtra("module_member_year", lastYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
                //超重
            case R.id.tv_demixing_member_overweight://本月
                if (nowSuperHeavyMember!=0)
                    startActivity(new Intent(context, ModuleOverWeightMemberActivity.class).putExtra("module_member_month", nowMonth).putExtra("module_member_year", nowYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
            case R.id.tv_fm_dexixing_before_last_overweight:    //前月
                if (beforeLastSuperHeavyMember!=0)
                    startActivity(new Intent(context, ModuleOverWeightMemberActivity.class).putExtra("module_member_month", beforeLastMonth).putExtra("module_member_year", beforeLastYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
            case R.id.tv_demixing_member_last_overweight://上月
                if (lastSuperHeavyMember!=0)
                    startActivity(new Intent(context, ModuleOverWeightMemberActivity.class).putExtra("module_member_month", lastMonth).putExtra("module_member_year", lastYear));
                else  GzToast.instance(context).show(getResString(R.string.demixing_home_toast_content));
                break;
            //展开
            case R.id.tv_fm_deminxing_last_btn_info: //收起或展开上月
                // The button's selected state is set together with the flag so the two stay in
                // step; setLastExpanded updates lastExpanded itself.
                if (lastExpanded){ //收起
                    setLastExpanded(false);
                    tvFmDeminxingLastBtnInfo.setSelected(false);
                }else {//展开
                    setLastExpanded(true);
                    tvFmDeminxingLastBtnInfo.setSelected(true);
                }
                break;
            // The same toggle for the month before last, with its state kept in
            // beforeLastExpanded.
            case R.id.tv_fm_deminxing_beforeLast_btn_info:   //收起或展开前月
                if (beforeLastExpanded){ //收起
                    setBeforeLastExpanded(false);
                    tvFmDeminxingBeforeLastBtnInfo.setSelected(false);
                }else {//展开
                    setBeforeLastExpanded(true);
                    tvFmDeminxingBeforeLastBtnInfo.setSelected(true);
                }
                break;
        }
    }

    //上月展开
    public void setLastExpanded(Boolean expend) {
        // Sets the flag and the visibility of the view and both number rows in one place, so they
        // cannot disagree. GONE rather than INVISIBLE takes the rows out of the layout, so the
        // scroll content shrinks when they are collapsed.
        if (expend){
            lastExpanded = true;
            llFmMemberHomeViewLast.setVisibility(View.VISIBLE);
            llFmMemberHomeNumLast1.setVisibility(View.VISIBLE);
            llFmMemberHomeNumLast2.setVisibility(View.VISIBLE);
        }else {
            lastExpanded = false;
            llFmMemberHomeViewLast.setVisibility(View.GONE);
            llFmMemberHomeNumLast1.setVisibility(View.GONE);
            llFmMemberHomeNumLast2.setVisibility(View.GONE);
        }
    }

    //前月展开
    public void setBeforeLastExpanded(Boolean expend) {
        // Mirror of setLastExpanded for the month before last, driving its own flag and its own
        // three views.
        if (expend){
            beforeLastExpanded = true;
            llFmMemberHomeViewBeforelast.setVisibility(View.VISIBLE);
            llFmMemberHomeNumBeforelast1.setVisibility(View.VISIBLE);
            llFmMemberHomeNumBeforelast2.setVisibility(View.VISIBLE);
        }else {
            beforeLastExpanded = false;
            llFmMemberHomeViewBeforelast.setVisibility(View.GONE);
            llFmMemberHomeNumBeforelast1.setVisibility(View.GONE);
            llFmMemberHomeNumBeforelast2.setVisibility(View.GONE);
        }
    }

    /**
     * Both the pull gesture and onVisible call this. It only asks the presenter for data; the
     * screen changes later, in onDataLoaded or onDataFailed.
     */
    @Override
    public void onRefresh() {
        presenter.requestData();
    }
}
