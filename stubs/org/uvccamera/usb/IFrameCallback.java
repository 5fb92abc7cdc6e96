// Stand-in for UVCCamera (org.uvccamera.usb), a USB camera driver whose device can't be had here: receives frames.
package org.uvccamera.usb;

import java.nio.ByteBuffer;

public interface IFrameCallback {
    void onFrame(ByteBuffer frame);
}
