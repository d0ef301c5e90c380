/*
 * Stand-in for MPAndroidChart 3.0's LineData (obfuscated com.github.mikephil.charting.data.k): the
 * chart's line data sets. b() = notifyDataChanged (recomputes the ranges), d() = getDataSetCount,
 * i() = getDataSets.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.e.b.f;

import java.util.ArrayList;
import java.util.List;

public class k {

    private final List<f> dataSets;
    private float xMin, xMax, yMin, yMax;

    public k(List<f> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
        b();
    }

    public void b() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (f set : dataSets) {
            if (set.x() == 0) continue;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
    }

    public int d() {
        return dataSets.size();
    }

    public List<f> i() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (f set : dataSets) count += set.x();
        return count;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
