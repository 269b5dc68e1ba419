/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers, with only the members they call.
 * Legend: the chart's legend component (the app only disables it; the stand-in draws no legend).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
