/*
 * Model-name strings for the supported devices, which the @LimitDevice annotations on the manager
 * interfaces list to mark the models a method is declared for.
 */
package com.dream.api.constant;

public interface Device {

	/**
	 * The string values, not the constant names, are what the annotations carry; RPC360S's value
	 * is "RPC 360s", which differs from its name in spacing and case.
	 */
	public static final String ST500R = "ST-500R";
	public static final String ST400R = "ST-400R";

	public static final String PNC360S = "PNC360S";
	public static final String RPC360S = "RPC 360s";
	public static final String PNC370SE = "PNC370SE";

	public static final String POC868 = "POC868";

	public static final String PNC380 = "PNC380";

	public static final String PNC380L = "PNC380L";
	
	public static final String PNC380D = "PNC380D";

	public static final String MNC360 = "MNC360";

	public static final String PNC550 = "PNC550";
	
	public static final String PNC560 = "PNC560";
	
	public static final String PNC460 = "PNC460";

	public static final String PDC550 = "PDC550";

	public static final String PNC380S = "PNC380S";

	public static final String PDC760 = "PDC760";
	public static final String PTC760 = "PTC760";
	public static final String PDM680 = "PDM680";
	public static final String PDC680 = "PDC680";
	public static final String PTC680 = "PTC680";

}
