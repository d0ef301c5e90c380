/*
 * Stand-in for MPAndroidChart 3.0's XAxis (obfuscated com.github.mikephil.charting.components.h):
 * a(a_2) = setPosition (XAxisPosition, default TOP), A() = getLabelRotationAngle,
 * B() = isAvoidFirstLastClippingEnabled.
 */
package com.github.mikephil.charting.components;

public class h extends com.github.mikephil.charting.components.a_2 {

    public enum a_2 {
        TOP, BOTTOM
    }

    private a_2 position = a_2.TOP;

    public void a(a_2 position) {
        this.position = position;
    }

    public a_2 getPosition() {
        return position;
    }

    public float A() {
        return 0f;
    }

    public boolean B() {
        return false;
    }
}
