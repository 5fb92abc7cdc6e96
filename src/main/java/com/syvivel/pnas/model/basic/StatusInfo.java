/*
 * Business message carrying a status level byte and text, which default to 0 and an empty string.
 */
package com.syvivel.pnas.model.basic;

import com.syvivel.pnas.base.BusinessMessageBase;

public final class StatusInfo extends BusinessMessageBase
{
	public byte level = 0;

	public String text = "";

	public StatusInfo()
	{
		super();
	}
}
