/*
 * Builds a three-month calendar (last month, this month, next month) in a seven-column grid, marks
 * days that have training sessions, and returns the tapped day to the caller. initViews binds the
 * views, attaches the presenter and builds the grid items with buildCalendarList, which calls each
 * date helper. It then asks the presenter for the range from the first day of last month to the
 * last day of next month, and onDataLoaded writes each session's count into the matching day cell.
 * Every date helper overwrites the shared year, month and day fields, so those fields hold only
 * the result of the latest call. Tapping a day cell puts "selectDate" in the result with code 3001
 * and finishes.
 */
package cn.belriza.android.pt.fragment.training;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter.SyllabusAdapter;
import cn.belriza.android.pt.bean.base.custom.CustomDateBean;
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse;
import cn.belriza.android.pt.bean.base.custom.CustomData;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.widget.DateItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 自定义训练日期页
 * */
public class CustomDateTrainingActivity extends BaseActivityWrapper implements TrainingDataView {

    /**
     * The five views are filled by CustomDateTrainingActivity_ViewBinding when ButterKnife.bind
     * runs, so they are null before that call in initViews.
     */
    @BindView(R.id.layout_title_btn_back)                   ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)                   TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)                  TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)                       FrameLayout layoutTitleRoot;
    @BindView(R.id.rv_training_data)                        RecyclerView rvTrainingData;

    private SyllabusAdapter adapter; //课程表界面日历的数据适配器

    /**
     * Scratch fields that each date helper below overwrites; read them right after the call whose
     * values you need.
     */
    private int year;
    private int month;
    private int day;
    private int selectedDay;

    /*************   TrainingCalendarPresenter    *************/
    TrainingCalendarPresenter presenter;

    @Override
    public void initViews() {
        // 绑定控件
        ButterKnife.bind(this);

        //===================================
        // 从网络请求课表数据
        //===================================
        presenter = new TrainingCalendarPresenter();
        // Attaching before loadTrainingCalendarRange is called lets the response reach
        // onDataLoaded.
        presenter.attach(this);

        StatusBarUtil.setColorAndDarkFontInFragment(
                this, layoutTitleRoot, getResColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(
                getResColor(R.color.home_color_bottom_black));

        //===================================
        //初始化日历
        //===================================
        rvTrainingData.setLayoutManager(new GridLayoutManager(this, 7));
        // The grid items must exist before the item click listener and onDataLoaded read
        // adapter.getData().
        adapter = new SyllabusAdapter(R.layout.item_custom_layout, R.layout.item_custom_header, buildCalendarList());
        rvTrainingData.setAdapter(adapter);

        layoutTitleTvTitle.setText(getResString(R.string.pick_date_wheel_title_0));

        layoutTitleBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A blank cell before a month's first day has no day to pick.
                if (TextUtils.isEmpty(((DateItem) CustomDateTrainingActivity.this.adapter.getData().get(position)).getDateBean().getDays())) return;
                // Year and month come from the tapped bean; for a blank cell the guard above has
                // already returned.
                int year = Integer.parseInt(((DateItem) CustomDateTrainingActivity.this.adapter.getData().get(position)).getDateBean().getYear());
                int month = Integer.parseInt(((DateItem) CustomDateTrainingActivity.this.adapter.getData().get(position)).getDateBean().getMonth());
                // The current day's cell shows the label "今天" instead of a number, so its day is
                // read from the system clock as two-digit "dd", which parseInt turns into an int,
                // e.g. "07" becomes 7.
                if (((DateItem) CustomDateTrainingActivity.this.adapter.getData().get(position)).getDateBean().getDays().equals("今天")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd");
                    Date date = new Date(System.currentTimeMillis());
                    selectedDay = Integer.parseInt(sdf.format(date));
                } else {
                    selectedDay = Integer.parseInt(((DateItem) CustomDateTrainingActivity.this.adapter.getData().get(position)).getDateBean().getDays());
                }

                // No zero padding is added, so month 5 and day 7 give "<year>-5-7".
                String selectDate = ""+year+"-"+month+"-"+selectedDay;
                CustomDateTrainingActivity.this.adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                // 返回到上一个界面
                Intent intent = new Intent();
                intent.putExtra("selectDate", selectDate);
                // FmTraining accepts the result only for request 1000 together with result code
                // 3001.
                setResult(3001, intent);
                finish();
            }
        });

        CustomDateBean lastMonthFirstDay = getLastMonthFirstDay();
        CustomDateBean nextMonthLastDay = getNextMonthLastDay();

        // The range bounds use the same unpadded year-month-day form, e.g. a 31-day next month
        // ends with "-31".
        String fromDate = lastMonthFirstDay.getYear() + "-" + lastMonthFirstDay.getMonth() + "-" + lastMonthFirstDay.getDays();
        String toDate = nextMonthLastDay.getYear() + "-" + nextMonthLastDay.getMonth() + "-" + nextMonthLastDay.getDays();

        presenter.loadTrainingCalendarRange(fromDate, toDate);
    }

    /**
     * 上个月第一天
     *
     * @return CustomDateBean
     */
    CustomDateBean getLastMonthFirstDay() {
        // Moving back a month first and then setting day 1 gives the first day of last month for
        // any current day; January rolls back to December of the previous year.
        Calendar c = Calendar.getInstance();
        //上个月第一天
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DATE, 1);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH)+1;
        day = c.get(Calendar.DAY_OF_MONTH);
        // 上个月 第一天 是 星期几
        int w = c.get(Calendar.DAY_OF_WEEK);
        // The day-of-week value runs from 1 for Sunday to 7 for Saturday, and buildCalendarList
        // uses it to count leading blank cells.
        return new CustomDateBean(String.valueOf(month),String.valueOf(day),String.valueOf(w),String.valueOf(year),true);
    }

    /**
     * 上个月最后一天
     *
     * @return CustomDateBean
     */
    CustomDateBean getLastMonthLastDay() {
        Calendar c = Calendar.getInstance();
        //上个月 本月第一天减去一天得到上个月最后一天
        c.set(Calendar.DATE, 1);
        // Stepping back one day from this month's first day lands on last month's final day,
        // whether that month has 28, 29, 30 or 31 days.
        c.add(Calendar.DAY_OF_MONTH, -1);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH)+1;
        day = c.get(Calendar.DAY_OF_MONTH);
        // 上个月 最后一天 是 星期几
        int w = c.get(Calendar.DAY_OF_WEEK);
        return new CustomDateBean(String.valueOf(month),String.valueOf(day),String.valueOf(w),String.valueOf(year),true);
    }

    /**
     * 当前月第一天
     */
    CustomDateBean getCurrentMonthFirstDay() {
        Calendar c = Calendar.getInstance();
        //本月第一天
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DATE, 1);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH)+1;
        day = c.get(Calendar.DAY_OF_MONTH);
        // 当月 第一天 是 星期几
        int w = c.get(Calendar.DAY_OF_WEEK);
        return new CustomDateBean(String.valueOf(month),String.valueOf(day),String.valueOf(w),String.valueOf(year),true);
    }

    /**
     * 当前月最后一天
     */
    CustomDateBean getCurrentMonthLastDay() {
        Calendar c = Calendar.getInstance();
        //本月最后一天
        int maxD = c.getActualMaximum(Calendar.DATE);
        c.set(Calendar.DATE, maxD);

        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH)+1;
        day = c.get(Calendar.DAY_OF_MONTH);
        // 当月 最后一天 是 星期几
        int w = c.get(Calendar.DAY_OF_WEEK);
        return new CustomDateBean(String.valueOf(month),String.valueOf(day),String.valueOf(w),String.valueOf(year),false);
    }

    /**
     * 下个月第一天
     */
    CustomDateBean getNextMonthFirstDay() {
        Calendar c = Calendar.getInstance();
        //下个月第一天
        c.add(Calendar.MONTH, 1);
        // For the Gregorian calendar the actual minimum day is 1, so this is the first day of next
        // month.
        int minD = c.getActualMinimum(Calendar.DATE);
        c.set(Calendar.DATE, minD);

        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH)+1;
        day = c.get(Calendar.DAY_OF_MONTH);
        // 下个月 第一天 是 星期几
        int w = c.get(Calendar.DAY_OF_WEEK);
        return new CustomDateBean(String.valueOf(month),String.valueOf(day),String.valueOf(w),String.valueOf(c.get(Calendar.YEAR)),false);
    }

    /**
     * 下个月最后一天
     */
    CustomDateBean getNextMonthLastDay() {
        Calendar c = Calendar.getInstance();
        //下个月最后一天
        c.add(Calendar.MONTH, 1);
        // The month is advanced before the maximum is read, so maxD is next month's length; on a
        // 31st, add clamps to the end of the shorter month, which is still next month.
        int maxD = c.getActualMaximum(Calendar.DATE);
        c.set(Calendar.DATE, maxD);

        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH)+1;
        day = c.get(Calendar.DAY_OF_MONTH);

        // 下个月 最后一天 是 星期几
        int w = c.get(Calendar.DAY_OF_WEEK);
        return new CustomDateBean(String.valueOf(month),String.valueOf(day),String.valueOf(w),String.valueOf(year),false);
    }

    /**
     * 今天
     *
     * @return CustomDateBean
     */
    CustomDateBean getToday() {
        Calendar c = Calendar.getInstance();

        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH)+1;
        day = c.get(Calendar.DAY_OF_MONTH);
        int w = c.get(Calendar.DAY_OF_WEEK);
        return new CustomDateBean(String.valueOf(month), String.valueOf(day), String.valueOf(w),String.valueOf(year),false);
    }

    /**
     * 拼接得到完整日历集合
     */
    List<DateItem> buildCalendarList() {
        // Each helper call overwrites year, month and day, so after this block those fields hold
        // today's values from getToday.
        CustomDateBean lastMonthFirstDay = getLastMonthFirstDay();
        CustomDateBean lastMonthLastDay = getLastMonthLastDay();
        CustomDateBean currentMonthFirstDay = getCurrentMonthFirstDay();
        CustomDateBean currentMonthLastDay = getCurrentMonthLastDay();
        CustomDateBean nextMonthFirstDay = getNextMonthFirstDay();
        CustomDateBean nextMonthLastDay = getNextMonthLastDay();
        CustomDateBean today = getToday();

        List<DateItem> items = new ArrayList<>();

        //上个月标题
        String title = lastMonthFirstDay.getYear() + "年" + lastMonthFirstDay.getMonth() + "月";
        items.add(new DateItem(true, title));
        // Leading blanks shift day 1 into its weekday column: a first day with weekday 4 gets 3
        // blank cells.
        for (int i = 0; i < Integer.parseInt(lastMonthFirstDay.getWeekdays()) - 1; i++) {
            CustomDateBean bean = new CustomDateBean(lastMonthFirstDay.getMonth(),"","",lastMonthFirstDay.getYear(),false);
            items.add(new DateItem(bean));
        }

        int weekDays = Integer.parseInt(lastMonthFirstDay.getWeekdays());
        int days = Integer.parseInt(lastMonthFirstDay.getDays());

        // The loop runs once per day of the three months, e.g. 30 + 31 + 30 = 91 passes; i counts
        // days across all three months without restarting.
        for (int i = 0; i < (Integer.valueOf(lastMonthLastDay.getDays()) + Integer.valueOf(currentMonthLastDay.getDays()) + Integer.valueOf(nextMonthLastDay.getDays())); i++) {
            // When i reaches last month's length, e.g. 30, the next pass is day 1 of this month,
            // so days restarts and a header plus leading blanks are inserted first.
            if (i == Integer.parseInt(lastMonthLastDay.getDays())) {
                days = 1;
                String ct = currentMonthFirstDay.getYear() + "年" + currentMonthFirstDay.getMonth() + "月";
                items.add(new DateItem(true, ct));
                for (int k = 0; k < Integer.parseInt(currentMonthFirstDay.getWeekdays()) - 1; k++) {
                    CustomDateBean bean = new CustomDateBean(currentMonthFirstDay.getMonth(),"","",currentMonthFirstDay.getYear(),false);
                    items.add(new DateItem(bean));
                }
            } else if (i == (Integer.parseInt(lastMonthLastDay.getDays()) + Integer.parseInt(currentMonthLastDay.getDays()))) {
                days = 1;
                String ct = nextMonthFirstDay.getYear() + "年" + nextMonthFirstDay.getMonth() + "月";
                items.add(new DateItem(true, ct));
                for (int k = 0; k < Integer.parseInt(nextMonthFirstDay.getWeekdays()) - 1; k++) {
                    CustomDateBean bean = new CustomDateBean(nextMonthFirstDay.getMonth(),"","",nextMonthFirstDay.getYear(),false);
                    items.add(new DateItem(bean));
                }
            }
            // weekDays cycles 1 to 7; a value of 8 means the week has ended and it wraps back to 1
            // (Sunday).
            if (weekDays >= 8) {
                weekDays = 1;
            }
            //少于上个月最后一天
            if (i < Integer.parseInt(lastMonthLastDay.getDays())) {
                CustomDateBean bean = new CustomDateBean(lastMonthFirstDay.getMonth(),days+"",weekDays+"",lastMonthFirstDay.getYear(),false);
                items.add(new DateItem(bean));
            } else if (i < (Integer.parseInt(lastMonthLastDay.getDays()) + Integer.parseInt(currentMonthLastDay.getDays()))) {
                //少于这个月最后一天
                CustomDateBean bean = new CustomDateBean(currentMonthFirstDay.getMonth(),days == (Integer.parseInt(today.getDays())) ? "今天" : days+"",weekDays+"",currentMonthFirstDay.getYear(),Integer.parseInt(today.getDays()) <= days);
                items.add(new DateItem(bean));
            } else if (i < ( Integer.parseInt(lastMonthLastDay.getDays()) + Integer.parseInt(currentMonthLastDay.getDays()) + Integer.parseInt(nextMonthLastDay.getDays()))) {
                // Next month's cells always get true as the last flag, like last month's title
                // bean.
                CustomDateBean bean = new CustomDateBean(nextMonthFirstDay.getMonth(),days+"",weekDays+"",nextMonthFirstDay.getYear(),true);
                items.add(new DateItem(bean));
            }

            weekDays = weekDays + 1;
            days = days + 1;
        }
        return items;
    }

    @Override
    public void onDataLoaded(com.lzy.okgo.model.Response<String> response) {
        Gson gson = new Gson();
        // CustomDataListToken supplies the generic list type so Gson can parse the response body
        // into CustomData entries.
        BaseListWithDataResponse<CustomData> trainingCalendarBean = gson.fromJson(response.body(), new CustomDataListToken().getType());
        List<DateItem> alldata = adapter.getData();

        if (trainingCalendarBean.status == 0) {
            for (int i=0; i<trainingCalendarBean.getList().size(); i++) {
                // The start time is split on "-", so index 1 is the month and index 2 the day,
                // e.g. a "…-05-17" start time gives month 5 and day 17.
                int destMonth = Integer.parseInt(trainingCalendarBean.getList().get(i).getStarttime().split("-")[1]);
                int destDay = Integer.parseInt(trainingCalendarBean.getList().get(i).getStarttime().split("-")[2]);
                for (int j=0; j<alldata.size(); j++) {
                    // Header items have no date bean and are skipped.
                    if (!alldata.get(j).isHeader) {
                        String day = alldata.get(j).getDateBean().getDays();
                        String month = alldata.get(j).getDateBean().getMonth();
                        // Blank cells have an empty day and are skipped; only the month is
                        // compared, not the year.
                        if (!TextUtils.isEmpty(day) && Integer.parseInt(month) == destMonth) {
                            if (TextUtils.equals(day, "今天")) {
                                // The "今天" label is not a number, so the real day is taken from
                                // getToday before parsing.
                                day = getToday().getDays();
                            }
                            if (Integer.parseInt(day) == destDay && !getToday().getIsBefore()) {
                                // The session count is stored on the matching bean with the "节"
                                // suffix; the grid redraws once, after all entries are applied.
                                alldata.get(j).getDateBean().setTime(trainingCalendarBean.getList().get(i).getTime() + "节");
                            }
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // A non-zero status leaves the grid unchanged and shows the server message.
            GzToast.instance(this).show(trainingCalendarBean.getMessage());
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public int getLayoutId() {
        // Must contain every id bound above, or ButterKnife.bind throws.
        return R.layout.activity_custom_date_training;
    }


}
