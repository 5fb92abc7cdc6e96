// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library itself: turns a slice's value into the text drawn on it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
