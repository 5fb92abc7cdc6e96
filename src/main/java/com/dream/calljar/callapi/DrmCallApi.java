/*
 * Binds to a call service through an intent whose action and package are rebuilt from byte arrays.
 * Once connected, it registers a single DrmCallListenerStub that passes service callbacks on to
 * the listeners added through the add and remove methods. Each remote call first checks
 * mDrmCallSrvApi. While it is null, or when the call throws RemoteException, the method falls back
 * to a fixed result: false for setupCall and the NB PTT calls, -1 or null for the audio mode
 * queries, true for every permission check, and no action for the void calls. The connect-state
 * listener reports connection, failure and loss, and release removes the stub and unbinds.
 */
package com.dream.calljar.callapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dream.calljar.bean.EmgAlarm;
import com.dream.calljar.bean.OutgoingCallParam;
import com.dream.calljar.listener.DrmCallListenerStub;
import com.dream.calljar.listener.IAudioModeListener;
import com.dream.calljar.listener.ICallListListener;
import com.dream.calljar.listener.IDmrCListener;
import com.dream.calljar.listener.IEmgAlarmListener;
import com.dream.calljar.listener.IPttEventListener;
import com.dream.calljar.listener.IPttStatusListener;
import com.dream.calljar.listener.IUiModeListener;

import java.io.UnsupportedEncodingException;

public class DrmCallApi {
    private final String tag = DrmCallApi.class.getSimpleName();
    /**
     * Null until onServiceConnected or the second constructor sets it. Only release clears it
     * again, which sends later calls down their fallbacks.
     */
    private IDrmCallSrvApi mDrmCallSrvApi;
    private DrmCallApiConnectStateListener mDrmCallApiConnectStateListener;
    /**
     * Sent with addDrmCallListener when the service connects; CallManager supplies its package
     * name here.
     */
    private String mFlag;
    /**
     * Set only when bindService returns true, so release unbinds only a context that actually
     * bound.
     */
    private Context mContext;
    // Service intent action and target package, kept as UTF-8 bytes
    private byte[] actionBytes={99, 111, 109, 46, 104, 121, 116, 101, 114, 97, 46, 115, 101, 114,118, 105, 99, 101, 46, 72, 89, 84, 69, 82, 65, 95, 67, 65, 76, 76, 95, 83, 69, 82, 86, 73,67, 69};
    private byte[] packageBytes={99, 111, 109, 46, 104, 121, 116, 101, 114, 97, 46, 99, 97, 108, 108};
    /**
     * Bind results arrive here asynchronously, after the constructor has returned.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(tag, "onServiceConnected");
            // A null result is reported as a connect failure in the else branch, so no listener is
            // registered in that case.
            mDrmCallSrvApi = IDrmCallSrvApi.Stub.asInterface(service);
            if (mDrmCallSrvApi != null) {
                try {
                    // The stub is registered before onApiConnected fires, so events can reach the
                    // stub's listeners once the client learns it is connected.
                    mDrmCallSrvApi.addDrmCallListener(mDrmCallListenerStub,mFlag);
                    if (mDrmCallApiConnectStateListener != null) {
                        mDrmCallApiConnectStateListener.onApiConnected();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    if (mDrmCallApiConnectStateListener != null) {
                        mDrmCallApiConnectStateListener.onApiConnectFailed();
                    }
                }
            } else {
                if (mDrmCallApiConnectStateListener != null) {
                    mDrmCallApiConnectStateListener.onApiConnectFailed();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(tag, "onServiceDisconnected");
            if (mDrmCallApiConnectStateListener != null) {
                mDrmCallApiConnectStateListener.onApiDisconnected();
            }
        }
    };
    /**
     * This one local object holds every added listener. It is the one registered with the service
     * and later removed by release.
     */
    private DrmCallListenerStub mDrmCallListenerStub = new DrmCallListenerStub();

    /**
     * The flag is stored and sent on connect. The connect-state listener may be null, since every
     * use of it is null-checked.
     */
    public DrmCallApi(Context ctx, DrmCallApiConnectStateListener l,String flag) {
        this.mDrmCallApiConnectStateListener = l;
        this.mFlag = flag;
        Intent intent = null;
        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run. If it did, intent would stay null when passed to bindService.
            intent = new Intent(new String(actionBytes, "utf-8"));
            intent.setPackage(new String(packageBytes, "utf-8"));
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // BIND_AUTO_CREATE asks the system to start the service if needed. A true return only
        // means the bind is pending; the interface comes later through connection.
        if (ctx.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            mContext = ctx;
        }
    }

