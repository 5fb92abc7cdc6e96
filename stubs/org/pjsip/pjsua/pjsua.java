/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The native media stack's calls. There is no media engine here: set-up calls succeed (PJ_SUCCESS)
 * so that the Java signalling runs, queries answer "none" (0, no device), and the values the code
 * sets are kept so that it reads them back. What the engine does for signalling over UDP is done for
 * real with java.net sockets (see the UDP section).
 */
public class pjsua implements pjsuaConstants {
    private static Callback callback;
    private static audio_param openSlParam = new audio_param(0, 0, 0, 0);
    private static int rvmExistedState;
    private static int logLevel;
    private static final int NAT_REPLY = 123;
    private static final int NAT_REQUEST = 127;
    /** RTCP APP: the packet type of the floor messages. */
    private static final int FLOOR_PACKET = 204;
    private static final Map<Long, DatagramSocket> udpSockets = new HashMap<>();
    private static final Map<Integer, Map<Long, DatagramSocket[]>> callSockets = new HashMap<>();
    private static InetSocketAddress remote;
    private static String subscriber = "";
    private static int natPayloadType = NAT_REQUEST;
    private static int natSequence;

    public static pj_str_t pj_str_copy(String text) {
        return new pj_str_t(text);
    }

    public static pj_byte_t pj_byte_copy(byte[] bytes) {
        return new pj_byte_t(bytes);
    }

    public static synchronized void setCallbackObject(Callback cb) {
        callback = cb;
    }

    public static int config_default(pjsua_config cfg) {
        return PJ_SUCCESS;
    }

    public static int logging_config_default(pjsua_logging_config cfg) {
        return PJ_SUCCESS;
    }

    public static int media_config_default(pjsua_media_config cfg) {
        return PJ_SUCCESS;
    }

    public static int csipsimple_config_default(csipsimple_config cfg) {
        return PJ_SUCCESS;
    }

    public static int hyt_pnas_media_init(pjsua_config cfg, pjsua_logging_config log, pjsua_media_config media,
                                          csipsimple_config sip, Object context) {
        return PJ_SUCCESS;
    }

    public static synchronized int hyt_pnas_media_destroy(long flags) {
        for (DatagramSocket socket : udpSockets.values()) socket.close();
        udpSockets.clear();
        for (Map<Long, DatagramSocket[]> sockets : callSockets.values()) {
            for (DatagramSocket[] pair : sockets.values()) closeAll(pair);
        }
        callSockets.clear();
        remote = null;
        return PJ_SUCCESS;
    }

    public static pj_str_t get_error_message(int status) {
        return new pj_str_t("pjsua error " + status);
    }

    public static void pnas_set_log_level(int level) {
        logLevel = level;
    }

    public static void pj_timer_fire(int timerId) {
    }

    public static int conf_get_signal_level(int port, long[] tx, long[] rx) {
        return PJ_SUCCESS;
    }

    public static int pnas_get_conf_slot(int callId) {
        return -1;
    }

    public static int pnas_get_call_use_camera_dev() {
        return 0;
    }

    public static int pnas_change_camera_dev(int camId, int rvmState) {
        return PJ_SUCCESS;
    }

    public static int pnas_open_vm680_camera(int id, int value) {
        return PJ_SUCCESS;
    }

    public static void pnas_set_vm680_connect_state(int state) {
    }

    public static int rtsp_get_rvm_existed_state() {
        return rvmExistedState;
    }

    public static void rtsp_set_rvm_existed_state(int state) {
        rvmExistedState = state;
    }

    public static void pnas_set_opensl_param(long nbFrames, long framesPerBuffer, long samplingRate, long outputLatency) {
        openSlParam = new audio_param(samplingRate, 1, nbFrames, framesPerBuffer);
    }

    public static audio_param pnas_get_opensl_param() {
        return openSlParam;
    }

    public static void setUseScoState(int state) {
    }

    public static void pnas_set_use_dualterminal(int use) {
    }

    public static void pnas_save_auido_pcm(int up, int down) {
    }

    public static int pnas_open_media_function(int type) {
        return PJ_SUCCESS;
    }

