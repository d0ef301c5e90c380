/*
 * Stand-in for MPAndroidChart 3.0's XAxis:
 * a(XAxisPosition) = setPosition (default TOP), A() = getLabelRotationAngle,
 * B() = isAvoidFirstLastClippingEnabled.
 */
package com.github.mikephil.charting.components;

public class XAxis extends com.github.mikephil.charting.components.AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void a(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public float A() {
        return 0f;
    }

    public boolean B() {
        return false;
    }
}
