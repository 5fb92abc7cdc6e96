/*
 * Extends the base plugin callbacks with a setter for the UVC camera manager and connect and
 * logout state changes.
 */
package com.dradarex.videoplugin.callback;

import com.dradarex.videoplugin.modules.uvc.UVCCameraManager;

public interface UVCPluginsStateCallback extends BasePluginStateCallback {
    public void setUVCCameraManager(UVCCameraManager uvcManager);

    public void changeVM220Connect(boolean isConnect);

    public void changeVM220Logout(boolean isLogout);
}
