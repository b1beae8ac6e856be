/*
 * Stand-in for MPAndroidChart's XAxis (part of a chart renderer): the x axis's settings.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** Where the x axis labels go. */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean avoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

}
