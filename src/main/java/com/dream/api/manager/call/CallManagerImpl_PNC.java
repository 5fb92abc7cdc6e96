/*
 * Base for call managers on devices whose platform tracks one active call type and priority.
 * Subclasses supply the platform hooks, and this class builds PoC tracking and admission on top of
 * them. A lazily created PoCManager keeps the ongoing PoC calls keyed by number. Each change
 * recomputes the highest priority, writes it to the platform as a PTT call or clears it, and posts
 * the SDK value to listeners. The platform's active-call-type-changed broadcast drives phone call
 * enter and end events, and it ends all PoC calls when a different call type replaces a PoC call.
 * In this class listener callbacks are posted through mUIHandler.
 */
package com.dream.api.manager.call;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dream.api.infc.CallManagerListener;
import com.dream.api.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class CallManagerImpl_PNC extends CallManagerImpl {

    protected static final String TAG = "CallManager";

    /**
     * Message codes for mUIHandler; each selects exactly one listener callback.
     */
    protected static final int MSG_UNSOL_POC_CALL_STATUS = 1;

    protected static final int MSG_END_ALL_POC_CALL = 2;

    protected static final int MSG_ON_PHONE_CALL_ENTER = 3;

    protected static final int MSG_ON_PHONE_CALL_END = 4;

    private PoCManager mPoCManager;

    /**
     * Bound to the main looper, so listeners run on the main thread whatever thread sent the
     * message; MSG_UNSOL_POC_CALL_STATUS must carry an Integer in obj because it is unboxed by a
     * cast.
     */
    protected Handler mUIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UNSOL_POC_CALL_STATUS:
                    for (CallManagerListener l : listenerList) {
                        l.unsolPocCallStatus((Integer) msg.obj);
                    }
                    break;

                case MSG_END_ALL_POC_CALL:
                    for (CallManagerListener l : listenerList) {
                        l.endAllPocCall();
                    }
                    break;

                case MSG_ON_PHONE_CALL_ENTER:
                    for (CallManagerListener l : listenerList) {
                        l.onPhoneCallEnter();
                    }
                    break;

                case MSG_ON_PHONE_CALL_END:
                    for (CallManagerListener l : listenerList) {
                        l.onPhoneCallEnd();
                    }
                    break;
            }
        }
    };

    CallManagerImpl_PNC() {
    }

    /**
     * The first call builds the PoCManager, whose constructor clears any PTT active call type
     * already held by the platform.
     */
    public PoCManager getPoCManager() {
        if (mPoCManager == null) {
            mPoCManager = new PoCManager();
        }

        return mPoCManager;
    }

    @Override
    public int getPocCallStatus() {
        // Takes the highest device priority among tracked PoC calls and converts it to SDK form,
        // e.g. tracked 30 and 100 give 100 and then SDK 1, and no tracked calls give 0.
        return getPocPriority(getPoCManager().isInPocCall());
    }

    @Override
    public boolean isPocAllowedInitiateCall(int pocPriority) {
        LogUtil.d("CallManagerImpl_PNC pocPriority= " + pocPriority);
        return isPoCAllowParticipate(pocPriority);

    }

    @Override
    public boolean isPocAllowedAcceptCall(int pocPriority) {
        LogUtil.d("CallManagerImpl_PNC pocPriority= " + pocPriority);
        return isPoCAllowParticipate(pocPriority);
    }

    /**
     * A PoC call may proceed when no call or only a PoC call is active; otherwise it needs a
     * strictly higher priority. At equal priority it proceeds only against a phone call while the
     * preferred mode is PoC. Example: SDK 2 gives 60 against an active call at 30, so the result
     * is true; SDK 3 gives 30 against a phone call at 30, which depends on the setting.
     */
    private boolean isPoCAllowParticipate(int pocPriority) {
        int activeCallType = getActiveCallType();
        if (CallType.isNoCall(activeCallType) || CallType.isPoCCall(activeCallType)) {
            return true;
        }
        int pocCallPriority = getDevicePriority(pocPriority);
        int activeCallPriority = safeGetActiveCallPriority();

        // compare is a plain subtraction; the priority constants are small, so the sign is
        // reliable.
        if (CallPriority.compare(pocCallPriority, activeCallPriority) > 0) {
            return true;
        } else if (CallPriority.compare(pocCallPriority, activeCallPriority) == 0 && CallType.isPhoneCall(activeCallType)) {
            if (PreferredPriority.isPoCPreferred(getPreferredCallPriority())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void notifyPocCallStatus(String number, int priority, boolean finished) {
        // Calls are stored with device priorities, so isInPocCall's maximum follows the
        // CallPriority ordering.
        int devicePriority = getDevicePriority(priority);
        getPoCManager().notifyPocCallStatus(number, devicePriority, finished);
    }

    /**
     * Left empty here; PNC560 overrides it and the other empty notifications below with
     * broadcasts.
     */
    @Override
    public void notifyPocConnected() {

    }

    @Override
    public void notifyPocDisconnected() {

    }

    @Override
    public void setDefaultContactName(String defaultName) {

    }

    @Override
    public void setCallingContactName(String talkingName, String callingName, int callStatus) {

    }

    @Override
    public void notifyPocId(String imitId, String memName) {

    }

    @Override
    public void notifyPocDetailCallStatus(int callState, int notifyId) {

    }

    /**
     * Platform hooks supplied by subclasses; the two that declare NoSuchMethodError are reached
     * only through the safe wrappers below, which fall back when the platform lacks them.
     */
    protected abstract int getActiveCallType();

    protected abstract int getActiveCallPriority() throws NoSuchMethodError;

    protected abstract int setActiveCallType(int activeCallType);

    protected abstract int setActiveCallTypePriority(int activeCallType, int activeCallPriority) throws NoSuchMethodError;

    protected abstract void clearActiveCallType(int activeCallType);

    protected abstract int getPreferredCallPriority();

    protected abstract String getActiveCallTypeChangedBroadcastAction();

    @Override
    protected int getDevicePriority(int pocPriority) {
        return CallPriority.formSDK(pocPriority);
    }

    @Override
    protected int getPocPriority(int devicePriority) {
        return CallPriority.toSDK(devicePriority);
    }

    @Override
    protected void addBroadcastActions(IntentFilter intentFilter) {
        super.addBroadcastActions(intentFilter);
        intentFilter.addAction(getActiveCallTypeChangedBroadcastAction());
    }

    @Override
    protected void onAnalysisBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(getActiveCallTypeChangedBroadcastAction())) {
            // Missing extras count as no active call at normal priority; the priority extras are
            // read but not used in the decisions below.
            int preCallType = intent.getIntExtra("PRE_FLAG", CallType.NO_ACTIVE_CALL);
            int preCallPriority = intent.getIntExtra("PRE_PRIORITY", CallPriority.NORMAL);
            int newCallType = intent.getIntExtra("NEW_FLAG", CallType.NO_ACTIVE_CALL);
            int newCallPriority = intent.getIntExtra("NEW_PRIORITY", CallPriority.NORMAL);
            // Fires only on a transition into or out of the phone call types, so switching between
            // 3G and VoLTE posts neither message.
            if (!CallType.isPhoneCall(preCallType) && CallType.isPhoneCall(newCallType)) {
                mUIHandler.obtainMessage(MSG_ON_PHONE_CALL_ENTER).sendToTarget();
            } else if (CallType.isPhoneCall(preCallType) && !CallType.isPhoneCall(newCallType)) {
                mUIHandler.obtainMessage(MSG_ON_PHONE_CALL_END).sendToTarget();
            }

            // A PoC call replaced by another kind of call, e.g. PTT (4) to VoLTE (2), drops every
            // tracked PoC call; going to no call or staying PTT does not.
            if (CallType.isPoCCall(preCallType) && !CallType.isNoCall(newCallType) && !CallType.isPoCCall(newCallType)) {
                getPoCManager().endCall();
            }
        }
    }

    /**
     * Platform active-call type codes; only NO_ACTIVE_CALL, the two phone types and PTT_CALL are
     * tested in this class.
     */
    private static final class CallType {

        public static final int NO_ACTIVE_CALL = 0;

        public static final int VOICE_3G_CALL = 1;

        public static final int VOLTE_CALL = 2;

        public static final int PTT_CALL = 4;

        public static final int FMC_CALL = 8;

        public static final int PTT_V2 = 22;

        public static boolean isNoCall(int callType) {
            return callType == NO_ACTIVE_CALL;
        }

        public static boolean isPhoneCall(int callType) {
            return callType == VOICE_3G_CALL || callType == VOLTE_CALL;
        }

        public static boolean isPoCCall(int callType) {
            return callType == PTT_CALL;
        }
    }

    /**
     * Values of the secure setting returned by getPreferredCallPriority; PREFERRED_NONE, like
     * PREFERRED_PHONE, makes an equal-priority PoC request lose to a phone call.
     */
    protected static final class PreferredPriority {

        public static final int PREFERRED_PHONE = 1;
        public static final int PREFERRED_POC = 0;
        public static final int PREFERRED_NONE = 2;

        public static boolean isPhonePreferred(int preferredPriority) {
            return preferredPriority == PREFERRED_PHONE;
        }

        public static boolean isPoCPreferred(int preferredPriority) {
            return preferredPriority == PREFERRED_POC;
        }
    }

    /**
     * Without platform support, any active call counts as NORMAL (30) and no active call as NONE
     * (0).
     */
    private int safeGetActiveCallPriority() {
        try {
            return getActiveCallPriority();
        } catch (NoSuchMethodError e) {
            logd("Not support getActiveCallPriority");
            return getActiveCallType() != CallType.NO_ACTIVE_CALL ? CallPriority.NORMAL : CallPriority.NONE;
        }
    }

    /**
     * The fallback records only the call type, so the PoC priority is lost on such platforms.
     */
    private int safeSetActiveCallTypePriority(int pocCallType, int pocCallPriority) {
        try {
            return setActiveCallTypePriority(pocCallType, pocCallPriority);
        } catch (NoSuchMethodError e) {
            logd("Not support setActiveCallTypePriority");
            return setActiveCallType(pocCallType);
        }
    }

    @Override
    public void notifyPocCallStatus(String number, int priority, boolean finished, int tmgi) {
        // The tmgi argument is ignored, so this behaves exactly like the three-argument form.
        notifyPocCallStatus(number, priority, finished);
    }

    /**
     * Device-side priorities where a larger number means a higher priority; compare and
     * isInPocCall's maximum both rely on this ordering.
     */
    private static final class CallPriority {

        public static final int NONE = 0;
        public static final int EMERGENCY = 100;
        public static final int PRE_EMPTIVE = 60;
        public static final int NORMAL = 30;
        public static final int ENVIRONMENT_MONITOR = 10;

        public static int compare(int p, int q) {
            return p - q;
        }

        // SDK priorities: 1, 2, 3 and 20 (environment monitor); anything else means none
        public static int formSDK(int pocCallPriority) {
            // An unknown SDK value becomes NONE (0), which loses in isPoCAllowParticipate to any
            // active call with a priority above 0.
            switch (pocCallPriority) {
                case 1: {
                    return EMERGENCY;
                }

                case 2: {
                    return PRE_EMPTIVE;
                }

                case 3: {
                    return NORMAL;
                }

                case 20: {
                    return ENVIRONMENT_MONITOR;
                }

                default: {
                    return NONE;
                }
            }
        }

        /**
         * Inverse of formSDK, e.g. PRE_EMPTIVE (60) gives 2; any other value, including NONE,
         * gives 0.
         */
        public static int toSDK(int deviceCallPriority) {
            switch (deviceCallPriority) {
                case EMERGENCY: {
                    return 1;
                }

                case PRE_EMPTIVE: {
                    return 2;
                }

                case NORMAL: {
                    return 3;
                }

                case ENVIRONMENT_MONITOR: {
                    return 20;
                }

                default: {
                    return 0;
                }
            }
        }
    }

    protected void logd(String s) {
        LogUtil.d(String.format("%s: %s", TAG, s));
    }

    /**
     * The public methods synchronize on this instance, so list changes and the recompute in
     * notifyPocCallStatusInternal run under one lock.
     */
    private class PoCManager {

        private List<CallData> mCallDataList;

        private class CallData {

            private String number;
            private int priority;

            public CallData(String number, int priority) {
                this.number = number;
                this.priority = priority;
            }

            public String getNumber() {
                return number;
            }

            public int getPriority() {
                return priority;
            }

            public void setPriority(int priority) {
                this.priority = priority;
            }

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("CallData{");
                sb.append("number='").append(number).append('\'');
                sb.append(", priority=").append(priority);
                sb.append('}');
                return sb.toString();
            }
        }

        public PoCManager() {
            clearActiveCallType(CallType.PTT_CALL);
            mCallDataList = new ArrayList<>();
        }

        /**
         * Returns the largest stored priority, or 0 when the list is empty, e.g. entries at 30 and
         * 60 give 60.
         */
        public synchronized int isInPocCall() {
            int priority = 0;
            for (CallData callData : mCallDataList) {
                if (priority < callData.getPriority()) {
                    priority = callData.getPriority();
                }
            }
            logd("isInPocCall result=" + priority);
            return priority;
        }

        public synchronized void notifyPocCallStatus(String number, int priority, boolean finished) {
            logd("notifyPocCallStatus " + "callFlag=" + number + ",priority=" + priority + ",isEnd=" + finished);

            // A null or empty number is dropped with no platform write or listener message.
            if (TextUtils.isEmpty(number)) {
                logd("notifyPocCallStatus error callFlag==null");
                return;
            }

            CallData activeCallData = null;
            // Entries are added only when no match exists, so each number appears at most once and
            // the first match is the only one.
            for (CallData callData : mCallDataList) {
                if (callData.getNumber().equals(number)) {
                    activeCallData = callData;
                    logd("activeCallData: " + activeCallData);
                    break;
                }
            }

            // An unfinished call is inserted or has its priority updated; a finished call is
            // removed if it is tracked.
            if (!finished) {
                if (activeCallData != null) {
                    activeCallData.setPriority(priority);
                    logd("updateCallData: " + activeCallData);
                } else {
                    CallData newCallData = new CallData(number, priority);
                    mCallDataList.add(newCallData);
                    logd("addCallData: " + newCallData);
                }
            } else {
                if (activeCallData != null) {
                    activeCallData.setPriority(priority);
                    mCallDataList.remove(activeCallData);
                    logd("removeCallData: " + activeCallData);
                }
            }
            // Finishing an untracked number changes nothing, so neither the platform nor the
            // listeners are told.
            if (finished && activeCallData == null) {
                return;
            }

            notifyPocCallStatusInternal(true);
        }

        /**
         * endCall passes false, so the platform's active call type is left untouched while
         * listeners still receive the new status.
         */
        private void notifyPocCallStatusInternal(boolean send) {

            int priority = isInPocCall();

            if (send) {
                if (priority == CallPriority.NONE) {
                    // When the last call ends the PTT type is cleared; otherwise the highest
                    // priority is published, e.g. 100 for an emergency call.
                    clearActiveCallType(CallType.PTT_CALL);
                } else {
                    safeSetActiveCallTypePriority(CallType.PTT_CALL, priority);
                }
            }
            int pocPriority = getPocPriority(priority);
            mUIHandler.obtainMessage(MSG_UNSOL_POC_CALL_STATUS, pocPriority).sendToTarget();
        }

        /**
         * Both messages go to the same handler in order, so listeners see endAllPocCall before
         * unsolPocCallStatus(0).
         */
        public synchronized void endCall() {
            mCallDataList.clear();
            mUIHandler.obtainMessage(MSG_END_ALL_POC_CALL).sendToTarget();
            notifyPocCallStatusInternal(false);
        }

    }

}
