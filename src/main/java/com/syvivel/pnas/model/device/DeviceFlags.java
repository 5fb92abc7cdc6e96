/*
 * Business message holding a mode byte and a level byte.
 */
package com.syvivel.pnas.model.device;

import com.syvivel.pnas.base.BusinessMessageBase;

public final class DeviceFlags extends BusinessMessageBase
{
	public byte mode;
	public byte level;

	public DeviceFlags()
	{
		super();
		// Both bytes start at 0xFF, which is -1 as a signed byte, until a caller sets them.
		mode  = (byte) 0xFF;
		level = (byte) 0xFF;
	}
}
