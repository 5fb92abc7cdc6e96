/*
 * Controls the lone-worker feature. start takes a LoneWorkerConfig, and stop ends the feature.
 * freeze and setMenuVisibility take int flags, and the is... queries return ints rather than
 * booleans. DISABLED and ENABLED are 0 and 1. Every method declares RemoteException, and several
 * declare IllegalArgumentException for rejected arguments.
 */
package com.dream.api.infc;

import android.os.RemoteException;

import com.dream.api.bean.LoneWorkerConfig;

public interface LoneWorkerManager {

public static final int DISABLED = 0;
	
	public static final int ENABLED  = 1;
	
	/**
	 * STATE_LONEWORKER_* use 0 to 2 and STATE_POC_* use 0 to 1, so a bare int does not tell which
	 * set it belongs to.
	 */
	public static final int STATE_LONEWORKER_NORMAL = 0;
	public static final int STATE_LONEWORKER_PRE_ALERT = 1;
	public static final int STATE_LONEWORKER_ALERT = 2;
	
	public static final int STATE_POC_IDLE = 0;
	
	public static final int STATE_POC_INCALL = 1;
	
	/**
	 * Declares NullPointerException as well, so a null config may throw rather than return false.
	 */
	boolean start(LoneWorkerConfig config) throws RemoteException,IllegalArgumentException,NullPointerException;
	
	boolean stop() throws RemoteException;
	
	void freeze(int enabled) throws RemoteException,IllegalArgumentException;
	
	int isFreezed() throws RemoteException;
	
	int isStarted() throws RemoteException;
	
	int getState() throws RemoteException;
	
	int isMenuVisible() throws RemoteException;
	
	void setMenuVisibility(int enabled) throws RemoteException,IllegalArgumentException;
	
	void notifyPocIncallState(int callstate) throws RemoteException, IllegalArgumentException;

	void registerCallback(LoneWorkerListener callback) throws RemoteException;
	
	void unregisterCallback(LoneWorkerListener callback) throws RemoteException;
	

}
