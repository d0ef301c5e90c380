/*
 * Stand-in for MPAndroidChart 3.0's XAxis: its position (default TOP); the labels are never
 * rotated and the first and last label are never moved to avoid clipping.
 */
package com.github.mikephil.charting.components;

public class XAxis extends com.github.mikephil.charting.components.AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public float getLabelRotationAngle() {
        return 0f;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return false;
    }
}
