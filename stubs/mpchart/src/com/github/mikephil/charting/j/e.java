/*
 * Stand-in for MPAndroidChart 3.0's MPPointF (obfuscated com.github.mikephil.charting.j.e): a point,
 * a = x and b = y, taken from and given back to a small pool: a(point) = getInstance(copy of point),
 * b(point) = recycleInstance.
 */
package com.github.mikephil.charting.j;

import java.util.ArrayDeque;

public class e {

    private static final ArrayDeque<e> POOL = new ArrayDeque<>();

    public float a;
    public float b;

    private e() {
    }

    public static synchronized e getInstance(float x, float y) {
        e point = POOL.isEmpty() ? new e() : POOL.pop();
        point.a = x;
        point.b = y;
        return point;
    }

    public static e a(e copy) {
        return getInstance(copy.a, copy.b);
    }

    public static synchronized void b(e point) {
        if (point != null && POOL.size() < 32) POOL.push(point);
    }
}
