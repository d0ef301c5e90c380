/*
 * Draws the x-axis labels of a LineChart with a fixed gray color and an 8sp text size in place of
 * the XAxisRenderer defaults. drawLabels converts each axis entry value to a pixel x position,
 * skips positions outside the view port, formats the raw value with the axis formatter, and shifts
 * the first and last labels inward when clipping avoidance is on.
 */
package cn.belriza.android.pt.widget.chart;

import android.graphics.Canvas;

import cn.belriza.android.pt.utils.ViewUtils;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * @desc 修改 x轴 标签字体颜色及大小
 *
 */
public class ValueLabelRenderer extends XAxisRenderer {

    private LineChart chart;

    public ValueLabelRenderer(LineChart chart) {
        // It works with the chart's own view port, x axis and left-axis transformer, so positions
        // match the plotted points.
        super(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));

        this.chart = chart;
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {

        // This is the rotation angle read from the axis; it is passed through to drawLabel
        // unchanged.
        final float labelOffset = mXAxis.getLabelRotationAngle();
        final boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Each entry takes an x,y slot pair. Only the even slots are filled, and the odd ones stay
        // 0.
        final int labelCount = mXAxis.mEntryCount * 2;

        final float[] entries = new float[labelCount];

        for (int i = 0; i < entries.length; i += 2) {

            if (centeringEnabled) {
                entries[i] = mXAxis.mCenteredEntries[i / 2]; // 值居中
            } else {
                entries[i] = mXAxis.mEntries[i / 2];
            }
        }

        // entries is passed to mTrans.pointValuesToPixel in place and read back below. So y is
        // that result, while the label text still comes from the raw mXAxis.mEntries value.
        mTrans.pointValuesToPixel(entries);

        for (int i = 0; i < entries.length; i += 2) {

            float y = entries[i];

            // The even slot now holds a pixel x position, and labels outside the horizontal
            // content bounds are not drawn.
            if (mViewPortHandler.isInBoundsX(y)) {
                IAxisValueFormatter formatter = mXAxis.getValueFormatter();

                final String label = formatter.getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);

                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    // The last label moves left by half its width only when it is wider than twice
                    // the right offset and would run past the chart's width.
                    if ((i / 2) == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                        float width = com.github.mikephil.charting.utils.Utils.calcTextWidth(mAxisLabelPaint, label);

                        if (width > mViewPortHandler.offsetRight() * 2
                                && y + width > mViewPortHandler.getChartWidth())
                            y -= width / 2;

                    } else if (i == 0) {

                        float width = com.github.mikephil.charting.utils.Utils.calcTextWidth(mAxisLabelPaint, label);
                        // The first label moves right by half its width, so its left edge starts
                        // at its tick.
                        y += width / 2f;
                    }
                }

                // Color and size are set right before each drawLabel, after the clipping widths
                // above were measured with the paint as it stood.
                mAxisLabelPaint.setColor(0xFF666A81);
                mAxisLabelPaint.setTextSize(ViewUtils.INSTANCE.sp2px(chart.getContext(), 8f));
                drawLabel(c, label, y, pos, anchor, labelOffset);
            }
        }
    }

}
