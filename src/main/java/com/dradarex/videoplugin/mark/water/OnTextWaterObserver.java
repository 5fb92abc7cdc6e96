/*
 * Supplies the current watermark text each time an overlay is drawn.
 */
package com.dradarex.videoplugin.mark.water;

public interface OnTextWaterObserver {
    String onWaterText();
}
