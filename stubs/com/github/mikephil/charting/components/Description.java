/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), the chart library, which is not
 * served; written from its callers, with only the members they call.
 * Description: the chart's description component (the app only disables it; no text is kept).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
