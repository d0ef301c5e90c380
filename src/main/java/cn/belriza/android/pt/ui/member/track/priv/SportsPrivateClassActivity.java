/*
 * Shows one member's private-class records for a chosen month as a paged pull-to-refresh list,
 * with two summary boxes above it. The member id comes from the launching intent, and the month
 * starts as the current one. The presenter is asked for data on start, on refresh, on load-more
 * and after the month picker returns. Each request carries memberId, year, month and pageIndex,
 * and the answer comes back through onDataLoaded or onLoadFailed. onDataLoaded updates the list
 * shared with the adapter and the summary texts; a failed load-more lowers pageIndex again.
 */
package cn.belriza.android.pt.ui.member.track.priv;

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
 * Serves as the presenter's view and as the list's refresh and load-more listener, and every path
 * ends in loadPrivateClassList with the same memberId, year and month fields.
 */
public class SportsPrivateClassActivity extends BaseActivityWrapper
        implements SportsPrivateClassView, XRecyclerView.LoadingListener {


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
    @BindView(R.id.tv_sports_private_class_sports_count)
    TextView tvSportsPrivateClassSportsCount;
    @BindView(R.id.tv_sports_private_class_sports_value)
    TextView tvSportsPrivateClassSportsValue;
    @BindView(R.id.tv_sports_private_class_pick_time)
    TextView tvSportsPrivateClassPickTime;
    /**
     * Page last requested: it starts at 1 and goes back to 1 on refresh or a month change. It is
     * raised before each load-more and lowered again when that load fails, so the next load-more
     * asks for the same page.
     */
    private int pageIndex = 1;
    SportsPrivateClassPresenter presenter;
    private String memberId;

    @BindView(R.id.item_sports_private_class_refresh)
    GzRefreshLayout itemSportsPrivateClassRefresh;
    private ChoiceListAdapter<SportsGroupExerciseBean.DataBean.ListBean> adapter;
    /**
     * Handed to the adapter at construction, and onDataLoaded changes it in place before calling
     * notifyDataSetChanged.
     */
    private List<SportsGroupExerciseBean.DataBean.ListBean> dataList = new ArrayList<>();
    private DateTimePicker datePicker;
    /**
     * parseDate reads the picker's text with this pattern, so it must match that text; the picker
     * title is also formatted with it.
     */
    private String dateTimePattern = "yyyy-M-d HH:mm";
    /**
     * Selected month as epoch millis; it drives the month label and the picker title.
     */
    private long pickedTimeMillis;
    private String pickedDateText;
    private String monthPattern = "yyyy年M月";

    /**
     * Query values sent to the presenter as text. On start they are cut from the first-of-month
     * label, and after a pick they are cut from the picker's text.
     */
    private String year;
    private String month;

    /**
     * The presenter is attached before the first loadPrivateClassList call below. memberId is null
     * if the intent lacks the extra.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        //状态栏文字颜色
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(getResColor(R.color.home_color_bottom_black));

        layoutTitleTvTitle.setText(R.string.home_member_mine_private_lessons_tab_text);
        //设置标题是粗体
        layoutTitleTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        layoutTitleBtnBack.setOnClickListener(this::onBackClick);

        presenter = new SportsPrivateClassPresenter();
        presenter.attach(this);
        Intent mIntent = getIntent();
        itemSportsPrivateClassRefresh.setLayoutManager(new LinearLayoutManager(this));
        itemSportsPrivateClassRefresh.setHasFixedSize(true);
        itemSportsPrivateClassRefresh.setLoadingListener(this);
        itemSportsPrivateClassRefresh.setArrowImageView(R.mipmap.refresh_pull_tip);
        itemSportsPrivateClassRefresh.setArrowTextColor(getResColor(R.color.color_666666));

        memberId = mIntent.getStringExtra("sports_member_Id");

        // The picker runs from a fixed start up to now, with millis divided by 1000 into the
        // seconds that formatSeconds2YMDHM takes. Time and day columns are hidden, so only year
        // and month can be picked.
        datePicker = new DateTimePicker(this, "2015-1-1 00:00",
                GzCharTool.formatSeconds2YMDHM(System.currentTimeMillis() / 1000));
        datePicker.setShowTime(false);
        datePicker.setLoop(true);
        datePicker.setShowDay(false);

        pickedTimeMillis = LinearWeekDataTool.INSTANCE.getFirstDayInMonth().getTime();
        pickedDateText = formatDate(monthPattern, pickedTimeMillis);
        // Year is everything before 年. Month runs from index 5, just past a four-digit year and 年,
        // up to the final 月, so one- and two-digit months both come out without padding.
        year = pickedDateText.substring(0, pickedDateText.indexOf("年"));
        month = pickedDateText.substring(5, pickedDateText.length() - 1);
        tvSportsPrivateClassPickTime.setText(formatDate(monthPattern, pickedTimeMillis));

        GzLog.e("SportsPrivateClassActivity", " 年 = " + year + " 月 = " + month);

        presenter.loadPrivateClassList(memberId, year, month, pageIndex);
        initAdapter();
    }

    private void onBackClick(View view) {
        finish();
    }


    /**
     * A tap on the title does nothing; only the month label opens the picker.
     */
    @OnClick(value = {R.id.layout_title_tv_title, R.id.tv_sports_private_class_pick_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_tv_title:
                break;
            case R.id.tv_sports_private_class_pick_time:
                showDatePicker();
                break;
        }
    }

    /**
     * The listener is set again on each show. The title shows the current selection in the full
     * date-time pattern.
     */
    public void showDatePicker() {
        datePicker.setOnDateSelectedListener(this::onDateSelected);

        final String title;
        String pattern = dateTimePattern;
        title = formatDate(pattern, pickedTimeMillis);
        datePicker.show(title);
    }

    /**
     * Year and month are cut from the picker's text, while the label comes from pickedTimeMillis,
     * which is the current time if the text does not parse.
     */
    private void onDateSelected(String dateText) {
        pickedTimeMillis = parseDate(dateText);
        pickedDateText = dateText;
        year = pickedDateText.substring(0, pickedDateText.indexOf("-"));
        month = pickedDateText.substring(5, 7);
        GzLog.e("SportsPrivateClassActivity", " 年 = " + year + " 月 = " + month);

        //切换月份后从第一页重新加载
        pageIndex = 1;
        presenter.loadPrivateClassList(memberId, year, month, pageIndex);

        tvSportsPrivateClassPickTime.setText(formatDate(monthPattern, pickedTimeMillis));

    }

    /**
     * Each row shows the coach name, the regdate text, calories, and the duration from getMin run
     * through toSecondCaldouble. Calories and duration are styled as a value over a caption.
     */
    private void initAdapter() {
        adapter = new ChoiceListAdapter<SportsGroupExerciseBean.DataBean.ListBean>(this, dataList,
                R.layout.item_sports_private_class_list) {
            @Override
            protected void onBindItem(ItemViewHolder holder, SportsGroupExerciseBean.DataBean.ListBean bean, int pos, List list) {

                holder.setText2(R.id.item_tv_sport_private_class_coach,
                        "上课教练:" + bean.getChnname());
                holder.setText2(R.id.item_tv_sport_private_class_regdate,
                        bean.getRegdate());
                holder.setText2(R.id.item_tv_sport_private_class_calorie,
                        GzTextUtils.setSportItemTextStyle(context,
                                bean.getCalorie() + "\n消耗(kcal)"));

                holder.setText2(R.id.item_tv_sport_private_class_date,
                        GzTextUtils.setSportItemTextStyle(context, SysUtils.toSecondCaldouble(bean.getMin()) + "\n运动时长"));
            }

            // The view type is each bean's flagEmpty, which onDataLoaded sets to -1 on its
            // placeholder row for an empty result.
            @Override
            protected int resolveItemViewType(int i) {
                return items.get(i).getFlagEmpty();
            }

            @Override
            protected FrameLayout createHeaderView(Context context) {
                //创建空列表处理
                return ViewUtils.INSTANCE.addListEmptyView(context,
                        R.mipmap.icon_empty_list_normal_whit,
                        SportsPrivateClassActivity.this.getResString(R.string.tip_list_non_data));
            }

        };

        itemSportsPrivateClassRefresh.setAdapter(adapter);

        itemSportsPrivateClassRefresh.refresh();
    }

    /**
     * A status of 0 means success: page 1 replaces the list and later pages append to it. If the
     * list is still empty, one placeholder with flagEmpty -1 is added instead of calling
     * setNoMore. Any other status shows the server message and lowers pageIndex by one when above
     * 1, as onLoadFailed does.
     */
    @Override
    public void onDataLoaded(Response<String> response) {
        // Runs before parsing, so it happens whatever status comes back.
        setRefreshState(pageIndex, itemSportsPrivateClassRefresh);
        Gson gson = new Gson();
        SportsGroupExerciseBean bean = gson.fromJson(response.body(), SportsGroupExerciseBean.class);
        if (bean.status == 0) {
            if (pageIndex == 1) {
                //如果是第一页则先清空列表数据
                if (!dataList.isEmpty()) {
                    dataList.clear();
                }
            }
            dataList.addAll(bean.getData().getList());
            if (dataList.isEmpty()) {
                //如果列表为空，添加占位数据让空列表处理生效
                SportsGroupExerciseBean.DataBean.ListBean emptyBean =
                        new SportsGroupExerciseBean.DataBean.ListBean();
                emptyBean.setFlagEmpty(-1);
                dataList.add(emptyBean);
            } else {
                //设置没有更多的数据
                itemSportsPrivateClassRefresh.setNoMore(dataList.size());
            }

            // Both summary boxes are rewritten on every successful page, not only page 1.
            tvSportsPrivateClassSportsCount.setText(
                    GzTextUtils.setSportTopTextStyle(this,
                            bean.getData().getSportsCount() + "\n上课次数(次)"));

            // A null or empty sportsValue is shown as a dash so the box keeps its caption.
            if (bean.getData().getSportsValue() != null && !bean.getData().getSportsValue().equals("")) {
                tvSportsPrivateClassSportsValue.setText(
                        GzTextUtils.setSportTopTextStyle(this,
                                bean.getData().getSportsValue() + "\n常预约时段"));
            }else {
                tvSportsPrivateClassSportsValue.setText(
                        GzTextUtils.setSportTopTextStyle(this,
                                "- -" + "\n常预约时段"));
            }

            adapter.notifyDataSetChanged();
        } else {
            GzToast.instance(this).show(bean.getMessage());
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    /**
     * The parse uses Asia/Shanghai to match formatDate, so a parsed value formats back to the same fields.
     */
    private Long parseDate(String dateText) {
        // Any exception, such as text that does not fit the pattern or null text, gives the
        // current time instead.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateTimePattern, Locale.CHINESE);
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return sdf.parse(dateText).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * The zone is fixed to Asia/Shanghai, the zone of the first-of-month time the screen starts
     * from, so the output does not depend on the device's time zone.
     */
    private String formatDate(String pattern, Long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf.format(new Date(timeMillis));
    }

    /**
     * The load failed: it updates the refresh state, shows a generic message and undoes the
     * load-more increment so a retry asks for the same page. Page 1 stays 1.
     */
    @Override
    public void onLoadFailed() {
        setRefreshState(pageIndex, itemSportsPrivateClassRefresh);
        GzToast.instance(this).show(getResString(R.string.loading_data_failed));
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onRefresh() {
        //第一页
        pageIndex = 1;
        presenter.loadPrivateClassList(memberId, year, month, pageIndex);
    }

    /**
     * pageIndex is raised before the request; both failure paths lower it again.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.loadPrivateClassList(memberId, year, month, pageIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sports_private_class;
    }
}
