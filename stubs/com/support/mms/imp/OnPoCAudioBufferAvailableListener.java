// Stand-in for the device's media service SDK (com.support.mms), which can't be had here: receives captured audio.
package com.support.mms.imp;

public interface OnPoCAudioBufferAvailableListener {
    void onPoCAudioBufferAvailable(byte[] buffer, int length);
}
