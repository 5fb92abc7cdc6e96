package com.syvivel.pnaslibraryapi.callback;

/**
 * Reports the new size of the remote video window.
 */
public class VideoWindowSizeChangedCallbackEvent {
    int width;
    int height;

    public VideoWindowSizeChangedCallbackEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
