package com.dradarex.videoplugin.modules.camera.motiondetect;

/**
 * Compares each frame with the one passed before it.
 */
public interface IMotionDetection {
    /**
     * Image2中与Image1有无动作
     *
     * @param image image
     * @return 有无动作
     */
    boolean detect(byte[] image, int width, int height);

    /**
     * 上一帧图片
     *
     * @return 上一帧图片
     */
    byte[] getPrevious();
}
