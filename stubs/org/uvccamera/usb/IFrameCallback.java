// Stand-in for UVCCamera (org.uvccamera.usb, not served by a registry): the callback of captured frames.
package org.uvccamera.usb;

import java.nio.ByteBuffer;

public interface IFrameCallback {
    void onFrame(ByteBuffer frame);
}
