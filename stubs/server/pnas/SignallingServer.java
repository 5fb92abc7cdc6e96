// Stand-in for the PNAS signalling server that com.syvivel.transport's Netty client connects to (the
// "tcf_server_1" address the DMS profile hands out). It speaks the client's framing (NettyUtility: the
// 24-byte frame header, status 0 = link heartbeat, 1 = a PNAS message) and uses the client's own message
// classes (com.syvivel.pnas.message) to read and write the PNAS messages. It keeps the registered users,
// the groups of pnas.json, each user's standby group, the calls and who holds each group call's floor, and
// relays between the clients: registration with the digest challenge, calls between two registered users
// and group calls, text messages, standby group changes, and the group calls' floor (grant, queue, release) on
// the UDP audio media port that REGISTER_ACCEPT hands out, where the pjsua stand-in sends its floor messages.
// The group list is served by DmsServer (the presence server address that REGISTER_ACCEPT hands out).
package server.pnas;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER_STR;
import com.syvivel.pnas.message.msg.PNAS_IE_GROUP_AFFILIATION_LIST;
import com.syvivel.pnas.message.msg.PNAS_IE_Server_URI_Include_URI_Type;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_ACCEPT;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REJECT;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_RELEASE_REQUEST;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_RELEASE_RESPONSE;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REQUEST;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_ALERTING;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONNECT;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONNECT_ACK;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_PROCEEDING;
import com.syvivel.pnas.message.pnasgroupaffiliation.PNAS_GROUP_AFFI_NOTIFY_REQUEST;
import com.syvivel.pnas.message.pnasgroupaffiliation.PNAS_GROUP_AFFI_NOTIFY_RESPONSE;
import com.syvivel.pnas.message.pnasgroupinfo.PNAS_GROUP_INFO_UPDATE_REPORT_RESPONSE;
import com.syvivel.pnas.message.pnasmessage.PNAS_MESSAGE_REQUEST;
import com.syvivel.pnas.message.pnasmessage.PNAS_MESSAGE_RESPONSE;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_DEREGISTER_ACCEPT;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_ACCEPT;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_REJECT;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_REQUEST;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_UNAUTHENTICATED;
import com.syvivel.transport.NettyUtility;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SignallingServer {
    /** Cause sent when the called user is not registered, or a group call has no group (the client's "not reachable"). */
    static final byte CAUSE_NOT_REACHABLE = 18;
    /** Register reject cause for a wrong answer to the challenge. */
    static final byte CAUSE_AUTH_FAILED = 11;

    private final JsonObject data;
    private final DmsServer dms;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextCallId = new AtomicInteger(1);
    /** Registered users by number. */
    final Map<String, Session> registered = new ConcurrentHashMap<>();
    /** Each user's standby group, kept when the user registers again (the client reports it only when it changes). */
    final Map<String, String> standby = new ConcurrentHashMap<>();
    /** Calls by the id the server gave them; both legs of a call use that id. */
    final Map<Integer, Call> calls = new ConcurrentHashMap<>();
    private ServerSocket server;
    /** The audio media port (UDP) that carries the group calls' floor. */
    private DatagramSocket media;

    public SignallingServer(JsonObject data, DmsServer dms) {
        this.data = data;
        this.dms = dms;
    }

    /** One client connection. */
    final class Session {
        final Socket socket;
        String udn;
        String nonce;

        Session(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(int status, byte[] content) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write(NettyUtility.buildPacket(status, 0L, content));
            out.flush();
        }

        void send(PNASMsg msg) throws IOException {
            byte[] buf = new byte[2048];
            if (msg.encode(buf, 0) != 1) throw new IOException("cannot encode " + msg.getClass().getSimpleName());
            send(1, NettyUtility.extractFrame(buf));
        }
    }

    /** A call: a private one between caller and callee, or a group call with the group's floor. */
    static final class Call {
        final int id;
        final Session caller;
        Session callee;
        String group;
        String floorHolder;
        /** The members that wait for the floor, and each member's media address and own id of the call. */
        final List<String> queue = new ArrayList<>();
        final Map<String, InetSocketAddress> floorAddresses = new ConcurrentHashMap<>();
        final Map<String, Integer> floorCallIds = new ConcurrentHashMap<>();

        Call(int id, Session caller) {
            this.id = id;
            this.caller = caller;
        }
    }

    public int port() {
        return server.getLocalPort();
    }

    public SignallingServer start() throws IOException {
        int port = data.get("signallingPort").getAsInt();
        server = standin.server.StandIns.bind(() -> new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> serve(new Session(s)), "pnas-signalling");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "pnas-signalling-accept");
        accept.setDaemon(true);
        accept.start();
        media = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0));
        Thread floor = new Thread(this::serveFloor, "pnas-floor");
        floor.setDaemon(true);
        floor.start();
        return this;
    }

    public void stop() {
        try {
            if (server != null) server.close();
            if (media != null) media.close();
            for (Session s : registered.values()) s.socket.close();
        } catch (IOException ignored) {
        }
        registered.clear();
        calls.clear();
    }

    private void serve(Session session) {
        try (Socket s = session.socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] header = new byte[24];
            while (true) {
                in.readFully(header);
                if (header[0] != (byte) 0xAA || header[1] != 0x34 || header[2] != (byte) 0xF6 || header[3] != (byte) 0xBB) {
                    return;
                }
                int targets = header[6] & 0xFF;
                int length = ((header[8] & 0xFF) << 8) | (header[9] & 0xFF);
                in.skipNBytes(targets * 4L);
                byte[] content = new byte[length];
                in.readFully(content);
                if (header[7] == 0) {
                    // Link heartbeat: sequence(2) 00 00 time(4), answered as sequence 00 01 time.
                    if (length == 8 && content[3] == 0) {
                        content[3] = 1;
                        session.send(0, content);
                    }
                } else if (length > 6) {
                    handle(session, content);
                }
            }
        } catch (IOException end) {
            // the client went away
        } finally {
            if (session.udn != null) registered.remove(session.udn, session);
            for (Call c : calls.values()) {
                if (c.caller == session || c.callee == session) release(c, session);
            }
        }
    }

    /** The standby group that a registered user last reported (its group affiliation), or null. */
    public String standbyGroup(String udn) {
        return registered.containsKey(udn) ? standby.get(udn) : null;
    }

    JsonObject user(String udn) {
        return dms.user(udn);
    }

    List<String> groupsOf(String udn) {
        List<String> out = new ArrayList<>();
        JsonObject u = user(udn);
        if (u != null) {
            for (JsonElement g : u.getAsJsonArray("groups")) out.add(g.getAsString());
        }
        return out;
    }

    /**
     * The groups of a GROUP_AFFI_NOTIFY_REQUEST, read with the client's IE classes (its message class only
     * encodes): the subscriber number (0x26) is passed over, the affiliation list (0xD7) read; null if unreadable.
     */
    static List<String> affiliation(byte[] content) {
        PNAS_GROUP_AFFI_NOTIFY_REQUEST in = new PNAS_GROUP_AFFI_NOTIFY_REQUEST();
        if (in.header.decode(content, 0) == 0) return null;
        int idx = in.header.decodeLen;
        while (idx < in.header.MessageLength) {
            int iei = content[idx++] & 0xFF;
            if (iei == 0x26) {
                PNAS_IE_COMMON_BCD_NUMBER_STR subscriber = new PNAS_IE_COMMON_BCD_NUMBER_STR();
                if (subscriber.decode(content, idx) == 0) return null;
                idx = subscriber.decodeLen;
            } else if (iei == 0xD7) {
                PNAS_IE_GROUP_AFFILIATION_LIST list = new PNAS_IE_GROUP_AFFILIATION_LIST();
                return list.decode(content, idx) == 0 ? null : list.affiGroupList;
            } else {
                return null;
            }
        }
        return null;
    }

    static String number(PNAS_IE_COMMON_BCD_NUMBER n) {
        return new String(n.msgNumbers, 0, n.msgLength, StandardCharsets.US_ASCII);
    }

    static void number(PNAS_IE_COMMON_BCD_NUMBER n, String value) {
        n.bitUse = true;
        n.msgNumbers = value.getBytes(StandardCharsets.US_ASCII);
        n.msgLength = n.msgNumbers.length;
    }

    static void server(PNAS_IE_Server_URI_Include_URI_Type ie, int port) {
        ie.bitUse = true;
        ie.usURIType = 0;
        ie.usIPType = 1;
        ie.IPV4 = "127.0.0.1";
        ie.usPort = port;
    }

    private void handle(Session session, byte[] content) throws IOException {
        int type = content[2] & 0xFF;
        int tid = content[1] & 0xFF;
        if (type == 1) {
            PNAS_TRUNKING_REGISTER_REQUEST req = new PNAS_TRUNKING_REGISTER_REQUEST();
            req.decode(content, 0);
            register(session, req, tid);
            return;
        }
        if (session.udn == null || registered.get(session.udn) != session) {
            return; // only a registered user's messages are served
        }
        switch (type) {
            case 5: { // DEREGISTER_REQUEST
                PNAS_TRUNKING_DEREGISTER_ACCEPT accept = new PNAS_TRUNKING_DEREGISTER_ACCEPT();
                accept.header.setTransactionID(tid);
                session.send(accept);
                registered.remove(session.udn, session);
                break;
            }
            case 7: { // CALL_REQUEST
                PNAS_CALL_REQUEST req = new PNAS_CALL_REQUEST();
                req.decode(content, 0);
                call(session, req, tid);
                break;
            }
            case 15: { // SINGLE_CALL_ALERTING from the callee: the caller hears it ring
                PNAS_SINGLE_CALL_ALERTING in = new PNAS_SINGLE_CALL_ALERTING();
                in.decode(content, 0);
                Call c = calls.get(in.ulCallid.outerCallIdValue);
                if (c != null && c.callee == session) c.caller.send(in);
                break;
            }
            case 13: { // SINGLE_CALL_CONNECT: the callee answered
                PNAS_SINGLE_CALL_CONNECT in = new PNAS_SINGLE_CALL_CONNECT();
                in.decode(content, 0);
                Call c = calls.get(in.ulCallid.outerCallIdValue);
                if (c != null && c.callee == session) {
                    PNAS_SINGLE_CALL_CONNECT_ACK ack = new PNAS_SINGLE_CALL_CONNECT_ACK();
                    ack.header.setTransactionID(tid);
                    ack.ulCallid.bitUse = true;
                    ack.ulCallid.outerCallIdValue = c.id;
                    session.send(ack);
                    c.caller.send(in);
                }
                break;
            }
            case 18: { // CALL_RELEASE_REQUEST: hang-up
                PNAS_CALL_RELEASE_REQUEST in = new PNAS_CALL_RELEASE_REQUEST();
                in.decode(content, 0);
                PNAS_CALL_RELEASE_RESPONSE rsp = new PNAS_CALL_RELEASE_RESPONSE();
                rsp.header.setTransactionID(tid);
                rsp.ulCallid.bitUse = true;
                rsp.ulCallid.outerCallIdValue = in.ulCallid.outerCallIdValue;
                rsp.enCause.bitUse = true;
                rsp.enCause.msgValue = 0;
                session.send(rsp);
                Call c = calls.get(in.ulCallid.outerCallIdValue);
                if (c != null) release(c, session);
                break;
            }
            case 66: { // MESSAGE_REQUEST: a text to a user or a group
                PNAS_MESSAGE_REQUEST in = new PNAS_MESSAGE_REQUEST();
                in.decode(content, 0);
                message(session, in, content, tid);
                break;
            }
            case 0x4C: { // GROUP_AFFI_NOTIFY_REQUEST: the standby group changes (none: it leaves its group)
                List<String> groups = affiliation(content);
                PNAS_GROUP_AFFI_NOTIFY_RESPONSE rsp = new PNAS_GROUP_AFFI_NOTIFY_RESPONSE();
                rsp.header.setTransactionID(tid);
                rsp.resultCause.bitUse = true;
                boolean member = groups != null && groupsOf(session.udn).containsAll(groups);
                rsp.resultCause.msgValue = (byte) (member ? 0 : 1);
                if (member && groups.isEmpty()) {
                    standby.remove(session.udn);
                } else if (member) {
                    standby.put(session.udn, groups.get(0));
                }
                session.send(rsp);
                break;
            }
            case 74: { // GROUP_INFO_UPDATE_REPORT_REQUEST: the client has read the group list
                PNAS_GROUP_INFO_UPDATE_REPORT_RESPONSE rsp = new PNAS_GROUP_INFO_UPDATE_REPORT_RESPONSE();
                rsp.header.setTransactionID(tid);
                session.send(rsp);
                break;
            }
            default:
                // REGISTER_COMPLETE, CALL_COMPLETE, CONFIRMED, CONNECT_ACK, RELEASE_RESPONSE, MESSAGE_RESPONSE,
                // HEARTBEAT_RESPONSE, GROUP_INFO_NOTIFY_RESPONSE, ...: acknowledgements that need no answer
                break;
        }
    }

    private void register(Session session, PNAS_TRUNKING_REGISTER_REQUEST req, int tid) throws IOException {
        // A device registers by its serial number (the ID card, no subscriber number) as the user that the DMS
        // provisioned it for: it answered the DMS's challenge (with its SIM, where bound to one) and gets none here.
        String sn = req.idCard.bitUse ? new String(req.idCard.msgValue, 0, req.idCard.msgLength, StandardCharsets.US_ASCII) : null;
        String udn = sn == null ? number(req.SubsbriberNumber) : dms.provisioned(sn);
        JsonObject user = udn == null ? null : user(udn);
        if (user == null || sn == null && !req.Authenticate.bitUse) {
            if (user == null) {
                reject(session, tid, CAUSE_AUTH_FAILED);
                return;
            }
            session.udn = udn;
            session.nonce = new BigInteger(64, random).toString(16);
            PNAS_TRUNKING_UNAUTHENTICATED challenge = new PNAS_TRUNKING_UNAUTHENTICATED();
            challenge.header.setTransactionID(tid);
            challenge.www_Authenticate.bitUse = true;
            challenge.www_Authenticate.msgValue = session.nonce.getBytes(StandardCharsets.US_ASCII);
            challenge.www_Authenticate.msgLength = challenge.www_Authenticate.msgValue.length;
            session.send(challenge);
            return;
        }
        String answer = new String(req.Authenticate.msgValue, 0, req.Authenticate.msgLength, StandardCharsets.US_ASCII);
        if (sn == null && (session.nonce == null || !udn.equals(session.udn) || !dms.expectedAuth(user, session.nonce).equalsIgnoreCase(answer))) {
            reject(session, tid, CAUSE_AUTH_FAILED);
            return;
        }
        session.nonce = null;
        session.udn = udn;
        Session old = registered.put(udn, session);
        if (old != null && old != session) old.socket.close();
        PNAS_TRUNKING_REGISTER_ACCEPT accept = new PNAS_TRUNKING_REGISTER_ACCEPT();
        accept.header.setTransactionID(tid);
        number(accept.SubsbriberNumber, udn);
        accept.UserName.bitUse = true;
        accept.UserName.msgValue = user.get("name").getAsString().getBytes(StandardCharsets.UTF_8);
        accept.UserName.msgLength = accept.UserName.msgValue.length;
        List<String> groups = groupsOf(udn);
        if (!groups.isEmpty()) number(accept.EmergencyGroupNumber, groups.get(0));
        accept.ucPriority.bitUse = true;
        accept.ucPriority.msgValue = (byte) user.get("priority").getAsInt();
        server(accept.PresenceServer, data.get("dmsPort").getAsInt());
        server(accept.GisServer, data.get("gisPort").getAsInt());
        server(accept.audioRtpRes, media.getLocalPort());
        accept.keepAliveTime.bitUse = true;
        accept.keepAliveTime.msgValue = 60; // seconds between the client's NAT packets
        session.send(accept);
    }

    private void reject(Session session, int tid, byte cause) throws IOException {
        PNAS_TRUNKING_REGISTER_REJECT reject = new PNAS_TRUNKING_REGISTER_REJECT();
        reject.header.setTransactionID(tid);
        reject.enCause.bitUse = true;
        reject.enCause.msgValue = cause;
        session.send(reject);
    }

    private void call(Session session, PNAS_CALL_REQUEST req, int tid) throws IOException {
        String called = number(req.CalledNumber);
        Call c = new Call(nextCallId.getAndIncrement(), session);
        if (dms.group(called) != null) {
            callGroup(session, req, tid, called, c);
            return;
        }
        Session callee = registered.get(called);
        if (callee == null || callee == session) {
            PNAS_CALL_REJECT reject = new PNAS_CALL_REJECT();
            reject.header.setTransactionID(tid);
            reject.ulCallid.bitUse = true;
            reject.ulCallid.outerCallIdValue = c.id;
            reject.enCause.bitUse = true;
            reject.enCause.msgValue = CAUSE_NOT_REACHABLE;
            session.send(reject);
            return;
        }
        // A private call keeps the id its caller chose: the caller's stack matches every later message by it.
        if (req.ulCallid.bitUse) c = new Call(req.ulCallid.outerCallIdValue, session);
        c.callee = callee;
        calls.put(c.id, c);
        // The client's PNAS_SINGLE_CALL_PROCEEDING only decodes: its wire form (header + call id) is
        // written with the alerting's encoder under the proceeding's message type.
        PNAS_SINGLE_CALL_ALERTING proceeding = new PNAS_SINGLE_CALL_ALERTING();
        proceeding.header.MessageType = new PNAS_SINGLE_CALL_PROCEEDING().header.MessageType;
        proceeding.header.setTransactionID(tid);
        proceeding.ulCallid.bitUse = true;
        proceeding.ulCallid.outerCallIdValue = c.id;
        session.send(proceeding);
        // The callee gets the caller's request (its media offer included) under the call's id.
        req.header.setTransactionID(serverTransaction());
        req.ulCallid.bitUse = true;
        req.ulCallid.outerCallIdValue = c.id;
        number(req.CallerNumber, session.udn);
        callee.send(req);
    }

    private static final AtomicInteger TIDS = new AtomicInteger();

    /**
     * The transaction of a request that the server starts: 128..254, apart from the client's, which count up from 0
     * (the client finds a call by its transaction, among its ended calls too).
     */
    private static int serverTransaction() {
        return 128 + TIDS.getAndIncrement() % 127;
    }

    /**
     * A group call: the first caller on the group gets the floor (0), a later one gets it when it is free, else
     * waits (1) in the floor's queue; the members that are registered hear it.
     */
    private void callGroup(Session session, PNAS_CALL_REQUEST req, int tid, String group, Call c) throws IOException {
        Call running = null;
        for (Call other : calls.values()) {
            if (group.equals(other.group)) running = other;
        }
        if (running == null) {
            c.group = group;
            c.floorHolder = session.udn;
            calls.put(c.id, c);
        } else {
            c = running;
            synchronized (c) {
                boolean free = c.floorHolder == null;
                request(c, session.udn);
                if (free) announce(c);
            }
        }
        PNAS_CALL_ACCEPT accept = new PNAS_CALL_ACCEPT();
        accept.header.setTransactionID(tid);
        accept.ulCallid.bitUse = true;
        accept.ulCallid.outerCallIdValue = c.id;
        accept.enCallType.bitUse = true;
        accept.enCallType.msgValue = req.enCallType.msgValue;
        accept.enFloorStatus.bitUse = true;
        accept.enFloorStatus.msgValue = (byte) (session.udn.equals(c.floorHolder) ? 0 : 1);
        if (req.AudioDescription.bitUse) accept.AudioDescription = req.AudioDescription;
        number(accept.callerNumber, c.caller.udn);
        number(accept.groupNumber, group);
        session.send(accept);
        if (running != null) return;
        req.ulCallid.bitUse = true;
        req.ulCallid.outerCallIdValue = c.id;
        number(req.CallerNumber, session.udn);
        number(req.GroupNumber, group);
        for (Session member : registered.values()) {
            if (member != session && groupsOf(member.udn).contains(group)) {
                req.header.setTransactionID(serverTransaction());
                member.send(req);
            }
        }
    }

    /** Ends a call that one side released: the other side (or the group's members) get a release request. */
    private void release(Call c, Session by) {
        if (c.group != null && !by.udn.equals(c.floorHolder) && by != c.caller) {
            synchronized (c) {
                c.queue.remove(by.udn);
                c.floorAddresses.remove(by.udn);
            }
            return; // a listener leaving does not end the group call
        }
        calls.remove(c.id);
        List<Session> others = new ArrayList<>();
        if (c.group != null) {
            for (Session member : registered.values()) {
                if (member != by && groupsOf(member.udn).contains(c.group)) others.add(member);
            }
        } else {
            others.add(c.caller == by ? c.callee : c.caller);
        }
        for (Session other : others) {
            PNAS_CALL_RELEASE_REQUEST rel = new PNAS_CALL_RELEASE_REQUEST();
            rel.header.setTransactionID(serverTransaction());
            rel.ulCallid.bitUse = true;
            rel.ulCallid.outerCallIdValue = c.id;
            rel.enCause.bitUse = true;
            rel.enCause.msgValue = 0;
            try {
                other.send(rel);
            } catch (IOException gone) {
                // that client has gone too
            }
        }
    }

    /**
     * The floor messages on the media port (NAT packets pass): a 4-byte header (0x80 | a floor state, 204, the
     * sender's id of the call in two bytes), then the sender's number. 1 (listening) gives the member's address,
     * 2 asks for the floor, 5 gives it up; they apply to the running call of a group of the registered sender.
     */
    private void serveFloor() {
        byte[] buf = new byte[512];
        while (!media.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                media.receive(p);
            } catch (IOException e) {
                return;
            }
            if (p.getLength() < 4 || (buf[0] & 0xE0) != 0x80 || (buf[1] & 0xFF) != 204) continue;
            String udn = new String(buf, 4, p.getLength() - 4, StandardCharsets.US_ASCII);
            if (!registered.containsKey(udn)) continue;
            List<String> groups = groupsOf(udn);
            Call c = null;
            for (Call other : calls.values()) {
                if (other.group != null && groups.contains(other.group)) c = other;
            }
            if (c == null) continue;
            int state = buf[0] & 0x1F;
            synchronized (c) {
                c.floorAddresses.put(udn, (InetSocketAddress) p.getSocketAddress());
                c.floorCallIds.put(udn, (buf[2] & 0xFF) << 8 | (buf[3] & 0xFF));
                if (state == 2) {
                    request(c, udn);
                } else if (state == 5) {
                    c.queue.remove(udn);
                    if (udn.equals(c.floorHolder)) c.floorHolder = c.queue.isEmpty() ? null : c.queue.remove(0);
                } else {
                    continue;
                }
                announce(c);
            }
        }
    }

    /** The floor goes to a member who asks for it while it is free; one who asks while another holds it waits. */
    private static void request(Call c, String udn) {
        if (c.floorHolder == null) {
            c.floorHolder = udn;
        } else if (!udn.equals(c.floorHolder) && !c.queue.contains(udn)) {
            c.queue.add(udn);
        }
    }

    /** Tells each member with a media address its floor state (4 granted, 3 queued, 1 listening) and the speaker. */
    private void announce(Call c) {
        byte[] speaker = c.floorHolder == null ? new byte[0] : c.floorHolder.getBytes(StandardCharsets.US_ASCII);
        for (Map.Entry<String, InetSocketAddress> member : c.floorAddresses.entrySet()) {
            String udn = member.getKey();
            int callId = c.floorCallIds.get(udn);
            byte[] packet = new byte[4 + speaker.length];
            packet[0] = (byte) (0x80 | (udn.equals(c.floorHolder) ? 4 : c.queue.contains(udn) ? 3 : 1));
            packet[1] = (byte) 204;
            packet[2] = (byte) (callId >> 8);
            packet[3] = (byte) callId;
            System.arraycopy(speaker, 0, packet, 4, speaker.length);
            try {
                media.send(new DatagramPacket(packet, packet.length, member.getValue()));
            } catch (IOException gone) {
                // that member has gone
            }
        }
    }

    private void message(Session session, PNAS_MESSAGE_REQUEST in, byte[] content, int tid) throws IOException {
        String group = number(in.groupNumber);
        String called = number(in.calledNumber);
        List<Session> to = new ArrayList<>();
        // A group that the server does not know, or a user that is not registered, cannot be reached.
        boolean reachable = group.isEmpty() ? registered.containsKey(called) : dms.group(group) != null;
        if (reachable && !group.isEmpty()) {
            for (Session member : registered.values()) {
                if (member != session && groupsOf(member.udn).contains(group)) to.add(member);
            }
        } else if (reachable) {
            to.add(registered.get(called));
        }
        PNAS_MESSAGE_RESPONSE rsp = new PNAS_MESSAGE_RESPONSE();
        rsp.header.setTransactionID(tid);
        rsp.messageSQNumber.bitUse = in.messageSQNumber.bitUse;
        rsp.messageSQNumber.msgValue = in.messageSQNumber.msgValue;
        rsp.resultCause.bitUse = true;
        rsp.resultCause.msgValue = reachable ? 0 : CAUSE_NOT_REACHABLE;
        session.send(rsp);
        for (Session other : to) {
            other.send(1, content); // relayed as the sender wrote it
        }
    }
}