    public static int pnas_close_media_function(int type) {
        return PJ_SUCCESS;
    }

    public static int send_e2ee_config(int a, int b) {
        return PJ_SUCCESS;
    }

    public static int send_e2ee_kmc(pj_str_t kmc) {
        return PJ_SUCCESS;
    }

    public static int pnas_open_audio_dev(int callType, int callId, int headsetPlugged, int indoor) {
        return PJ_SUCCESS;
    }

    public static int pnas_close_audio_dev(int callId) {
        return PJ_SUCCESS;
    }

    public static int pnas_pjsua_reset_snd_dev(int headsetState) {
        return PJ_SUCCESS;
    }

    public static int pnas_pjsua_ringback_start() {
        return PJ_SUCCESS;
    }

    public static int pnas_pjsua_ringback_stop() {
        return PJ_SUCCESS;
    }

    public static int pnas_set_floor_granty_ring(int ring) {
        return PJ_SUCCESS;
    }

    public static int pnas_pjsua_call_init(int callId) {
        return PJ_SUCCESS;
    }

    public static int pnas_pjsua_call_destory(int callId) {
        return PJ_SUCCESS;
    }

    public static synchronized int pnas_pjsua_call_floor_request(int callId) {
        return sendFloor(callId, 2);
    }

    public static synchronized int pnas_pjsua_call_floor_release(int callId) {
        return sendFloor(callId, 5);
    }

    public static int pnas_pjsua_media_floor_status(int callId, int callType, int floorStatus) {
        return PJ_SUCCESS;
    }

    /** A group call's audio joins the call's floor as a listener (1). */
    public static synchronized int pnas_pjsua_media_audio_update(int callId, int callType, pj_str_t number,
            pnas_remote_audio_info info, pnas_audio_info_others others) {
        if (info.getGroup_or_single() == 1) sendFloor(callId, 1);
        return PJ_SUCCESS;
    }

    public static int pnas_pjsua_media_video_update(int callId, int callType, pj_str_t number,
                                                    pnas_remote_video_info info, pnas_video_info_others others) {
        return PJ_SUCCESS;
    }

    public static int pnas_pjsua_media_audio_destory(int callId, pnas_socket_info socketInfo) {
        return PJ_SUCCESS;
    }

    public static int pnas_pjsua_media_video_destory(int callId, pnas_socket_info socketInfo) {
        return PJ_SUCCESS;
    }

    // The signalling UDP path is real (java.net): the signalling socket, its remote address, NAT packets (a
    // 12-byte RTP header with the payload type of pnas_set_nat_pt, then the subscriber number in ASCII), call
    // start/release messages sent as given, and each other datagram received handed to Callback.on_call_start_msg
    // (an RTP header with payload type 123 or 127 as the NAT reply, sizes 123; anything else with sizes = its length).
    // Per-call media sockets are bound for real so that their ports can be negotiated; no media flows on them.
    // A group call's floor goes over the signalling socket to its remote: a 4-byte header (0x80 | a floor state,
    // 204 as in RTCP APP, the call's id in two bytes), then a number in ASCII. The stack sends 1 (listening) when
    // a group call's audio starts, 2 (request) and 5 (release), with its subscriber number; the server answers
    // with the state that it gives this member (1 listen, 3 queued, 4 granted) and the speaker's number, which
    // go to Callback.on_call_floor_status_changed.

    /** Binds the call's RTP and RTCP sockets for the info's media type; writes back the local address and ports. */
    public static synchronized int pnas_create_unicast_rtp_rtcp_sock(int callId, pnas_socket_info socketInfo) {
        try {
            DatagramSocket rtp = new DatagramSocket();
            DatagramSocket rtcp = new DatagramSocket();
            DatagramSocket[] old = callSockets.computeIfAbsent(callId, id -> new HashMap<>())
                    .put(socketInfo.getMedia_type(), new DatagramSocket[]{rtp, rtcp});
            if (old != null) closeAll(old);
            socketInfo.setLocal_ip4(localAddressTowards(socketInfo.getLocal_ip4()));
            socketInfo.setRtp_port(rtp.getLocalPort());
            socketInfo.setRtcp_port(rtcp.getLocalPort());
            return PJ_SUCCESS;
        } catch (IOException e) {
            return -1;
        }
    }

