/*
 * Works like the audio option, but for video packets. The chosen index is split into an upload bit
 * (1) and a download bit (2), saved through DebugLogSettings.setVideoDebug, and read back as the
 * same number by getSelection.
 */
package com.syvivel.hidefunction;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.utils.FileBytesReader;
import com.syvivel.utils.ToastUtil2;

/**
 * 视频包:单选,上传/下载设置
 */
final class HideFunctionActivity$11 extends HideFunctionOption.SingleChoiceOption {

    final HideFunctionActivity activity;

    //上传,下载相关配置
    private boolean uploadEnabled;
    private boolean downloadEnabled;

    HideFunctionActivity$11(HideFunctionActivity activity, String name, String... items) {
        super(name, items);
        this.activity = activity;
        //视频上传,下载相关配置
        uploadEnabled = AppSettings.getInstance().getBooleanSetting("debug_log_video_up");
        downloadEnabled = AppSettings.getInstance().getBooleanSetting("debug_log_video_down");
    }

    @Override
    public void apply(int... selection) {
        if(selection.length == 1) {
            //点击 Video package 的单选框
            uploadEnabled = (selection[0]&1) > 0;
            downloadEnabled = (selection[0]&2) > 0;

            DebugLogSettings.setVideoDebug(uploadEnabled,downloadEnabled);

            //存储空间不足 500M,提示用户
            long freeBytes = FileBytesReader.getFreeSpace();
            // The threshold here is 500 in the unit getFreeSpace returns, higher than the 200 used
            // by the audio and PCM options.
            if(freeBytes < 500) {
                ToastUtil2.showToast(activity.getApplicationContext(),"\u5269\u4f59\u7a7a\u95f4(" + freeBytes + "M)<500M\uff0c\u8bf7\u53ca\u65f6\u6e05\u7406\u7a7a\u95f4");
            }

        }
    }

    @Override
    public int getSelection() {
        int selection = 0;
        selection |= uploadEnabled?1:0;
        selection |= downloadEnabled?1<<1:0;
        return selection;
    }
}
