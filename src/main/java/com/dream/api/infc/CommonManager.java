/*
 * Entry point that hands out the separate feature managers, from side key and radio to man-down,
 * lone worker, security, TF card and widget key. Getters with @LimitDevice are declared only for
 * the listed models. getSideKeyManager, getMandownManager, getDeviceManager and
 * getLoneWorkerManager carry no model restriction.
 */
package com.dream.api.infc;

import com.dream.api.constant.Device;

public interface CommonManager {

	/**
	 * get side key manager
	 */
	SideKeyManager getSideKeyManager();
	
	/**
	 * Most restricted getters share the same five models; LED/vibration and widget key below
	 * differ.
	 */
	@LimitDevice({Device.PDM680,  Device.PDC760, Device.PTC760, Device.PDC680, Device.PTC680})
	RadioManager getRadioManager();
	
	@LimitDevice({Device.PDM680,  Device.PDC760, Device.PTC760, Device.PDC680, Device.PTC680})
	BatteryManager getBatteryManager();

	@LimitDevice({Device.PDM680,  Device.PDC760, Device.PTC760, Device.PDC680, Device.PTC680})
	AccessoryManager getAccessoryManager();
	
	/**
	 * PDC550 is added here on top of the five models the other restricted getters list.
	 */
	@LimitDevice({Device.PDM680,  Device.PDC760, Device.PTC760, Device.PDC680, Device.PTC680,Device.PDC550})
	LedVibrationManager getLedVibrationManager();

	@LimitDevice({Device.PDM680,  Device.PDC760, Device.PTC760, Device.PDC680, Device.PTC680})
	SettingManager getSettingManager();

	/**
	 * get MDM manager
	 */
	@LimitDevice({Device.PDM680,  Device.PDC760, Device.PTC760, Device.PDC680, Device.PTC680})
	MdmManger getMdmManger();

	/**
	 * get MandownManager manager
	 */
	MandownManager getMandownManager();
	
	DeviceManager getDeviceManager();

	/**
	 * get LoneWork manager
	 */
	LoneWorkerManager getLoneWorkerManager();
	
	@LimitDevice({Device.PDM680,  Device.PDC760, Device.PTC760, Device.PDC680, Device.PTC680})
	SecurityManager getSecurityManager();
	
	@LimitDevice({Device.PDM680,  Device.PDC760, Device.PTC760, Device.PDC680, Device.PTC680})
	TFCardManager getTFCardManager();

	/**
	 * Only PNC560 is listed for this getter.
	 */
	@LimitDevice({Device.PNC560})
	WidgetKeyManager getWidgetKeyManager();
}
