/*
 * Single-choice option for raw PCM voice packets, built like the audio and video options. The
 * constructor loads the PCM up and down flags from AppSettings. apply decodes the picked index
 * into those flags, saves them via DebugLogSettings.setPcmDebug and warns when storage is low.
 * getSelection encodes the flags back into the index the selection screen highlights.
 */
package com.syvivel.hidefunction;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.utils.FileBytesReader;
import com.syvivel.utils.ToastUtil2;

    /**
     * PCM原始语音包上传下载设置
     */
    final class HideFunctionActivity$12 extends HideFunctionOption.SingleChoiceOption {

        final HideFunctionActivity activity;

            //PCM 上传,下载相关配置
            private boolean uploadEnabled;
            private boolean downloadEnabled;

            HideFunctionActivity$12(HideFunctionActivity activity, String name, String... items) {
                super(name, items);
                this.activity = activity;
                uploadEnabled = AppSettings.getInstance().getBooleanSetting("debug_log_pcm_up");
                downloadEnabled = AppSettings.getInstance().getBooleanSetting("debug_log_pcm_down");
            }

            @Override
            public void apply(int... selection) {
                // A call with zero or several values leaves both flags and the stored settings as
                // they were.
                if(selection.length == 1) {
                    //点击 PCM package 单选框
                    uploadEnabled = (selection[0]&1) > 0;
                    downloadEnabled = (selection[0]&2) > 0;
                    DebugLogSettings.setPcmDebug(uploadEnabled,downloadEnabled);

                    //存储空间不足 200M,提示用户
                    long freeBytes = FileBytesReader.getFreeSpace();
                    if(freeBytes < 200) {
                        ToastUtil2.showToast(activity.getApplicationContext(),"\u5269\u4f59\u7a7a\u95f4(" + freeBytes + "M)<200M\uff0c\u8bf7\u53ca\u65f6\u6e05\u7406\u7a7a\u95f4");
                    }
                }
            }

            @Override
            public int getSelection() {
                // Example: upload on and download off gives 0|1 = 1, the second item; both on
                // gives 1|2 = 3, the last item.
                int selection = 0;
                selection |= uploadEnabled?1:0;
                selection |= downloadEnabled?1<<1:0;
                return selection;
            }
        }
