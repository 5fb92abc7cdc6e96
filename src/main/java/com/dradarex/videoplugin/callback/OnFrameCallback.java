/*
 * Callback that receives one frame's bytes with its width, height, size and direction.
 */
package com.dradarex.videoplugin.callback;

public interface OnFrameCallback {
    void onFrameCallback(byte[] bytes, int width, int height, int size, int videoDirection);
}