    public static synchronized int pnas_destory_rtp_rtcp_sock(int callId, pnas_socket_info socketInfo) {
        Map<Long, DatagramSocket[]> sockets = callSockets.get(callId);
        DatagramSocket[] pair = sockets == null ? null : sockets.remove(socketInfo.getMedia_type());
        if (pair == null) return -1;
        closeAll(pair);
        if (sockets.isEmpty()) callSockets.remove(callId);
        return PJ_SUCCESS;
    }

    /** Opens the signalling socket of the info's media type on a free local port and writes that port back. */
    public static synchronized int pnas_create_udp_rtp_rtcp_sock(pnas_socket_info socketInfo) {
        DatagramSocket old = udpSockets.remove(socketInfo.getMedia_type());
        if (old != null) old.close();
        try {
            DatagramSocket socket = new DatagramSocket();
            udpSockets.put(socketInfo.getMedia_type(), socket);
            socketInfo.setRtp_port(socket.getLocalPort());
            socketInfo.setRtcp_port(socket.getLocalPort());
            Thread receiver = new Thread(() -> receive(socket), "pjsua-udp-" + socketInfo.getMedia_type());
            receiver.setDaemon(true);
            receiver.start();
            return PJ_SUCCESS;
        } catch (IOException e) {
            return -1;
        }
    }

    public static synchronized int pnas_destory_udp_rtp_rtcp_sock(long mediaType) {
        DatagramSocket socket = udpSockets.remove(mediaType);
        if (socket == null) return -1;
        socket.close();
        return PJ_SUCCESS;
    }

    public static synchronized int pnas_get_udp_socket_exist() {
        return udpSockets.containsKey(1L) ? 1 : 0;
    }

    public static synchronized int pnas_set_remote_udp_info(pj_str_t number, pnas_remote_addr_info info) {
        if (info.getRemote_ip() == null || info.getRemote_rtp_port() <= 0) return -1;
        remote = new InetSocketAddress(info.getRemote_ip().getPtr(), info.getRemote_rtp_port());
        subscriber = number == null || number.getPtr() == null ? "" : number.getPtr();
        return PJ_SUCCESS;
    }

    /** Sends a call start or release message, as encoded by the caller, to the signalling remote. */
    public static synchronized int pnas_udp_send_call_start_msg(pj_byte_t buffer) {
        DatagramSocket socket = udpSockets.get(1L);
        if (socket == null || remote == null) return -1;
        return send(socket, buffer.getBytes(), remote) ? PJ_SUCCESS : -1;
    }

    public static synchronized int pnas_set_nat_pt(short payloadType) {
        natPayloadType = payloadType;
        return PJ_SUCCESS;
    }

    /** Sends one NAT packet from the call's media socket of the info's type to the info's remote address. */
    public static synchronized int pnas_send_nat_packet(int callId, pj_str_t number, pnas_remote_addr_info info) {
        Map<Long, DatagramSocket[]> sockets = callSockets.get(callId);
        DatagramSocket[] pair = sockets == null ? null : sockets.get(info.getMedia_type());
        if (pair == null || info.getRemote_ip() == null || info.getRemote_rtp_port() <= 0) return -1;
        InetSocketAddress target = new InetSocketAddress(info.getRemote_ip().getPtr(), info.getRemote_rtp_port());
        return send(pair[0], natPacket(number == null ? "" : number.getPtr()), target) ? PJ_SUCCESS : -1;
    }

    /** Sends [times] NAT packets from the audio signalling socket to the remote; 0 when all went out. */
    public static synchronized int pnas_send_nat_packet_times(int times) {
        DatagramSocket socket = udpSockets.get(1L);
        if (socket == null || remote == null) return -1;
        for (int i = 0; i < times; i++) {
            if (!send(socket, natPacket(subscriber), remote)) return -1;
        }
        return PJ_SUCCESS;
    }

