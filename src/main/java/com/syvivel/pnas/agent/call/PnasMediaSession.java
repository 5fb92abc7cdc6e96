/*
 * Wraps the native pjsua calls that set up and tear down a call's media. Static methods open and
 * close the audio device, stop the ringback tone, and create or destroy a call's RTP/RTCP sockets.
 * createTransports initializes the call and then creates the audio socket before the video one,
 * writing the local IPv4 address and RTP port back into the AudioDescriptor and VideoParams it is
 * given. destroyTransports later reads those stored ports to close the same sockets and zeroes
 * each port it closes. A native status of 0 counts as success.
 */
package com.syvivel.pnas.agent.call;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.syvivel.callsupport.UserSettings;
import com.syvivel.pnas.agent.PnasCallAgent;
import com.syvivel.pnas.message.msg.IPAddressStyleChange;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.Logger;

import org.pjsip.pjsua.PNAS_VIDEO_SIZE;
import org.pjsip.pjsua.pjsua;
import org.pjsip.pjsua.pnas_socket_info;

/**
 * The PnasMediaSession class use for managing pnas media session for a call.
 */
public final class PnasMediaSession {

    static final String TAG = "PnasMediaSession";
    private final PnasCallAgent agent;
    public int ratioIndex = 0;

    public int ratioPriority = 0;

    private PNAS_VIDEO_SIZE videoSize = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_352_288;


    public PnasMediaSession(PnasCallAgent agent) {
        this.agent = agent;
    }

    /** Set once the device's media codec turned out to lack HEVC, so calls fall back to H.264. */
    public static volatile boolean hevcUnsupported;

    /**
     * Only sets the flag; no method in this class clears it.
     */
    public static void onHevcUnsupported() {
        hevcUnsupported = true;
    }

