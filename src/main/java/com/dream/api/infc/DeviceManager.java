/*
 * Declares device identity queries for serial number, current model, IMEI, device type and
 * capability checks. Only getDeviceType carries a model restriction.
 */
package com.dream.api.infc;

import com.dream.api.constant.Device;

public interface DeviceManager {
	
    String getDeviceSN();

	String getCurrentDevice();
	
	boolean isVersionAfterTwo();

	String getDeviceImei();

	@LimitDevice({Device.PDM680,  Device.PDC760, Device.PTC760, Device.PDC680, Device.PTC680})
	int getDeviceType();
	
	boolean isExistShelterMode();
}
