/*
 * Stand-in for MPAndroidChart's Legend (part of a chart renderer): only its enabled flag is used.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
