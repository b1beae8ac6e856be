/*
 * Stand-in for MPAndroidChart's Description (part of a chart renderer): only its enabled flag is
 * used.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
