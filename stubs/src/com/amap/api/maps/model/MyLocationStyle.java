/*
 * Stand-in for AMap's MyLocationStyle (an outside map renderer): the look of the own-location
 * dot; the app only uses the default style.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
}
