// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library itself: the chart's legend (none is drawn here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
