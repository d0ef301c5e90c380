/*
 * Stand-in for MPAndroidChart 3.0's MPPointF: a point,
 * a = x and b = y, taken from and given back to a small pool: a(point) = getInstance(copy of point),
 * b(point) = recycleInstance.
 */
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

public class MPPointF {

    private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();

    public float a;
    public float b;

    private MPPointF() {
    }

    public static synchronized MPPointF getInstance(float x, float y) {
        MPPointF point = POOL.isEmpty() ? new MPPointF() : POOL.pop();
        point.a = x;
        point.b = y;
        return point;
    }

    public static MPPointF a(MPPointF copy) {
        return getInstance(copy.a, copy.b);
    }

    public static synchronized void b(MPPointF point) {
        if (point != null && POOL.size() < 32) POOL.push(point);
    }
}
