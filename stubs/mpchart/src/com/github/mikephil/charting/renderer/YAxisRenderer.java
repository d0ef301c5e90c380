/*
 * Stand-in for MPAndroidChart 3.0's YAxisRenderer: draws a y axis's line, its horizontal grid lines
 * and its labels outside the content, on the axis's side.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;

public class YAxisRenderer extends AxisRenderer {

    private final YAxis yAxis;

    public YAxisRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, YAxis yAxis, com.github.mikephil.charting.utils.Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        this.yAxis = yAxis;
    }

    private boolean left() {
        return yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
    }

    /**
     * The axis's label position is not read, so labels always sit outside the content.
     * MPAndroidChart can also draw them inside with INSIDE_CHART. isDrawTopYLabelEntry is ignored
     * as well, so the top entry's label is always drawn.
     */
    public void renderAxisLabels(Canvas c) {
        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled()) return;
        prepareLabelPaint();
        mAxisLabelPaint.setTextAlign(left() ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left() ? mViewPortHandler.contentLeft() - yAxis.getXOffset() : mViewPortHandler.contentRight() + yAxis.getXOffset();
        float[] positions = new float[yAxis.mEntryCount * 2];
        for (int k = 0; k < positions.length; k += 2) positions[k + 1] = yAxis.mEntries[k / 2];
        mTrans.pointValuesToPixel(positions);
        float halfHeight = com.github.mikephil.charting.utils.Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f;
        for (int k = 0; k < positions.length; k += 2) {
            c.drawText(yAxis.getValueFormatter().getFormattedValue(yAxis.mEntries[k / 2], yAxis), x, positions[k + 1] + halfHeight, mAxisLabelPaint);
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!yAxis.isEnabled() || !yAxis.isDrawAxisLineEnabled()) return;
        prepareAxisLinePaint();
        float x = left() ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), axisLinePaint);
    }

    public void renderGridLines(Canvas c) {
        if (!yAxis.isEnabled() || !yAxis.isDrawGridLinesEnabled()) return;
        prepareGridPaint();
        float[] positions = new float[yAxis.mEntryCount * 2];
        for (int k = 0; k < positions.length; k += 2) positions[k + 1] = yAxis.mEntries[k / 2];
        mTrans.pointValuesToPixel(positions);
        for (int k = 0; k < positions.length; k += 2) {
            c.drawLine(mViewPortHandler.contentLeft(), positions[k + 1], mViewPortHandler.contentRight(), positions[k + 1], gridPaint);
        }
    }

    /** The width the labels take beside the content, for the chart's offsets. */
    public float getRequiredWidth() {
        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled()) return 0f;
        prepareLabelPaint();
        float widest = 0f;
        for (int k = 0; k < yAxis.mEntryCount; k++) {
            widest = Math.max(widest, mAxisLabelPaint.measureText(yAxis.getValueFormatter().getFormattedValue(yAxis.mEntries[k], yAxis)));
        }
        return widest + yAxis.getXOffset();
    }
}
