package com.talrovo.pnas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.db.DBProvider;
import com.syvivel.pnas.agent.registration.PnasRegManager;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_ACCEPT;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REQUEST;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_ALERTING;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONNECT;
import com.syvivel.pnas.message.pnasmessage.PNAS_MESSAGE_REQUEST;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_COMPLETE;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_REQUEST;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_UNAUTHENTICATED;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.pnaslibraryapi.PnasGisUtil;
import com.syvivel.pnaslibraryapi.PnasMessageUtil;
import com.syvivel.pnaslibraryapi.PnasUserUtil;
import com.syvivel.pnaslibraryapi.callback.CallStateChangedCallbackEvent;
import com.syvivel.pnaslibraryapi.callback.FloorStateChangedCallbackEvent;
import com.syvivel.service.TrunkingService;
import com.syvivel.transport.NettyUtility;
import com.syvivel.utils.caller.GroupContactComparator;
import com.syvivel.xmpplib.XmppManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandIns;

/**
 * The trunking jobs through PnasManager (com.talrovo.pnas) against the DMS, signalling and GIS stand-ins:
 * lisi's login opens the phone home, which starts the stack and registers it (as lisi's 8002); the home shows
 * the standby group; the stack lists its groups, changes its standby group, places a call that another user
 * answers and hangs it up, takes the group's floor with PTT, sends texts, and uploads its position to the GIS
 * XMPP server. The other user is a second connection to the signalling stand-in that speaks the client's
 * framing with the client's own message classes (one stack per process: its classes are singletons).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PnasManagerTest.AndroidAudioParameters.class)
public class PnasManagerTest {

    /** Android's AudioManager answers "" for a key it does not know; Robolectric's answers null. */
    @Implements(AudioManager.class)
    public static class AndroidAudioParameters extends ShadowAudioManager {
        @Implementation
        @Override
        protected String getParameters(String keys) {
            return "";
        }
    }

    private static StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = PnasStack.start();
    }

    @After
    public void keepTheClock() {
        PnasStack.keepTheClock();
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        return PnasStack.await(done);
    }

    @Test
    public void listsTheGroupsAndAStandbyChangeReachesTheHomeAndTheServer() throws Exception {
        assertTrue(await(() -> PnasManager.INSTANCE.getGroups().getValue().size() == 2));
        List<String> names = new ArrayList<>();
        for (TrunkingGroupContact g : PnasManager.INSTANCE.getGroups().getValue()) names.add(g.getGroupName());
        assertTrue(names.contains("锦江微型消防站") && names.contains("指挥中心"));

        // The other of lisi's two groups than the app's standby group (the key test may have stepped it already, and
        // the server may not have heard of that step yet).
        boolean command = !"9000".equals(PnasManager.INSTANCE.getStandbyGroupInfoChangedEvent().getValue()
                .getTrunkingGroupContact().getGroupGdn());
        PnasManager.INSTANCE.setStandbyGroup(command ? "9000" : "9001");
        TextView label = PnasStack.home.getMViewBinding().group;
        assertTrue(await(() -> (command ? "9000" : "9001").equals(servers.signalling.standbyGroup("8002"))
                && (command ? "指挥中心" : "锦江微型消防站").contentEquals(label.getText())));
    }

    @Test
    public void groupsNamedByLongNumbersSortByTheirValue() {
        // A group the server sends without a name is named by its number; ten digits pass int's range.
        List<TrunkingGroupContact> groups = new ArrayList<>();
        for (String name : new String[] {"4000000002", "4000000001", "400000003"}) {
            TrunkingGroupContact group = new TrunkingGroupContact();
            group.setGroupName(name);
            groups.add(group);
        }
        groups.sort(new GroupContactComparator());
        List<String> names = new ArrayList<>();
        for (TrunkingGroupContact g : groups) names.add(g.getGroupName());
        assertEquals(Arrays.asList("400000003", "4000000001", "4000000002"), names);
    }

    @Test
    public void textReachesTheGroupAndOneToAnUnknownGroupFails() throws Exception {
        try (Peer peer = new Peer(servers.signalling.port(), "8001", "a1234567")) {
            long sent = PnasMessageUtil.getInstance().sendTextMessage("集合", "9001", true);
            PNAS_MESSAGE_REQUEST heard = new PNAS_MESSAGE_REQUEST();
            heard.decode(peer.await(66), 0);
            assertEquals("9001", new String(heard.groupNumber.msgNumbers, 0, heard.groupNumber.msgLength,
                    StandardCharsets.US_ASCII));
            assertTrue(await(() -> PnasMessageUtil.getInstance().getMessageDbRecode(sent).getStatus() == 200));

            long lost = PnasMessageUtil.getInstance().sendTextMessage("集合", "9999", true);
            assertTrue(await(() -> PnasMessageUtil.getInstance().getMessageDbRecode(lost).getStatus() == 405));
        }
    }

    @Test
    public void callsAnotherUserWhoAnswersThenHangsUp() throws Exception {
        try (Peer peer = new Peer(servers.signalling.port(), "8001", "a1234567")) {
            PnasManager.INSTANCE.call("8001", false);
            PNAS_CALL_REQUEST request = new PNAS_CALL_REQUEST();
            request.decode(peer.await(7), 0);
            assertEquals("8002", new String(request.CallerNumber.msgNumbers, 0, request.CallerNumber.msgLength,
                    StandardCharsets.US_ASCII));

            PNAS_SINGLE_CALL_ALERTING alerting = new PNAS_SINGLE_CALL_ALERTING();
            alerting.ulCallid.bitUse = true;
            alerting.ulCallid.outerCallIdValue = request.ulCallid.outerCallIdValue;
            peer.send(alerting);
            PNAS_SINGLE_CALL_CONNECT connect = new PNAS_SINGLE_CALL_CONNECT();
            connect.ulCallid.bitUse = true;
            connect.ulCallid.outerCallIdValue = request.ulCallid.outerCallIdValue;
            connect.AudioDescription = request.AudioDescription;
            peer.send(connect);
            assertTrue(await(() -> callState("8001") == TrunkingCallSession.InvState.CONFIRMED));

            PnasManager.INSTANCE.hangup();
            peer.await(18); // the stand-in relays the hang-up as a release request
            assertTrue(await(() -> callState("8001") == TrunkingCallSession.InvState.DISCONNECTED));
        }
    }

    @Test
    public void uploadsThePositionToTheGisServer() throws Exception {
        // Registration logs the stack in to the GIS XMPP server, which then tells it to report positions.
        assertTrue(await(() -> PnasGisUtil.getInstance().isGisEnable()));
        assertTrue(await(() -> {
            PnasManager.INSTANCE.uploadGis(116.397, 39.908, 50.0, 90, 12.5);
            String position = servers.gis.locator.positions.get("8002");
            return position != null && position.contains(";116.397;39.908;50.0;");
        }));
    }

    @Test
    public void aGisLogoutLeavesNoTimerToLogInAgainAndTheNextLoginSetsIt() throws Exception {
        assertTrue(await(() -> PnasGisUtil.getInstance().isGisEnable()));
        ShadowAlarmManager alarms = shadowOf(PnasApplicationUtil.getInstance().getApplication().getSystemService(AlarmManager.class));
        BooleanSupplier gisTimer = () -> alarms.getScheduledAlarms().stream().anyMatch(a -> a.operation != null
                && "com.xmppManager.timer".equals(shadowOf(a.operation).getSavedIntent().getAction()));
        assertTrue(gisTimer.getAsBoolean());
        XmppManager.cleanup();
        assertTrue(await(() -> XmppManager.getState() == XmppManager.State_Ide)); // its cleanup has run
        assertFalse(gisTimer.getAsBoolean());
        // This test's application has none of the stored settings of the first one's registration.
        AppSettings.getInstance().setStringSetting("Key_GISServerIp1", "127.0.0.1");
        AppSettings.getInstance().setStringSetting("Key_GISServerPort", "5222");
        PnasGisUtil.getInstance().login();
        assertTrue(await(() -> PnasGisUtil.getInstance().isGisEnable() && gisTimer.getAsBoolean()));
    }

    @Test
    public void pttTakesTheStandbyGroupsFloorAndKeyUpHandsItToTheQueuedMember() throws Exception {
        String group = PnasManager.INSTANCE.getStandbyGroupInfoChangedEvent().getValue().getTrunkingGroupContact().getGroupGdn();
        // 8001 is in both of lisi's groups.
        try (Peer peer = new Peer(servers.signalling.port(), "8001", "a1234567")) {
            FloorStateChangedCallbackEvent last = PnasManager.INSTANCE.getFloorStateChangedEvent().getValue();
            PnasManager.INSTANCE.PttDown();
            assertTrue(await(() -> {
                FloorStateChangedCallbackEvent e = PnasManager.INSTANCE.getFloorStateChangedEvent().getValue();
                return e != last && e.getCallSession().getFloorStatus() == TrunkingCallSession.FloorStatus.FLOOR_STATUS_Has_Permission;
            }));
            PNAS_CALL_REQUEST heard = new PNAS_CALL_REQUEST();
            heard.decode(peer.await(7), 0); // the other member hears the group call

            // While 8002 holds the floor, the member's own PTT waits; 8002's key-up hands the floor to it.
            assertEquals(1, peer.pttOn(group));
            PnasManager.INSTANCE.PttUp();
            assertTrue(await(() -> {
                TrunkingCallSession s = PnasManager.INSTANCE.getFloorStateChangedEvent().getValue().getCallSession();
                return s.getFloorStatus() == TrunkingCallSession.FloorStatus.FLOOR_STATUS_No_Permission
                        && "8001".equals(s.getFloorUdn());
            }));
            PnasManager.INSTANCE.hangup();
            peer.await(18);
            assertEquals(0, peer.pttOn(group)); // the call is over: the floor is free
        }
    }

    /** The state of the app's last reported call with that number, or -1. */
    private static int callState(String number) {
        CallStateChangedCallbackEvent e = PnasManager.INSTANCE.getCallStateChangedEvent().getValue();
        return e == null || e.getCallSession() == null || !number.equals(e.getCallSession().getRemoteContact())
                ? -1 : e.getCallSession().getCallState();
    }

    /** A second user: a plain connection to the signalling stand-in, framed and encoded as the client does it. */
    public static final class Peer implements Closeable {
        private final Socket socket;
        private final DataInputStream in;

        /** A connection that has not registered yet. */
        public Peer(int port) throws IOException {
            socket = new Socket("127.0.0.1", port);
            socket.setSoTimeout(20000);
            in = new DataInputStream(socket.getInputStream());
        }

        public Peer(int port, String udn, String password) throws IOException {
            this(port);
            PNAS_TRUNKING_REGISTER_REQUEST register = new PNAS_TRUNKING_REGISTER_REQUEST();
            register.SubsbriberNumber.bitUse = true;
            register.SubsbriberNumber.msgNumbers = udn.getBytes(StandardCharsets.US_ASCII);
            register.SubsbriberNumber.msgLength = udn.length();
            send(register);
            PNAS_TRUNKING_UNAUTHENTICATED challenge = new PNAS_TRUNKING_UNAUTHENTICATED();
            challenge.decode(await(82), 0);
            String nonce = new String(challenge.www_Authenticate.msgValue, 0, challenge.www_Authenticate.msgLength,
                    StandardCharsets.US_ASCII);
            String ha1 = PnasRegManager.leftPadTo32(udn + ":" + PnasConfigUtil.getInstance().getHADomain() + ":" + password);
            String answer = PnasRegManager.leftPadTo32(ha1 + ":" + nonce + ":" + PnasRegManager.leftPadTo32("REGISTER:"));
            register.Authenticate.bitUse = true;
            register.Authenticate.msgValue = answer.getBytes(StandardCharsets.US_ASCII);
            register.Authenticate.msgLength = answer.length();
            send(register);
            await(2);
            send(new PNAS_TRUNKING_REGISTER_COMPLETE());
        }

        public void send(PNASMsg msg) throws IOException {
            byte[] buf = new byte[2048];
            assertEquals(1, msg.encode(buf, 0));
            socket.getOutputStream().write(NettyUtility.buildPacket(1, 0L, NettyUtility.extractFrame(buf)));
        }

        /** The next PNAS message of the given type; others (and link heartbeats) are passed over. */
        public byte[] await(int type) throws IOException {
            byte[] header = new byte[24];
            while (true) {
                in.readFully(header);
                in.skipNBytes((header[6] & 0xFF) * 4L);
                byte[] content = new byte[((header[8] & 0xFF) << 8) | (header[9] & 0xFF)];
                in.readFully(content);
                if (header[7] != 0 && (content[2] & 0xFF) == type) return content;
            }
        }

        /** Presses PTT on a group: a group call request; answers the floor status of the call accept. */
        public int pttOn(String group) throws IOException {
            PNAS_CALL_REQUEST request = new PNAS_CALL_REQUEST();
            request.enCallType.bitUse = true;
            request.enCallType.msgValue = 3;
            request.CalledNumber.bitUse = true;
            request.CalledNumber.msgNumbers = group.getBytes(StandardCharsets.US_ASCII);
            request.CalledNumber.msgLength = group.length();
            send(request);
            PNAS_CALL_ACCEPT accept = new PNAS_CALL_ACCEPT();
            accept.decode(await(8), 0);
            return accept.enFloorStatus.msgValue;
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
