/*
 * Stand-in for MPAndroidChart 3.0's LineChart (MPAndroidChart is not served): a View that draws its
 * LineData inside a content rectangle (the view less its offsets): the x axis (line, grid lines,
 * labels through an XAxisRenderer, replaceable with setXAxisRenderer), the left and right y axes,
 * then the lines, circles and values through a LineChartRenderer (replaceable with setRenderer).
 * With no data it shows the no-data text. setVisibleXRangeMaximum limits how much of the x range
 * is in view at once; the rest is reached by dragging sideways.
 * There is no zoom, highlight, legend or description here: the app switches all of them off, so
 * their switches have nothing to act on.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;

/**
 * Extends View directly, while the library's LineChart derives from BarLineChartBase and Chart, a
 * ViewGroup, so it cannot be passed where those types are expected.
 */
public class LineChart extends View implements LineDataProvider {

    private final com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler = new com.github.mikephil.charting.utils.ViewPortHandler();
    private final com.github.mikephil.charting.animation.ChartAnimator animator;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final com.github.mikephil.charting.utils.Transformer leftTransformer = new com.github.mikephil.charting.utils.Transformer();
    private final com.github.mikephil.charting.utils.Transformer rightTransformer = new com.github.mikephil.charting.utils.Transformer();
    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private final YAxisRenderer leftAxisRenderer;
    private final YAxisRenderer rightAxisRenderer;
    private XAxisRenderer xAxisRenderer;
    private com.github.mikephil.charting.renderer.LineChartRenderer renderer;

    private LineData data;
    private String noDataText = "No chart data available.";
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float extraLeftOffset;
    private float extraRightOffset;
    private final float minOffset;

