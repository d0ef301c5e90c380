/*
 * Stand-in for MPAndroidChart 3.0's MPPointF: a point, taken from and given back to a small pool
 * (getInstance(point) takes a copy of the point).
 */
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

public class MPPointF {

    private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();

    public float x;
    public float y;

    private MPPointF() {
    }

    public static synchronized MPPointF getInstance(float x, float y) {
        MPPointF point = POOL.isEmpty() ? new MPPointF() : POOL.pop();
        point.x = x;
        point.y = y;
        return point;
    }

    public static MPPointF getInstance(MPPointF copy) {
        return getInstance(copy.x, copy.y);
    }

    public static synchronized void recycleInstance(MPPointF point) {
        if (point != null && POOL.size() < 32) POOL.push(point);
    }
}
