/*
 * Mutable holder for one overlay: its pixel data, size and placement offset in the video frame.
 */
package com.dradarex.videoplugin.mark.water;

public class MarkInfo {
    public byte[] osdData;
    public int osdWidth;
    public int osdHeight;
    public int offsetX;
    public int offsetY;
}
