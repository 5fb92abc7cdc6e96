/*
 * Device description message whose constructor also picks a private network mode from the shared
 * AppSettings instance.
 */
package com.syvivel.pnas.model.device;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.pnas.base.BusinessMessageBase;

public final class DeviceState extends BusinessMessageBase
{
	public byte type;
	public byte subType;
	public byte category;
	public byte status;
	public String ipv4;
    public String ipv6;

    private int networkMode;

	public DeviceState()
	{
		super();
		this.status = 0;

		AppSettings oAppSettings = AppSettings.getInstance();
		// The mode is read once, at construction: 1 if getIs3000 is true, else 2.
		if(oAppSettings.getIs3000()){
		    this.networkMode = 1;
        }else{
		    this.networkMode = 2;
        }
	}
}
