/*
 * Adapts the device call service to the call manager API for one device model. The constructor
 * builds a CallManager connection, and its connect, fail and disconnect callbacks are passed on to
 * the registered listeners. PoC notifications and permission checks are forwarded to that
 * connection after the priorities are translated. Five broadcast actions are registered in
 * addBroadcastActions and turned into listener callbacks in onAnalysisBroadcast, while call status
 * reads come from system properties through PropUtil. The connection callbacks and
 * addCallManagerListener share apiConnectedStatus, so a listener added after the connection
 * settles still learns its state.
 */
package com.dream.api.manager.call;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.infc.CallManagerListener;
import com.dream.api.utils.LogUtil;
import com.dream.api.utils.PropUtil;
import com.dream.calljar.callapi.CallManager;
import com.dream.calljar.callapi.DrmCallApi;

class CallManagerImpl_PDC550 extends CallManagerImpl {

    /**
     * Created once in init and used by every notify and isPocAllowed method, so those methods need
     * the constructor to have finished.
     */
    private CallManager callManager;

    // POC call status
    private static final int NONE = 0; // 没有Poc呼叫
    private static final int COMMON = 1; // 普通
    private static final int EMERGENCY = 2; // 紧急
    private static final int ADVANCE = 3; // 强插
    private static final int ENVIRONMENT = 4; // 环境监听

    /**
     * NB呼叫状态
     */
    private static final String ACTION_DREAM_CALL_STATUS = "com.dream.action.DREAM_CALL_STATUS";

    /**
     * 终止所有POC呼叫
     */
    private static final String ACTION_END_ALL_POC_CALL = "com.dream.action.END_ALL_POC_CALL";

    /**
     * NB和手机通话结束的广播
     */
    private static final String ACTION_NB_AND_PHONE_CALL_END = "com.dream.action.DREAM_NB_AND_PHONE_CALL_END";

    /**
     * 标记正在NB或GSM通话的广播
     * true代表正在NB通话中，false代表非NB通话
     * true代表正在GSM，false代表非GSM通话
     */
    private static final String ACTION_HAS_ONE_MORE_CALL = "com.dream.action.DREAM_NB_OR_PHONE_CALL_ENTER";

    /**
     * init hands the inherited mContext to the CallManager, so it runs only after the superclass
     * constructor.
     */
    private CallManagerImpl_PDC550() {
        super();
        init();
    }

    @Override
    protected void addBroadcastActions(IntentFilter intentFilter) {
        super.addBroadcastActions(intentFilter);
        intentFilter.addAction("com.dream.action.DREAM_POC_CALL_STATUS"); // Poc呼叫状态
        intentFilter.addAction(ACTION_END_ALL_POC_CALL); // 终止Poc呼叫状态
        intentFilter.addAction(ACTION_NB_AND_PHONE_CALL_END); // NB和手机通话结束
        intentFilter.addAction(ACTION_HAS_ONE_MORE_CALL); // NB或手机通话
        intentFilter.addAction(ACTION_DREAM_CALL_STATUS); // NB呼叫状态
    }

