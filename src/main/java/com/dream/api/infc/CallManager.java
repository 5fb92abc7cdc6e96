/*
 * Declares the call-related operations of a POC client. It covers reading call status, asking
 * whether a POC id or group may start or accept a call, and pushing POC connection, id and
 * call-status notifications. It also registers CallManagerListener callbacks. The API_CONNECT_*
 * constants give the status codes 0 (failure), 1 (success) and 2 (broken). @LimitDevice on a
 * method lists the Device model strings it is declared for; unannotated methods carry no such
 * list.
 */
package com.dream.api.infc;

import com.dream.api.bean.GroupBean;
import com.dream.api.constant.Device;

/**
 * call manager
 */
public interface CallManager {

	/**
	 * call status OK
	 */
	public static final int API_CONNECT_SUCCESS = 1;
	/**
	 * call status fail
	 */
	public static final int API_CONNECT_FAILURE = 0;
	/**
	 * pnas off line
	 */
	public static final int API_CONNECT_BROKEN = 2;
	
	/**
	 * get poc call status
	 */
	@LimitDevice({Device.PDC550, Device.PNC360S, Device.RPC360S, Device.PNC370SE, Device.POC868, Device.PNC380, Device.PNC380L, Device.PNC380S, Device.PNC380D, Device.MNC360, Device.PNC550, Device.PNC560,Device.PNC460, Device.ST500R, Device.ST400R})
	int getPocCallStatus();
	
	/**
	 * Only PDC550 is listed, unlike getPocCallStatus, which lists fifteen models.
	 */
	@LimitDevice({Device.PDC550})
	int getNbCallStatus();
	
	/**
	 * Takes a numeric POC id, while notifyPocCallStatus and notifyPocId take the id as a String.
	 */
	boolean isPocAllowedInitiateCall(int pocId);
	
	boolean isPocAllowedAcceptCall(int pocId);
	
	@LimitDevice({Device.PDC550})
	void notifyPocActivityStatus(boolean status);
	
	/**
	 * notifyPocDisconnected and notifyPocConnected list the same ten models.
	 */
	@LimitDevice({Device.PDC550, Device.PTC760, Device.PTC680,Device.PDC760, Device.PDC680, Device.PDM680,  Device.PNC560, Device.PNC460,  Device.ST500R, Device.ST400R})
	void notifyPocDisconnected();
	@LimitDevice({Device.PDC550, Device.PTC760, Device.PTC680,Device.PDC760, Device.PDC680, Device.PDM680, Device.PNC560,Device.PNC460,  Device.ST500R, Device.ST400R})
	void notifyPocConnected();
	/**
	 * Two overloads; the second adds a callId to the same three arguments.
	 */
	void notifyPocCallStatus(String pocId, int status, boolean isDirectCall);
	void notifyPocCallStatus(String pocId, int status, boolean isDirectCall, int callId);
	void notifyPocId(String pocId, String PocGroup);
	
	void notifyPocDetailCallStatus(int callStatus, int type);
	
	void addCallManagerListener(CallManagerListener listener);
	
	void removeCallManagerListener(CallManagerListener listener);
	
	/**
	 * Returns a GroupBean for a group id, not a boolean like the POC-id checks above.
	 */
	GroupBean isAllowedInitiateCallForGroupInfo(int groupId);
	
	GroupBean isAllowedAcceptCallForGroupInfo(int groupId);
	
	/**
	 * setCallingContactName and setDefaultContactName share one list of nine models.
	 */
	@LimitDevice({Device.PDC760, Device.PTC760, Device.PDC680, Device.PTC680, Device.PDM680, Device.PNC560, Device.PNC460, Device.ST500R, Device.ST400R})
	void setCallingContactName(String name, String type, int status);
	
	@LimitDevice({Device.PDC760, Device.PTC760, Device.PDC680, Device.PTC680, Device.PDM680, Device.PNC560, Device.PNC460, Device.ST500R, Device.ST400R})
	void setDefaultContactName(String name);
}
