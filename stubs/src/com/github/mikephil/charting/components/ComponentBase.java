/*
 * Stand-in for MPAndroidChart's ComponentBase (part of a chart renderer): the enabled flag shared
 * by the chart's axes, legend and description.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