    /**
     * Logs the name of every codec MediaCodecList reports, by index from 0 to getCodecCount minus
     * one.
     */
    public static void logCodecs() {
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            Logger.info(TAG, "media codec name:" + codecInfo.getName());
        }
    }

    /**
     * True only when the native close returns status 0; a failure is logged, not thrown.
     */
    public static boolean closeAudioDevice(int callId) {
        // close audio
        int status = pjsua.pnas_close_audio_dev(callId);
        if (status != 0) {
            Logger.e(TAG, " closePnasAudioDevice failed, status is:" + status);
            return false;
        }
        return true;
    }

    /**
     * Reads the indoor user setting on each call and passes it to the native open as 1 or 0, along
     * with the call type, call id and headset flag; returns true only on status 0.
     */
    public static boolean openAudioDevice(final int callType, final int callID, final int isHeadsetPlug) {
        final boolean indoor = UserSettings.getBooleanSetting("Key_Indoor");
        Logger.e(TAG, "openPnasAudioDevice call_type :" + callType + " call_id:" + callID
                + " isHeadsetPlug:" + isHeadsetPlug + " indoor:" + indoor);
        int status = pjsua.pnas_open_audio_dev(callType, callID, isHeadsetPlug, indoor ? 1 : 0);
        if (status != 0) {
            Logger.e(TAG, "openPnasAudioDevice failed, status is:" + status);
            return false;
        }
        return true;
    }


    /**
     * The do-while(false) lets every failure break to the single return with stateOK false. A
     * callID of -1 is rejected before the native init, and an audio failure breaks out before any
     * video socket is made, so the result is true only if every requested socket was created. A
     * null descriptor skips that medium.
     */
    public static boolean createTransports(int callID, AudioDescriptor audio, VideoParams video) {
        boolean stateOK = true;
        int status;

        do {
            if (callID == -1) {
                stateOK = false;
                Logger.e(TAG, "Invalid callID");
                break;
            }
            status = pjsua.pnas_pjsua_call_init(callID);
            if (status != 0) {
                stateOK = false;
                Logger.e(TAG, "pnas_pjsua_call_init failed");
                break;
            }
            if (audio != null) {
                Logger.debug(TAG, "createPnasAudioTransport call id: " + callID);
                pnas_socket_info socketInfo = new pnas_socket_info();
                socketInfo.setMedia_type(1);
                // The remote address from TransportInstance, turned into an int, seeds local_ip4
                // for the native call; the value read back after the call is what gets stored.
                socketInfo.setLocal_ip4(IPAddressStyleChange.stringIP2integer(TransportInstance.getInstance().getRemoteAddress()));
                status = pjsua.pnas_create_unicast_rtp_rtcp_sock(callID, socketInfo);
                if (status != 0) {
                    Logger.e(TAG, "createPnasAudioTransport failed, the status:" + status);
                } else {
                    IpAddress ipAddress;
                    // An existing IpAddress object is reused with only its ipv4Addr overwritten;
                    // otherwise a new one is attached.
                    if (audio.address == null) {
                        ipAddress = new IpAddress();
                    } else {
                        ipAddress = audio.address;
                    }
                    ipAddress.ipv4Addr = (int) socketInfo.getLocal_ip4();
                    audio.address = ipAddress;
                    // The port is kept in a short, so ports above 32767 are stored as negative
                    // numbers; destroyTransports masks with 0xFFFF to recover them, e.g. 40000 is
                    // stored as -25536 and read back as 40000.
                    audio.port = (short) socketInfo.getRtp_port();
                    Logger.debug(TAG, "createPnasAudioTransport ip:" + StreamConfig.ipToString((int) socketInfo.getLocal_ip4()) + " port:" + socketInfo.getRtp_port() + " rtcp port:" + socketInfo.getRtcp_port());
                }
                if (status != 0) {
                    stateOK = false;
                    Logger.e(TAG, "createPnasMediaTransport(audio) failed");
                    break;
                }
            }

            if (video != null) {
                pnas_socket_info socketInfo = new pnas_socket_info();
                socketInfo.setMedia_type(2);
                socketInfo.setLocal_ip4(IPAddressStyleChange.stringIP2integer(TransportInstance.getInstance().getRemoteAddress()));
                status = pjsua.pnas_create_unicast_rtp_rtcp_sock(callID, socketInfo);
                if (status != 0) {
                    Logger.e(TAG, "createPnasVideoTransport failed, the status:" + status);
                } else {
                    IpAddress ipAddress;
                    if (video.ip == null) {
                        ipAddress = new IpAddress();
                    } else {
                        ipAddress = video.ip;
                    }
                    ipAddress.ipv4Addr = (int) socketInfo.getLocal_ip4();
                    video.ip = ipAddress;
                    video.port = (short) socketInfo.getRtp_port();
                    Logger.debug(TAG, "createPnasVideoTransport ip:" + StreamConfig.ipToString((int) socketInfo.getLocal_ip4()) + " port:" + socketInfo.getRtp_port() + " rtcp port:" + socketInfo.getRtcp_port());
                }
                if (status != 0) {
                    stateOK = false;
                    Logger.e(TAG, "createPnasMediaTransport(video) failed");
                    break;
                }
            }
        } while (false);
        return stateOK;

    }

    public static void stopRingback() {
        Logger.debug(TAG, "stop ring!");
        // stop playing the ringback tone
        pjsua.pnas_pjsua_ringback_stop();
    }

    /**
     * Audio and video are torn down independently, so an audio failure does not stop the video
     * teardown; the result is false if either fails. The RTCP port is always taken as the RTP port
     * plus one.
     */
    public static boolean destroyTransports(int callID, AudioDescriptor audio, VideoParams video) {
        boolean stateOK = true;
        int status;

        if (audio != null) {
            pnas_socket_info socketInfo = new pnas_socket_info();
            socketInfo.setMedia_type(1);
            // Unlike video, audio is passed to the native destroy whatever its stored port is,
            // even 0.
            int rtpPort = audio.port & 0xFFFF;
            socketInfo.setRtp_port(rtpPort);
            socketInfo.setRtcp_port(rtpPort + 1);
            status = pjsua.pnas_destory_rtp_rtcp_sock(callID, socketInfo);
            if (status != 0) {
                Logger.e(TAG, "destroyPnasAudioTransport failed, the status:" + status);
            } else {
                // The port is zeroed only on success, so after a failed destroy the stored port
                // stays set.
                audio.port = 0;
            }

            Logger.debug(TAG, "PnasAudioTransport already destroy, the port is:" + rtpPort);
            if (status != 0) {
                Logger.e(TAG, "destoryPnasMediaTransport failed, can not Destroy the audio transport:" + status);
                stateOK = false;
            }
        }

        if (video != null) {
            int rtpPort = video.port & 0xFFFF;
            // stays -1 when no video transport is left to destroy
            status = -1;
            // A port of 1000 or less counts as already destroyed. The signed short is masked with
            // 0xFFFF, as for audio, so a port above 32767 is still destroyed.
            if (rtpPort > 1000) {
                pnas_socket_info socketInfo = new pnas_socket_info();
                socketInfo.setRtp_port(rtpPort);
                socketInfo.setRtcp_port(rtpPort + 1);
                socketInfo.setMedia_type(2);
                status = pjsua.pnas_destory_rtp_rtcp_sock(callID, socketInfo);
                if (status == 0) {
                    // Setting 0 here means a repeated call lands in the port check's else branch
                    // and reports failure with status -1.
                    video.port = 0;
                } else {
                    Logger.e(TAG, "destoryPnasVideoTransport failed, the status:" + status);
                }

            } else {
                Logger.e(TAG, "PnasVideoTransport already destory, the rtp port is:" + (int) rtpPort);

            }
            if (status != 0) {
                Logger.e(TAG, "destoryPnasMediaTransport failed, can not Destroy the video transport:" + status);
                stateOK = false;
            }
        }
        return stateOK;
    }
}
