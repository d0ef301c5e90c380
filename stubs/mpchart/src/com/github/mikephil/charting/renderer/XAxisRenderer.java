/*
 * Stand-in for MPAndroidChart 3.0's XAxisRenderer:
 * draws the x axis line, its vertical grid lines and its labels above or below the content.
 * a(canvas, pos, anchor) = drawLabels (one label per label value in view, at y = pos);
 * a(canvas, text, x, y, anchor, angle) = drawLabel. g_3 = the x axis.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;

public class XAxisRenderer extends AxisRenderer {

    protected final XAxis g_3;

    public XAxisRenderer(com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler, XAxis xAxis, com.github.mikephil.charting.utils.Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        this.g_3 = xAxis;
    }

    public void renderAxisLabels(Canvas c) {
        if (!g_3.isEnabled() || !g_3.isDrawLabelsEnabled()) return;
        prepareLabelPaint();
        MPPointF anchor;
        float pos;
        if (g_3.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            pos = o.contentBottom() + g_3.getYOffset();
            anchor = MPPointF.getInstance(0.5f, 0f);
        } else {
            pos = o.contentTop() - g_3.getYOffset();
            anchor = MPPointF.getInstance(0.5f, 1f);
        }
        a(c, pos, anchor);
        MPPointF.recycleInstance(anchor);
    }

    protected void a(Canvas c, float pos, MPPointF anchor) {
        float angle = g_3.getLabelRotationAngle();
        boolean centered = g_3.isCenterAxisLabelsEnabled();
        float[] positions = new float[g_3.mEntryCount * 2];
        for (int k = 0; k < positions.length; k += 2) {
            positions[k] = centered ? g_3.mCenteredEntries[k / 2] : g_3.mEntries[k / 2];
        }
        b.pointValuesToPixel(positions);
        IAxisValueFormatter formatter = g_3.getValueFormatter();
        for (int k = 0; k < positions.length; k += 2) {
            float x = positions[k];
            if (o.isInBoundsX(x)) a(c, formatter.getFormattedValue(g_3.mEntries[k / 2], g_3), x, pos, anchor, angle);
        }
    }

    /** Draws text so that the point (x, y) falls at the anchor's fraction of its width and height. */
    protected void a(Canvas c, String text, float x, float y, MPPointF anchor, float angleDegrees) {
        Paint.Align align = d_3.getTextAlign();
        d_3.setTextAlign(Paint.Align.LEFT);
        float width = d_3.measureText(text);
        float lineHeight = com.github.mikephil.charting.utils.Utils.getLineHeight(d_3);
        Paint.FontMetrics metrics = d_3.getFontMetrics();
        float drawX = x - width * anchor.x;
        float drawY = y - lineHeight * anchor.y - metrics.ascent;
        if (angleDegrees != 0f) {
            c.save();
            c.rotate(angleDegrees, x, y);
            c.drawText(text, drawX, drawY, d_3);
            c.restore();
        } else {
            c.drawText(text, drawX, drawY, d_3);
        }
        d_3.setTextAlign(align);
    }

    public void renderAxisLine(Canvas c) {
        if (!g_3.isEnabled() || !g_3.isDrawAxisLineEnabled()) return;
        prepareAxisLinePaint();
        float y = g_3.getPosition() == XAxis.XAxisPosition.BOTTOM ? o.contentBottom() : o.contentTop();
        Path line = new Path();
        line.moveTo(o.contentLeft(), y);
        line.lineTo(o.contentRight(), y);
        c.drawPath(line, axisLinePaint);
    }

    public void renderGridLines(Canvas c) {
        if (!g_3.isEnabled() || !g_3.isDrawGridLinesEnabled()) return;
        prepareGridPaint();
        float[] positions = new float[g_3.mEntryCount * 2];
        for (int k = 0; k < positions.length; k += 2) positions[k] = g_3.mEntries[k / 2];
        b.pointValuesToPixel(positions);
        for (int k = 0; k < positions.length; k += 2) {
            float x = positions[k];
            if (o.isInBoundsX(x)) c.drawLine(x, o.contentTop(), x, o.contentBottom(), gridPaint);
        }
    }

    /** The height the labels take below or above the content, for the chart's offsets. */
    public float getRequiredHeight() {
        if (!g_3.isEnabled() || !g_3.isDrawLabelsEnabled()) return 0f;
        prepareLabelPaint();
        return com.github.mikephil.charting.utils.Utils.getLineHeight(d_3) + g_3.getYOffset();
    }
}
