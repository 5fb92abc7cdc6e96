/*
 * Single callback that hands over the saved file path after a video recording succeeds.
 */
package com.galsafen.imlibrary.listener;

public interface VideoFilePathListener {//视频录制成功回调   视频路径
    void recorderVideoSuccess(String filePath);
}
