/*
 * Stand-in for MPAndroidChart 3.0's AxisRenderer: works out an axis's label values for the visible
 * range (about labelCount of them, at a rounded interval no finer than the granularity) into the
 * axis's mEntries, mCenteredEntries and mEntryCount.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;

public abstract class AxisRenderer {

    protected final com.github.mikephil.charting.utils.ViewPortHandler mViewPortHandler;
    protected final com.github.mikephil.charting.utils.Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridPaint = new Paint();
    protected final Paint axisLinePaint = new Paint();
    private final AxisBase axis;

    protected AxisRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, com.github.mikephil.charting.utils.Transformer trans,
                           AxisBase axis) {
        this.mViewPortHandler = viewPortHandler;
        this.mTrans = trans;
        this.axis = axis;
        gridPaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setStyle(Paint.Style.STROKE);
    }

    public void computeAxis(float min, float max) {
        double range = Math.abs(max - min);
        int count = axis.getLabelCount();
        if (count == 0 || range <= 0 || Double.isInfinite(range)) {
            axis.mEntries = new float[0];
            axis.mCenteredEntries = new float[0];
            axis.mEntryCount = 0;
            return;
        }
        double interval = roundToNextSignificant(range / count);
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) interval = axis.getGranularity();
        double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) interval = Math.floor(10 * magnitude);

        double first = Math.ceil(Math.min(min, max) / interval) * interval;
        double last = Math.nextUp(Math.floor(Math.max(min, max) / interval) * interval);
        int n = 0;
        if (interval != 0) for (double f = first; f <= last; f += interval) n++;
        axis.mEntryCount = n;
        axis.mEntries = new float[n];
        axis.mCenteredEntries = new float[n];
        double f = first;
        for (int k = 0; k < n; k++, f += interval) {
            axis.mEntries[k] = f == 0.0 ? 0f : (float) f;
            // Centered positions, each half an interval past its label, are filled on every call
            // here. MPAndroidChart fills them only while centred labels are enabled, and its
            // renderer also records a decimal count for the default formatter, which this stub
            // does not.
            axis.mCenteredEntries[k] = (float) (axis.mEntries[k] + interval / 2);
        }
    }

    private static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) return 0;
        float d = (float) Math.ceil(Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        double magnitude = Math.pow(10, pw);
        return Math.round(number * magnitude) / magnitude;
    }

    protected void prepareAxisLinePaint() {
        axisLinePaint.setColor(axis.getAxisLineColor());
        axisLinePaint.setStrokeWidth(com.github.mikephil.charting.utils.Utils.convertDpToPixel(1f));
        axisLinePaint.setPathEffect(axis.getAxisLineDashPathEffect());
    }

    protected void prepareGridPaint() {
        gridPaint.setColor(axis.getGridColor());
        gridPaint.setStrokeWidth(com.github.mikephil.charting.utils.Utils.convertDpToPixel(1f));
    }

    protected void prepareLabelPaint() {
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setColor(axis.getTextColor());
    }
}
