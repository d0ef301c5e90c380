/*
 * Configures a MPAndroidChart LineChart for body-measure history and fills it with a single data
 * set. Every constructor ends in the three-argument one, which calls configureChart once to turn
 * off legend, description, zoom and tap or drag highlighting and to style the axes. showData then
 * replaces the chart data with one styled bezier line, sets side margins, limits the visible x
 * range to 4 and starts an x animation. moveToIndex scrolls the view afterwards.
 */
package cn.belriza.android.pt.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.utils.GzCharTool;
import cn.belriza.android.pt.utils.ViewUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 用于显示体测记录折线图(体重/体脂等) LineChart
 *
 */
public class GzUserBodyMeasureLineChart extends LineChart {

    /*
     * 构造函数
     * */
    public GzUserBodyMeasureLineChart(Context context){
        this(context, null);
    }

    public GzUserBodyMeasureLineChart(Context context, AttributeSet atr){
        this(context, atr, 0);
    }

    public GzUserBodyMeasureLineChart(Context context, AttributeSet atr, int defStyle){
        super(context, atr, defStyle);
        // Runs after super so that the axes, legend and description already exist when they are
        // configured.
        configureChart(context);
    }

    /*
     * 配置画布
     * */
    private void configureChart(Context context) {
        setNoDataText(getResources().getString(R.string.member_detail_card_body_measure_history_no_data));
        setNoDataTextColor(Color.WHITE);

        getLegend().setEnabled(false);

        getDescription().setEnabled(false);

        setScaleEnabled(false);
        setPinchZoom(false);

        /*
        * 禁止双击缩放
        * */
        setDoubleTapToZoomEnabled(false);

        /*
        * 禁止点击高亮
        * */
        setHighlightPerTapEnabled(false);
        // With both tap and drag highlighting off, touches never select a point.
        setHighlightPerDragEnabled(false);

        /*
        * x 轴配置
        * */
        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);                  //x轴的位置默认在顶部
        // Dash and gap lengths of 5 with phase 0 make the x axis line dashed.
        xAxis.enableAxisLineDashedLine(5f, 5f, 0f);                      //偏移量,x轴的文字以x轴为起点的偏移量
        xAxis.setAxisLineColor(0xFF36373A);                    //轴线的颜色
        xAxis.setTextSize(8f);                            //x轴的文字大小
        xAxis.setTextColor(getResources().getColor(R.color.color_fm_card_value_tip_text));
        xAxis.setCenterAxisLabels(false);
        // A granularity of 1 keeps x labels at least one x unit apart, so fractional positions
        // between entries get no labels.
        xAxis.setGranularity(1.0f);                            //x轴相邻最小间距
        xAxis.setDrawGridLines(false);

        /*
        * 左侧 y 轴配置
        * */
        YAxis leftAxis = getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        // The left axis still scales the data, but its labels, line and grid are hidden.
        leftAxis.setDrawLabels(false);

        /*
        * 不绘制右侧 y 轴
        * */
        getAxisRight().setEnabled(false);

    }

    /*
    * 显示
    * @param list 数据点
    * @param color  data circle, line and values text color
    * @param bgDrawableResId bg drawable resId for data circle, line and values text bg
    * @param xFormat 日期x格式
    * @param circleHoleColor  data circle middle hole color
    * @param xValueOrMid true: showing the x values related to each circle, false: showing the middle x value only
    * */
    public void showData(List<Entry> list, int color, int bgDrawableResId, String xFormat, int circleHoleColor, boolean xValueOrMid) {

        /*
        * x 轴是否绘制标签
        * */
        XAxis xAxis = getXAxis();
        // With false, no x labels are drawn at all, whatever the label count below.
        xAxis.setDrawLabels(xValueOrMid);

        // Each call builds a new data set from the given entries, and setData below replaces any
        // earlier data.
        LineDataSet l1 = new LineDataSet(list, "");
        l1.setColor(color);                                //数据线颜色
        l1.setDrawValues(true);

        l1.setValueTextSize(9f);
        l1.setValueTextColor(getResources().getColor(R.color.color_fm_card_value_tip_text));

        l1.setLineWidth(1.5f);
        l1.setCircleRadius(3f);

        l1.setDrawCircles(true);
        l1.setDrawCircleHole(false);
        l1.setDrawFilled(true);

        // Fill drawables are used only from API 18 up; older devices get a flat fill in the line
        // color.
        if (Build.VERSION.SDK_INT >= 18) {
            /*
            * 填充drawable
            * */
            l1.setFillDrawable(getResources().getDrawable(bgDrawableResId));
        } else {
            l1.setFillColor(color);
        }

        l1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        // Every value label is formatted by GzCharTool.formatNum4SportRecord with the argument 2;
        // the entry, set index and view port are ignored.
        l1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> formatValue(value, entry, dataSetIndex, viewPortHandler));

        l1.setCircleColorHole(circleHoleColor);

        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(l1);

        LineData data = new LineData(sets);

        // Must come before setVisibleXRangeMaximum, because the visible range is computed from the
        // axis range of the data just set.
        setData(data);

        /*
        * 对齐左右边距
        * */
        setExtraRightOffset(ViewUtils.INSTANCE.dp2px(getResources(), 10));
        setExtraLeftOffset(ViewUtils.INSTANCE.dp2px(getResources(), 10));

        /*
        * 设置可见的 x 轴范围最大值(超过 4 个时只显示一部分,并允许滑动)
        * */
        setVisibleXRangeMaximum(4);
        // With fewer than 4 entries the label count matches the entry count, e.g. 3 entries give 3
        // labels. Larger lists keep the axis's own label count.
        if (list.size() < 4) {
            xAxis.setLabelCount(list.size());
        }

        // Reveals the line from left to right over 700 ms with an ease-out curve.
        animateX(700, com.github.mikephil.charting.animation.Easing.EasingOption.EaseOutCirc);

    }

    private static String formatValue(float val, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return GzCharTool.formatNum4SportRecord(val, 2);
    }


    /**
     * 图表移动到第 index 条数据处
     */
    public void moveToIndex(int index) {
        // The index is passed as an x value, so it lands on entry index only where the entries' x
        // values equal their positions.
        moveViewToX(index);
    }
}
