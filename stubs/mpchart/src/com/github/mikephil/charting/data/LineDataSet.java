/*
 * Stand-in for MPAndroidChart 3.0's LineDataSet:
 * a list of entries, sorted by x, and how its line, fill, circles and values are drawn. The label
 * would name the set in a legend, which this chart does not draw.
 * setColor colours the line, and the circles take the same colour; setLineWidth, setCircleRadius
 * and setValueTextSize take dp.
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
    /**
     * Starts at 1 dp, whereas MPAndroidChart's line data sets start with a line width of 2.5.
     */
    private float lineWidth = com.github.mikephil.charting.utils.Utils.convertDpToPixel(1f);
    private float circleRadius = com.github.mikephil.charting.utils.Utils.convertDpToPixel(4f);
    private float circleHoleRadius = com.github.mikephil.charting.utils.Utils.convertDpToPixel(2f);
    private int circleHoleColor = Color.WHITE;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillColor = Color.rgb(140, 234, 255);
    private Mode mode = Mode.LINEAR;
    private boolean drawValues = true;
    private float valueTextSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(17f);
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
        xMin = Math.min(xMin, entry.getX());
        xMax = Math.max(xMax, entry.getX());
        yMin = Math.min(yMin, entry.getY());
        yMax = Math.max(yMax, entry.getY());
    }

    // ---- setters ----

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float widthDp) {
        lineWidth = com.github.mikephil.charting.utils.Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, widthDp)));
    }

    public void setCircleRadius(float radiusDp) {
        if (radiusDp >= 1f) circleRadius = com.github.mikephil.charting.utils.Utils.convertDpToPixel(radiusDp);
    }

    public void setCircleColorHole(int color) {
        circleHoleColor = color;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setValueTextSize(float sizeDp) {
        valueTextSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(sizeDp);
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    // ---- IDataSet ----

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }

    @Override
    public Entry getEntryForIndex(int index) {
        // An index outside the list gives null here. MPAndroidChart's data set reads the list
        // directly and throws instead.
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    @Override
    public com.github.mikephil.charting.utils.MPPointF getIconsOffset() {
        return com.github.mikephil.charting.utils.MPPointF.getInstance(0f, 0f);
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            DecimalFormat format = new DecimalFormat("###,###,##0.0");
            valueFormatter = (value, entry, dataSetIndex, viewPortHandler) -> format.format(value);
        }
        return valueFormatter;
    }

    @Override
    public int getValueTextColor(int index) {
        return valueTextColor;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return true;
    }

    @Override
    public void clear() {
        entries.clear();
        calcMinMax();
    }

    @Override
    public boolean addEntry(Entry entry) {
        if (entry == null) return false;
        int at = entries.size();
        while (at > 0 && entries.get(at - 1).getX() > entry.getX()) at--;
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
            for (int k = 0; k < entries.size(); k++) if (entries.get(k).getX() >= x) return k;
            return entries.size() - 1;
        }
        for (int k = entries.size() - 1; k >= 0; k--) if (entries.get(k).getX() <= x) return k;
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
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    @Override
    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    @Override
    public int getCircleColorCount() {
        return 1;
    }

    @Override
    public int getCircleColor(int index) {
        // Circles share the line colour here, so setColor recolours both. In MPAndroidChart,
        // circle colours are a separate list that keeps its own default until setCircleColor
        // changes it.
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
