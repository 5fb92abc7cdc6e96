<<<<<<< HEAD
// Stand-in for UVCCamera (org.uvccamera.usb, not served by a registry): the callback of captured frames.
=======
// Stand-in for UVCCamera (org.uvccamera.usb), a USB camera driver whose device can't be had here: receives frames.
>>>>>>> nonuistubs
package org.uvccamera.usb;

import java.nio.ByteBuffer;

public interface IFrameCallback {
    void onFrame(ByteBuffer frame);
}
