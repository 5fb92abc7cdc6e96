// The radio's call service, bound by DrmCallApi.
package com.dream.calljar.callapi;

import com.dream.calljar.bean.EmgAlarm;
import com.dream.calljar.bean.OutgoingCallParam;
import com.dream.calljar.listener.IDrmCallListener;

interface IDrmCallSrvApi {
    void addDrmCallListener(IDrmCallListener listener, String flag);
    void removeDrmCallListener(IDrmCallListener listener);
    boolean setupCall(in OutgoingCallParam param);
    void removeReceiveEmgAlarm(in EmgAlarm alarm);
    boolean disableNbPtt(int pttLever, String notifyId);
    boolean enableNbPtt(int pttLever, String notifyId);
    int getCurrentAudioMode();
    int[] getAvailableAudioModes();
    void setAudioMode(int audioMode);
    boolean isAllowedSetupCall(boolean isFullEmergency, int callType);
    boolean isAllowedSetupCallWithPriority(int priority, int callType);
    boolean isAllowedHandleIncomingCall(boolean isFullEmergency, int callType);
    boolean isAllowedHandleIncomingCallWithPriority(int priority, int callType);
    void notifyPocCallStatus(String callFlag, boolean isEmergency, boolean isEnd);
    void notifyPocCallStatusWithPriority(String callFlag, int priority, boolean isEnd);
    void notifyPocActivityStatus(boolean foreground);
    void ptt(boolean pressed);
}
