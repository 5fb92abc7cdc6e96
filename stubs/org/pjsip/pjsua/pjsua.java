/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/**
 * The native media stack's calls. There is no media engine here: set-up calls succeed (PJ_SUCCESS)
 * so that the Java signalling runs, queries answer "none" (0, no device, no socket), and the values
 * the code sets are kept so that it reads them back.
 */
public class pjsua implements pjsuaConstants {
    private static Callback callback;
    private static audio_param openSlParam = new audio_param(0, 0, 0, 0);
    private static int rvmExistedState;
    private static int logLevel;

    public static pj_str_t pj_str_copy(String text) {
        return new pj_str_t(text);
    }

    public static pj_byte_t pj_byte_copy(byte[] bytes) {
        return new pj_byte_t(bytes);
    }

    public static void setCallbackObject(Callback cb) {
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

    public static int hyt_pnas_media_destroy(long flags) {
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

    public static int pnas_pjsua_call_floor_request(int callId) {
        return PJ_SUCCESS;
    }

    public static int pnas_pjsua_call_floor_release(int callId) {
        return PJ_SUCCESS;
    }

    public static int pnas_pjsua_media_floor_status(int callId, int callType, int floorStatus) {
        return PJ_SUCCESS;
    }

    public static int pnas_pjsua_media_audio_update(int callId, int callType, pj_str_t number,
                                                    pnas_remote_audio_info info, pnas_audio_info_others others) {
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

    public static int pnas_create_unicast_rtp_rtcp_sock(int callId, pnas_socket_info socketInfo) {
        return PJ_SUCCESS;
    }

    public static int pnas_destory_rtp_rtcp_sock(int callId, pnas_socket_info socketInfo) {
        return PJ_SUCCESS;
    }

    public static int pnas_create_udp_rtp_rtcp_sock(pnas_socket_info socketInfo) {
        return PJ_SUCCESS;
    }

    public static int pnas_destory_udp_rtp_rtcp_sock(long mediaType) {
        return PJ_SUCCESS;
    }

    public static int pnas_get_udp_socket_exist() {
        return 0;
    }

    public static int pnas_set_remote_udp_info(pj_str_t number, pnas_remote_addr_info info) {
        return PJ_SUCCESS;
    }

    public static int pnas_udp_send_call_start_msg(pj_byte_t buffer) {
        return PJ_SUCCESS;
    }

    public static int pnas_set_nat_pt(short payloadType) {
        return PJ_SUCCESS;
    }

    public static int pnas_send_nat_packet(int callId, pj_str_t number, pnas_remote_addr_info info) {
        return PJ_SUCCESS;
    }

    public static int pnas_send_nat_packet_times(int times) {
        return PJ_SUCCESS;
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