    private static int sendFloor(int callId, int state) {
        DatagramSocket socket = udpSockets.get(1L);
        if (socket == null || remote == null) return -1;
        byte[] number = subscriber.getBytes(StandardCharsets.US_ASCII);
        byte[] packet = new byte[4 + number.length];
        packet[0] = (byte) (0x80 | state);
        packet[1] = (byte) FLOOR_PACKET;
        packet[2] = (byte) (callId >> 8);
        packet[3] = (byte) callId;
        System.arraycopy(number, 0, packet, 4, number.length);
        return send(socket, packet, remote) ? PJ_SUCCESS : -1;
    }

    private static byte[] natPacket(String number) {
        byte[] text = number == null ? new byte[0] : number.getBytes(StandardCharsets.US_ASCII);
        byte[] packet = new byte[12 + text.length];
        int sequence = natSequence++;
        long timestamp = System.currentTimeMillis() * 8;
        packet[0] = (byte) 0x80;
        packet[1] = (byte) (natPayloadType & 0x7f);
        packet[2] = (byte) (sequence >> 8);
        packet[3] = (byte) sequence;
        for (int i = 0; i < 4; i++) packet[4 + i] = (byte) (timestamp >> (24 - 8 * i));
        System.arraycopy(text, 0, packet, 12, text.length);
        return packet;
    }

    private static boolean send(DatagramSocket socket, byte[] data, InetSocketAddress target) {
        try {
            socket.send(new DatagramPacket(data, data.length, target));
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    private static void receive(DatagramSocket socket) {
        byte[] buffer = new byte[65535];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                return;
            }
            byte[] data = new byte[packet.getLength()];
            System.arraycopy(buffer, 0, data, 0, data.length);
            boolean natReply = data.length >= 12 && (data[0] & 0xff) == 0x80
                    && ((data[1] & 0x7f) == NAT_REPLY || (data[1] & 0x7f) == NAT_REQUEST);
            Callback target;
            synchronized (pjsua.class) {
                target = callback;
            }
            if (target != null && data.length >= 4 && (data[0] & 0xe0) == 0x80 && (data[1] & 0xff) == FLOOR_PACKET) {
                String speaker = new String(data, 4, data.length - 4, StandardCharsets.US_ASCII);
                target.on_call_floor_status_changed((data[2] & 0xff) << 8 | (data[3] & 0xff), data[0] & 0x1f,
                        new pj_str_t(speaker), speaker.length(), new pj_str_t(""), 0, 1);
            } else if (target != null) {
                target.on_call_start_msg(natReply ? NAT_REPLY : data.length, data, data.length);
            }
        }
    }

    /** The local IPv4 (first octet in the low byte) used to reach [server], or [server] when none is found. */
    private static int localAddressTowards(int server) {
        byte[] octets = {(byte) server, (byte) (server >> 8), (byte) (server >> 16), (byte) (server >> 24)};
        try (DatagramSocket probe = new DatagramSocket()) {
            probe.connect(InetAddress.getByAddress(octets), 9);
            byte[] local = probe.getLocalAddress().getAddress();
            if (local.length != 4 || probe.getLocalAddress().isAnyLocalAddress()) return server;
            return (local[0] & 0xff) | (local[1] & 0xff) << 8 | (local[2] & 0xff) << 16 | (local[3] & 0xff) << 24;
        } catch (IOException | RuntimeException e) {
            return server;
        }
    }

    private static void closeAll(DatagramSocket[] sockets) {
        for (DatagramSocket socket : sockets) socket.close();
    }

    public static int vm580_push_audio_frame(pj_byte_t frame, long size) {
        return PJ_SUCCESS;
    }

    public static int vm580_push_video_frame(pj_byte_t frame, long timestampUs, int flags) {
        return PJ_SUCCESS;
    }

    public static int on_incoming_capture_frame(byte[] frame, int width, int height, int rotation, int frameType,
                                                int offset, int mirror, int format) {
        return PJ_SUCCESS;
    }

    public static int on_incoming_capture_frame_with_mark(byte[] frame, int width, int height, int rotation,
                                                          int frameType, int offset, int mirror, int format,
                                                          byte[] mark, int markWidth, int markHeight, int markX,
                                                          int markY) {
        return PJ_SUCCESS;
    }
}
