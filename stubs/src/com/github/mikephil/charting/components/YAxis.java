/*
 * Stand-in for MPAndroidChart's YAxis (part of a chart renderer): a y axis's settings.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** true fixes the axis minimum at 0, false lets the data decide it. */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) {
            setAxisMinimum(0f);
        } else {
            resetAxisMinimum();
        }
    }
}
