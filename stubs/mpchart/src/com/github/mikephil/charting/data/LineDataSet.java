/*
 * Stand-in for MPAndroidChart 3.0's LineDataSet:
 * a list of entries, sorted by x, and how its line, fill, circles and values are drawn. The label
 * would name the set in a legend, which this chart does not draw.
 * Setters as the app names them: c(int) = setColor (the line; circles take the same colour),
 * d(float) = setLineWidth (dp), c(float) = setCircleRadius (dp), h(int) = setCircleColorHole,
 * b(boolean) = setDrawCircles, c(boolean) = setDrawCircleHole, d(boolean) = setDrawFilled,
 * a(Drawable) = setFillDrawable, i(int) = setFillColor, a(Mode) = setMode,
 * a(boolean) = setDrawValues, a(float) = setValueTextSize (dp), d(int) = setValueTextColor,
 * a(IValueFormatter) = setValueFormatter.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    public enum Mode {
        LINEAR, HORIZONTAL_BEZIER
    }

    private final List<Entry> entries;
    private float xMin, xMax, yMin, yMax;

    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = com.github.mikephil.charting.utils.Utils.a(1f);
    private float circleRadius = com.github.mikephil.charting.utils.Utils.a(4f);
    private float circleHoleRadius = com.github.mikephil.charting.utils.Utils.a(2f);
    private int circleHoleColor = Color.WHITE;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillColor = Color.rgb(140, 234, 255);
    private Mode mode = Mode.LINEAR;
    private boolean drawValues = true;
    private float valueTextSize = com.github.mikephil.charting.utils.Utils.a(17f);
    private int valueTextColor = Color.BLACK;
    private IValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        calcMinMax();
    }

    private void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Entry entry : entries) include(entry);
    }

    private void include(Entry entry) {
        xMin = Math.min(xMin, entry.i());
        xMax = Math.max(xMax, entry.i());
        yMin = Math.min(yMin, entry.b());
        yMax = Math.max(yMax, entry.b());
    }

    // ---- setters ----

    public void c(int color) {
        this.color = color;
    }

    public void d(float widthDp) {
        lineWidth = com.github.mikephil.charting.utils.Utils.a(Math.max(0.2f, Math.min(10f, widthDp)));
    }

    public void c(float radiusDp) {
        if (radiusDp >= 1f) circleRadius = com.github.mikephil.charting.utils.Utils.a(radiusDp);
    }

    public void h(int color) {
        circleHoleColor = color;
    }

    public void b(boolean enabled) {
        drawCircles = enabled;
    }

    public void c(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void d(boolean enabled) {
        drawFilled = enabled;
    }

    public void a(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void i(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    public void a(Mode mode) {
        this.mode = mode;
    }

    public void a(boolean enabled) {
        drawValues = enabled;
    }

    public void a(float sizeDp) {
        valueTextSize = com.github.mikephil.charting.utils.Utils.a(sizeDp);
    }

    public void d(int color) {
        valueTextColor = color;
    }

    public void a(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    // ---- IDataSet ----

    @Override
    public boolean u() {
        return true;
    }

    @Override
    public int x() {
        return entries.size();
    }

    @Override
    public YAxis.AxisDependency v() {
        return YAxis.AxisDependency.LEFT;
    }

    @Override
    public Entry f(int index) {
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    @Override
    public com.github.mikephil.charting.utils.MPPointF t() {
        return com.github.mikephil.charting.utils.MPPointF.getInstance(0f, 0f);
    }

    @Override
    public boolean r() {
        return drawValues;
    }

    @Override
    public IValueFormatter j() {
        if (valueFormatter == null) {
            DecimalFormat format = new DecimalFormat("###,###,##0.0");
            valueFormatter = (value, entry, dataSetIndex, viewPortHandler) -> format.format(value);
        }
        return valueFormatter;
    }

    @Override
    public int e(int index) {
        return valueTextColor;
    }

    @Override
    public boolean s() {
        return true;
    }

    @Override
    public void E() {
        entries.clear();
        calcMinMax();
    }

    @Override
    public boolean d(Entry entry) {
        if (entry == null) return false;
        int at = entries.size();
        while (at > 0 && entries.get(at - 1).i() > entry.i()) at--;
        entries.add(at, entry);
        include(entry);
        return true;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public int getEntryIndex(float x, boolean roundUp) {
        if (entries.isEmpty()) return -1;
        if (roundUp) {
            for (int k = 0; k < entries.size(); k++) if (entries.get(k).i() >= x) return k;
            return entries.size() - 1;
        }
        for (int k = entries.size() - 1; k >= 0; k--) if (entries.get(k).i() <= x) return k;
        return 0;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    // ---- ILineDataSet ----

    @Override
    public boolean L() {
        return drawCircles;
    }

    @Override
    public int P() {
        return circleHoleColor;
    }

    @Override
    public float H() {
        return circleRadius;
    }

    @Override
    public float I() {
        return circleHoleRadius;
    }

    @Override
    public boolean Q() {
        return drawCircleHole;
    }

    @Override
    public int N() {
        return 1;
    }

    @Override
    public int g(int index) {
        return color;
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }
}
