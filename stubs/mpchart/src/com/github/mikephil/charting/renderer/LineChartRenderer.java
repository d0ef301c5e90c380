/*
 * Stand-in for MPAndroidChart 3.0's LineChartRenderer:
 * draws each data set's line (straight or horizontal bezier) with its fill inside the content,
 * then its circles (a(Canvas) = drawCircles) and its values (b(Canvas) = drawValues).
 * Fields as the app's renderer reads them: a = the chart, b = the circle hole paint, f = the
 * visible entry bounds, g = the animator, h = the render paint, o = the view port. Helpers:
 * a(chart) = isDrawingValuesAllowed, a(set) = shouldDrawValues, b(set) = applyValueTextStyle,
 * a(canvas, formatter, value, entry, set index, x, y, color) = drawValue.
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

    /** The entries of a set that are in view: a = first index, b = last index, c = count drawn less 1. */
    public class XBounds {
        public int a;
        public int b;
        public int c;

        public void a(LineDataProvider chart, IDataSet dataSet) {
            float phaseX = Math.max(0f, Math.min(1f, LineChartRenderer.this.g.getPhaseX()));
            int from = dataSet.getEntryIndex(chart.getLowestVisibleX(), false);
            int to = dataSet.getEntryIndex(chart.getHighestVisibleX(), true);
            a = Math.max(from, 0);
            b = Math.max(to, 0);
            c = (int) ((b - a) * phaseX);
        }
    }

    protected final LineDataProvider a;
    protected final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final XBounds f = new XBounds();
    protected final com.github.mikephil.charting.animation.ChartAnimator g;
    protected final Paint h = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final com.github.mikephil.charting.utils.ViewPortHandler o;
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, com.github.mikephil.charting.animation.ChartAnimator animator, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        this.a = chart;
        this.g = animator;
        this.o = viewPortHandler;
        b.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /** Draws the lines and fills; the chart clips the canvas to the content first. */
    public void drawData(Canvas c) {
        LineData data = a.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    private void drawDataSet(Canvas c, ILineDataSet set) {
        com.github.mikephil.charting.utils.Transformer trans = a.getTransformer(set.getAxisDependency());
        f.a(a, set);
        float phaseY = g.getPhaseY();
        Path line = new Path();
        Entry first = set.getEntryForIndex(f.a);
        if (first == null) return;
        line.moveTo(first.getX(), first.getY() * phaseY);
        Entry prev = first;
        Entry last = first;
        for (int k = f.a + 1; k <= f.c + f.a; k++) {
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
                drawable.setBounds((int) o.contentLeft(), (int) o.contentTop(), (int) o.contentRight(),
                        (int) o.contentBottom());
                drawable.draw(c);
                c.restoreToCount(save);
            } else {
                fillPaint.setColor(set.getFillColor());
                fillPaint.setAlpha(85);
                c.drawPath(fill, fillPaint);
            }
        }

        trans.pathValueToPixel(line);
        h.setStyle(Paint.Style.STROKE);
        h.setColor(set.getColor());
        h.setStrokeWidth(set.getLineWidth());
        h.setPathEffect(null);
        c.drawPath(line, h);
    }

    /** The value the fill reaches down (or up) to: 0 when the data crosses it, else the y axis end. */
    private float fillLine(ILineDataSet set) {
        LineData data = a.getLineData();
        if (data.getYMax() > 0 && data.getYMin() < 0) return 0f;
        return set.getYMin() >= 0 ? a.getYChartMin() : a.getYChartMax();
    }

    /** Draws the circles, after the lines. */
    public void drawExtras(Canvas c) {
        a(c);
    }

    protected void a(Canvas c) {
        LineData data = a.getLineData();
        if (data == null) return;
        h.setStyle(Paint.Style.FILL);
        float phaseY = g.getPhaseY();
        float[] point = new float[2];
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) continue;
            com.github.mikephil.charting.utils.Transformer trans = a.getTransformer(set.getAxisDependency());
            f.a(a, set);
            float radius = set.getCircleRadius();
            float holeRadius = set.getCircleHoleRadius();
            boolean drawHole = set.isDrawCircleHoleEnabled() && holeRadius < radius && holeRadius > 0f;
            b.setColor(set.getCircleHoleColor());
            for (int k = f.a; k <= f.c + f.a; k++) {
                Entry entry = set.getEntryForIndex(k);
                if (entry == null) break;
                point[0] = entry.getX();
                point[1] = entry.getY() * phaseY;
                trans.pointValuesToPixel(point);
                if (!o.isInBoundsRight(point[0])) break;
                if (!o.isInBoundsLeft(point[0]) || !o.isInBoundsY(point[1])) continue;
                h.setColor(set.getCircleColor(k % set.getCircleColorCount()));
                c.drawCircle(point[0], point[1], radius, h);
                if (drawHole) c.drawCircle(point[0], point[1], holeRadius, b);
            }
        }
    }

    public void b(Canvas c) {
        if (!a(a)) return;
        java.util.List<ILineDataSet> sets = a.getLineData().getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            if (!a(set) || set.getEntryCount() < 1 || !set.isDrawValuesEnabled()) continue;
            b(set);
            com.github.mikephil.charting.utils.Transformer trans = a.getTransformer(set.getAxisDependency());
            int offset = (int) (set.getCircleRadius() * (set.isDrawCirclesEnabled() ? 2f : 1f));
            f.a(a, set);
            float[] positions = trans.generateTransformedValuesLine(set, g.getPhaseX(), g.getPhaseY(), f.a, f.b);
            for (int k = 0; k < positions.length; k += 2) {
                float x = positions[k];
                float y = positions[k + 1];
                if (!o.isInBoundsRight(x)) break;
                if (!o.isInBoundsLeft(x) || !o.isInBoundsY(y)) continue;
                Entry entry = set.getEntryForIndex(k / 2 + f.a);
                a(c, set.getValueFormatter(), entry.getY(), entry, s, x, y - offset, set.getValueTextColor(k / 2));
            }
        }
    }

    protected boolean a(LineDataProvider chart) {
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

    protected boolean a(IDataSet set) {
        return set.isVisible() && (set.isDrawValuesEnabled() || set.isDrawIconsEnabled());
    }

    protected void b(IDataSet set) {
        valuePaint.setTextSize(set.getValueTextSize());
    }

    public void a(Canvas c, IValueFormatter formatter, float value, Entry entry, int dataSetIndex,
                  float x, float y, int color) {
        valuePaint.setColor(color);
        c.drawText(formatter.getFormattedValue(value, entry, dataSetIndex, o), x, y, valuePaint);
    }
}
