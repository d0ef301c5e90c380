/*
 * Shows one member's anaerobic training records for one month as a paged, pull-to-refresh list,
 * with the month's total weight and exercise time shown above it. The year, month and page fields
 * hold the query state: initViews sets them from the first day of the current month, the month
 * picker replaces year and month and resets page, and onRefresh and onLoadMore reset or advance
 * page before each presenter request. The presenter answers through onDataLoaded or
 * onDataLoadFailed. Both stop the refresh indicator, then either merge the page into the list or
 * roll the page back. The adapter is built over dataList itself, so rows change by editing that
 * list and then calling notifyDataSetChanged.
 */
package cn.belriza.android.pt.ui.member.track.anaerobic;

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
import cn.belriza.android.pt.bean.track.AnaerobicExerciseBean;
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
 * 会员端==》跟踪==》无氧运动
 */
public class AnaerobicExerciseActivity extends BaseActivityWrapper implements AnaerobicExerciseView, XRecyclerView.LoadingListener {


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
    @BindView(R.id.fl_tab_title_info)
    FrameLayout flTabTitleInfo;
    @BindView(R.id.anaerobic_exercise_refresh_layout)
    GzRefreshLayout anaerobicExerciseRefreshLayout;
    @BindView(R.id.tv_anaerobic_all_kg)
    TextView tvAnaerobicAllKg;
    @BindView(R.id.tv_anaerobic_all_time)
    TextView tvAnaerobicAllTime;
    @BindView(R.id.tv_anaerobic_time_pick_view)
    TextView tvAnaerobicTimePickView;
    /**
     * Number of the most recently requested page; the failure paths step it back only while it is
     * above 1, so it never drops below 1.
     */
    private int page = 1;
    /**
     * Year and month are kept as strings and passed unchanged to every presenter request,
     * including refresh and load-more.
     */
    private String year;
    private String month;
    /**
     * Used both to give the picker its starting value and to parse the value the picker returns,
     * so the two must stay in the same form.
     */
    private String datePattern = "yyyy-M-d HH:mm";
    private String monthPattern = "yyyy年M月";
    /**
     * After a successful first page with no records, this holds a single placeholder row whose
     * flagEmpty is -1.
     */
    private List<AnaerobicExerciseBean.DataBean.ListBean> dataList = new ArrayList<>();
    private ChoiceListAdapter<AnaerobicExerciseBean.DataBean.ListBean> adapter;
    /**
     * Epoch milliseconds of the chosen day; the month label is formatted from it and the picker
     * reopens on it.
     */
    private long selectedTimeMillis;
    private AnaerobicExercisePresenter presenter;
    private DateTimePicker datePicker;
    private String selectedDate;
    private String sportsMemberId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_anaerobic_exercise;
    }

    @Override
    public void initViews() {
        // Must run before any bound field is used; until then every view field is null.
        ButterKnife.bind(this);
        // 根据fragment属性设置状态栏字体颜色以及背景色
        StatusBarUtil.setColorAndDarkFontInFragment(AnaerobicExerciseActivity.this, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));
        layoutTitleTvTitle.setText(R.string.member_ship_text_anaerobic);
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layoutTitleBtnBack.setOnClickListener(this::onBackClicked);

        anaerobicExerciseRefreshLayout.setLayoutManager(new LinearLayoutManager(AnaerobicExerciseActivity.this));
        anaerobicExerciseRefreshLayout.setHasFixedSize(true);
        // 设置刷新问题监听回调
        anaerobicExerciseRefreshLayout.setLoadingListener(this);

        anaerobicExerciseRefreshLayout.setArrowImageView(R.mipmap.refresh_pull_tip);
        anaerobicExerciseRefreshLayout.setArrowTextColor(getResColor(R.color.color_666666));

        presenter = new AnaerobicExercisePresenter();
        // Attaching before the first loadData lets the presenter's callbacks reach this view.
        presenter.attach(this);

        // If the extra is absent this is null, and it is still passed to every request.
        sportsMemberId = getIntent().getStringExtra("sports_member_Id");
        // The picker's upper bound is the current moment, converted to whole seconds before
        // formatting.
        datePicker = new DateTimePicker(this, "2015-1-1 00:00",
                GzCharTool.formatSeconds2YMDHM(System.currentTimeMillis() / 1000));
        datePicker.setShowTime(false);
        datePicker.setLoop(true);
        datePicker.setShowAnim(false);

        selectedTimeMillis = LinearWeekDataTool.INSTANCE.getFirstDayInMonth().getTime();

        selectedDate = formatDate(monthPattern, selectedTimeMillis);

        // In the month pattern the year has four digits and 年 sits at index 4, so the year is
        // indexes 0 to 3 and the month runs from index 5 up to but not including the trailing 月,
        // giving one or two digits.
        year = selectedDate.substring(0, selectedDate.indexOf("年"));
        month = selectedDate.substring(5, selectedDate.length() - 1);
        tvAnaerobicTimePickView.setText(formatDate(monthPattern, selectedTimeMillis));

        GzLog.e("AnaerobicExerciseActivity", " 年 = " + year + " 月 = " + month);

        presenter.loadData(sportsMemberId, year, month, page);


        setupListAdapter();
    }

    /**
     * 返回上一级页面
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Uses Chinese locale so that 年 and 月 in the month pattern come out literally, and the output
     * is independent of the device locale.
     */
    private String formatDate(String pattern, Long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
        // Formatting and parsing both use Asia/Shanghai, the zone of the first-of-month time the
        // screen starts from, so a value read back by parseDate formats to the same fields here.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date date = new Date(timeMillis);
        return sdf.format(date);
    }

    /**
     * 设置列表
     */
    private void setupListAdapter() {
        adapter = new ChoiceListAdapter<AnaerobicExerciseBean.DataBean.ListBean>(AnaerobicExerciseActivity.this,
                dataList, R.layout.item_sports_anaerobic_list) {
            @Override
            protected void onBindItem(ItemViewHolder viewHolder, AnaerobicExerciseBean.DataBean.ListBean item, int position, List<Object> payloads) {
                viewHolder.setText2(R.id.item_tv_anaerobic_apparatus_name, item.getApparatusName());
                viewHolder.setText2(R.id.item_tv_anaerobic_date, item.getDate());
                TextView item_tv_anaerobic_group_time = (TextView) viewHolder.getView(R.id.item_tv_anaerobic_group_time);
                TextView item_tv_anaerobic_count_time = (TextView) viewHolder.getView(R.id.item_tv_anaerobic_count_time);
                TextView item_tv_anaerobic_kg_count = (TextView) viewHolder.getView(R.id.item_tv_anaerobic_kg_count);
                TextView item_tv_anaerobic_calorie = (TextView) viewHolder.getView(R.id.item_tv_anaerobic_calorie);

                item_tv_anaerobic_group_time.setText(GzTextUtils.setSportItemTextStyle(context, item.getGroupTime() + "\n组数"));

                item_tv_anaerobic_count_time.setText(GzTextUtils.setSportItemTextStyle(context, item.getCountTime() + "\n次数"));

                item_tv_anaerobic_kg_count.setText(GzTextUtils.setSportItemTextStyle(context, item.getKgCount()
                        + "\n累计重量(吨)"));

                item_tv_anaerobic_calorie.setText(GzTextUtils.setSportItemTextStyle(context, item.getCalorie() + "\n消耗(kcal)"));

            }

            @Override
            protected int resolveItemViewType(int position) {
                // A real row and the empty placeholder differ only in flagEmpty, and this value
                // becomes the row's view type.
                return items.get(position).getFlagEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                // The empty-list view with its icon and no-data tip is built here for the adapter
                // to show.
                return ViewUtils.INSTANCE.addListEmptyView(context,
                        R.mipmap.icon_empty_list_normal_whit, AnaerobicExerciseActivity.this.getResString(R.string.tip_list_non_data));
            }
        };

        anaerobicExerciseRefreshLayout.setAdapter(adapter);
        anaerobicExerciseRefreshLayout.refresh();
    }

    /**
     * If the text cannot be parsed, the current time is returned instead, so the caller always
     * gets a usable value.
     */
    private Long parseDate(String date) {
        Long timeMillis;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.CHINESE);
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            timeMillis = sdf.parse(date).getTime();
        } catch (Exception e) {
            timeMillis = System.currentTimeMillis();
        }
        return timeMillis;
    }

    /**
     * 显示时间选择
     */
    public void showDatePicker() {
        // The listener is registered before show so that the chosen value reaches onDateChanged;
        // the picker opens on the last chosen day.
        datePicker.setOnDateSelectedListener(this::onDateChanged);
        String date = formatDate(datePattern, selectedTimeMillis);
        datePicker.show(date);
    }

    /**
     * The incoming text is in datePattern form, so the year is everything before the first '-'.
     */
    private void onDateChanged(String date) {
        selectedTimeMillis = parseDate(date);
        selectedDate = date;
        year = selectedDate.substring(0, selectedDate.indexOf("-"));
        month = selectedDate.substring(5, 7);

        GzLog.e("AnaerobicExerciseActivity", " 年 = " + year + " 月 = " + month);

        // 切换月份后从第一页重新加载
        page = 1;
        presenter.loadData(sportsMemberId, year, month, page);

        // The label is rebuilt from the parsed milliseconds, not from the raw picker text, so it
        // always uses the month pattern.
        tvAnaerobicTimePickView.setText(formatDate(monthPattern, selectedTimeMillis));
    }

    /**
     * 加载数据成功
     */
    @Override
    public void onDataLoaded(Response<String> response) {
        // 结束刷新
        setRefreshState(page, anaerobicExerciseRefreshLayout);

        // The whole response body is parsed in one step, and the status field decides which branch
        // runs.
        AnaerobicExerciseBean anaerobicExerciseBean = new Gson().fromJson(response.body(), AnaerobicExerciseBean.class);

        // In this code a status of 0 means success; any other value is treated as a server-side
        // error.
        if (0 == anaerobicExerciseBean.status) {
            // 如果是第一页，则先清除数据
            if (page == 1 && !dataList.isEmpty()) {
                dataList.clear();
            }
            dataList.addAll(anaerobicExerciseBean.getData().getList());

            // The list can only be empty here when the first page returned nothing, so a single
            // placeholder row is added to show the empty view.
            if (dataList.isEmpty()) {
                AnaerobicExerciseBean.DataBean.ListBean listBean = new AnaerobicExerciseBean.DataBean.ListBean();
                listBean.setFlagEmpty(-1);
                dataList.add(listBean);
            } else {
                // Passes the total number of rows gathered so far, not the size of this page.
                anaerobicExerciseRefreshLayout.setNoMore(dataList.size());
            }

            // The totals come from the latest response, whichever page it was, and are converted
            // to tonnes and to a time text.
            tvAnaerobicAllKg.setText(GzTextUtils.setSportTopTextStyle(this, SysUtils.toKgToT(anaerobicExerciseBean.getData().getAllKg()) + "\n总重量(吨)"));

            tvAnaerobicAllTime.setText(GzTextUtils.setSportTopTextStyle(this, SysUtils.toSecondCaldouble(anaerobicExerciseBean.getData()
                    .getAllTime()) + "\n运动时长"));

            adapter.notifyDataSetChanged();
        } else {
            // Stepping the page back means the next load-more asks for the same page again.
            GzToast.instance(this).show(anaerobicExerciseBean.getMessage());
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * 加载数据失败
     */
    @Override
    public void onDataLoadFailed() {

        // 结束刷新
        setRefreshState(page, anaerobicExerciseRefreshLayout);
        GzToast.instance(this).show(getResString(R.string.loading_data_failed));
        // Stepping the page back means that after a network failure the next load-more retries the
        // page that just failed.
        if (page > 1) {
            page--;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Pulling to refresh always restarts at page 1, so the next success replaces the list.
        page = 1;
        presenter.loadData(sportsMemberId, year, month, page);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The page is advanced before the request; if the request fails, the failure handlers undo
        // this.
        page++;
        presenter.loadData(sportsMemberId, year, month, page);

    }


    /**
     * A click on the title reaches this method but has no action; only the month label opens the
     * picker.
     */
    @OnClick({R.id.layout_title_tv_title, R.id.tv_anaerobic_time_pick_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_tv_title:
                break;
            case R.id.tv_anaerobic_time_pick_view:
                showDatePicker();
                break;
            default:
                break;
        }
    }
}
