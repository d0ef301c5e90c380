/*
 * Stand-in for MPAndroidChart 3.0's LineChartRenderer:
 * draws each data set's line (straight or horizontal bezier) with its fill inside the content,
 * then its circles (drawCircles) and its values (drawValues).
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChartRenderer {

    private static final int MAX_VISIBLE_VALUES = 100;

    /** The entries of a set that are in view: min = first index, max = last index, range = count drawn less 1. */
    public class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(LineDataProvider chart, IDataSet dataSet) {
            float phaseX = Math.max(0f, Math.min(1f, LineChartRenderer.this.mAnimator.getPhaseX()));
            int from = dataSet.getEntryIndex(chart.getLowestVisibleX(), false);
            int to = dataSet.getEntryIndex(chart.getHighestVisibleX(), true);
            min = Math.max(from, 0);
            max = Math.max(to, 0);
            range = (int) ((max - min) * phaseX);
        }
    }

    protected final LineDataProvider mChart;
    protected final Paint mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final XBounds mXBounds = new XBounds();
    protected final com.github.mikephil.charting.animation.ChartAnimator mAnimator;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final com.github.mikephil.charting.utils.ViewPortHandler mViewPortHandler;
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, com.github.mikephil.charting.animation.ChartAnimator animator, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        this.mChart = chart;
        this.mAnimator = animator;
        this.mViewPortHandler = viewPortHandler;
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /** Draws the lines and fills; the chart clips the canvas to the content first. */
    public void drawData(Canvas c) {
        // Paths go straight onto the given canvas. MPAndroidChart's renderer draws the sets into a
        // bitmap the size of the chart and then draws that bitmap.
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    private void drawDataSet(Canvas c, ILineDataSet set) {
        com.github.mikephil.charting.utils.Transformer trans = mChart.getTransformer(set.getAxisDependency());
        mXBounds.set(mChart, set);
        float phaseY = mAnimator.getPhaseY();
        Path line = new Path();
        Entry first = set.getEntryForIndex(mXBounds.min);
        if (first == null) return;
        line.moveTo(first.getX(), first.getY() * phaseY);
        Entry prev = first;
        Entry last = first;
        for (int k = mXBounds.min + 1; k <= mXBounds.range + mXBounds.min; k++) {
            Entry cur = set.getEntryForIndex(k);
            if (cur == null) break;
            if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = prev.getX() + (cur.getX() - prev.getX()) / 2f;
                line.cubicTo(midX, prev.getY() * phaseY, midX, cur.getY() * phaseY, cur.getX(), cur.getY() * phaseY);
            } else {
                line.lineTo(cur.getX(), cur.getY() * phaseY);
            }
            prev = cur;
            last = cur;
        }

        if (set.isDrawFilledEnabled() && last != first) {
            Path fill = new Path(line);
            float fillY = fillLine(set);
            fill.lineTo(last.getX(), fillY);
            fill.lineTo(first.getX(), fillY);
            fill.close();
            trans.pathValueToPixel(fill);
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = c.save();
                c.clipPath(fill);
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(), (int) mViewPortHandler.contentRight(),
                        (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
                c.restoreToCount(save);
            } else {
                fillPaint.setColor(set.getFillColor());
                fillPaint.setAlpha(85);
                c.drawPath(fill, fillPaint);
            }
        }

        trans.pathValueToPixel(line);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        // Lines are always solid here. MPAndroidChart applies the set's dash path effect when one
        // is enabled.
        mRenderPaint.setPathEffect(null);
        c.drawPath(line, mRenderPaint);
    }

    /** The value the fill reaches down (or up) to: 0 when the data crosses it, else the y axis end. */
    private float fillLine(ILineDataSet set) {
        LineData data = mChart.getLineData();
        if (data.getYMax() > 0 && data.getYMin() < 0) return 0f;
        return set.getYMin() >= 0 ? mChart.getYChartMin() : mChart.getYChartMax();
    }

    /** Draws the circles, after the lines. */
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        mRenderPaint.setStyle(Paint.Style.FILL);
        float phaseY = mAnimator.getPhaseY();
        float[] point = new float[2];
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) continue;
            com.github.mikephil.charting.utils.Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mXBounds.set(mChart, set);
            float radius = set.getCircleRadius();
            float holeRadius = set.getCircleHoleRadius();
            boolean drawHole = set.isDrawCircleHoleEnabled() && holeRadius < radius && holeRadius > 0f;
            mCirclePaintInner.setColor(set.getCircleHoleColor());
            for (int k = mXBounds.min; k <= mXBounds.range + mXBounds.min; k++) {
                Entry entry = set.getEntryForIndex(k);
                if (entry == null) break;
                point[0] = entry.getX();
                point[1] = entry.getY() * phaseY;
                trans.pointValuesToPixel(point);
                if (!mViewPortHandler.isInBoundsRight(point[0])) break;
                if (!mViewPortHandler.isInBoundsLeft(point[0]) || !mViewPortHandler.isInBoundsY(point[1])) continue;
                mRenderPaint.setColor(set.getCircleColor(k % set.getCircleColorCount()));
                c.drawCircle(point[0], point[1], radius, mRenderPaint);
                if (drawHole) c.drawCircle(point[0], point[1], holeRadius, mCirclePaintInner);
            }
        }
    }

    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) return;
        java.util.List<ILineDataSet> sets = mChart.getLineData().getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            if (!shouldDrawValues(set) || set.getEntryCount() < 1 || !set.isDrawValuesEnabled()) continue;
            applyValueTextStyle(set);
            com.github.mikephil.charting.utils.Transformer trans = mChart.getTransformer(set.getAxisDependency());
            // Lifts values by twice the circle radius, or by one radius without circles.
            // MPAndroidChart uses 1.75 times the radius and halves that when circles are off.
            int offset = (int) (set.getCircleRadius() * (set.isDrawCirclesEnabled() ? 2f : 1f));
            mXBounds.set(mChart, set);
            float[] positions = trans.generateTransformedValuesLine(set, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
            for (int k = 0; k < positions.length; k += 2) {
                float x = positions[k];
                float y = positions[k + 1];
                if (!mViewPortHandler.isInBoundsRight(x)) break;
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) continue;
                Entry entry = set.getEntryForIndex(k / 2 + mXBounds.min);
                // Only the text is drawn. MPAndroidChart also draws an entry's icon at this point
                // when icons are enabled and the entry has one.
                drawValue(c, set.getValueFormatter(), entry.getY(), entry, s, x, y - offset, set.getValueTextColor(k / 2));
            }
        }
    }

    /**
     * Counts the entries between the visible x bounds and compares that count with a fixed 100.
     * MPAndroidChart instead compares the data's whole entry count with the chart's max visible
     * count, 100 by default, times the horizontal scale.
     */
    protected boolean isDrawingValuesAllowed(LineDataProvider chart) {
        LineData data = chart.getLineData();
        if (data == null) return false;
        int visible = 0;
        for (ILineDataSet set : data.getDataSets()) {
            int from = Math.max(0, set.getEntryIndex(chart.getLowestVisibleX(), false));
            int to = Math.max(0, set.getEntryIndex(chart.getHighestVisibleX(), true));
            if (set.getEntryCount() > 0) visible += to - from + 1;
        }
        return visible < MAX_VISIBLE_VALUES;
    }

    protected boolean shouldDrawValues(IDataSet set) {
        return set.isVisible() && (set.isDrawValuesEnabled() || set.isDrawIconsEnabled());
    }

    protected void applyValueTextStyle(IDataSet set) {
        valuePaint.setTextSize(set.getValueTextSize());
    }

    public void drawValue(Canvas c, IValueFormatter formatter, float value, Entry entry, int dataSetIndex,
                          float x, float y, int color) {
        valuePaint.setColor(color);
        c.drawText(formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler), x, y, valuePaint);
    }
}
