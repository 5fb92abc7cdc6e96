package com.dream.api.manager;

import android.content.Context;
import android.content.Intent;

import com.dream.api.infc.ConfigManager;
import com.dream.api.utils.LogUtil;
import com.dream.api.utils.PropUtil;

/**
 * Stand-in for the radio's configuration service: camera and media releases go out as the broadcasts that the
 * call managers listen for; the radio-only settings are not available and are only logged.
 */
class ConfigManagerImpl_Default implements ConfigManager {
    private final Context mContext = SDKManager.getApplicationContext();

    @Override
    public void applyCamera() {
        mContext.sendBroadcast(new Intent(RELEASE_CAMERA_ACTION));
    }

    @Override
    public void setGpsStatus(boolean status) {
        LogUtil.e("setGpsStatus not available on this device");
    }

    @Override
    public void setHomeKeyDisable(boolean status) {
        LogUtil.e("setHomeKeyDisable not available on this device");
    }

    @Override
    public void setChannelTipsEnable(boolean enable) {
        LogUtil.e("setChannelTipsEnable not available on this device");
    }

    @Override
    public void releaseMedia(int type) {
        mContext.sendBroadcast(new Intent("com.media.release").putExtra("type", type));
    }

    @Override
    public String getDeviceSN() {
        return PropUtil.getDeviceSN();
    }

    @Override
    public void setScreenSleep() {
        LogUtil.e("setScreenSleep not available on this device");
    }
}