    /** The x range in view (0 = all of it) and the lowest x in view. */
    private float visibleXRangeMaximum;
    private float lowestVisibleX = Float.NaN;
    private float lastTouchX;
    private float lastTouchY;
    private boolean dragging;
    private final int touchSlop;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        com.github.mikephil.charting.utils.Utils.init(context);
        animator = new com.github.mikephil.charting.animation.ChartAnimator((ValueAnimator.AnimatorUpdateListener) animation -> postInvalidate());
        minOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(15f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(com.github.mikephil.charting.utils.Utils.convertDpToPixel(12f));
        xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftTransformer);
        leftAxisRenderer = new YAxisRenderer(viewPortHandler, axisLeft, leftTransformer);
        rightAxisRenderer = new YAxisRenderer(viewPortHandler, axisRight, rightTransformer);
        renderer = new com.github.mikephil.charting.renderer.LineChartRenderer(this, animator, viewPortHandler);
    }

    // ---- configuration ----

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setExtraLeftOffset(float offsetDp) {
        extraLeftOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(offsetDp);
    }

    public void setExtraRightOffset(float offsetDp) {
        extraRightOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(offsetDp);
    }

    /**
     * Stored and applied on every draw against the current x range, so it may be set before or
     * after setData; the library works out a minimum zoom from the x range at the time of the
     * call.
     */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        this.xAxisRenderer = xAxisRenderer;
    }

    public void setRenderer(com.github.mikephil.charting.renderer.LineChartRenderer renderer) {
        this.renderer = renderer;
    }

    public com.github.mikephil.charting.animation.ChartAnimator getAnimator() {
        return animator;
    }

    public com.github.mikephil.charting.utils.ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    @Override
    public com.github.mikephil.charting.utils.Transformer getTransformer(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        animator.animateX(durationMillis, easing);
    }

    // ---- data ----

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        // Redraws on its own, unlike the library, whose notifyDataSetChanged recomputes axes and
        // offsets but leaves the invalidate() call to the caller.
        invalidate();
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    private float visibleXRange() {
        float full = xAxis.getAxisRange();
        return visibleXRangeMaximum > 0 && visibleXRangeMaximum < full ? visibleXRangeMaximum : full;
    }

    /** Scrolls so that the given x value is the lowest visible one (kept within the data). */
    public void moveViewToX(float xValue) {
        // Only stored here, and prepare clamps it at the next draw; the library instead posts a
        // job that shifts the viewport matrix.
        lowestVisibleX = xValue;
        invalidate();
    }

    @Override
    public float getLowestVisibleX() {
        return Float.isNaN(lowestVisibleX) ? xAxis.getAxisMinimum() : lowestVisibleX;
    }

    @Override
    public float getHighestVisibleX() {
        return getLowestVisibleX() + visibleXRange();
    }

    @Override
    public float getYChartMin() {
        return Math.min(axisLeft.getAxisMinimum(), axisRight.getAxisMinimum());
    }

    @Override
    public float getYChartMax() {
        return Math.max(axisLeft.getAxisMaximum(), axisRight.getAxisMaximum());
    }

    /** Keeps the view within the x range; the first layout shows its start. */
    private void clampViewX() {
        float min = xAxis.getAxisMinimum();
        float max = xAxis.getAxisMaximum() - visibleXRange();
        float x = Float.isNaN(lowestVisibleX) ? min : lowestVisibleX;
        lowestVisibleX = Math.max(min, Math.min(max, x));
    }

    /** Ranges, label values, offsets and value-to-pixel matrices, from the data and the view's size. */
    private void prepare() {
        xAxis.calculate(data.getXMin(), data.getXMax());
        axisLeft.calculate(data.getYMin(), data.getYMax());
        axisRight.calculate(data.getYMin(), data.getYMax());
        clampViewX();
        leftAxisRenderer.computeAxis(axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum());
        rightAxisRenderer.computeAxis(axisRight.getAxisMinimum(), axisRight.getAxisMaximum());

        float left = extraLeftOffset + leftAxisRenderer.getRequiredWidth();
        float right = extraRightOffset + rightAxisRenderer.getRequiredWidth();
        float top = 0f;
        float bottom = 0f;
        float labelHeight = xAxisRenderer.getRequiredHeight();
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += labelHeight; else top += labelHeight;
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        viewPortHandler.restrainViewPort(Math.max(minOffset, left), Math.max(minOffset, top),
                Math.max(minOffset, right), Math.max(minOffset, bottom));

        float xRange = visibleXRange();
        leftTransformer.prepareMatrix(getLowestVisibleX(), xRange, axisLeft.getAxisMinimum(), axisLeft.getAxisRange(),
                viewPortHandler);
        rightTransformer.prepareMatrix(getLowestVisibleX(), xRange, axisRight.getAxisMinimum(),
                axisRight.getAxisRange(), viewPortHandler);
        xAxisRenderer.computeAxis(getLowestVisibleX(), getHighestVisibleX());
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data that holds no entries also shows the no-data text here; the library shows it only
        // when no data object is set, and otherwise draws the bare axes.
        if (!hasEntries()) {
            if (!TextUtils.isEmpty(noDataText)) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            }
            return;
        }
        prepare();
        if (viewPortHandler.contentWidth() <= 0 || viewPortHandler.contentHeight() <= 0) return;

        xAxisRenderer.renderAxisLine(canvas);
        leftAxisRenderer.renderAxisLine(canvas);
        rightAxisRenderer.renderAxisLine(canvas);
        xAxisRenderer.renderGridLines(canvas);
        leftAxisRenderer.renderGridLines(canvas);
        rightAxisRenderer.renderGridLines(canvas);

        int save = canvas.save();
        canvas.clipRect(viewPortHandler.getContentRect());
        renderer.drawData(canvas);
        canvas.restoreToCount(save);

        renderer.drawExtras(canvas);
        xAxisRenderer.renderAxisLabels(canvas);
        leftAxisRenderer.renderAxisLabels(canvas);
        rightAxisRenderer.renderAxisLabels(canvas);
        renderer.drawValues(canvas);
    }

    // ---- dragging ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries() || visibleXRange() >= xAxis.getAxisRange()) return super.onTouchEvent(event);
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastTouchX;
                if (!dragging) {
                    float dy = event.getY() - lastTouchY;
                    if (Math.abs(dx) < touchSlop || Math.abs(dx) < Math.abs(dy)) return true;
                    dragging = true;
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                }
                float width = viewPortHandler.contentWidth();
                if (width > 0) {
                    lowestVisibleX = getLowestVisibleX() - dx * visibleXRange() / width;
                    clampViewX();
                    invalidate();
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;
            // A drag stops when the finger lifts, with no fling, unlike the library, which by
            // default keeps scrolling and slows down.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && parent != null) parent.requestDisallowInterceptTouchEvent(false);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