    /**
     * Uses an interface the caller already holds and registers the stub at once with a null flag.
     * mContext and the connect-state listener stay null, so release skips unbinding and no connect
     * events are sent.
     */
    public DrmCallApi(Context ctx, IDrmCallSrvApi mDrmCallSrvApi) {
        this.mDrmCallSrvApi = mDrmCallSrvApi;
        try {
            this.mDrmCallSrvApi.addDrmCallListener(mDrmCallListenerStub,null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the service's answer, or false when unbound or when the remote call throws.
     */
    public boolean setupCall(OutgoingCallParam param) {
        Log.d(tag, "setupCall " + param);
        if(mDrmCallSrvApi == null) {
            return false;
        }
        try {
            return mDrmCallSrvApi.setupCall(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The add and remove listener methods touch only the local stub, so they work before the
     * service connects and after release.
     */
    public void addDmrCListener(IDmrCListener l) {
        Log.d(tag, "addDmrCListener");
        mDrmCallListenerStub.addDmrCListener(l);
    }

    public void removeDmrCListener(IDmrCListener l) {
        Log.d(tag, "removeDmrCListener");
        mDrmCallListenerStub.removeDmrCListener(l);
    }

    public void addCallListListener(ICallListListener l) {
        Log.d(tag, "addCallListListener");
        mDrmCallListenerStub.addCallListListener(l);
    }

    public void removeCallListListener(ICallListListener l) {
        Log.d(tag, "removeCallListListener");
        mDrmCallListenerStub.removeCallListListener(l);
    }

    public void addUiModeListener(IUiModeListener l) {
        Log.d(tag, "addUiModeListener");
        mDrmCallListenerStub.addUiModeListener(l);
    }

    public void removeUiModeListener(IUiModeListener l) {
        Log.d(tag, "removeUiModeListener");
        mDrmCallListenerStub.removeUiModeListener(l);
    }

    public void addEmgAlarmListener(IEmgAlarmListener l) {
        Log.d(tag, "addEmgAlarmListener");
        mDrmCallListenerStub.addEmgAlarmListener(l);
    }

    public void removeEmgAlarmListener(IEmgAlarmListener l) {
        Log.d(tag, "removeEmgAlarmListener");
        mDrmCallListenerStub.removeEmgAlarmListener(l);
    }

    /**
     * Does nothing while unbound. A RemoteException is logged and swallowed.
     */
    public void removeReceiveEmgAlarm(EmgAlarm alarm) {
        Log.d(tag, "removeReceiveEmgAlarm alarm:" + alarm);
        if (mDrmCallSrvApi == null) {
            return;
        }
        try {
            mDrmCallSrvApi.removeReceiveEmgAlarm(alarm);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Levels outside 1 to 9 return false without a remote call: 0 or 10 give false, while 9 is
     * forwarded. notifyId goes to the service unchanged.
     */
    public boolean disableNbPtt(int pttLever,String notifyId) {
        Log.d(tag, "disableNbPtt level:" + pttLever + ",tag:" + notifyId);
        if (mDrmCallSrvApi == null) {
            return false;
        }
        try {
            if (pttLever >= 1 && pttLever <= 9) {
                return mDrmCallSrvApi.disableNbPtt(pttLever,notifyId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses the same 1 to 9 bound and fallbacks as disableNbPtt. For example, level -1 returns
     * false locally.
     */
    public boolean enableNbPtt(int pttLever,String notifyId) {
        Log.d(tag, "enableNbPtt level:" + pttLever + ",tag:" + notifyId);
        if (mDrmCallSrvApi == null) {
            return false;
        }
        try {
            if (pttLever >= 1 && pttLever <= 9) {
                return mDrmCallSrvApi.enableNbPtt(pttLever,notifyId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * -1 is returned both while unbound and after a RemoteException, so callers cannot tell the
     * two apart.
     */
    public int getCurrentAudioMode() {
        Log.d(tag, "getCurrentAudioMode");
        if (mDrmCallSrvApi == null) {
            return -1;
        }
        try {
            return mDrmCallSrvApi.getCurrentAudioMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * null means unbound or a failed call; callers must check it before indexing.
     */
    public int[] getAvailableAudioModes() {
        Log.d(tag, "getAvailableAudioModes");
        if (mDrmCallSrvApi == null) {
            return null;
        }
        try {
            return mDrmCallSrvApi.getAvailableAudioModes();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setAudioMode(int audioMode) {
        Log.d(tag, "setAudioMode " + audioMode);
        if (mDrmCallSrvApi == null) {
            return;
        }
        try {
            mDrmCallSrvApi.setAudioMode(audioMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Permission checks default to true, so while unbound or on failure the caller is allowed to
     * proceed. Each Poc check passes 3 as the last argument, and each Phone check passes 1.
     */
    @Deprecated
    public boolean isAllowedPocSetupCall(boolean isFullEmergency) {
        Log.d(tag, "isAllowedPocSetupCall " + isFullEmergency);
        if (mDrmCallSrvApi == null) {
            return true;
        }
        try {
            return mDrmCallSrvApi.isAllowedSetupCall(isFullEmergency,3);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Makes the same remote call with the same 3 as the deprecated isAllowedPocSetupCall, so both
     * return the same result.
     */
    public boolean isPocAllowedInitiateCall(boolean isFullEmergency){
        Log.d(tag, "isPocAllowedInitiateCall " + isFullEmergency);
        if(mDrmCallSrvApi == null){
            return true;
        }
        try{
            return mDrmCallSrvApi.isAllowedSetupCall(isFullEmergency,3);
        }
        catch(RemoteException e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The priority form of the initiate check calls isAllowedSetupCallWithPriority; it also passes
     * 3 and also defaults to true.
     */
    public boolean isPocAllowedInitiateCall(int priority){
        Log.d(tag, "isPocAllowedInitiateCall priority:" + priority);
        if(mDrmCallSrvApi == null){
            return true;
        }
        try{
            return mDrmCallSrvApi.isAllowedSetupCallWithPriority(priority,3);
        }
        catch(RemoteException e){
            e.printStackTrace();
        }
        return true;
    }

    @Deprecated
    public boolean isAllowedPocHandleIncomingCall(boolean isFullEmergency) {
        Log.d(tag, "isAllowedPocHandleIncomingCall " + isFullEmergency);
        if (mDrmCallSrvApi == null) {
            return true;
        }
        try {
            return mDrmCallSrvApi.isAllowedHandleIncomingCall(isFullEmergency,3);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Same remote call and same true fallback as the deprecated isAllowedPocHandleIncomingCall.
     */
    public boolean isPocAllowedAcceptCall(boolean isFullEmergency){
        Log.d(tag, "isPocAllowedAcceptCall " + isFullEmergency);
        if(mDrmCallSrvApi == null){
            return true;
        }
        try{
            return mDrmCallSrvApi.isAllowedHandleIncomingCall(isFullEmergency,3);
        }
        catch(RemoteException e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The priority counterpart of the accept check calls isAllowedHandleIncomingCallWithPriority
     * with 3.
     */
    public boolean isPocAllowedAcceptCall(int priority){
        Log.d(tag, "isPocAllowedAcceptCall priority:" + priority);
        if(mDrmCallSrvApi == null){
            return true;
        }
        try{
            return mDrmCallSrvApi.isAllowedHandleIncomingCallWithPriority(priority,3);
        }
        catch(RemoteException e){
            e.printStackTrace();
        }
        return true;
    }

    @Deprecated
    public boolean isAllowedPhoneSetupCall(boolean isFullEmergency) {
        Log.d(tag, "isAllowedPhoneSetupCall " + isFullEmergency);
        if (mDrmCallSrvApi == null) {
            return true;
        }
        try {
            return mDrmCallSrvApi.isAllowedSetupCall(isFullEmergency,1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Makes the same remote call with 1 as the deprecated isAllowedPhoneSetupCall.
     */
    public boolean isPhoneAllowedInitiateCall(boolean isFullEmergency){
        Log.d(tag, "isPhoneAllowedInitiateCall " + isFullEmergency);
        if(mDrmCallSrvApi == null){
            return true;
        }
        try{
            return mDrmCallSrvApi.isAllowedSetupCall(isFullEmergency,1);
        }
        catch(RemoteException e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The boolean-emergency form of the status report. It is dropped silently while unbound and
     * logged on RemoteException.
     */
    public void notifyPocCallStatus(String callFlag, boolean isEmergency, boolean isEnd) {
       Log.d(tag, "notifyPocCallStatus callFlag:" + callFlag + ",isEmergency:" + isEmergency + ",isEnd:" + isEnd);
       if (mDrmCallSrvApi == null) {
           return;
       }
       try {
           mDrmCallSrvApi.notifyPocCallStatus(callFlag,isEmergency,isEnd);
       } catch (RemoteException e) {
           e.printStackTrace();
       }
    }

    /**
     * The priority form goes to notifyPocCallStatusWithPriority. callFlag, priority and isEnd are
     * passed as given.
     */
    public void notifyPocCallStatus(String callFlag, int priority, boolean isEnd){
        Log.d(tag, "notifyPocCallStatus callFlag:" + callFlag + ",priority:" + priority + ",isEnd:" + isEnd);
        if (mDrmCallSrvApi == null) {
            return;
        }
        try {
            mDrmCallSrvApi.notifyPocCallStatusWithPriority(callFlag,priority,isEnd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the service whether the POC activity is in the foreground; the log labels the value
     * isResume.
     */
    public void notifyPocActivityStatus(boolean mForeground){
       Log.d(tag, "notifyPocActivityStatus isResume:" + mForeground);
       if (mDrmCallSrvApi == null) {
           return;
       }
       try {
           mDrmCallSrvApi.notifyPocActivityStatus(mForeground);
       } catch (RemoteException e) {
           e.printStackTrace();
       }
    }

    /**
     * Sends the PTT press state to the service. Nothing is sent while unbound.
     */
    public void ptt(boolean pressed) {
        Log.d(tag,"ptt:"+pressed);
        if(mDrmCallSrvApi == null) {
            return;
        }
        try {
            mDrmCallSrvApi.ptt(pressed);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void addPttEventListener(IPttEventListener l) {
        Log.d(tag, "addPttEventListener");
        mDrmCallListenerStub.addPttEventListener(l);
    }

    public void removePttEventListener(IPttEventListener l) {
        Log.d(tag, "removePttEventListener");
        mDrmCallListenerStub.removePttEventListener(l);
    }

    public void addPttStatusListener(IPttStatusListener l) {
        Log.d(tag, "addPttStatusListener");
        mDrmCallListenerStub.addPttStatusListener(l);
    }

    public void removePttStatusListener(IPttStatusListener l) {
        Log.d(tag, "removePttStatusListener");
        mDrmCallListenerStub.removePttStatusListener(l);
    }

    public void addAudioModeListener(IAudioModeListener l) {
        Log.d(tag, "addAudioModeListener");
        mDrmCallListenerStub.addAudioModeListener(l);
    }

    public void removeAudioModeListener(IAudioModeListener l) {
        Log.d(tag, "removeAudioModeListener");
        mDrmCallListenerStub.removeAudioModeListener(l);
    }

    /**
     * Calling this twice does nothing the second time, because both guarded fields are null by
     * then.
     */
    public void release() {
        Log.d(tag, "release");
        if (mDrmCallSrvApi != null) {
            try {
                // mDrmCallSrvApi and the connect-state listener are cleared only after removal
                // succeeds. If it throws, both keep their values, while the unbind below still
                // runs.
                mDrmCallSrvApi.removeDrmCallListener(mDrmCallListenerStub);
                this.mDrmCallSrvApi = null;
                mDrmCallApiConnectStateListener = null;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (mContext != null) {
            // Unbinds through the same connection that was bound, then drops mContext so a repeat
            // call cannot unbind twice.
            mContext.unbindService(connection);
            mContext = null;
        }
    }

    /**
     * onApiConnected fires after the stub is registered. onApiConnectFailed fires when asInterface
     * gives null or registration throws, and onApiDisconnected fires when the service connection
     * is lost.
     */
    public interface DrmCallApiConnectStateListener {

        void onApiConnected();

        void onApiConnectFailed();

        void onApiDisconnected();
    }

}
