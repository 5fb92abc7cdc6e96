/* Stand-in for the pjsua native SIP/media library (org.pjsip.pjsua, SWIG/JNI): no native stack here. */
package org.pjsip.pjsua;

/** The native stack's callbacks into Java; each does nothing unless overridden. */
public class Callback {
    public void on_start_audio_record(int sampleRate, int channel, int mediaFormat) {
    }

    public void on_start_video_encoder(int mediaFormat, int width, int height, int sampleRate, int sampleFormat) {
    }

    public void on_stop_video_encoder() {
    }

    public void on_stop_audio_record() {
    }

    public void on_notifylocal(byte[] buf, int len, int width, int height, int format) {
    }

    public void on_notifyrender(byte[] buf, int len, int width, int height, int timestamp, int lossRate) {
    }

    public void on_report_mic_used(int callId) {
    }

    public int on_check_audio_rtp(int callId) {
        return 0;
    }

    public int on_check_video_rtp() {
        return 0;
    }

    public void on_call_start_msg(int sizes, byte[] buf, int len) {
    }

    public void on_call_floor_status_changed(int callID, int floorStatus, pj_str_t name, int nameLen, pj_str_t isInfo, int infoLen, int floor_media) {
    }

    public int on_set_micro_source() {
        return 0;
    }

    public int on_notify_stream_start(int streamType, int streamWidth, int streamHeight) {
        return 0;
    }

    public int on_notify_stream_stop() {
        return 0;
    }

    public void on_rtsp_status(int type) {
    }

    public void on_bitrate_reported(int uplinkBytes, int downlinkBytes, int uplinkPackets, int downlinkPackets, int uplinkLostRatio, int downlinkDelay, int rTCPTimeMs) {
    }

    public void on_set_speak(int enable) {
    }

    public void on_setup_audio(int enable) {
    }

    public void on_teardown_audio() {
    }

    public int on_check_bluetooth_sco() {
        return 0;
    }

    public int on_validate_audio_clock_rate(int clockRate) {
        return 0;
    }

    public int timer_schedule(int entry, int timerId, int interval) {
        return 0;
    }

    public int timer_cancel(int entry, int timerId) {
        return 0;
    }

    public void on_vid_bitrate_changed(int bitRate) {
    }

    public void on_vid_framerate_changed(int frameRate) {
    }

    public void on_vid_sizes_changed(int width, int height) {
    }
}
