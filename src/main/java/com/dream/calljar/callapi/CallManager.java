/*
 * Gives a POC app a smaller call API by wrapping one DrmCallApi, which it creates with the app's
 * package name as both the listener-registration flag and the notify id for NB PTT changes. Every
 * public method forwards to that DrmCallApi, so results while the service is unbound follow its
 * fallbacks. notifyPocConnected and notifyPocDisconnected pair up, disabling and then enabling NB
 * PTT at level 9, and release ends the binding.
 */
package com.dream.calljar.callapi;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.dream.calljar.listener.IPttEventListener;
import com.dream.calljar.listener.IPttStatusListener;

public class CallManager {
    private final String tag = CallManager.class.getSimpleName();
    private DrmCallApi mDrmCallApi = null;
    private String contextPackage = null;

    /**
     * Building the manager starts the service bind at once. The listener hears onApiConnected only
     * later, so calls made before then get DrmCallApi's unbound results.
     */
    public CallManager(Context context, DrmCallApi.DrmCallApiConnectStateListener mDrmCallApiConnectStateListener) {
        this.contextPackage = context.getPackageName();
        this.mDrmCallApi = new DrmCallApi(context,mDrmCallApiConnectStateListener,contextPackage);
        Log.d(tag,"CallManager contextPackage:" + contextPackage);
    }

    @Deprecated
    public boolean disableNbPtt(int pttLever) {
        return this.mDrmCallApi.disableNbPtt(pttLever,contextPackage);
    }

    @Deprecated
    public boolean enableNbPtt(int pttLever) {
        return this.mDrmCallApi.enableNbPtt(pttLever,contextPackage);
    }

    public void notifyPocConnected() {
        // Level 9 is the top of the 1 to 9 range that DrmCallApi forwards; the boolean it returns
        // is dropped.
        this.mDrmCallApi.disableNbPtt(9,contextPackage);
    }

    public void notifyPocDisconnected() {
        this.mDrmCallApi.enableNbPtt(9,contextPackage);
    }

    @Deprecated
    public boolean isAllowedPocSetupCall(boolean isFullEmergency) {
        return this.mDrmCallApi.isAllowedPocSetupCall(isFullEmergency);
    }

    /**
     * Returns true when the service is not bound or the remote call fails.
     */
    public boolean isPocAllowedInitiateCall(int priority){
        return mDrmCallApi.isPocAllowedInitiateCall(priority);
    }

    @Deprecated
    public boolean isAllowedPocHandleIncomingCall(boolean isFullEmergency) {
        return this.mDrmCallApi.isAllowedPocHandleIncomingCall(isFullEmergency);
    }

    public boolean isPocAllowedAcceptCall(int priority){
        return mDrmCallApi.isPocAllowedAcceptCall(priority);
    }

    @Deprecated
    public void notifyPocCallStatus(String callFlag, boolean isEmergency, boolean isEnd) throws RemoteException {
        this.mDrmCallApi.notifyPocCallStatus(callFlag,isEmergency,isEnd);
    }

    public void notifyPocCallStatus(String callFlag, int priority, boolean isEnd){
        mDrmCallApi.notifyPocCallStatus(callFlag, priority, isEnd);
    }

    public void notifyPocActivityStatus(boolean isResume){
        mDrmCallApi.notifyPocActivityStatus(isResume);
    }

    public void addPttStatusListener(IPttStatusListener l){
        mDrmCallApi.addPttStatusListener(l);
    }
    public void removePttStatusListener(IPttStatusListener l){
        mDrmCallApi.removePttStatusListener(l);
    }

    public void addPttEventListener(IPttEventListener l){
        mDrmCallApi.addPttEventListener(l);
    }
    public void removePttEventListener(IPttEventListener l){
        mDrmCallApi.removePttEventListener(l);
    }

    /**
     * After this, forwarded calls get DrmCallApi's unbound fallbacks.
     */
    public void release() {
        this.mDrmCallApi.release();
    }
}
