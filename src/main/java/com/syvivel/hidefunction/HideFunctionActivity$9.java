/*
 * Toggle option for logcat capture. The flag is read from the debug_logcat setting when the option
 * is built. apply flips it through DebugLogSettings.setDebugLogcat with a start or stop toast, and
 * isChecked reports it to the list switch.
 */
package com.syvivel.hidefunction;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.utils.FileBytesReader;
import com.syvivel.utils.ToastUtil2;

/**
 * Logcat: 开关抓取 Logcat
 */
final class HideFunctionActivity$9 extends HideFunctionOption.ToggleOption {
    final HideFunctionActivity activity;
    //是否抓取 Logcat
    boolean logcatEnabled;

    {
        //获取调试信息 Logcat
        logcatEnabled = AppSettings.getInstance().getBooleanSetting("debug_logcat");
    }
    HideFunctionActivity$9(HideFunctionActivity activity, String name, String... items) {
        super(name, items);
        this.activity = activity;
    }

    /**
     * The selection values are ignored; the outcome depends only on the current flag.
     */
    @Override
    public void apply(int... selection) {
        //点击 Logcat 按钮,切换抓取 Logcat
        if(!logcatEnabled) {
            logcatEnabled = true;
            //开启Logcat
            DebugLogSettings.setDebugLogcat(logcatEnabled);
            ToastUtil2.showToast(activity.getApplicationContext(),"Start to catch log!");

            //显示剩余空间,当手机存储空间不足 100M 时,提示用户
            long freeBytes = FileBytesReader.getFreeSpace();
            // Only turning capture on checks free space; below 100, in getFreeSpace's unit, a
            // second toast follows the start toast.
            if(freeBytes < 100) {
                ToastUtil2.showToast(activity.getApplicationContext(),"\u5269\u4f59\u7a7a\u95f4(" + freeBytes + "M)<100M\uff0c\u8bf7\u53ca\u65f6\u6e05\u7406\u7a7a\u95f4");
            }
        } else {
            //关闭抓取 Logcat
            logcatEnabled = false;
            DebugLogSettings.setDebugLogcat(logcatEnabled);
            ToastUtil2.showToast(activity.getApplicationContext(),"Stop to catch log!");
        }
    }

    @Override
    public boolean isChecked() {
        return logcatEnabled;
    }
}
