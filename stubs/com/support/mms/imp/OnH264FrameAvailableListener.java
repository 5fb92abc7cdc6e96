// Stand-in for the device's media service SDK (com.support.mms), which can't be had here: receives encoded H.264
// frames.
package com.support.mms.imp;

import android.media.MediaCodec;

public interface OnH264FrameAvailableListener {
    void onFrameAvailable(byte[] frame, MediaCodec.BufferInfo info);
}
