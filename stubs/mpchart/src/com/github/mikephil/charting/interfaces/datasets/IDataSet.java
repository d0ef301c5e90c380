/*
 * Stand-in for MPAndroidChart 3.0's IDataSet, with the app's names: u() = isVisible, x() = getEntryCount, v() = getAxisDependency,
 * f(index) = getEntryForIndex (null outside the set), t() = getIconsOffset,
 * r() = isDrawValuesEnabled, j() = getValueFormatter, e(index) = getValueTextColor(index),
 * s() = isDrawIconsEnabled, E() = clear, d(entry) = addEntry.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet {

    boolean u();

    int x();

    YAxis.AxisDependency v();

    Entry f(int index);

    com.github.mikephil.charting.utils.MPPointF t();

    boolean r();

    IValueFormatter j();

    int e(int index);

    boolean s();

    void E();

    boolean d(Entry entry);

    float getValueTextSize();

    /** The index of the last entry at or before x (roundUp false) or the first at or after it. */
    int getEntryIndex(float x, boolean roundUp);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
