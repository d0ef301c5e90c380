/*
 * Stand-in for MPAndroidChart 3.0's XAxisRenderer:
 * draws the x axis line, its vertical grid lines and its labels above or below the content
 * (drawLabels draws one label per label value in view, at y = pos).
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Only BOTTOM is told apart in renderAxisLabels and renderAxisLine: every other position,
 * TOP_INSIDE, BOTTOM_INSIDE and BOTH_SIDED included, draws above the content like TOP.
 * MPAndroidChart places the inside positions within the content and draws both sides for
 * BOTH_SIDED.
 */
public class XAxisRenderer extends AxisRenderer {

    protected final XAxis mXAxis;

    public XAxisRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, XAxis xAxis, com.github.mikephil.charting.utils.Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        this.mXAxis = xAxis;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        prepareLabelPaint();
        MPPointF anchor;
        float pos;
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            pos = mViewPortHandler.contentBottom() + mXAxis.getYOffset();
            anchor = MPPointF.getInstance(0.5f, 0f);
        } else {
            pos = mViewPortHandler.contentTop() - mXAxis.getYOffset();
            anchor = MPPointF.getInstance(0.5f, 1f);
        }
        drawLabels(c, pos, anchor);
        MPPointF.recycleInstance(anchor);
    }

    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float angle = mXAxis.getLabelRotationAngle();
        boolean centered = mXAxis.isCenterAxisLabelsEnabled();
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int k = 0; k < positions.length; k += 2) {
            positions[k] = centered ? mXAxis.mCenteredEntries[k / 2] : mXAxis.mEntries[k / 2];
        }
        mTrans.pointValuesToPixel(positions);
        IAxisValueFormatter formatter = mXAxis.getValueFormatter();
        // isAvoidFirstLastClippingEnabled is not read, so the first and last labels may run past
        // the content edges. MPAndroidChart shifts them inwards by half their width when that
        // option is on.
        for (int k = 0; k < positions.length; k += 2) {
            float x = positions[k];
            if (mViewPortHandler.isInBoundsX(x)) drawLabel(c, formatter.getFormattedValue(mXAxis.mEntries[k / 2], mXAxis), x, pos, anchor, angle);
        }
    }

    /** Draws text so that the point (x, y) falls at the anchor's fraction of its width and height. */
    protected void drawLabel(Canvas c, String text, float x, float y, MPPointF anchor, float angleDegrees) {
        Paint.Align align = mAxisLabelPaint.getTextAlign();
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        float width = mAxisLabelPaint.measureText(text);
        float lineHeight = com.github.mikephil.charting.utils.Utils.getLineHeight(mAxisLabelPaint);
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        float drawX = x - width * anchor.x;
        float drawY = y - lineHeight * anchor.y - metrics.ascent;
        if (angleDegrees != 0f) {
            c.save();
            c.rotate(angleDegrees, x, y);
            c.drawText(text, drawX, drawY, mAxisLabelPaint);
            c.restore();
        } else {
            c.drawText(text, drawX, drawY, mAxisLabelPaint);
        }
        mAxisLabelPaint.setTextAlign(align);
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) return;
        prepareAxisLinePaint();
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
        Path line = new Path();
        line.moveTo(mViewPortHandler.contentLeft(), y);
        line.lineTo(mViewPortHandler.contentRight(), y);
        c.drawPath(line, axisLinePaint);
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) return;
        prepareGridPaint();
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int k = 0; k < positions.length; k += 2) positions[k] = mXAxis.mEntries[k / 2];
        mTrans.pointValuesToPixel(positions);
        for (int k = 0; k < positions.length; k += 2) {
            float x = positions[k];
            if (mViewPortHandler.isInBoundsX(x)) c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), gridPaint);
        }
    }

    /** The height the labels take below or above the content, for the chart's offsets. */
    public float getRequiredHeight() {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return 0f;
        prepareLabelPaint();
        return com.github.mikephil.charting.utils.Utils.getLineHeight(mAxisLabelPaint) + mXAxis.getYOffset();
    }
}