    @Override
    protected void onAnalysisBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        // The intent's extras are not read here; each listener gets the property value converted
        // by getPocCallStatus, e.g. a stored 2 (EMERGENCY) arrives as SDK priority 1.
        if ("com.dream.action.DREAM_POC_CALL_STATUS".equals(action)) {
            for (CallManagerListener l : listenerList) {
                l.unsolPocCallStatus(getPocCallStatus());
            }
        } else if (ACTION_END_ALL_POC_CALL.equals(action)) {
            for (CallManagerListener l : listenerList) {
                l.endAllPocCall();
            }
        } else if (ACTION_NB_AND_PHONE_CALL_END.equals(action)) {
            for (CallManagerListener l : listenerList) {
                l.onNbAndPhoneCallEnd();
            }
        } else if (ACTION_HAS_ONE_MORE_CALL.equals(action)) {
            for (CallManagerListener l : listenerList) {
                // Both flags default to false when the extra is absent; listeners get the NB flag
                // first, then the phone flag.
                l.onNbOrPhoneCallEnter(intent.getBooleanExtra("call_in_nb_call", false), intent.getBooleanExtra("call_in_phone_call", false));
            }
        } else if (ACTION_DREAM_CALL_STATUS.equals(action)) {
            for (CallManagerListener l : listenerList) {
                // The NB status is read fresh from the property each time rather than from the
                // intent.
                l.unsolNbCallStatus(getNbCallStatus());
            }
        }
    }

    // apiConnectedStatus: 0 = connect failed, 1 = connected, 2 = disconnected
    private void init() {
        // Each callback stores the new state before notifying, so a listener registered during the
        // loop replays the same state; a failed connect reaches listeners as
        // onApiConnected(false), not as a separate callback.
        callManager = new CallManager(mContext, new DrmCallApi.DrmCallApiConnectStateListener() {

            @Override
            public void onApiDisconnected() {
                apiConnectedStatus = 2;
                for (CallManagerListener l : listenerList) {
                    l.onApiDisconnected();
                }

            }

            @Override
            public void onApiConnectFailed() {
                apiConnectedStatus = 0;
                for (CallManagerListener l : listenerList) {
                    l.onApiConnected(false);
                }
            }

            @Override
            public void onApiConnected() {
                apiConnectedStatus = 1;
                for (CallManagerListener l : listenerList) {
                    l.onApiConnected(true);
                }

            }
        });
    }

    @Override
    public void addCallManagerListener(CallManagerListener l) {
        LogUtil.d("impl_pdc550 addCallManagerListener listener=" + l);
        if (l != null) {
            listenerList.add(l);
            // Replays the stored connection state to the new listener; any value other than 0, 1
            // or 2 replays nothing.
            if (apiConnectedStatus == 0) {
                l.onApiConnected(false);
            } else if (apiConnectedStatus == 1) {
                l.onApiConnected(true);
            } else if (apiConnectedStatus == 2) {
                l.onApiDisconnected();
            }
        }
    }

    @Override
    public void notifyPocConnected() {
        callManager.notifyPocConnected();
    }

    @Override
    public void notifyPocDisconnected() {
        callManager.notifyPocDisconnected();
    }

    @Override
    public boolean isPocAllowedInitiateCall(int pocPriority) {
        // The SDK priority is converted before the check, e.g. SDK 1 becomes EMERGENCY (2) and SDK
        // 7 becomes NONE (0).
        int devicePriority = getDevicePriority(pocPriority);
        return callManager.isPocAllowedInitiateCall(devicePriority);
    }

    @Override
    public boolean isPocAllowedAcceptCall(int pocPriority) {
        int devicePriority = getDevicePriority(pocPriority);
        return callManager.isPocAllowedAcceptCall(devicePriority);
    }

    @Override
    public void notifyPocActivityStatus(boolean state) {
        callManager.notifyPocActivityStatus(state);
    }

    @Override
    public void notifyPocCallStatus(String member, int pocPriority, boolean finished) {
        int devicePriority = getDevicePriority(pocPriority);
        callManager.notifyPocCallStatus(member, devicePriority, finished);
    }

    @Override
    public int getNbCallStatus() {
        // Read straight from a system property on each call, with no caching.
        return PropUtil.getDreamCallStatus();
    }

    @Override
    public int getPocCallStatus() {
        // The property holds a device-side value, e.g. 1 (COMMON) is returned as SDK priority 3
        // and an unknown value as 0.
        int pocType = PropUtil.getThirdCallStatus();
        return getPocPriority(pocType);
    }

    @Override
    public void notifyPocCallStatus(String number, int priority, boolean finished, int tmgi) {
        // The tmgi argument is dropped; only number, priority and finished reach callManager.
        notifyPocCallStatus(number, priority, finished);
    }

    // SDK priorities: 1, 2, 3 and 20 (environment monitor); anything else means none
    @Override
    protected int getDevicePriority(int pocPriority) {
        // The starting value is always overwritten, since every case, including default (NONE),
        // assigns devicePriority.
        int devicePriority = ADVANCE;
        switch (pocPriority) {
            case 1:
                devicePriority = EMERGENCY;
                break;
            case 2:
                devicePriority = ADVANCE;
                break;
            case 3:
                devicePriority = COMMON;
                break;
            case 20:
                devicePriority = ENVIRONMENT;
                break;
            default:
                devicePriority = NONE;
        }
        return devicePriority;
    }

    @Override
    protected int getPocPriority(int devicePriority) {
        // Inverse of getDevicePriority: NONE and any unknown value give 0, which getDevicePriority
        // maps back to NONE.
        int pocPriority = 0;
        switch (devicePriority) {
            case COMMON:
                pocPriority = 3;
                break;
            case EMERGENCY:
                pocPriority = 1;
                break;
            case ADVANCE:
                pocPriority = 2;
                break;
            case ENVIRONMENT:
                pocPriority = 20;
                break;
            default:
                pocPriority = 0;
        }
        return pocPriority;
    }
}
