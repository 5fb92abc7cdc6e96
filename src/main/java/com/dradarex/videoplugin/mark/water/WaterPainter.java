/*
 * Contract for drawing a YUV overlay into a box, with four alignment codes.
 */
package com.dradarex.videoplugin.mark.water;

import android.graphics.Rect;

public interface WaterPainter {
    int ALIGN_TOP_LEFT = 0;
    int ALIGN_TOP_RIGHT = 1;
    int ALIGN_BOTTOM_LEFT = 2;
    int ALIGN_BOTTOM_RIGHT = 3;

    byte[] drawYuvOsd(Rect osdRect, int width, int height);
}
