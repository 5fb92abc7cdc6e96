package com.galsafen.imlibrary.listener;

/**
 * 文件上传监听
 */

public interface UpLoadListener {
    /**
     * 上传开始
     *
     * @param total：文件总大小
     */
    void upLoadStart(long total);

    /**
     * 上传进度变化
     *
     * @param uploaded：已完成的大小
     * @param total：文件总大小
     * @param speed：上传速度
     * @param progress：进度
     */
    void upLoadProgressChange(long uploaded, long total, float speed, float progress);

    /**
     * 上传成功
     *
     * @param fileId：文件id，用于通过id获取文件信息和文件下载
     */
    void upLoadSuccess(String fileId);

    /**
     * 上传失败
     *
     * @param error：失败原因
     */
    void upLoadFailed(String error);
}
