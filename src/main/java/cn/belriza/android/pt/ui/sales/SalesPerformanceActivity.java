/*
 * Lets the user pick a start and end time, asks the presenter for sales totals over that range,
 * and opens detail screens for the same range. initViews must run first: it binds the views,
 * attaches the presenter and sets the range to run from the first day of the current month to the
 * current time. startTime and endTime are the shared state: the picker callbacks write them, and
 * the query button and the three detail intents read them. Results come back through the
 * SalesPerfView callbacks showData and showError.
 */
package cn.belriza.android.pt.ui.sales;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.bean.base.BaseDataRespose;
import cn.belriza.android.pt.bean.mine.MineHomeDataBean;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.utils.GzCharTool;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.LinearWeekDataTool;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.datepicker.DateTimePicker;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SalesPerformanceActivity extends BaseActivityWrapper implements SalesPerfView {
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.tv_sales_start_pick_time)
    TextView tvSalesStartPickTime;
    @BindView(R.id.tv_sales_end_pick_time)
    TextView tvSalesEndPickTime;
    @BindView(R.id.ll_sales_info_list_membership)
    LinearLayout llSalesInfoListMembership;
    @BindView(R.id.ll_sales_info_list_personal_education)
    LinearLayout llSalesInfoListPersonalEducation;
    @BindView(R.id.ll_sales_info_list_personal_education_clean_class)
    LinearLayout llSalesInfoListPersonalEducationCleanClass;
    @BindView(R.id.fl_sales_info_list)
    FrameLayout flSalesInfoList;
    @BindView(R.id.btn_performance_select)
    Button btnPerformanceSelect;
    @BindView(R.id.layout_sales_perf_info_tv_member_card)
    TextView layoutSalesPerfInfoTvMemberCard;
    @BindView(R.id.layout_sales_perf_info_tv_coach)
    TextView layoutSalesPerfInfoTvCoach;
    @BindView(R.id.layout_sales_perf_info_tv_coach_clean)
    TextView layoutSalesPerfInfoTvCoachClean;
    /**
     * One picker instance serves both ends of the range; showPicker rebinds its listener on each
     * call.
     */
    private DateTimePicker datePicker;
    /**
     * Range bounds in epoch milliseconds. Equal bounds pass the query check; only a start after
     * the end is rejected.
     */
    private long startTime;
    private long endTime;
    /**
     * Minute-precision format for the strings exchanged with the picker; seconds and milliseconds
     * are lost on each round trip through it.
     */
    private String timePattern = "yyyy-M-d HH:mm";
    /**
     * Format for the labels only: month and day without zero padding, so year and time never
     * appear on the two range labels.
     */
    private String dayPattern = "M月d日";
    private SalesPerfPresenter presenter = new SalesPerfPresenter();

    @Override
    public void initViews() {
        // Binding comes before any use of the annotated fields, and the presenter is attached
        // before a click can reach fetchOverview.
        ButterKnife.bind(this);
        presenter.attach(this);

        //title
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, loadColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(loadColor(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setText(loadString(R.string.home_sales_performance_title_text));
        layoutTitleBtnBack.setOnClickListener(this::onBackClicked);

        /*
         * set date
         */
        datePicker = new DateTimePicker(this, "2015-1-1 00:00",
                formatDate(timePattern, System.currentTimeMillis()));
        datePicker.setTitleColor(loadColor(R.color.color_white));
        datePicker.setCancelable(false);
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setTitle(loadString(R.string.pick_date_wheel_title_0));

        // The default range is the first day of the current month, as given by LinearWeekDataTool,
        // up to the moment the screen is set up.
        startTime = LinearWeekDataTool.INSTANCE.getFirstDayInMonth().getTime();//当月第一天

        endTime = System.currentTimeMillis();
        tvSalesStartPickTime.setText(formatDate(dayPattern, startTime));
        tvSalesEndPickTime.setText(formatDate(dayPattern, endTime));
    }

    private void onBackClicked(View view) {
        this.finish();
    }

    /**
     * show date picker
     *
     * @param dateType 1:start time pick    2: end time pick
     */
    public void showPicker(int dateType) {

        // The listener is replaced on every call so the lambda captures this call's dateType;
        // otherwise a pick would update whichever bound was opened before.
        datePicker.setOnDateSelectedListener(date -> onDatePicked(dateType, date));

        String currentTime;
        // Any value other than 1 is treated as the end bound.
        if (dateType == 1) {
            currentTime = formatDate(timePattern, startTime);
        } else {
            currentTime = formatDate(timePattern, endTime);
        }
        // The wheel opens on the bound's current value rather than on the current time.
        datePicker.show(currentTime);
    }

    private void onDatePicked(int dateType, String date) {
        if (dateType == 1) {
            // A pick changes only its own bound; the order of the two bounds is checked later,
            // when the query button is pressed.
            startTime = parseDate(date);
            tvSalesStartPickTime.setText(formatDate(dayPattern, startTime));
        } else {
            endTime = parseDate(date);
            tvSalesEndPickTime.setText(formatDate(dayPattern, endTime));
        }
    }

    private Long parseDate(String date) {

        try {
            SimpleDateFormat format = new SimpleDateFormat(timePattern, Locale.CHINESE);
            // Asia/Shanghai is used here and in formatDate, the zone of the first-of-month time the
            // screen starts from, so a value formatted and parsed back gives the same minute-level millis.
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            Date parse = format.parse(date);
            return parse.getTime();
        } catch (Exception e) {
            // Any parse failure, including a null string, returns the current time, so a bad pick
            // becomes "now" without any message.
            return System.currentTimeMillis();
        }

    }

    /**
     * Always formats in Asia/Shanghai to stay consistent with parseDate.
     */
    private String formatDate(String pattern, Long dateMill) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf.format(new Date(dateMill));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sales_performance;
    }

    @OnClick({R.id.ll_sales_info_list_membership, R.id.btn_performance_select, R.id.ll_sales_info_list_personal_education, R.id.ll_sales_info_list_personal_education_clean_class, R.id.tv_sales_start_pick_time, R.id.tv_sales_end_pick_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sales_start_pick_time:
                showPicker(1);
                break;
            case R.id.tv_sales_end_pick_time:
                showPicker(2);
                break;
            case R.id.btn_performance_select://此处发起请求
                // A start equal to the end is allowed; with the start after the end, the toast
                // shows and no request is sent.
                if (startTime > endTime) {
                    GzToast.instance(this).show(R.string.mine_sales_perf_date_invalid);
                    return;
                }
                // Only this button sends a request; picking dates alone does not refresh the
                // totals.
                presenter.fetchOverview(startTime, endTime);
                break;
            case R.id.ll_sales_info_list_membership://明细
                // Each detail screen gets the same two long extras, so it covers the range now on
                // the labels, even if that range was never queried.
                startActivity(new Intent(this, MembershipSalesPerformanceActivity.class)
                        .putExtra("sales_perf_selected_start_date", startTime)
                        .putExtra("sales_perf_selected_end_date", endTime)
                );
                break;
            case R.id.ll_sales_info_list_personal_education://明细
                startActivity(new Intent(this, PersonalTrainerSalesActivity.class)
                        .putExtra("sales_perf_selected_start_date", startTime)
                        .putExtra("sales_perf_selected_end_date", endTime)
                );
                break;
            case R.id.ll_sales_info_list_personal_education_clean_class:
                startActivity(new Intent(this, PersonalTrainerCancleClassSalesActivity.class)
                        .putExtra("sales_perf_selected_start_date", startTime)
                        .putExtra("sales_perf_selected_end_date", endTime)
                );
                break;
        }
    }

    @Override
    public void showData(Response<String> data) {

        Type type = new TypeToken<BaseDataRespose<MineHomeDataBean>>() {
        }.getType();
        BaseDataRespose<MineHomeDataBean> respose = new Gson().fromJson(data.body(), type);
        // Status 0 means success; any other value shows the server message and leaves the
        // displayed totals unchanged.
        if (respose.status != 0) {//failed
            GzToast.instance(this).show(respose.message);
            return;
        }
        // The totals container is made visible only after a successful response.
        flSalesInfoList.setVisibility(View.VISIBLE);
        layoutSalesPerfInfoTvMemberCard.setText(buildPriceText(GzCharTool.formatNum4SportRecord(respose.getData().getMemberPrice(), 2), "元"));
        // The coach and clean-class rows append their lesson count to the unit, e.g. a count of 8
        // gives the unit "元/8节" after the formatted price.
        layoutSalesPerfInfoTvCoach.setText(buildPriceText(GzCharTool.formatNum4SportRecord(respose.getData().getSellPrice(), 2), "元/" + respose.getData().getSellCount() + "节"));
        layoutSalesPerfInfoTvCoachClean.setText(buildPriceText(GzCharTool.formatNum4SportRecord(respose.getData().getCleanPrice(), 2), "元/" + respose.getData().getCleanCount() + "节"));
    }

    @Override
    public void showError() {
        GzToast.instance(this).show(R.string.loading_data_failed);
    }

    /**
     * 处理价格显示格式
     */
    private SpannableString buildPriceText(String priceVal, String unit) {
        // A space separates value and unit, e.g. "12.50" and "元" give "12.50 元".
        String s = priceVal + " " + unit;
        SpannableString spannableString = new SpannableString(s);
        // Both spans cover only indices 0 to priceVal.length(). In the example above, characters
        // 0-4 ("12.50") are drawn at 20sp in the primary value color, while the space and the unit
        // keep the TextView's own style.
        spannableString.setSpan(new AbsoluteSizeSpan(ViewUtils.INSTANCE.sp2px(this, 20)), 0, priceVal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(loadColor(R.color.color_fm_card_val_primary)), 0, priceVal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
