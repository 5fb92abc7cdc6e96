package com.dream.api.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dream.api.infc.CallManager;
import com.dream.api.infc.CallManagerListener;
import com.dream.calljar.bean.EmgAlarm;
import com.dream.calljar.bean.OutgoingCallParam;
import com.dream.calljar.callapi.IDrmCallSrvApi;
import com.dream.calljar.listener.IDrmCallListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<String> events = new ArrayList<>();

    private final CallManagerListener callListener = new CallManagerListener() {
        @Override
        public void onApiConnected(boolean connected) {
            events.add("connected " + connected);
        }
    };

    @After
    public void tearDown() {
        ShadowSystemProperties.reset();
    }

    @Test
    public void initGivesTheManagersOfAnUnknownDevice() {
        SDKManager.init(app);

        CallManager callManager = SDKManager.getCallManager();
        callManager.addCallManagerListener(callListener);
        assertEquals(List.of("connected true"), events);
        // no call is active, so a POC call may start, and once it runs it is the POC status
        assertEquals(true, callManager.isPocAllowedInitiateCall(3));
        callManager.notifyPocCallStatus("8001", 1, false);
        assertEquals(1, callManager.getPocCallStatus());
    }

    @Test
    public void sideKeyBroadcastReachesTheListener() {
        ShadowSystemProperties.override("ro.product.model", "PNC560");
        SDKManager.init(app);
        SDKManager.getCommonManager().getSideKeyManager()
                .addSideKeyListener((keyCode, operation) -> events.add(keyCode + "/" + operation));

        app.sendBroadcast(new Intent("com.meigsmart.meigkeyaccessibility.onkeyevent").putExtra("keycode", 142).putExtra("action", 0));
        app.sendBroadcast(new Intent("key.intent.action.smartkey.longdefine"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("1001/0", "1003/4"), events);
    }

    @Test
    public void callApiReachesTheCallService() {
        ShadowSystemProperties.override("sys.dream.prop.default_call_tag", "4");
        CallService service = new CallService();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("radio", "CallService"), service);
        SDKManager.init(app);

        CallManager callManager = SDKManager.getCallManager();
        callManager.addCallManagerListener(callListener);
        shadowOf(Looper.getMainLooper()).idle();
        callManager.notifyPocConnected();
        boolean allowed = callManager.isPocAllowedInitiateCall(1);

        assertEquals(false, allowed);
        assertEquals(List.of("connected true"), events);
        assertEquals(List.of("addDrmCallListener " + app.getPackageName(), "disableNbPtt 9 " + app.getPackageName(),
                "isAllowedSetupCallWithPriority 2 3"), service.calls);
    }

    /** The radio's call service: records each call; refuses POC calls. */
    private static class CallService extends IDrmCallSrvApi.Stub {
        final List<String> calls = new ArrayList<>();

        @Override public void addDrmCallListener(IDrmCallListener listener, String flag) { calls.add("addDrmCallListener " + flag); }
        @Override public void removeDrmCallListener(IDrmCallListener listener) { calls.add("removeDrmCallListener"); }
        @Override public boolean setupCall(OutgoingCallParam param) { return false; }
        @Override public void removeReceiveEmgAlarm(EmgAlarm alarm) { }
        @Override public boolean disableNbPtt(int level, String id) { calls.add("disableNbPtt " + level + " " + id); return true; }
        @Override public boolean enableNbPtt(int level, String id) { calls.add("enableNbPtt " + level + " " + id); return true; }
        @Override public int getCurrentAudioMode() { return 0; }
        @Override public int[] getAvailableAudioModes() { return new int[0]; }
        @Override public void setAudioMode(int mode) { }
        @Override public boolean isAllowedSetupCall(boolean emergency, int type) { return false; }
        @Override public boolean isAllowedSetupCallWithPriority(int priority, int type) { calls.add("isAllowedSetupCallWithPriority " + priority + " " + type); return false; }
        @Override public boolean isAllowedHandleIncomingCall(boolean emergency, int type) { return false; }
        @Override public boolean isAllowedHandleIncomingCallWithPriority(int priority, int type) { return false; }
        @Override public void notifyPocCallStatus(String flag, boolean emergency, boolean end) { }
        @Override public void notifyPocCallStatusWithPriority(String flag, int priority, boolean end) { }
        @Override public void notifyPocActivityStatus(boolean foreground) { }
        @Override public void ptt(boolean pressed) { }
    }
}
