/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers under the short names they use.
 * Legend: the chart's legend component (the app only disables it; the stand-in draws no legend).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
