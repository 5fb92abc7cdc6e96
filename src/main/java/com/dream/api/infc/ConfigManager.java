/*
 * Declares device configuration calls: claiming the camera, toggling GPS, the home key and channel
 * tips, releasing media, reading the serial number and forcing screen sleep. RELEASE_CAMERA_ACTION
 * names the action string for the camera message.
 */
package com.dream.api.infc;

import com.dream.api.constant.Device;

/**
 * config
 */
public interface ConfigManager {
	/**
	 * message indicate camera can not be used.
	 */
	static final String RELEASE_CAMERA_ACTION = "com.dream.RELEASE_CAMERA_ACTION";
	void applyCamera();

	@LimitDevice({Device.PNC380, Device.PNC380S, Device.PNC380D, Device.PNC380L, Device.MNC360, Device.PNC360S, Device.PNC370SE, Device.POC868, Device.RPC360S})
	void setGpsStatus(boolean status);

	/**
	 * Set home keyManager status
	 */
	@LimitDevice({Device.PNC380, Device.PNC380S, Device.PNC380L, Device.PNC380D, Device.MNC360, Device.PNC360S, Device.PNC370SE, Device.POC868, Device.RPC360S})
	void setHomeKeyDisable(boolean status);

	void setChannelTipsEnable(boolean enable);
	
	void releaseMedia(int type);

	/**
	 * DeviceManager declares the same getDeviceSN method.
	 */
	String getDeviceSN();
	
	/**
	 * The model list is setHomeKeyDisable's list without PNC380S.
	 */
	@LimitDevice({Device.PNC380, Device.PNC380L, Device.PNC380D, Device.MNC360, Device.PNC360S, Device.PNC370SE, Device.POC868, Device.RPC360S})
	void setScreenSleep();
}
