/*
 * Stand-in for AMap's BaseHoleOptions (an outside map renderer): a hole cut out of a circle.
 */
package com.amap.api.maps.model;

public abstract class BaseHoleOptions {
}
