package com.syvivel.hidefunction;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.pnaslibraryapi.PnasLogcatUtil;
import com.syvivel.utils.ToastUtil2;

/**
 * Log level: 多选项(网络 log、媒体传输 log 及日志等级)
 */
final class HideFunctionActivity$8 extends HideFunctionOption.MultiChoiceOption {
    final HideFunctionActivity activity;

    int logLevel;
    boolean mediaLogEnabled;
    boolean networkLogEnabled;

    HideFunctionActivity$8(HideFunctionActivity activity, String name, String... items) {
        super(name, items);
        this.activity = activity;
        //获取日志等级
        logLevel = AppStorageManager.getInstance().getLogLevel();
        //网络 log 开关
        networkLogEnabled = AppSettings.getInstance().getBooleanOrDefault("log_network_state", false);
        //媒体传输 log 开关
        mediaLogEnabled = AppSettings.getInstance().getBooleanOrDefault("log_media_transport_state", false);
    }

    /**
     * 当 Log level 的选项发生改变时调用
     * @param selections 用户选中的选项下标
     */
    @Override
    public void apply(int... selections) {
        //点击 Log level 的选项框调用
        //监测service 是否正常启动:trunkingService
        if(activity.trunkingService == null){
            ToastUtil2.showToast(activity.getApplicationContext(),"service is not start.");
            return;
        }
        // Both flags are reset first, so any index absent from the selection turns that log off.
        networkLogEnabled = false;
        mediaLogEnabled = false;
        for(int index : selections) {
            if(index == 0) {
                networkLogEnabled = true;
            } else if(index ==1) {
                mediaLogEnabled = true;
            } else {
                // Indices from 2 upward are log levels, so index 2 ("fatal") gives level 0 and 8
                // ("strace") gives 6. If several are selected, the last one wins.
                logLevel = index - 2;
            }
        }
        //设置 log 等级: PnasConfigUtil:设置 logLevel
        PnasConfigUtil.getInstance().setLogLevel(logLevel);
        //保存网络 log 开关
        AppSettings.getInstance().setBooleanSetting("log_network_state", networkLogEnabled);
        //设置网络 log 和媒体传输 log
        PnasLogcatUtil.getInstance().setNetworkInfoLog(networkLogEnabled);
        PnasLogcatUtil.getInstance().setMediaRateLog(mediaLogEnabled);
    }

    /**
     * 返回选中状态的位掩码:
     * bit0 网络 log, bit1 媒体传输 log, bit(logLevel+2) 日志等级
     * @return 选中状态的位掩码
     */
    @Override
    public int getSelection() {
        int index = 0;
        if(networkLogEnabled) {
            index += 1;
        }
        if(mediaLogEnabled) {
            index += 1<<1;
        }
        // Exactly one level bit is set. For example, with network on and level 3 ("info"), the
        // mask is 1 + 32 = 33.
        index += 1<<(logLevel+2);
        return index;
    }
}
