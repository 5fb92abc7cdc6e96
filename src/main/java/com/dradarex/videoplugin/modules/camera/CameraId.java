/*
 * Camera id constants; back is 0 and front is 1, the same values CameraIdUtil uses.
 */
package com.dradarex.videoplugin.modules.camera;

public class CameraId {
    public static final int CAMERA_BACK = 0;
    public static final int CAMERA_FRONT = 1;
    public static final int CAMERA_EXT_VM220 = 7;
    public static final int CAMERA_EXT_VM680 = 10;
}
