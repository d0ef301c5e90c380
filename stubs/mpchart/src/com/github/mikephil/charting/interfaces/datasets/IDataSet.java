/*
 * Stand-in for MPAndroidChart 3.0's IDataSet (getEntryForIndex gives null outside the set).
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet {

    boolean isVisible();

    int getEntryCount();

    YAxis.AxisDependency getAxisDependency();

    Entry getEntryForIndex(int index);

    com.github.mikephil.charting.utils.MPPointF getIconsOffset();

    boolean isDrawValuesEnabled();

    IValueFormatter getValueFormatter();

    int getValueTextColor(int index);

    boolean isDrawIconsEnabled();

    void clear();

    boolean addEntry(Entry entry);

    float getValueTextSize();

    /** The index of the last entry at or before x (roundUp false) or the first at or after it. */
    int getEntryIndex(float x, boolean roundUp);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
