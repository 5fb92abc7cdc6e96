/*
 * Plain business-message holder for a labelled configuration entry with mode, id, URL and tags.
 */
package com.syvivel.pnas.model.basic;

import com.syvivel.pnas.base.BusinessMessageBase;

import java.util.ArrayList;

public final class ConfigInfo extends BusinessMessageBase
{
	public String  label;
	public byte    mode;
	public String  id;
	public String  url;
	public ArrayList<String>  tags;

	public ConfigInfo()
	{
		super();
		// The tag list starts empty, never null, so callers can add tags without a null check.
		tags = new ArrayList<String>();
	}
}
