/*
 * Shows one member's group-class records for a single calendar month, as a paged list under two
 * summary figures. initViews sets up the title bar, the list and a year-month picker, defaults the
 * month to the one holding the first day of the current month, issues the first request and then
 * builds the adapter. The presenter answers through onRequestSuccess or onLoadError.
 * Pull-to-refresh, load-more and a new month choice all resend memberId, year, month and
 * pageIndex, which are fields shared by every request path.
 */
package cn.belriza.android.pt.ui.member.track.group;

import android.content.Context;
import android.content.Intent;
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
import cn.belriza.android.pt.bean.track.SportsGroupExerciseBean;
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

/**
 * 团课运动详情页
 */
public class SportsGroupExerciseActivity extends BaseActivityWrapper implements SportsGroupExerciseView, XRecyclerView.LoadingListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.ll_top_bg_view)
    LinearLayout llTopBgView;
    @BindView(R.id.tv_sports_group_exercise_sports_count)
    TextView tvSportsGroupExerciseSportsCount;
    @BindView(R.id.tv_sports_group_exercise_sports_value)
    TextView tvSportsGroupExerciseSportsValue;
    @BindView(R.id.fl_tab_title_info)
    FrameLayout flTabTitleInfo;
    @BindView(R.id.sports_group_exercise_refreshLayout)
    GzRefreshLayout sportsGroupExerciseRefreshLayout;
    @BindView(R.id.tv_sports_group_exercise_pick_time)
    TextView tvSportsGroupExercisePickTime;

    /**
     * Read from the "sports_member_Id" extra and passed unchanged to every loadData call.
     */
    private String memberId;

    SportsGroupExercisePresenter presenter;
    /**
     * Used both to format the value handed to the picker and to parse the picker's result, so the
     * two stay in step.
     */
    private String dateTimePattern = "yyyy-M-d HH:mm";
    /**
     * Four-digit year, 年, month without a leading zero, then 月; initViews slices year and month
     * out of this exact layout.
     */
    private String yearMonthPattern = "yyyy年M月";
    /**
     * year and month are sent with every page request and change only in initViews and
     * onDateSelected.
     */
    private String year;
    private String month;
    private String yearMonth;


    /**
     * 1-based; refresh and a new month reset it to 1, load-more raises it before the request, and
     * both failure paths step it back so the same page is asked for again.
     */
    private int pageIndex = 1;//页数

    private ChoiceListAdapter<SportsGroupExerciseBean.DataBean.ListBean> adapter;
    /**
     * The adapter is built over this same list instance, so onRequestSuccess edits it in place and
     * then notifies the adapter.
     */
    private List<SportsGroupExerciseBean.DataBean.ListBean> dataList = new ArrayList<>();

    @Override
    public void initViews() {
        // Must run before any @BindView field is touched below.
        ButterKnife.bind(this);
        //设置状态栏的背景颜色
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
        //设置标题栏的背景颜色
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));

        layoutTitleTvTitle.setText(R.string.member_detail_tx_group_exercise);// 设置标题名称
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layoutTitleBtnBack.setOnClickListener(v -> onBackClick(v));//点击退出按钮

        sportsGroupExerciseRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        sportsGroupExerciseRefreshLayout.setHasFixedSize(true);
        // This activity receives onRefresh and onLoadMore from the list.
        sportsGroupExerciseRefreshLayout.setLoadingListener(this);

        presenter = new SportsGroupExercisePresenter();
        // Attaching lets the presenter call onRequestSuccess and onLoadError here.
        presenter.attach(this);

        Intent intent = getIntent();
        sportsGroupExerciseRefreshLayout.setArrowImageView(R.mipmap.refresh_pull_tip);
        sportsGroupExerciseRefreshLayout.setArrowTextColor(getResColor(R.color.color_666666));
        memberId = intent.getStringExtra("sports_member_Id");
        //时间选择器初始化
        datePicker = new DateTimePicker(this,
                "2015-1-1 00:00",
                GzCharTool.formatSeconds2YMDHM(System.currentTimeMillis() / 1000));
        //时间选择控件以下布局的配置
        datePicker.setShowTime(false);
        // With time and day hidden, the picker selects only a year and month, between the fixed
        // earliest value above and the current moment.
        datePicker.setLoop(true);
        datePicker.setShowDay(false);
        //初始化设置时间

        selectedTimeMillis = LinearWeekDataTool.INSTANCE.getFirstDayInMonth().getTime();// 默认本月的第一天 时间
        yearMonth = formatMillis(yearMonthPattern, selectedTimeMillis);

        year = yearMonth.substring(0, yearMonth.indexOf("年"));
        // The year takes indexes 0 to 3 and 年 is at 4, so the month starts at index 5; dropping
        // the last character removes 月, leaving for example "3" or "12".
        month = yearMonth.substring(5, yearMonth.length() - 1);


        tvSportsGroupExercisePickTime.setText(formatMillis(yearMonthPattern, selectedTimeMillis));
        GzLog.e("SportsGroupExerciseActivity", " 年 = " + year + " 月 = " + month);
        //进行网络请求
        presenter.loadData(memberId, year, month, pageIndex);

        //设置adapter
        setupAdapter();

    }




    //点击退出按钮
    private void onBackClick(View v) {
        finish();
    }



    /**
     * 按照指定格式解析时间
     */
    private Long parseMillis(String datetime) {
        try {
            // Same locale and zone as formatMillis, so text produced there parses back here.
            SimpleDateFormat formatter = new SimpleDateFormat(dateTimePattern, Locale.CHINESE);
            // parseMillis and formatMillis both use Asia/Shanghai, the zone of the first-of-month
            // time the screen starts from, so a value parsed here formats back to the same text.
            formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return formatter.parse(datetime).getTime();
        } catch (Exception e) {
            // Any parse failure falls back to the current time, so the label then shows the
            // current month.
            return System.currentTimeMillis();
        }
    }

    /**
     * Formats a millisecond value in the Asia/Shanghai zone; a null time fails on unboxing inside
     * new Date(time).
     */
    private String formatMillis(String format, Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINESE);
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return formatter.format(new Date(time));
    }


    private void setupAdapter() {
        // Binds rows from dataList with the item_sports_group_exercise_list layout.
        adapter = new ChoiceListAdapter<SportsGroupExerciseBean.DataBean.ListBean>(this, dataList, R.layout.item_sports_group_exercise_list) {

            //实体类数据填充到控件中
            @Override
            protected void onBindItem(ItemViewHolder holder, SportsGroupExerciseBean.DataBean.ListBean item, int position, List payloads) {
                holder.setText2(R.id.item_tv_sport_group_exercise_coach, item.getProductName());
                holder.setText2(R.id.item_tv_sport_group_exercise_regdate, item.getRegdate());

                TextView tvCalorie = (TextView) holder.getView(R.id.item_tv_sport_group_exercise_calorie);
                TextView tvLongTime = (TextView) holder.getView(R.id.item_tv_sport_group_exercise_long_time);
                // Each value is joined to its label by a newline, and GzTextUtils styles the
                // two-line text.
                tvCalorie.setText(GzTextUtils.setSportItemTextStyle(context, item.getCalorie() + "\n消耗(kcal)"));
                tvLongTime.setText(GzTextUtils.setSportItemTextStyle(context, SysUtils.toSecondCaldouble(item.getLongTime()) + "\n运动时长"));
            }

            @Override
            protected int resolveItemViewType(int position) {
                // The placeholder row that onRequestSuccess adds to an empty list carries -1 here,
                // giving it a different view type from the server rows.
                return items.get(position).getFlagEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                // Empty-list view with an icon and the "no data" text.
                return ViewUtils.INSTANCE.addListEmptyView(context,
                        R.mipmap.icon_empty_list_normal_whit,
                        SportsGroupExerciseActivity.this.getResString(R.string.tip_list_non_data));
            }
        };

        //设置adapter
        sportsGroupExerciseRefreshLayout.setAdapter(adapter);
        // Called after setAdapter so the list starts in its refreshing state.
        sportsGroupExerciseRefreshLayout.refresh();

    }

    //请求成功之后的回调
    @Override
    public void onRequestSuccess(Response<String> response) {
        //网络请求成功后对控件进行更新
        setRefreshState(pageIndex, sportsGroupExerciseRefreshLayout);
        Gson gson = new Gson();
        SportsGroupExerciseBean bean = gson.fromJson(response.body(), SportsGroupExerciseBean.class);
        // Status 0 is the success branch; any other status shows the server's message instead.
        if (bean.status == 0) {
            // A first page replaces the whole list, while later pages append to it.
            if (pageIndex == 1 && !dataList.isEmpty()) {
                dataList.clear();
            }
            dataList.addAll(bean.getData().getList());
            // Nothing came back and nothing was held, so one flagEmpty = -1 row is added to make
            // the empty view show.
            if (dataList.isEmpty()) {
                SportsGroupExerciseBean.DataBean.ListBean bean1 = new SportsGroupExerciseBean.DataBean.ListBean();
                bean1.setFlagEmpty(-1);
                dataList.add(bean1);
            } else {
                // Receives the running total of loaded rows, not just this page's count.
                sportsGroupExerciseRefreshLayout.setNoMore(dataList.size());
            }

            //设置显示数据
            tvSportsGroupExerciseSportsCount.setText(GzTextUtils.setSportTopTextStyle(this, bean.getData().getSportsCount() + "\n上课次数(次)"));
            // A null or empty course type is shown as "- -" above the same label.
            if (bean.getData().getSportsValue() != null && !bean.getData().getSportsValue().equals("")) {
                tvSportsGroupExerciseSportsValue.setText(GzTextUtils.setSportTopTextStyle(this, bean.getData().getSportsValue() + "\n常预约课程类型"));
            } else {
                tvSportsGroupExerciseSportsValue.setText(GzTextUtils.setSportTopTextStyle(this, "- -" + "\n常预约课程类型"));

            }
            adapter.notifyDataSetChanged();
        } else {
            GzToast.instance(this).show(bean.getMessage());
            // Undo the increment from onLoadMore so the next load-more asks for the same page
            // again.
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }


    /**
     * 请求失败的回调
     */
    @Override
    public void onLoadError() {
        // Ends the refresh or load-more state before pageIndex changes.
        setRefreshState(pageIndex, sportsGroupExerciseRefreshLayout);
        if (pageIndex > 1) {
            pageIndex--;
        }
        GzToast.instance(this).show(getResString(R.string.loading_data_failed));
    }


    /**
     * 页面刷新的处理
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.loadData(memberId, year, month, pageIndex);
    }

    /**
     * 下拉到底部加载的处理
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.loadData(memberId, year, month, pageIndex);
    }


    private DateTimePicker datePicker;

    /**
     * The chosen month as milliseconds; it drives the picker's starting value and the month label.
     */
    private long selectedTimeMillis;

    public void showDatePicker() {
        //回调
        datePicker.setOnDateSelectedListener((String datetime) -> onDateSelected(datetime));
        //设置当期时间
        String currentTime = formatMillis(dateTimePattern, selectedTimeMillis);
        // The picker opens on the currently selected month.
        datePicker.show(currentTime);
    }

    /**
     * 时间选择成功之后回调
     */
    private void onDateSelected(String selectedDateTime) {
        // Parsing failures yield the current time.
        selectedTimeMillis = parseMillis(selectedDateTime);
        yearMonth = selectedDateTime;
        // The year is everything before the first hyphen.
        year = yearMonth.substring(0, yearMonth.indexOf("-"));
        month = yearMonth.substring(5, 7);
        GzLog.e("SportsGroupExerciseActivity", " 年 = " + year + " 月 = " + month);
        //新选的月份从第一页开始加载
        pageIndex = 1;
        //进行网络请求
        presenter.loadData(memberId, year, month, pageIndex);
        // The label is rebuilt from the parsed millis rather than from the picker's raw text.
        tvSportsGroupExercisePickTime.setText(formatMillis(yearMonthPattern, selectedTimeMillis));

    }


    @OnClick({R.id.layout_title_tv_title, R.id.tv_sports_group_exercise_pick_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the title are bound but do nothing.
            case R.id.layout_title_tv_title:
                break;
            case R.id.tv_sports_group_exercise_pick_time:
                showDatePicker();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout that supplies every @BindView id above.
        return R.layout.activity_sports_group_exercise;
    }
}
