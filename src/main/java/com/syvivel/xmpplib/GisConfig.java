/*
 * Builds a report configuration from a string property map: it holds a number string and three
 * integer report settings that fromMap fills and toString renders for logging. The fields are
 * package-private and are read directly by other classes in this package.
 */
package com.syvivel.xmpplib;

import com.syvivel.utils.Logger;

import java.util.Map;

public final class GisConfig
{
	String ISDN;
	int GISRptSwt;
	int GISRptPrd;
	int GISRptDis;

	/**
	 * A key missing from the map leaves its field at the default (null for ISDN, 0 for the ints).
	 * A value that fails to parse, including a null value under a present key, is logged and also
	 * leaves 0.
	 */
	public static GisConfig fromMap(Map<String, String> property) {
		GisConfig cfg = new GisConfig();
		if (property.containsKey("ISDN"))
			cfg.ISDN = property.get("ISDN");
		if (property.containsKey("GISRptSwt"))
			try {
				// Parsing through Float and then casting truncates toward zero, so "30.9" becomes
				// 30 and "-1.5" becomes -1.
				cfg.GISRptSwt = (int)Float.parseFloat((String) property.get("GISRptSwt"));
			}catch (Exception e){
				e.printStackTrace();
				Logger.e("Gis_Cfg",e.toString());
			}
		if (property.containsKey("GISRptPrd"))
			try {
				cfg.GISRptPrd = (int)Float.parseFloat((String) property.get("GISRptPrd"));
			}catch (Exception e){
				e.printStackTrace();
				Logger.e("Gis_Cfg",e.toString());
			}
		if (property.containsKey("GISRptDis"))
			try {
				cfg.GISRptDis = (int)Float.parseFloat((String) property.get("GISRptDis"));
			}catch (Exception e){
				e.printStackTrace();
				Logger.e("Gis_Cfg",e.toString());
			}
		return cfg;
	}

	@Override
	public final String toString() {
		return "Gis_Cfg{" + "ISDN='" + ISDN + '\'' + ", GISRptSwt=" + GISRptSwt + ", GISRptPrd=" + GISRptPrd
				+ ", GISRptDis=" + GISRptDis + '}';
	}
}
