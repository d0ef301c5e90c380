/*
 * Shows one member's aerobic workout records for a chosen month: distance and time totals at the
 * top and a paged list of sessions below. The month is held in selectedTime, selectedYear and
 * selectedMonth. initViews sets them to the first day of the current month, and onDateSelected
 * replaces them from the date picker. Every load, whether from initViews, a date change, onRefresh
 * or onLoadMore, sends memberId, year, month and pageIndex to AerobicPresenter.loadData. Replies
 * reach onDataLoaded or onLoadFailed, which fill dataList, add a placeholder row for an empty
 * month and step pageIndex back when a later page fails.
 */
package cn.belriza.android.pt.ui.member.track.aerobic;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter2.ChoiceListAdapter;
import cn.belriza.android.pt.adapter2.ItemViewHolder;
import cn.belriza.android.pt.bean.track.SportsAerobicBean;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.utils.GzCharTool;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzTextUtils;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.LinearWeekDataTool;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.utils.SysUtils;
import cn.belriza.android.pt.utils.ViewUtils;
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

public class SportsAerobicActivity extends BaseActivityWrapper implements AerobicView, XRecyclerView.LoadingListener{


    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.tv_date_aerobic_prick_time)
    TextView tvDateAerobicPrickTime;
    @BindView(R.id.ll_top_bg_view)
    LinearLayout llTopBgView;
    @BindView(R.id.fl_tab_title_info)
    FrameLayout flTabTitleInfo;
    @BindView(R.id.sports_aerobic_refreshLayout)
    GzRefreshLayout getSportsAerobicList; //刷新 & 加载更多
    @BindView(R.id.tv_sports_aerobic_all_distance)
    TextView tvSportsAerobicAllDistance;
    @BindView(R.id.tv_sports_aerobic_all_time)
    TextView tvSportsAerobicAllTime;

    /**
     * The month on show, kept in three forms. selectedYear and selectedMonth are the strings sent
     * on every loadData call.
     */
    private String selectedDate, selectedYear, selectedMonth;
    /**
     * Page within the current month. Refresh and a month change reset it to 1, onLoadMore raises
     * it, and a failed later page lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Epoch milliseconds of the shown month's start, used to preselect the picker and to write the
     * month label.
     */
    private long selectedTime;

    private String memberId;
    private DateTimePicker datePicker;
    //时间显示样式  "yyyy年M月"
    private String yearMonthFormat = "yyyy年M月";

    /**
     * showDatePicker uses this pattern to preselect the picker and parseDate uses it to read the
     * picked text, so both must keep the same shape.
     */
    private String dateTimeFormat = "yyyy-M-d" + " " + "HH:mm";
    private ChoiceListAdapter<SportsAerobicBean.DataBean.DataMapBean> adapter;
    private List<SportsAerobicBean.DataBean.DataMapBean> dataList = new ArrayList<>();

    AerobicPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sports_aerobic;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));

        layoutTitleTvTitle.setText(R.string.member_ship_text_aerobic);
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗


        //有氧运动记录
        getSportsAerobicList.setLayoutManager(new LinearLayoutManager(this));
        getSportsAerobicList.setHasFixedSize(true);
        getSportsAerobicList.setLoadingListener(this);
        //修改上拉加载箭头和文字颜色
        getSportsAerobicList.setArrowImageView(R.mipmap.refresh_pull_tip);
        getSportsAerobicList.setArrowTextColor(getResColor(R.color.color_666666));


        presenter = new AerobicPresenter();
        presenter.attach(this);
        memberId = getIntent().getStringExtra("sports_member_Id");

        layoutTitleBtnBack.setOnClickListener(v -> onBackClicked(v)); //点击返回
        // The picker's lower bound is the fixed start string. Its upper bound is the current time,
        // divided by 1000 into seconds for formatSeconds2YMDHM. Time-of-day selection is switched
        // off below.
        datePicker = new DateTimePicker(this, "2015-1-1 00:00", GzCharTool.formatSeconds2YMDHM(System.currentTimeMillis() / 1000));
        datePicker.setShowTime(false);

        /*初始化时间*/
        selectedTime = LinearWeekDataTool.INSTANCE.getFirstDayInMonth().getTime();
        selectedDate = formatDate(yearMonthFormat, selectedTime);
        // The year is the text before 年, and the month sits between index 5 and the final 月. With
        // a four-digit year, a month-3 label of 7 characters gives substring(5, 6) = 3, and a
        // month-11 label of 8 characters gives 11.
        selectedYear = selectedDate.substring(0, selectedDate.indexOf("年"));
        selectedMonth = selectedDate.substring(5, selectedDate.length() - 1);
        tvDateAerobicPrickTime.setText(formatDate(yearMonthFormat, selectedTime));
        GzLog.e("SportsAerobicActivity", " 年 = " + selectedYear + " 月 = " + selectedMonth);
        // The first load for the current month is sent here, before initAdapter builds the
        // adapter. initAdapter then ends with refresh() on the list.
        presenter.loadData(memberId, selectedYear, selectedMonth, pageIndex);

        initAdapter();
    }

    private void onBackClicked(View v) {
        finish();
    }

    public void showDatePicker() {
        // The listener is set again each time, and show preselects the current month.
        datePicker.setOnDateSelectedListener(selectedDate -> onDateSelected(selectedDate));
        String grantTime = formatDate(dateTimeFormat, selectedTime);
        datePicker.show(grantTime);
    }

    private void onDateSelected(String selectedDate) {
        // parseDate falls back to the current time when the text does not match dateTimeFormat,
        // and the label then shows that time's month.
        selectedTime = parseDate(selectedDate);
        this.selectedDate = selectedDate;
        // The year is everything before the first dash. The month is taken as the two characters
        // at index 5 and 6, so the picker's text must carry a two-digit month.
        this.selectedYear = selectedDate.substring(0, selectedDate.indexOf("-"));
        this.selectedMonth = selectedDate.substring(5, 7);
        GzLog.e("SportsAerobicActivity", " 年 = " + selectedYear + " 月 = " + selectedMonth);
        // 新的月份从第一页开始加载
        pageIndex = 1;
        presenter.loadData(memberId, selectedYear, selectedMonth, pageIndex);
        tvDateAerobicPrickTime.setText(formatDate(yearMonthFormat, selectedTime));
    }


    /*Rv Adapter*/
    private void initAdapter() {
        adapter = new ChoiceListAdapter<SportsAerobicBean.DataBean.DataMapBean>(this, dataList, R.layout.item_sports_aerobic_list) {

            @Override
            protected int resolveItemViewType(int position) {
                // Each row's view type is its flagEmpty. The placeholder row that onDataLoaded
                // adds for an empty month carries -1, while real rows keep whatever flagEmpty the
                // parsed data holds.
                return items.get(position).getFlagEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                // Builds the empty-state view from the empty-list icon and the no-data tip string.
                return ViewUtils.INSTANCE.addListEmptyView(context, R.mipmap.icon_empty_list_normal_whit, SportsAerobicActivity.this.getResString(R.string.tip_list_non_data));
            }

            @Override
            protected void onBindItem(ItemViewHolder viewHolder, SportsAerobicBean.DataBean.DataMapBean beanData, int position, List payload) {

                viewHolder.setText2(R.id.item_tv_sports_aerobic_time, beanData.getDate());
                TextView tvDistance = (TextView) viewHolder.getView(R.id.item_tv_sports_aerobic_distance);
                TextView tvDistanceTime = (TextView) viewHolder.getView(R.id.item_tv_sports_aerobic_distance_time);
                TextView tvCalorie = (TextView) viewHolder.getView(R.id.item_tv_sports_aerobic_calorie);
                TextView tvAverageVelocity = (TextView) viewHolder.getView(R.id.item_tv_sports_aerobic_average_velocity);
                TextView tvAverageSpeed = (TextView) viewHolder.getView(R.id.item_tv_sports_aerobic_average_average_speed);

                // Distance arrives as a numeric string and is divided by 1000 for the kilometre
                // label, e.g. 12345 becomes 12.345 before the outer formatDouble2. A non-numeric
                // or null string makes Double.parseDouble throw here.
                tvDistance.setText(GzTextUtils.setSportItemTextStyle(context, SysUtils.formatDouble2(SysUtils.formatDouble2(Double.parseDouble(beanData.getDistance())) / 1000) + "\n" + "总里程(公里)"));
                // Duration is parsed as an int count of seconds. A non-integer string makes
                // Integer.parseInt throw.
                tvDistanceTime.setText(GzTextUtils.setSportItemTextStyle(context, SysUtils.toSecondCaldouble(Integer.parseInt(beanData.getDurationSec())) + "\n" + "运动时长"));
                tvCalorie.setText(GzTextUtils.setSportItemTextStyle(context, beanData.getCalorie() + "\n" + "消耗(kacl)"));
                tvAverageVelocity.setText(GzTextUtils.setSportItemTextStyle(context, beanData.getAverageVelocity() + "\n" + "平均配速(分钟/公里)"));
                tvAverageSpeed.setText(GzTextUtils.setSportItemTextStyle(context, beanData.getAverageSpeed() + "\n" + "平均速度(公里/小时)"));
            }
        };
        getSportsAerobicList.setAdapter(adapter);
        getSportsAerobicList.refresh();
    }


    /**
     * Wired by the generated binding with debouncing listeners. Only the date label acts, by
     * opening the picker.
     */
    @OnClick({R.id.tv_date_aerobic_prick_time, R.id.fl_tab_title_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_aerobic_prick_time: //时间选择
                showDatePicker();
                break;
            case R.id.fl_tab_title_info:
                break;
        }
    }


    /**
     * Returns epoch milliseconds for dateText read with dateTimeFormat. Any exception, such as a
     * ParseException on text that does not match, yields the current time instead.
     */
    private Long parseDate(String dateText) {
        Long dateLong;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat, Locale.CHINESE);
            // Parsing and formatting both use Asia/Shanghai, the zone of the first-of-month time the
            // screen starts from, so a round trip keeps the same day and month.
            // Mixing zones could shift the month at its boundaries.
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            dateLong = sdf.parse(dateText).getTime();
        } catch (Exception e1) {
            dateLong = System.currentTimeMillis();
            return dateLong;
        }
        return dateLong;

    }

    /**
     * A new SimpleDateFormat is built per call, since instances hold mutable state and are not
     * safe to share across threads.
     */
    private String formatDate(String format, Long dateLong) {
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat(format, Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf.format(new Date(dateLong));
    }


    //P 层代调本页面中 Vi 层方法

    @Override
    public void onDataLoaded(Response<String> response) {
        // The indicator stops first, so it ends on every outcome.
        finishLoading(pageIndex, getSportsAerobicList);
        SportsAerobicBean sportsAerobicBean = new Gson().fromJson(response.body(), SportsAerobicBean.class);
        if (sportsAerobicBean.status == 0) {
            // Only the first page replaces the rows; later pages append to them.
            if (pageIndex == 1 && !dataList.isEmpty()) {
                dataList.clear();
            }
            dataList.addAll(sportsAerobicBean.getData().getList());
            // An empty month gets one placeholder row with flagEmpty set to -1, so the adapter
            // still has a row for the empty state. Otherwise setNoMore receives the total row
            // count.
            if (dataList.isEmpty()) {
                SportsAerobicBean.DataBean.DataMapBean dataBean = new SportsAerobicBean.DataBean.DataMapBean();
                dataBean.setFlagEmpty(-1);
                dataList.add(dataBean);
            } else {
                getSportsAerobicList.setNoMore(dataList.size());
            }
            // The totals come from the reply's month-wide fields, not from the loaded rows.
            // allDistance is divided by 1000 for the kilometre label, and allTime goes through
            // toSecondCaldouble.
            tvSportsAerobicAllDistance.setText(GzTextUtils.setSportTopTextStyle(this, SysUtils.formatDouble2(Double.parseDouble(sportsAerobicBean.getData().getAllDistance()) / 1000) + "\n" + "总里程(公里)"));
            tvSportsAerobicAllTime.setText(GzTextUtils.setSportTopTextStyle(this, SysUtils.toSecondCaldouble(sportsAerobicBean.getData().getAllTime()) + "\n" + "运动时长"));

            adapter.notifyDataSetChanged();
        } else {
            // A failed later page steps pageIndex back, e.g. from 3 to 2, so the next load-more
            // asks for page 3 again. Page 1 is never lowered.
            if (pageIndex > 1) {
                pageIndex--;
            }
            GzToast.instance(this).show(sportsAerobicBean.getMessage());
        }
    }

    @Override
    public void onLoadFailed() {
        finishLoading(pageIndex, getSportsAerobicList);
        // The same rollback as a failed status in onDataLoaded, here applied when the request
        // itself fails.
        if (pageIndex > 1) {
            pageIndex--;
        }
        GzToast.instance(this).show(getResString(R.string.loading_data_failed));
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Reloads page 1 of the month held in selectedYear and selectedMonth.
        presenter.loadData(memberId, selectedYear, selectedMonth, pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so that onDataLoaded appends the reply. A failure lowers it
        // again.
        pageIndex++;
        presenter.loadData(memberId, selectedYear, selectedMonth, pageIndex);
    }

}
