/*
 * Binds the PNC base to the platform service from DreamInterfaceManager.getInstance(). Every
 * active-call hook forwards to a matching handup_ method, the preferred mode comes from a secure
 * setting, and the type-changed broadcast action is fixed. The base's empty PoC notifications are
 * overridden so each one sends a broadcast carrying its arguments as extras, and all but one of
 * them are limited to a single receiving package. A media release broadcast is added to the filter
 * and relayed to listeners after the base handling.
 */
package com.dream.api.manager.call;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.dream.DreamInterfaceManager;
import android.provider.Settings;
import android.util.Log;

import com.dream.api.infc.CallManagerListener;

class CallManagerImpl_PNC560 extends CallManagerImpl_PNC {
    private static final String TAG = "CallManagerImpl_PNC560";

    /**
     * Set in the constructor and used by every active-call hook, including the PoCManager
     * constructor's clear call.
     */
    private DreamInterfaceManager mDreamManager;

    private CallManagerImpl_PNC560() {
        super();
        mDreamManager = DreamInterfaceManager.getInstance();
    }

    @Override
    protected void addBroadcastActions(IntentFilter intentFilter) {
        super.addBroadcastActions(intentFilter);
        intentFilter.addAction("com.media.release");
    }

    @Override
    protected void onAnalysisBroadcast(Context context, Intent intent) {
        // The base handling runs first so active-call-type events are still processed; the media
        // release callback here is called directly rather than posted through mUIHandler.
        super.onAnalysisBroadcast(context, intent);
        String action = intent.getAction();
        if ("com.media.release".equals(action)) {
            for (CallManagerListener l : listenerList) {
                l.recordOrVideoRelease();
            }
        }
    }

    @Override
    protected int getActiveCallType() {
        return mDreamManager.handup_getActiveCallType();
    }

    @Override
    protected int getActiveCallPriority() throws NoSuchMethodError {
        // May throw NoSuchMethodError on platforms without it; the base class catches this in
        // safeGetActiveCallPriority.
        return mDreamManager.handup_getActiveCallPriority();
    }

    @Override
    protected int setActiveCallType(int activeCallType) {
        return mDreamManager.handup_setActiveCallType(activeCallType);
    }

    @Override
    protected int setActiveCallTypePriority(int activeCallType, int activeCallPriority) throws NoSuchMethodError {
        return mDreamManager.handup_setActiveCallTypePriority(activeCallType, activeCallPriority);
    }

    @Override
    protected void clearActiveCallType(int activeCallType) {
        mDreamManager.handup_clearActiveCallType(activeCallType);
    }

    @Override
    protected int getPreferredCallPriority() {
        // When the setting is missing, PREFERRED_NONE is used, so equal-priority PoC requests
        // against a phone call are refused.
        return Settings.Secure.getInt(mContext.getContentResolver(), "preferred_voice_call_and_poc_priority_mode", PreferredPriority.PREFERRED_NONE);
    }

    @Override
    protected String getActiveCallTypeChangedBroadcastAction() {
        return "com.dream.action.ACTIVE_CALL_TYPE_CHANGED";
    }

    @Override
    public void notifyPocConnected() {
        sendPocConnectedBroadcast();
    }

    @Override
    public void notifyPocDisconnected() {
        sendPocDisConnectedBroadcast();
    }

    @Override
    public void setDefaultContactName(String defaultName) {
        sendDefaultContactNameBroadcast(defaultName);
    }

    @Override
    public void setCallingContactName(String talkingName, String callingName, int callStatus) {
        sendSetCallingContactName(talkingName, callingName, callStatus);
    }

    @Override
    public void notifyPocId(String imitId, String memName) {
        sendNotifyPocId(imitId, memName);
    }

    @Override
    public void notifyPocDetailCallStatus(int callState, int notifyId) {
        sendNotifyDetailCallStatus(callState, notifyId);
    }

    public static final String POC_NOTIFY_DETAIL_CALL_STATUS = "com.dream.poc_notify_detail_call_status";

    /**
     * Unlike the other broadcasts here, this one sets no target package, so any registered
     * receiver gets it.
     */
    private void sendNotifyDetailCallStatus(int callState, int notifyId) {
        if (true) {
            Log.d(TAG, "sendNotifyDetailCallStatus: 111");
        }
        Intent intent = new Intent(POC_NOTIFY_DETAIL_CALL_STATUS);
        intent.addFlags(0x01000000);
        intent.putExtra("poc_call_status", callState);
        intent.putExtra("poc_calling_status", notifyId);
        mContext.sendBroadcast(intent);
    }

    public static final String POC_NOTIFY_POC_ID = "com.dream.poc.notify_poc_id";

    private void sendNotifyPocId(String imitId, String memName) {
        if (true) {
            Log.d(TAG, "sendNotifyPocId: 111");
        }
        Intent intent = new Intent(POC_NOTIFY_POC_ID);
        intent.addFlags(0x01000000);
        intent.setPackage("com.dream.pocwidget");
        // imitId and memName are passed through unchanged, and null values are sent as-is.
        intent.putExtra("poc_notify_id", imitId);
        intent.putExtra("poc_notify_name", memName);
        mContext.sendBroadcast(intent);
    }

    public static final String POC_CALLING_CONTACT_NAME = "com.dream.poc_calling_contact_name";

    private void sendSetCallingContactName(String talkingName, String callingName, int callStatus) {
        if (true) {
            Log.d(TAG, "sendSetCallingContactName: 111");
        }
        Intent intent = new Intent(POC_CALLING_CONTACT_NAME);
        intent.addFlags(0x01000000);
        intent.setPackage("com.dream.pocwidget");
        intent.putExtra("talking_name", talkingName);
        intent.putExtra("call_contact_name", callingName);
        intent.putExtra("call_type", callStatus);
        mContext.sendBroadcast(intent);
    }

    public static final String POC_DEFAULT_CONTACT_NAME_BROADCAST = "com.dream.poc.default_contact_name";

    private void sendDefaultContactNameBroadcast(String defaultName) {
        if (true) {
            Log.d(TAG, "sendDefaultContactNameBroadcast: 111");
        }
        Intent intent = new Intent(POC_DEFAULT_CONTACT_NAME_BROADCAST);
        intent.addFlags(0x01000000);
        intent.setPackage("com.dream.pocwidget");
        intent.putExtra("default_contact_name", defaultName);
        mContext.sendBroadcast(intent);
    }

    public static final String POC_DISCONNECTED_BROADCAST = "com.dream.poc.disconneted";

    private void sendPocDisConnectedBroadcast() {
        if (true) {
            Log.d(TAG, "sendPocDisConnectedBroadcast: 111");
        }
        Intent intent = new Intent(POC_DISCONNECTED_BROADCAST);
        intent.addFlags(0x01000000);
        intent.setPackage("com.dream.pocwidget");
        // The connection flag is sent as the string "0" or "1", not as a boolean, so receivers
        // must read it as a string.
        intent.putExtra("isConneted", "0");
        mContext.sendBroadcast(intent);
    }

    public static final String POC_CONNECTED_BROADCAST = "com.dream.poc.connected";

    private void sendPocConnectedBroadcast() {
        if (true) {
            Log.d(TAG, "sendPocConnectedBroadcast: 111");
        }
        Intent intent = new Intent(POC_CONNECTED_BROADCAST);
        intent.addFlags(0x01000000);
        intent.setPackage("com.dream.pocwidget");
        intent.putExtra("isConneted", "1");
        mContext.sendBroadcast(intent);
    }
}
