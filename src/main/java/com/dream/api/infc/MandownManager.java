package com.dream.api.infc;

import android.os.RemoteException;

import com.dream.api.bean.MandownConfigBean;

public interface MandownManager {

	int startMandown(MandownConfigBean config) throws RemoteException;

	int stopMandown() throws RemoteException;

	MandownConfigBean getMandownConfig() throws RemoteException;

	int resetMandown() throws RemoteException;

	int getMandownStatus() throws RemoteException;

	int isMandownEnabled() throws RemoteException;

	void addMandownListener(MandownListener listener);

	void removeMandownListener(MandownListener listener);
}
