package com.syvivel.pnas.agent;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dradarex.videoplugin.mark.water.WaterMarkUtil;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingCallSessionImpl;
import com.syvivel.api.TrunkingCallSoundRecord;
import com.syvivel.api.TrunkingConversation;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingManager;
import com.syvivel.api.TrunkingMessage;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.callsupport.CallSdkUtil;
import com.syvivel.callsupport.DeviceModels;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.models.CallerInfo;
import com.syvivel.pnas.agent.call.AudioDescriptor;
import com.syvivel.pnas.agent.call.CallAttribute;
import com.syvivel.pnas.agent.call.CallContextMap;
import com.syvivel.pnas.agent.call.CallEventListener;
import com.syvivel.pnas.agent.call.CallSession;
import com.syvivel.pnas.agent.call.EvsParams;
import com.syvivel.pnas.agent.call.ExtendedVideoParams;
import com.syvivel.pnas.agent.call.GroupCall;
import com.syvivel.pnas.agent.call.MediaInfo2;
import com.syvivel.pnas.agent.call.MediaNegotiator;
import com.syvivel.pnas.agent.call.PnasMediaParamProducer;
import com.syvivel.pnas.agent.call.PnasMediaSession;
import com.syvivel.pnas.agent.call.PnasPrivateCall;
import com.syvivel.pnas.agent.call.StreamConfig;
import com.syvivel.pnas.agent.call.VideoParams;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.base.MessageRouter;
import com.syvivel.pnas.base.call.CallMessage;
import com.syvivel.pnas.base.call.attr.ByteCallMessage;
import com.syvivel.pnas.base.call.attr.DetailedCallMessage;
import com.syvivel.pnas.base.call.attr.UnsignedCallMessage;
import com.syvivel.pnas.base.call.event.CallRequestMessage;
import com.syvivel.pnas.base.message.HeartbeatMessage;
import com.syvivel.pnas.model.notify.UeCapability;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REJECT;
import com.syvivel.pnas.message.pnasheartbeat.PNAS_HEARTBEAT_RESPONSE;
import com.syvivel.pnas.message.pnasothers.PNAS_UE_CAPABILITY_NOTIFY_RESPONSE;
import com.syvivel.pnas.message.pnastoolkits.AutoCreateResponse;
import com.syvivel.pnas.statemachine.PnasStateMachineHandlerThread;
import com.syvivel.pnaslibrary.R;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.pnaslibraryapi.PnasIndependentMediaUtil;
import com.syvivel.service.PnasService;
import com.syvivel.service.TrunkingService;
import com.syvivel.service.TrunkingXService;
import com.syvivel.terminaladapt.TerminalAdapteAgent;
import com.syvivel.transport.TransportInstance;
import com.syvivel.ui.contacts.ContactNameResolver;
import com.syvivel.ui.contacts.DatabaseBusiness;
import com.syvivel.ui.maincall.DialerRule;
import com.syvivel.uastate.PjSipService;
import com.syvivel.utils.CallLogHelper;
import com.syvivel.utils.CallLogMessageHelper;
import com.syvivel.utils.ContactNameUtil;
import com.syvivel.utils.FileBytesReader;
import com.syvivel.utils.Logger;
import com.syvivel.utils.SoundPoolUtil;
import com.syvivel.utils.TerminalUtil;
import com.syvivel.utils.ToastUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.pjsip.pjsua.PNAS_AUDIO_CODEC_AMR_MODE;
import org.pjsip.pjsua.PNAS_AUDIO_CODEC_NAME;
import org.pjsip.pjsua.PNAS_LORD_CALLED;
import org.pjsip.pjsua.PNAS_VIDEO_CODEC_NAME;
import org.pjsip.pjsua.PNAS_VIDEO_FPS;
import org.pjsip.pjsua.PNAS_VIDEO_SIZE;
import org.pjsip.pjsua.pjmedia_dir;
import org.pjsip.pjsua.pjsua;
import org.pjsip.pjsua.pnas_audio_info_others;
import org.pjsip.pjsua.pnas_remote_addr_info;
import org.pjsip.pjsua.pnas_remote_audio_info;
import org.pjsip.pjsua.pnas_remote_video_info;
import org.pjsip.pjsua.pnas_socket_info;
import org.pjsip.pjsua.pnas_video_info_others;

/* PNAS Call Agent. */
public final class PnasCallAgent extends BaseAgent implements CallEventListener {
    /**
     * Registry shared by every agent instance and by all static helpers. Sessions are added when
     * an incoming request is accepted for processing and when an outgoing call acknowledgement
     * arrives. They are looked up three ways: by local callId through get, by serverCallId through
     * findCallByNetworkId, and by the transaction id kept in errorCode through
     * findCallByTransaction. clearAllCalls and start() empty it.
     */
    static final CallContextMap callManager = new CallContextMap();

    /**
     * When true, incoming type-3 requests are checked against the sequence numbers of active
     * calls, and accepted group calls store the request's sequence number. It is static, so
     * setSequenceCheckEnabled changes the behaviour of every agent. With the default false, all
     * sequence comparisons are skipped.
     */
    private static boolean sequenceCheckEnabled = false;
    /**
     * Counts how often getSessionArray had to allocate a new array. It is read only for the debug
     * log line, where the post-increment logs the count before this allocation.
     */
    private static int arrayAllocCount = 0;
    /**
     * Array reused by getSessionArray whenever the requested length matches. Two getActive… calls
     * that return the same number of sessions therefore hand back the same array object, refilled
     * in place by toArray.
     */
    private static TrunkingCallSessionImpl[] cachedSessions = null;
    private static final TrunkingCallSessionImpl[] emptySessions = null;
    public int agentMode = 1;
    /**
     * Recording state used by updateRecordStatus and notifyCallStatus. 0 means not recording; 1
     * means recording started while the floor status was 4 with no floor holder (recording mode
     * 2); 2 means recording a named floor holder (recording mode 1). Saves made from state 2 pass
     * in_out true, saves from state 1 pass false.
     */
    private int floorState = 0;
    /**
     * Floor holder seen on the previous floor update. It becomes the sender of the recording being
     * saved, and in state 2 a different holder on the next update triggers a stop-and-restart of
     * the recording.
     */
    private String lastFloorUdn = "";
    /**
     * Record path read from the session at the end of the previous floor update. A recording that
     * stops on the current update is therefore saved or deleted under the path captured when it
     * was running, not under the path the session reports now.
     */
    private String recordPath = "";
    /**
     * elapsedRealtime of the last recording start. When a recording stops, it is saved only if it
     * ran more than 800 ms, otherwise its file is deleted. For example, a start at 10000 and a
     * stop at 10700 gives 10800 < 10700 false, so the file is deleted; a stop at 10900 saves it.
     */
    private long lastRecordTime = 0L;
    private final Timer recordTimer = null;
    public int agentState = 0;
    /** 1 while the RVM camera is in use, handed to each call session. */
    public int pendingCount = 0;
    /** The PTT key state the service last set. */
    public int mediaState = 0;
    private final RegisterAgent registerAgent;
    /**
     * The listener handed to the constructor is cast to PnasService, so the agent must be built
     * with a PnasService as its callback or construction throws ClassCastException.
     */
    public final PnasService service;
    /**
     * Private thread that runs CallHandler, so listener notifications and call-log writes happen
     * off the state-machine thread. start() quits it.
     */
    private final HandlerThread callThread;
    private final Handler callHandler;

    /**
     * The thread is started before getLooper() is read, because HandlerThread.getLooper() returns
     * null for a thread that has not been started, and CallHandler needs a live looper.
     */
    public PnasCallAgent(Context context, AgentCallback listener, RegisterAgent registerAgent) {
        super(listener, context, false);
        this.registerAgent = registerAgent;
        this.service = (PnasService) listener;
        this.callThread = new HandlerThread("PnasCallAgent");
        this.callThread.start();
        this.callHandler = new CallHandler(this.callThread.getLooper());
    }

    /**
     * Runs one media step for a call and returns 0 on success. dealType 1 brings media up on
     * connect, 2 tears it down, 3 starts ringback for an outgoing call, and any other value
     * returns 1. Connect returns 1 when negotiation or channel creation fails and 4107 when the
     * audio device will not open. The method is synchronized on the agent, so the connect,
     * teardown and ringback of different calls never interleave their native calls.
     */
    private synchronized int dealMediaSource(int dealType, CallSession call) {
        Logger.debug("PnasCallAgent", "begin deal Media Source, dealType is " + dealType + "; call id is " + call.callId);
        int result;
        if (1 == dealType) {
            Logger.debug("PnasCallAgent", "enter dealCallConnectState, call id: " + call.callId + "call state: " + call.callState);
            // Only full-duplex calls stop tones here. An outgoing call stops the ringback that
            // dealType 3 started, using ownsFloor as the marker that ringback is playing. An
            // incoming call stops the ring tone unless CallSession.isPrivateCallType is true for
            // its type.
            if (!call.halfDuplex) {
                if (call.outgoing) {
                    if (call.ownsFloor) {
                        PnasMediaSession.stopRingback();
                        call.ownsFloor = false;
                    }
                } else if (!CallSession.isPrivateCallType(call.callType)) {
                    this.service.pjService.mediaManager.stopRing();
                }
            }
            // Every failure inside this block sets result and breaks out, which skips the
            // remaining media steps. The audio-device check after the block still runs either way.
            connect:
            {
                StreamConfig audioOut = call.negotiatedAudio;
                // Negotiation runs only once per call. A call that already has negotiated audio
                // or video reuses it, so a repeated connect does not
                // renegotiate.
                if (audioOut == null && call.audioDescription != null && call.remoteAudio != null
                        && call.negotiatedAudio == null) {
                    audioOut = MediaNegotiator.negotiateAudio(call.audioDescription, call.remoteAudio);
                    if (audioOut == null) {
                        Logger.error("PnasCallAgent", "negotiate audio param err ");
                        result = 1;
                        break connect;
                    }
                    call.negotiatedAudio = audioOut;
                }

                // Video follows the same rule as audio: an existing negotiatedVideo is reused, and
                // negotiation runs only when both the local and the remote video description
                // exist. A failed negotiation ends connect with result 1.
                ExtendedVideoParams videoOut = call.negotiatedVideo;
                if (videoOut == null && call.videoDescription != null && call.remoteVideo != null) {
                    videoOut = MediaNegotiator.negotiateVideo(call);
                    if (videoOut == null) {
                        Logger.error("PnasCallAgent", "negotiate video param err ");
                        result = 1;
                        break connect;
                    }
                    call.negotiatedVideo = videoOut;
                }

                // audio and video stream directions by call type
                pjmedia_dir audioDir = pjmedia_dir.PJMEDIA_DIR_NONE;
                pjmedia_dir videoDir = pjmedia_dir.PJMEDIA_DIR_NONE;
                // Types not listed leave both directions at NONE. Some types depend on who placed
                // the call: for type 160 an outgoing call encodes audio and an incoming one
                // decodes it, while type 14 is the reverse for video, so an outgoing type-14 call
                // only decodes video.
                switch (call.callType) {
                    case 1:
                    case 2:
                    case 3:
                        audioDir = pjmedia_dir.PJMEDIA_DIR_ENCODING_DECODING;
                        break;
                    case 4:
                        audioDir = pjmedia_dir.PJMEDIA_DIR_ENCODING;
                        break;
                    case 10:
                    case 11:
                    case 12:
                        audioDir = pjmedia_dir.PJMEDIA_DIR_ENCODING_DECODING;
                        videoDir = pjmedia_dir.PJMEDIA_DIR_ENCODING_DECODING;
                        break;
                    case 13:
                    case 15:
                    case 19:
                        audioDir = pjmedia_dir.PJMEDIA_DIR_DECODING;
                        videoDir = pjmedia_dir.PJMEDIA_DIR_DECODING;
                        break;
                    case 14:
                        videoDir = call.outgoing ? pjmedia_dir.PJMEDIA_DIR_DECODING
                                : pjmedia_dir.PJMEDIA_DIR_ENCODING;
                        break;
                    case 16:
                    case 17:
                        audioDir = pjmedia_dir.PJMEDIA_DIR_ENCODING;
                        videoDir = pjmedia_dir.PJMEDIA_DIR_ENCODING;
                        break;
                    case 18:
                        videoDir = pjmedia_dir.PJMEDIA_DIR_ENCODING;
                        break;
                    case 160:
                        audioDir = call.outgoing ? pjmedia_dir.PJMEDIA_DIR_ENCODING
                                : pjmedia_dir.PJMEDIA_DIR_DECODING;
                        break;
                    case 161:
                        if (call.outgoing) {
                            audioDir = pjmedia_dir.PJMEDIA_DIR_ENCODING;
                            videoDir = pjmedia_dir.PJMEDIA_DIR_ENCODING;
                        } else {
                            audioDir = pjmedia_dir.PJMEDIA_DIR_DECODING;
                            videoDir = pjmedia_dir.PJMEDIA_DIR_DECODING;
                        }
                        break;
                    case 162:
                        videoDir = call.outgoing ? pjmedia_dir.PJMEDIA_DIR_ENCODING
                                : pjmedia_dir.PJMEDIA_DIR_DECODING;
                        break;
                    default:
                        break;
                }

                // The direction is written onto the negotiated StreamConfig itself, because
                // channel creation further down reads it back from call.negotiatedAudio. The audio
                // device is opened only when audio was negotiated, and a failed open ends connect
                // with 4107.
                if (audioOut != null) {
                    audioOut.direction = audioDir;
                    if (!PnasMediaSession.openAudioDevice(call.callType, call.callId,
                            this.service.pjService.mediaManager.headsetState)) {
                        Logger.error("PnasCallAgent", "dealCallConnectState open the media device failed ");
                        result = 4107;
                        break connect;
                    }
                }

                if (videoOut != null) {
                    videoOut.direction = videoDir;
                }

                // These fields reach the native layer later through call.releaseInfo. codecId
                // becomes has_pdt and ratio becomes e2ee_needed for audio; priority becomes
                // cap_dev and flags becomes lord_called for video. ratio stays at its default
                // unless the call attribute marks the call as E2EE, and codecId is written only
                // for a non-zero videoMode.
                MediaInfo2 mediaInfo = new MediaInfo2();
                mediaInfo.priority = call.cameraType;
                mediaInfo.flags = !call.outgoing ? PNAS_LORD_CALLED.PNAS_CALLEE.ordinal()
                        : PNAS_LORD_CALLED.PNAS_CALLER.ordinal();
                if (call.callAttribute != null) {
                    boolean e2ee = call.callAttribute.isE2ee;
                    Logger.error("PnasCallAgent", "e2ee is " + e2ee);
                    if (e2ee) {
                        mediaInfo.ratio = 1;
                    }
                } else {
                    Logger.error("PnasCallAgent", "call attribute is null, so can not get the e2ee");
                }

                if (call.videoMode != 0) {
                    mediaInfo.codecId = call.videoMode;
                }

                call.releaseInfo = mediaInfo;
                // videoId is overwritten with the user's own UDN, replacing any label stored when
                // the call was created. Both native channel updates below use it as the call
                // number.
                call.videoId = UserSettings.getUdn();

                // punch the NAT for the remote media addresses
                int natCallId = call.callId;
                String natNumber = UserSettings.getUdn();
                StreamConfig audioNat = call.negotiatedAudio;
                ExtendedVideoParams videoNat = call.negotiatedVideo;
                // With a known remote port, the packet targets the negotiated address and port,
                // with RTCP on port+1 masked to 16 bits, so port 65535 gives RTCP 0. With port 0,
                // the remote settings address is used with zero ports. When no UDP socket exists
                // yet, the remote info is registered first and four packets are sent; otherwise a
                // single packet is sent. A failed send is only logged and does not stop connect.
                if (audioNat != null) {
                    pnas_remote_addr_info addrInfo = new pnas_remote_addr_info();
                    addrInfo.setMedia_type(1L);
                    if (audioNat.port != 0) {
                        addrInfo.setRemote_ip(pjsua.pj_str_copy(StreamConfig.ipToString(audioNat.address.ipv4Addr)));
                        addrInfo.setRemote_rtp_port(audioNat.port & 0xffff);
                        addrInfo.setRemote_rtcp_port((audioNat.port + 1) & 0xffff);
                        Logger.error("PnasMediaSession", "audio remote IP: "
                                + StreamConfig.ipToString(audioNat.address.ipv4Addr) + "; port : " + (int) audioNat.port);
                    } else {
                        addrInfo.setRemote_ip(pjsua.pj_str_copy(StreamConfig.ipToString(audioNat.remoteSettings.ipv4Addr)));
                        addrInfo.setRemote_rtp_port(0);
                        addrInfo.setRemote_rtcp_port(0);
                    }
                    Logger.debug("PnasMediaSession", "audio call  number:" + natNumber + "  media_type:1  strIp:"
                            + StreamConfig.ipToString(audioNat.address.ipv4Addr));
                    int natResult;
                    if (pjsua.pnas_get_udp_socket_exist() == 0) {
                        pjsua.pnas_set_remote_udp_info(pjsua.pj_str_copy(natNumber), addrInfo);
                        natResult = pjsua.pnas_send_nat_packet_times(4);
                    } else {
                        natResult = pjsua.pnas_send_nat_packet_times(1);
                    }
                    if (natResult != 0) {
                        Logger.error("PnasMediaSession", "send audio nat packet failed" + natResult);
                    }
                }
                // Video NAT uses the same address rule, except that with remotePort 0 it falls
                // back to the local address. It is sent per call id through pnas_send_nat_packet,
                // and a failure is only logged.
                if (videoNat != null) {
                    pnas_remote_addr_info addrInfo = new pnas_remote_addr_info();
                    addrInfo.setMedia_type(2L);
                    if (videoNat.remotePort != 0) {
                        addrInfo.setRemote_ip(pjsua.pj_str_copy(ExtendedVideoParams.ipToString(videoNat.remoteAddress.ipv4Addr)));
                        addrInfo.setRemote_rtp_port(videoNat.remotePort & 0xffff);
                        addrInfo.setRemote_rtcp_port((videoNat.remotePort + 1) & 0xffff);
                    } else {
                        addrInfo.setRemote_ip(pjsua.pj_str_copy(ExtendedVideoParams.ipToString(videoNat.localAddress.ipv4Addr)));
                        addrInfo.setRemote_rtp_port(0);
                        addrInfo.setRemote_rtcp_port(0);
                    }
                    Logger.debug("PnasMediaSession", "video call  number:" + natNumber + "  media_type:2  strIp:"
                            + ExtendedVideoParams.ipToString(videoNat.remoteAddress.ipv4Addr));
                    int natResult = pjsua.pnas_send_nat_packet(natCallId, pjsua.pj_str_copy(natNumber), addrInfo);
                    if (natResult != 0) {
                        Logger.error("PnasMediaSession", "send video nat packet failed" + natResult);
                    }
                }

                // channelCreated is true only when the last native update run here returned 0.
                // Audio is created first and its failure skips video. When no audio channel is
                // created, status starts at -1, so the result rests entirely on the video branch:
                // a call with neither audio nor a floor-type video channel ends with
                // channelCreated false.
                PnasMediaSession mediaSession = call.callTrace;
                int mediaCallType = call.callType;
                StreamConfig audioParam = call.negotiatedAudio;
                ExtendedVideoParams videoParam = call.negotiatedVideo;
                boolean channelCreated;
                channel:
                {
                    int status;
                    // An audio channel is built only when audio was negotiated and
                    // CallSession.hasAudio allows it for the type, so a negotiated audio stream on
                    // a type without audio is left unused.
                    if (audioParam != null && CallSession.hasAudio(mediaCallType)) {
                        int audioCallId = call.callId;
                        StreamConfig audioCfg = call.negotiatedAudio;
                        int audioCallType = call.callType;
                        MediaInfo2 audioExtra = call.releaseInfo;
                        String audioNumber = call.videoId;
                        audioChannel:
                        {
                            if (audioCfg == null) {
                                status = -1;
                                break audioChannel;
                            }
                            Logger.debug("PnasMediaSession",
                                    "createPnasAudioChannel call id: " + audioCallId + " call type is:" + audioCallType);
                            pnas_remote_audio_info audioInfo = new pnas_remote_audio_info();
                            // The codec is picked from the first set bit in this order: 0x1, 0x2,
                            // 0x4, 0x40, 0x80. A mask of 0x6 therefore selects NVOC, because bit
                            // 0x2 is tested before 0x4. AMR takes the high bitrate when
                            // amrRateMask bit 0x2 is set, and its ptime is the smallest one whose
                            // mask bit is present, falling back to PTIME_HIGHER when none is.
                            if ((audioCfg.codecMask & 1) == 1) {
                                audioInfo.setCodec_name(PNAS_AUDIO_CODEC_NAME.PNAS_AUDIO_CODEC_AMR);
                                audioInfo.setBitrate((audioCfg.amrRateMask & 2) != 0
                                        ? AudioDescriptor.BITRATE_AMR_HIGH : AudioDescriptor.BITRATE_AMR);
                                audioInfo.setPtime((audioCfg.ptimeMask & StreamConfig.PTIME_MASK_MIN) != 0
                                        ? AudioDescriptor.PTIME_MIN
                                        : (audioCfg.ptimeMask & StreamConfig.PTIME_MASK_MID) != 0
                                        ? AudioDescriptor.PTIME_MID
                                        : (audioCfg.ptimeMask & StreamConfig.PTIME_MASK_HIGH) != 0
                                        ? AudioDescriptor.PTIME_HIGH : AudioDescriptor.PTIME_HIGHER);
                                // Bit 0x10 of formatMask selects the ALIGN AMR mode; without it
                                // the BANDWIDTH mode is used.
                                audioInfo.setAmr_mode((audioCfg.formatMask & 0x10) != 0
                                        ? PNAS_AUDIO_CODEC_AMR_MODE.PNAS_AUDIO_CODEC_AMR_ALIGN
                                        : PNAS_AUDIO_CODEC_AMR_MODE.PNAS_AUDIO_CODEC_AMR_BANDWIDTH);
                            } else if ((audioCfg.codecMask & 2) == 2) {
                                audioInfo.setCodec_name(PNAS_AUDIO_CODEC_NAME.PNAS_AUDIO_CODEC_NVOC);
                                // NVOC uses a separate bitrate when the call attribute marks E2EE,
                                // and its ptime is fixed at PTIME_HIGH.
                                audioInfo.setBitrate(call.callAttribute != null && call.callAttribute.isE2ee
                                        ? AudioDescriptor.BITRATE_NVOC_E2EE : AudioDescriptor.BITRATE_NVOC);
                                audioInfo.setPtime(AudioDescriptor.PTIME_HIGH);
                            } else if ((audioCfg.codecMask & 4) == 4) {
                                audioInfo.setCodec_name(PNAS_AUDIO_CODEC_NAME.PNAS_AUDIO_CODEC_AMR_WB);
                                audioInfo.setBitrate((audioCfg.amrWbParams.bitRates & StreamConfig.AMR_WB_HIGH_RATE_BIT) != 0
                                        ? AudioDescriptor.BITRATE_AMR_WB_HIGH : AudioDescriptor.BITRATE_AMR_WB);
                                // The first three ptime checks read the AMR-WB ptimes, while the
                                // last two fall back to the general ptimeMask with the
                                // AudioDescriptor masks. When no bit matches at all, channel
                                // creation fails with -1, and the log prints ptimeMask rather than
                                // the AMR-WB mask.
                                int wbPtimeMask = audioCfg.amrWbParams.ptimes;
                                int wbPtime;
                                if ((StreamConfig.PTIME_MASK_MIN & wbPtimeMask) != 0) {
                                    wbPtime = AudioDescriptor.PTIME_MIN;
                                } else if ((StreamConfig.PTIME_MASK_MID & wbPtimeMask) != 0) {
                                    wbPtime = AudioDescriptor.PTIME_MID;
                                } else if ((wbPtimeMask & StreamConfig.PTIME_MASK_HIGH) != 0) {
                                    wbPtime = AudioDescriptor.PTIME_HIGH;
                                } else if ((audioCfg.ptimeMask & AudioDescriptor.PTIME_MASK_HIGHER) != 0) {
                                    wbPtime = AudioDescriptor.PTIME_HIGHER;
                                } else if ((audioCfg.ptimeMask & AudioDescriptor.PTIME_MASK_MAX) != 0) {
                                    wbPtime = AudioDescriptor.PTIME_MAX;
                                } else {
                                    Logger.error("PnasMediaSession",
                                            "createPnasAudioChannel failed, amr wb ptime is err : " + audioCfg.ptimeMask);
                                    status = -1;
                                    break audioChannel;
                                }
                                audioInfo.setPtime(wbPtime);
                                audioInfo.setAmr_mode((audioCfg.amrWbParams.formatFlags & 0x10) != 0
                                        ? PNAS_AUDIO_CODEC_AMR_MODE.PNAS_AUDIO_CODEC_AMR_ALIGN
                                        : PNAS_AUDIO_CODEC_AMR_MODE.PNAS_AUDIO_CODEC_AMR_BANDWIDTH);
                            } else if ((audioCfg.codecMask & 0x40) == 64) {
                                audioInfo.setCodec_name(PNAS_AUDIO_CODEC_NAME.PNAS_AUDIO_CODEC_AMBE);
                                audioInfo.setBitrate(AudioDescriptor.BITRATE_AMBE);
                                audioInfo.setPtime(AudioDescriptor.PTIME_HIGH);
                            } else if ((audioCfg.codecMask & 0x80) == 128) {
                                audioInfo.setCodec_name(PNAS_AUDIO_CODEC_NAME.PNAS_AUDIO_CODEC_EVS);
                                // EVS bitrate comes from bit 1, then bit 2, otherwise the default.
                                // EVS requires the MIN ptime bit in its own ptimes; without it
                                // channel creation fails with -1.
                                audioInfo.setBitrate((audioCfg.evsParams.bitRates & 1) != 0
                                        ? EvsParams.BITRATE_PRIMARY
                                        : (audioCfg.evsParams.bitRates & 2) != 0 ? EvsParams.BITRATE_SECONDARY
                                        : EvsParams.BITRATE_DEFAULT);
                                int evsPtimeMask = audioCfg.evsParams.ptimes;
                                if ((StreamConfig.PTIME_MASK_MIN & evsPtimeMask) == 0) {
                                    Logger.error("PnasMediaSession",
                                            "createPnasAudioChannel failed, evs ptime is err : " + evsPtimeMask);
                                    status = -1;
                                    break audioChannel;
                                }
                                audioInfo.setPtime(AudioDescriptor.PTIME_MIN);
                            } else {
                                Logger.error("PnasMediaSession",
                                        "createPnasAudioChannel failed, current not support any audio codec! "
                                                + audioCfg.codecMask);
                                status = -1;
                                break audioChannel;
                            }
                            Logger.debug("PnasMediaSession",
                                    "remote audio codec is : " + audioInfo.getCodec_name()
                                            + " ;ptime is: " + audioInfo.getPtime() + " ;bitrate is: "
                                            + audioInfo.getBitrate() + " ; mode is: "
                                            + audioInfo.getAmr_mode());
                            // The remote address follows the same rule as the NAT step: the
                            // negotiated address and port when the port is non-zero, otherwise the
                            // remote settings address with zero ports. Port 5000 gives RTP 5000
                            // and RTCP 5001.
                            if (audioCfg.port != 0) {
                                audioInfo.setRemote_ip(pjsua.pj_str_copy(StreamConfig.ipToString(audioCfg.address.ipv4Addr)));
                                audioInfo.setRemote_rtp_port(audioCfg.port & 0xffff);
                                audioInfo.setRemote_rtcp_port((audioCfg.port & 0xffff) + 1);
                                Logger.error("PnasMediaSession", "remote IP: "
                                        + StreamConfig.ipToString(audioCfg.address.ipv4Addr) + "; port : " + (int) audioCfg.port);
                            } else {
                                audioInfo.setRemote_ip(pjsua.pj_str_copy(StreamConfig.ipToString(audioCfg.remoteSettings.ipv4Addr)));
                                audioInfo.setRemote_rtp_port(0);
                                audioInfo.setRemote_rtcp_port(0);
                            }
                            audioInfo.setLocat_audio_dir(audioCfg.direction);
                            audioInfo.setLocal_rtp_port(audioCfg.localPort);
                            audioInfo.setMedia_type(1L);
                            // Source and destination are the encoding addresses stored in the
                            // PnasMediaSession when the call was created: ratioIndex holds the
                            // local user's address and ratioPriority the remote party's. Ringing
                            // types are flagged as group with 1.
                            audioInfo.setSource_address(mediaSession.ratioIndex);
                            audioInfo.setDst_address(mediaSession.ratioPriority);
                            audioInfo.setGroup_or_single(CallSession.isRingingType(audioCallType) ? 1 : 0);
                            pnas_audio_info_others audioOthers;
                            // On this path releaseInfo was set just above, so audioExtra is
                            // non-null here, and the PDT and E2EE flags from MediaInfo2 are always
                            // passed along.
                            if (audioExtra != null) {
                                audioInfo.setHas_pdt(audioExtra.codecId);
                                audioOthers = new pnas_audio_info_others();
                                audioOthers.setE2ee_needed(audioExtra.ratio);
                                Logger.debug("PnasMediaSession",
                                        "others_audio_info is pdt: " + audioInfo.getHas_pdt()
                                                + ", is e2ee:" + audioOthers.getE2ee_needed());
                            } else {
                                audioOthers = null;
                            }
                            Logger.debug("PnasMediaSession", "local port " + (int) audioCfg.localPort
                                    + ", call  number:" + audioNumber);
                            status = pjsua.pnas_pjsua_media_audio_update(audioCallId, audioCallType,
                                    pjsua.pj_str_copy(audioNumber), audioInfo, audioOthers);
                            if (status != 0) {
                                Logger.error("PnasMediaSession",
                                        "createPnasAudioChannel failed, can not update the audio stream:" + status);
                            }
                        }
                        // A failed audio update ends channel creation before any video work, so a
                        // call whose audio fails never gets a video channel.
                        if (status != 0) {
                            Logger.error("PnasMediaSession",
                                    "createPnasMediaChannel failed, can not update the audio Channel:" + status);
                            channelCreated = false;
                            break channel;
                        }
                    } else {
                        status = -1;
                    }

                    // Video is set up only for types for which CallSession.isFloorCallType is
                    // true. For other types any negotiated video is ignored, and the result comes
                    // from audio alone.
                    if (videoParam != null && CallSession.isFloorCallType(mediaCallType)) {
                        Logger.debug("PnasMediaSession", "createPnasMediaChannel videoParam:" + videoParam.resolutions
                                + " fps:" + videoParam.frameRates + "video dir" + videoParam.direction);
                        Logger.debug("PnasMediaSession", "remote IP: "
                                + ExtendedVideoParams.ipToString(videoParam.remoteAddress.ipv4Addr) + "; port : " + (int) videoParam.remotePort);
                        // When the H.265 bit is set, the device must offer an HEVC encoder for a
                        // 352x288 format; if none is found, onHevcUnsupported is called and
                        // channel creation fails. The check runs even when lower codec bits are
                        // also set: a mask of 0x12 is checked for HEVC, then H.264 is chosen
                        // below.
                        if ((videoParam.codecs & 0x10) != 0) {
                            Logger.error("PnasMediaSession", "media codec h265 judge ");
                            MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
                            MediaFormat format = MediaFormat.createVideoFormat("video/hevc", 352, 288);
                            String encoderName;
                            boolean hevcSupported;
                            if (format != null && !TextUtils.isEmpty(encoderName = codecList.findEncoderForFormat(format))) {
                                Logger.info("PnasMediaSession", "media codec support: " + encoderName);
                                hevcSupported = true;
                            } else {
                                hevcSupported = false;
                            }
                            if (!hevcSupported) {
                                Logger.info("PnasMediaSession", "media codec not support HEVC");
                                PnasMediaSession.onHevcUnsupported();
                                channelCreated = false;
                                break channel;
                            }
                        }
                        ExtendedVideoParams videoCfg = call.negotiatedVideo;
                        MediaInfo2 videoExtra = call.releaseInfo;
                        int videoCallId = call.callId;
                        int videoCallType = call.callType;
                        String videoNumber = call.videoId;
                        if (videoCfg != null) {
                            pnas_remote_video_info videoInfo = new pnas_remote_video_info();
                            int codec = videoCfg.codecs;
                            remoteVideoInfo:
                            {
                                // A mask of zero or less, or with none of the five known bits set,
                                // leaves videoInfo null, which ends creation with status -1.
                                // Otherwise the codec comes from the lowest set bit in the order
                                // VP8, H.264, MPEG-4, H.263, H.265.
                                if (codec > 0) {
                                    PNAS_VIDEO_CODEC_NAME codecName;
                                    if ((codec & 1) != 0) {
                                        codecName = PNAS_VIDEO_CODEC_NAME.PNAS_VIDEO_CODEC_VP8;
                                    } else if ((codec & 2) != 0) {
                                        codecName = PNAS_VIDEO_CODEC_NAME.PNAS_VIDEO_CODEC_H264;
                                    } else if ((codec & 4) != 0) {
                                        codecName = PNAS_VIDEO_CODEC_NAME.PNAS_VIDEO_CODEC_MPEG4;
                                    } else if ((codec & 8) != 0) {
                                        codecName = PNAS_VIDEO_CODEC_NAME.PNAS_VIDEO_CODEC_H263;
                                    } else if ((codec & 0x10) != 0) {
                                        codecName = PNAS_VIDEO_CODEC_NAME.PNAS_VIDEO_CODEC_H265;
                                    } else {
                                        videoInfo = null;
                                        break remoteVideoInfo;
                                    }
                                    videoInfo.setVid_codec_name(codecName);
                                    // For H.264, fps takes the highest rate whose bit is set, and
                                    // the size takes the first matching bit in the listed order.
                                    // Resolutions 0x22 give 1280x720, because bit 0x2 is tested
                                    // before 0x20. A mask with no known bit leaves fps or size at
                                    // whatever default the native struct has.
                                    if (videoInfo.getVid_codec_name() == PNAS_VIDEO_CODEC_NAME.PNAS_VIDEO_CODEC_H264) {
                                        if ((videoCfg.frameRates & ExtendedVideoParams.FRAME_RATE_4) != 0) {
                                            videoInfo.setFps(PNAS_VIDEO_FPS.PNAS_VIDEO_FPS_30);
                                        } else if ((videoCfg.frameRates & ExtendedVideoParams.FRAME_RATE_3) != 0) {
                                            videoInfo.setFps(PNAS_VIDEO_FPS.PNAS_VIDEO_FPS_25);
                                        } else if ((videoCfg.frameRates & ExtendedVideoParams.FRAME_RATE_2) != 0) {
                                            videoInfo.setFps(PNAS_VIDEO_FPS.PNAS_VIDEO_FPS_20);
                                        } else if ((videoCfg.frameRates & ExtendedVideoParams.FRAME_RATE_1) != 0) {
                                            videoInfo.setFps(PNAS_VIDEO_FPS.PNAS_VIDEO_FPS_15);
                                        }
                                        PNAS_VIDEO_SIZE size = null;
                                        if ((videoCfg.resolutions & 1) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_1920_1080;
                                        } else if ((videoCfg.resolutions & 2) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_1280_720;
                                        } else if ((videoCfg.resolutions & 4) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_1024_768;
                                        } else if ((videoCfg.resolutions & 8) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_800_600;
                                        } else if ((videoCfg.resolutions & 0x10) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_176_144;
                                        } else if ((videoCfg.resolutions & 0x20) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_352_288;
                                        } else if ((videoCfg.resolutions & 0x40) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_640_480;
                                        } else if ((videoCfg.resolutions & 0x80) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_320_240;
                                        } else if ((videoCfg.resolutions & 0x100) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_720_576;
                                        } else if ((videoCfg.resolutions & 0x200) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_704_576;
                                        }
                                        if (size != null) {
                                            videoInfo.setVideo_size(size);
                                        }
                                    } else if (videoInfo.getVid_codec_name() == PNAS_VIDEO_CODEC_NAME.PNAS_VIDEO_CODEC_H265) {
                                        int h265Fps = videoCfg.h265.frameRates;
                                        Logger.debug("PnasMediaSession", "setRemoteVideoInfo, h265 fps is : " + h265Fps);
                                        Logger.debug("PnasMediaSession", "setRemoteVideoFrame frame is : " + h265Fps);
                                        boolean fpsSet;
                                        if ((ExtendedVideoParams.FRAME_RATE_4 & h265Fps) != 0) {
                                            videoInfo.setFps(PNAS_VIDEO_FPS.PNAS_VIDEO_FPS_30);
                                            fpsSet = true;
                                        } else if ((ExtendedVideoParams.FRAME_RATE_3 & h265Fps) != 0) {
                                            videoInfo.setFps(PNAS_VIDEO_FPS.PNAS_VIDEO_FPS_25);
                                            fpsSet = true;
                                        } else if ((ExtendedVideoParams.FRAME_RATE_2 & h265Fps) != 0) {
                                            videoInfo.setFps(PNAS_VIDEO_FPS.PNAS_VIDEO_FPS_20);
                                            fpsSet = true;
                                        } else if ((h265Fps & ExtendedVideoParams.FRAME_RATE_1) == 0) {
                                            Logger.error("PnasMediaSession", "setRemoteVideoFrame err");
                                            fpsSet = false;
                                        } else {
                                            videoInfo.setFps(PNAS_VIDEO_FPS.PNAS_VIDEO_FPS_15);
                                            fpsSet = true;
                                        }
                                        if (!fpsSet) {
                                            Logger.error("PnasMediaSession", "setRemoteVideoInfo, h265 fps err");
                                        }
                                        int h265Ratio = videoCfg.h265.resolutions;
                                        Logger.debug("PnasMediaSession", "setRemoteVideoInfo, h265 ratio is : " + h265Ratio);
                                        Logger.debug("PnasMediaSession", "setRemoteVideoRatio ratio is : " + h265Ratio);
                                        PNAS_VIDEO_SIZE size = null;
                                        if ((h265Ratio & 1) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_1920_1080;
                                        } else if ((h265Ratio & 2) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_1280_720;
                                        } else if ((h265Ratio & 4) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_1024_768;
                                        } else if ((h265Ratio & 8) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_800_600;
                                        } else if ((h265Ratio & 0x10) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_176_144;
                                        } else if ((h265Ratio & 0x20) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_352_288;
                                        } else if ((h265Ratio & 0x40) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_640_480;
                                        } else if ((h265Ratio & 0x80) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_320_240;
                                        } else if ((h265Ratio & 0x100) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_720_576;
                                        } else if ((h265Ratio & 0x200) != 0) {
                                            size = PNAS_VIDEO_SIZE.PNAS_VIDEO_SIZE_704_576;
                                        } else {
                                            Logger.error("PnasMediaSession", "setRemoteVideoRatio err");
                                        }
                                        if (size != null) {
                                            videoInfo.setVideo_size(size);
                                        } else {
                                            Logger.error("PnasMediaSession", "setRemoteVideoInfo, h265 ratio err");
                                        }
                                    } else {
                                        Logger.error("PnasMediaSession", "setRemoteVideoInfo, no supported video param");
                                    }
                                    // Unlike audio, video has no port-0 branch: the remote address
                                    // and port are always used, with RTCP one above the masked RTP
                                    // port.
                                    videoInfo.setRemote_ip(pjsua.pj_str_copy(ExtendedVideoParams.ipToString(videoCfg.remoteAddress.ipv4Addr)));
                                    videoInfo.setRemote_rtp_port(videoCfg.remotePort & 0xffff);
                                    videoInfo.setRemote_rtcp_port((videoCfg.remotePort & 0xffff) + 1);
                                    videoInfo.setMedia_type(2L);
                                    videoInfo.setLocat_video_dir(videoCfg.direction);
                                    videoInfo.setLocal_rtp_port(videoCfg.localPort);
                                    Logger.debug("PnasMediaSession",
                                            "set remoteVideoInfo codec is: "
                                                    + videoInfo.getVid_codec_name() + " ;fps is:"
                                                    + videoInfo.getFps());
                                } else {
                                    videoInfo = null;
                                }
                            }
                            if (videoInfo != null) {
                                Logger.info("PnasMediaSession",
                                        "createPnasVideoChannel : remote ip:"
                                                + PjSipService.pjStrToString(videoInfo.getRemote_ip()) + "---"
                                                + videoInfo.getLocal_rtp_port() + ": remote rtpport:"
                                                + videoInfo.getRemote_rtp_port() + ": remote rtcpport:"
                                                + videoInfo.getRemote_rtcp_port() + ": remote video size:"
                                                + videoInfo.getVideo_size() + "videoParam.isPortrait(): "
                                                + videoCfg.portrait);
                                pnas_video_info_others videoOthers;
                                // Orientation is 0 for portrait and 1 for landscape. The same
                                // portrait flag is also pushed to the watermark utility so
                                // overlays match the remote picture.
                                if (videoExtra != null) {
                                    videoOthers = new pnas_video_info_others();
                                    videoOthers.setCap_dev(videoExtra.priority);
                                    videoOthers.setLord_called(videoExtra.flags);
                                    videoOthers.setOrient(videoCfg.portrait ? 0 : 1);
                                    WaterMarkUtil.getInstance().updateRemotePortrait(videoCfg.portrait);
                                    Logger.debug("PnasMediaSession",
                                            "others_video_info camera type: " + videoOthers.getCap_dev()
                                                    + " ;Lord_called:" + videoOthers.getLord_called()
                                                    + " ;RemotePortrait:" + videoOthers.getOrient());
                                } else {
                                    videoOthers = null;
                                }
                                status = pjsua.pnas_pjsua_media_video_update(videoCallId, videoCallType,
                                        pjsua.pj_str_copy(videoNumber), videoInfo, videoOthers);
                                if (status != 0) {
                                    Logger.error("PnasMediaSession", "createPnasVideoChannel failed, the status:" + status);
                                }
                            } else {
                                Logger.error("PnasMediaSession",
                                        "createPnasVideoChannel failed, set the remote video info error!");
                                status = -1;
                            }
                        } else {
                            status = -1;
                        }
                    }
                    // status holds the result of the last native update that ran, or -1 when
                    // neither update ran.
                    channelCreated = status == 0;
                }
                if (!channelCreated) {
                    Logger.error("PnasCallAgent", "createChannel err");
                    result = 1;
                } else {
                    result = 0;
                }
            }
            // After connect, whether it worked or not, a full-duplex outgoing call of a duplex
            // type releases the audio device when no active call holds negotiated audio.
            // Media-less outgoing calls therefore do not keep the device and the in-call audio
            // mode.
            if (!call.halfDuplex && CallSession.isDuplexCallType(call.callType) && !hasActiveMedia() && call.outgoing) {
                Logger.debug("PnasCallAgent", "closePnasAudioDevice: " + PnasMediaSession.closeAudioDevice(call.callId));
                this.service.pjService.mediaManager.unsetAudioInCall();
            }
        } else if (2 == dealType) {
            boolean cleanResult;
            if (call != null && call.callTrace != null) {
                if (call.started) {
                    Logger.debug("PnasCallAgent", "CallID:" + call.callId + " is already clear media source,");
                    result = 0;
                    Logger.debug("PnasCallAgent", "end deal Media Source, dealType is " + dealType + "; call id is " + call.callId);
                    return result;
                }
                Logger.debug("PnasCallAgent", "begin to clean media channel: " + call.callId);
                int cleanCallId = call.callId;
                AudioDescriptor audioCfg = call.negotiatedAudio;
                ExtendedVideoParams videoCfg = call.negotiatedVideo;
                boolean channelDestroyed;
                // The audio channel is destroyed by its RTP port. A failure only marks the result
                // as failed; the transports and the native call are still destroyed below, so
                // teardown never stops half way.
                if (audioCfg != null) {
                    pnas_socket_info socketInfo = new pnas_socket_info();
                    socketInfo.setMedia_type(1L);
                    socketInfo.setRtp_port(audioCfg.port);
                    int audioStatus = pjsua.pnas_pjsua_media_audio_destory(cleanCallId, socketInfo);
                    if (audioStatus != 0) {
                        Logger.error("PnasMediaSession",
                                "destroyPnasAudioChannel failed, the audio channel not create:" + audioStatus);
                    }
                    if (audioStatus != 0) {
                        Logger.error("PnasMediaSession",
                                "destroyPnasMediaChannel failed, can not Destroy the audio Channel:" + audioStatus);
                        channelDestroyed = false;
                    } else {
                        channelDestroyed = true;
                    }
                } else {
                    channelDestroyed = true;
                }
                // The video channel is destroyed with its RTP port and port+1. As with audio, a
                // failure lowers the result but does not stop teardown.
                if (videoCfg != null) {
                    pnas_socket_info socketInfo = new pnas_socket_info();
                    socketInfo.setMedia_type(2L);
                    socketInfo.setRtp_port(videoCfg.port);
                    socketInfo.setRtcp_port(videoCfg.port + 1);
                    Logger.debug("PnasMediaSession", "videoParam.getRemoteRtpPort()" + (int) videoCfg.remotePort);
                    int videoStatus = pjsua.pnas_pjsua_media_video_destory(cleanCallId, socketInfo);
                    if (videoStatus != 0) {
                        Logger.error("PnasMediaSession", "destroyPnasVideoChannel failed, the status:" + videoStatus);
                    }
                    if (videoStatus != 0) {
                        Logger.error("PnasMediaSession",
                                "destroyPnasVideoChannel failed, can not Destroy the video Channel:" + videoStatus);
                        channelDestroyed = false;
                    }
                }
                Logger.debug("PnasCallAgent", "destroyPnasMediaChannel: " + channelDestroyed);
                boolean destroyTransResult = PnasMediaSession.destroyTransports(call.callId,
                        call.audioDescription, call.videoDescription);
                Logger.debug("PnasCallAgent", "destroyPnasMediaTransport: " + destroyTransResult);
                boolean audioResult = channelDestroyed && destroyTransResult;
                // The audio device is closed only when no active call still holds negotiated
                // audio, so ending one of two audio calls leaves the device open for the other. A
                // failed close counts against the result.
                if (!hasActiveMedia()) {
                    boolean closeAudio = PnasMediaSession.closeAudioDevice(call.callId);
                    Logger.debug("PnasCallAgent", "closePnasAudioDevice: " + closeAudio);
                    this.service.pjService.mediaManager.unsetAudioInCall();
                    audioResult = audioResult && closeAudio;
                }
                int destroyStatus = pjsua.pnas_pjsua_call_destory(call.callId);
                boolean destroyResult;
                if (destroyStatus != 0) {
                    Logger.error("PnasMediaSession", " destoryPnasCallSystem failed, status is:" + destroyStatus);
                    destroyResult = false;
                } else {
                    destroyResult = true;
                }
                Logger.debug("PnasCallAgent", "destroyPnasCallSystem: " + destroyResult);
                cleanResult = audioResult && destroyResult;
                // started is set even when a step failed, so later teardown requests for this call
                // return 0 without retrying.
                call.started = true;
                Logger.debug("PnasCallAgent", "clean result: " + cleanResult);
            } else {
                cleanResult = true;
            }
            result = cleanResult ? 0 : 1;
        } else if (3 == dealType) {
            if (call.outgoing) {
                Logger.debug("PnasCallAgent", "dealSinglCallRingBack openPnasAudioDevice calltype: " + call.callType);
                if (!PnasMediaSession.openAudioDevice(call.callType, call.callId,
                        this.service.pjService.mediaManager.headsetState)) {
                    Logger.error("PnasCallAgent", "dealCallConnectState open the media device failed ");
                    result = 4107;
                } else {
                    Logger.debug("PnasCallAgent", "begin ring");
                    if (PnasConfigUtil.getInstance().getCueToneSet()) {
                        result = 0;
                        call.ownsFloor = false;
                    } else {
                        Logger.debug("PnasMediaSession", "begin ring!");
                        pjsua.pnas_pjsua_ringback_start();
                        call.ownsFloor = true;
                        result = 0;
                    }
                }
            } else {
                result = 0;
            }
        } else {
            result = 1;
        }
        Logger.debug("PnasCallAgent", "end deal Media Source, dealType is " + dealType + "; call id is " + call.callId);
        return result;
    }

    /**
     * Encodes a normalized number with the DialerRule encoder for dial-rule modes 1, 2 and 3,
     * always with the ringing flag false. Any other mode returns 0. Used for the local user's own
     * number.
     */
    private static int getEncodingAddress(int dialRuleMode, String address) {
        address = ContactNameUtil.normalize(address);
        return dialRuleMode == 1 ? DialerRule.getDmrEncodingAddress(address, false) :
               (dialRuleMode == 2 ? DialerRule.getPdtEncodingAddress(address, false) :
               (dialRuleMode == 3 ? DialerRule.getPdtZjEncodingAddress(address, false) : 0));
    }

    /**
     * Like getEncodingAddress, but the number must first pass the matching DialerRule validity
     * check, and the ringing flag is passed through. An invalid number or an unknown mode returns
     * 0.
     */
    private static int getValidEncodingAddress(int dialRuleMode, String address, boolean isRinging) {
        address = ContactNameUtil.normalize(address);
        if (dialRuleMode == 1) {
            if (DialerRule.isValidDmrNumber(address)) {
                return DialerRule.getDmrEncodingAddress(address, isRinging);
            }
        } else if (dialRuleMode == 2) {
            if (DialerRule.isValidPdtNumber(address, isRinging)) {
                return DialerRule.getPdtEncodingAddress(address, isRinging);
            }
        } else if (dialRuleMode == 3) {
            if (DialerRule.isValidPdtZjNumber(address, isRinging)) {
                return DialerRule.getPdtZjEncodingAddress(address, isRinging);
            }
        }
        return 0;
    }

    /**
     * Creates the native transports for a call and returns 242 when that fails. On success the
     * local description's address and port are copied into both the remote-side and local-side
     * fields of the negotiated audio and video parameters, so afterwards both sides hold the same
     * local values.
     */
    public static int createMediaTransport(CallSession call) {
        boolean result = PnasMediaSession.createTransports(call.callId, call.audioDescription,
                call.videoDescription);
        if (!result) {
            Logger.error("PnasCallAgent", "createPnasMediaTransport-native code failed!");
            return 242;
        }

        // Assumes negotiatedAudio and negotiatedVideo are already set whenever the matching description
        // has an address; otherwise this would dereference null.
        if (call.audioDescription != null) {
            if (call.audioDescription.address != null) {
                call.negotiatedAudio.address = call.audioDescription.address;
                call.negotiatedAudio.port = call.audioDescription.port;
                call.negotiatedAudio.remoteSettings = call.audioDescription.address;
                call.negotiatedAudio.localPort = call.audioDescription.port;
            }
        }

        if (call.videoDescription != null) {
            if (call.videoDescription.ip != null) {
                call.negotiatedVideo.remoteAddress = call.videoDescription.ip;
                call.negotiatedVideo.port = call.videoDescription.port;
                call.negotiatedVideo.localAddress = call.videoDescription.ip;
                call.negotiatedVideo.localPort = call.videoDescription.port;
            }
        }

        return 0;
    }

    /**
     * Runs an incoming call request through a fixed chain of checks, then creates and registers a
     * session. The order is: video downgrade, special-mode reject, E2EE check, device-model check,
     * duplicate detection, sequence check, admission (which may release weaker calls), terminal
     * veto, camera release, video-call clearing, then dispatch by type. Returns 2 for a null
     * request, 4096 after an early reject, otherwise the dispatch status. A non-zero dispatch
     * status is also sent back as the reject reason.
     */
    private int processIncomingCall(CallRequestMessage reqMsg) {
        if (reqMsg == null) {
            Logger.error("PnasCallAgent", "processIncomingCall, invalid message param!");
            return 2;
        }

        // callType is a signed byte in the request, so it is masked to 0–255 before any
        // comparison. For example, -96 & 0xFF gives 160.
        int callType = reqMsg.callType & 0xFF;

        // With video calls disabled in settings, a non-voice request is downgraded where an audio
        // form exists: 11 becomes 3, and 161 becomes 160, stored back as the byte -96. Every other
        // video type is rejected with 41.
        if (!AppSettings.getInstance().getBooleanOrDefault("UseVideoCall", true)
                && !TrunkingCallSession.isVoiceCall(CallSession.toProtocolCode(callType))) {
            if (callType == 11) {
                reqMsg.callType = 3;
                Logger.debug("PnasCallAgent", "processIncomingCall callType =3, video Call change to audio Call");
                callType = 3;
            } else {
                if (callType != 161) {
                    sendCallReject(reqMsg, 41);
                    return 4096;
                }
                reqMsg.callType = -96;
                Logger.debug("PnasCallAgent", "processIncomingCall callType =160, BROADCAST video Call change to audio Call");
                callType = 160;
            }
        }

        // In the terminal's special mode, calls with audio are refused. A request that came over
        // UDP gets only a UDP reject. Otherwise an incoming call-log row marked new is written
        // before the TCP reject, using the called number for ringing types and the caller's number
        // for the rest. Its duration computes to about 0, because startDate was read just before.
        boolean audioCallRejected = TerminalAdapteAgent.getInstance().isSpecialMode();
        if (audioCallRejected && CallSession.hasAudio(callType)) {
            String myselfUri = UserSettings.getUdn();
            Logger.error("PnasCallAgent", "isAudioCall reject!");
            if (reqMsg.viaUdp) {
                sendCallRejectUdp(reqMsg, 41);
            } else {
                Logger.error("PnasCallAgent", "isAudioCall reject calllog!");
                final TrunkingService sdkService = this.service.trunkingService;
                long startDate = System.currentTimeMillis();
                final ContentValues values = new ContentValues();
                values.put("username", myselfUri);
                String from;
                if (CallSession.isRingingType(callType)) {
                    from = reqMsg.calledNumber;
                } else {
                    from = reqMsg.callerNumber;
                }
                values.put("number", from);
                Pattern sip_uri_pattern = Pattern.compile("^(?:\")?([^<\"]*)(?:\")?[ ]*(?:<)?sip(?:s)?:([^@]*@[^>]*)(?:>)?",
                        Pattern.CASE_INSENSITIVE);
                Matcher m = sip_uri_pattern.matcher(from);
                if (m.matches()) {
                    m.group(2);
                }

                values.put("date", startDate > 0L ? startDate : System.currentTimeMillis());
                values.put("type", 1);
                values.put("new", 1);

                values.put("duration", startDate > 0L ?
                        (System.currentTimeMillis() - startDate) / 1000L : 0L);
                values.put("account_id", reqMsg.callId);

                values.put("opt_call_type_desc", CallSession.toProtocolCode(reqMsg.callType & 0xFF));
                values.put("opt_priority_attribute", reqMsg.callAttribute.isEmergency ? 1 : 0);
                values.put("opt_e2ee_enable", reqMsg.e2eeKey);
                values.put("opt_call_priority", reqMsg.priority);
                values.put("opt_foaoroacsu_indicate", !reqMsg.callAttribute.isAnswer ? 1 : 0);

                // The record path is filled in only when recordings are kept as sound records
                // rather than as messages.
                if (!AppSettings.getInstance().getBooleanSetting("CallSoundRecordIntoMessage")) {
                    values.put("current_record_path",
                            CallLogHelper.hasCallSoundRecord(sdkService, startDate) ?
                                    AppStorageManager.getRecordDir(sdkService, from).getAbsolutePath() : ""
                    );
                }

                CallerInfo callerInfo = CallerInfo.getCallerInfoFromSipUri(sdkService, from);
                if (callerInfo != null) {
                    values.put("name", callerInfo.name);
                    values.put("numberlabel", callerInfo.numberLabel);
                    values.put("numbertype", callerInfo.numberType);
                }

                this.service.trunkingService.getContentResolver().insert(
                        TrunkingManager.CALLLOG_URI, values);
                sendCallReject(reqMsg, 41);
            }
            return 4096;
        }

        // Only a remote E2EE requirement that the local setting does not meet is rejected, with
        // 61. A local E2EE setting facing a remote call without E2EE is still accepted.
        if (reqMsg.callAttribute != null) {
            boolean localE2ee = UserSettings.getBooleanSetting("e2ee_needed");
            boolean remoteE2ee = reqMsg.callAttribute.isE2ee;
            Logger.debug("PnasCallAgent", "Local e2ee is " + localE2ee + ", remote e2ee is"
                    + remoteE2ee);
            if (remoteE2ee && !localE2ee) {
                Logger.error("PnasCallAgent", "The e2ee flag incompatible!");
                sendCallReject(reqMsg, 61);
                return 4096;
            }
        }

        // Type-1 calls are rejected with 41 on one device model reported by DeviceModels.
        if (callType == 1 && DeviceModels.isTvz580()) {
            sendCallReject(reqMsg, 41);
            return 4096;
        }

        // Duplicate detection runs over all calls by server call id. A match still in state 0 gets
        // the request again and the method returns 0. A match in state 5 is refused with 39. A
        // match in any other state falls through and is handled as a new call.
        for (CallSession call : callManager.getAllCalls()) {
            if (reqMsg.callId == call.serverCallId) {
                if (call.callState == 0) {
                    Logger.debug("PnasCallAgent", "Already receive the call request "
                            + "with the same ul call ID");
                    call.onMessage((BusinessMessageBase) reqMsg);
                    return 0;
                }
                if (call.callState == 5) {
                    Logger.debug("PnasCallAgent", "This call has been disconnect already.");
                    if (reqMsg.viaUdp) {
                        sendCallRejectUdp(reqMsg, 39);
                    } else {
                        sendCallReject(reqMsg, 39);
                    }
                    return 4096;
                }
            }
        }

        List<CallSession> activeCalls = callManager.getActiveCalls();
        // The sequence check runs only while it is enabled and only for type 3, and is evaluated
        // against each active call, so with no active calls even a negative sequence passes. A
        // window of 1,000,000 allows for wraparound. With active 500 and new 400, 400 < 500 and
        // the gap is 100, so the request is rejected. With active 10 and new 2,000,000, the gap
        // exceeds the window and the request counts as older. With active 1,500,000 and new 100,
        // neither test fires, so the request is treated as a wrapped newer call.
        if (sequenceCheckEnabled && callType == 3) {
            for (CallSession call : activeCalls) {
                if (reqMsg.callSequence < 0L) {
                    Logger.debug("PnasCallAgent", "Call seq num is invalid, ignor it.");
                    if (reqMsg.viaUdp) {
                        sendCallRejectUdp(reqMsg, 39);
                    } else {
                        sendCallReject(reqMsg, 39);
                    }
                    return 4096;
                }
                if (call.sequenceNumber == -1L) {
                    Logger.debug("PnasCallAgent", "This is not voice group call, so there's"
                            + " no need to compare seq num.");
                    continue;
                }
                if (reqMsg.callSequence < call.sequenceNumber
                        && call.sequenceNumber - reqMsg.callSequence < 1000000L) {
                    Logger.debug("PnasCallAgent", "New arrival call seq num is smaller than "
                            + "one of the active call seq num.");
                    if (reqMsg.viaUdp) {
                        sendCallRejectUdp(reqMsg, 39);
                    } else {
                        sendCallReject(reqMsg, 39);
                    }
                    return 4096;
                }
                if (reqMsg.callSequence - call.sequenceNumber > 1000000L) {
                    Logger.debug("PnasCallAgent", "New arrival call is older than one of the"
                            + " active call, though seq num is bigger.");
                    if (reqMsg.viaUdp) {
                        sendCallRejectUdp(reqMsg, 39);
                    } else {
                        sendCallReject(reqMsg, 39);
                    }
                    return 4096;
                }
                // Same sequence and same server call id means the request was already received; it
                // is handed to the existing session instead of creating a new one.
                if (reqMsg.callSequence == call.sequenceNumber && reqMsg.callId == call.serverCallId) {
                    Logger.debug("PnasCallAgent", "Already receive the call request "
                            + "with the same call ID");
                    call.onMessage((BusinessMessageBase) reqMsg);
                    return 0;
                }
            }
        }

        int statusCode = 0;
        // isCallAllowed can release lower-priority calls as a side effect before returning true.
        // When it refuses, the reject goes over UDP only for a type-3 request that arrived over
        // UDP.
        boolean isCallAllow = isCallAllowed(callType,
                CallSession.selectRoute(callType, reqMsg.callAttribute.isEmergency),
                activeCalls);
        Logger.debug("PnasCallAgent", "processIncomingCall, isAllowIncomingCall:" + isCallAllow);
        if (!isCallAllow) {
            if (callType == 3 && reqMsg.viaUdp) {
                sendCallRejectUdp(reqMsg, 39);
            } else {
                sendCallReject(reqMsg, 39);
            }
            return 4096;
        }
        int acceptType = CallSession.selectRoute(callType, reqMsg.callAttribute.isEmergency);

        // The terminal can veto acceptance through isKeyHandled with the same route type used for
        // admission.
        TerminalAdapteAgent adapter = TerminalAdapteAgent.getInstance();
        if (adapter.callback != null) {
            if (!adapter.callback.isKeyHandled(acceptType)) {
                Logger.error("PnasCallAgent", "terminal not allowed to accept call!");
                sendCallReject(reqMsg, 39);
                return 4096;
            }
        }

        // Floor-type calls release the terminal camera unless the type is private, and then any
        // connected video call is torn down before the new call's media is set up.
        if (CallSession.isFloorCallType(callType) && !CallSession.isPrivateCallType(callType)) {
            TerminalAdapteAgent.getInstance().releaseCamera();
        }

        if (CallSession.isFloorCallType(callType)) {
            clearVideoCalls();
        }

        dispatch:
        {
            // Group types go here. The called group must exist in contacts (status 28), the
            // request must carry a call attribute (88), and CallSdkUtil.isPrimaryEmergencyGroup
            // must accept the group (245).
            if (callType == 3 || callType == 11 || callType == 19 || callType == 160
                    || callType == 162 || callType == 161) {
                Logger.debug("PnasCallAgent", "processIncomingCall, process new incoming" +
                        " group call.....");
                Logger.error("PnasCallAgent", "processIncomingGroupCall: " + (int) reqMsg.callType);
                String strCallTo = reqMsg.calledNumber;
                int groupCallType = reqMsg.callType & 0xFF;
                TrunkingGroupContact groupContact = ContactNameResolver.findGroupContact(strCallTo);
                if (groupContact == null) {
                    Logger.error("PnasCallAgent", "group not exist: " + strCallTo);
                    statusCode = 28;
                } else if (reqMsg.callAttribute != null) {
                    if (!CallSdkUtil.isPrimaryEmergencyGroup(groupContact)) {
                        Logger.error("PnasCallAgent", "onTrunkingCurrentListeningGroupCallInfo:" +
                                "isParticipateGroupNumber but not standby");
                        statusCode = 245;
                    } else {
                        // The media session carries the local encoding address and the group's
                        // validated encoding address; dealMediaSource later sends them as the
                        // source and destination of the audio channel.
                        PnasMediaSession session = new PnasMediaSession(this);
                        boolean isRinging = CallSession.isRingingType(groupCallType);
                        int dialRuleMode = service.dialRuleMode;
                        int ratioIndex = getEncodingAddress(dialRuleMode, UserSettings.getUdn());
                        int ratioPriority = getValidEncodingAddress(dialRuleMode, strCallTo, isRinging);
                        session.ratioIndex = ratioIndex;
                        session.ratioPriority = ratioPriority;
                        CallSession call = new GroupCall(this, groupCallType);
                        call.callAttribute = reqMsg.callAttribute;
                        call.calledNumber = strCallTo;
                        call.callTrace = session;
                        call.callType = groupCallType;
                        call.serverCallId = reqMsg.callId;
                        // errorCode holds the request's transaction id, which
                        // findCallByTransaction matches when a later message carries no known
                        // server call id.
                        call.errorCode = reqMsg.getTransactionID();
                        call.videoMode = reqMsg.cameraType;
                        call.callAttribute.isEmergency = reqMsg.callAttribute.isEmergency;
                        call.callerNumber = reqMsg.callerNumber;

                        if (sequenceCheckEnabled) {
                            call.sequenceNumber = reqMsg.callSequence;
                        }

                        if (reqMsg.audioDescription != null) {
                            call.remoteAudio = reqMsg.audioDescription;
                        }

                        if (reqMsg.videoDescription != null) {
                            call.remoteVideo = reqMsg.videoDescription;
                        }

                        if (reqMsg.e2eeKey != null) {
                            call.setE2eeKey(reqMsg.e2eeKey.getBytes());
                        }

                        call.extraInfo = reqMsg.extraInfo;
                        // The call is registered before negotiation. A negotiation failure
                        // therefore leaves it registered in state 5 while the request is rejected
                        // with 88.
                        callManager.add(call);
                        if (reqMsg.audioDescription != null) {
                            call.remoteAudio = reqMsg.audioDescription;
                            if (call.audioDescription == null) {
                                // The local audio description is produced on demand from the call
                                // type when the session has none yet, then negotiated against the
                                // remote one.
                                call.audioDescription = PnasMediaParamProducer.getInstance()
                                        .getAudioParam(groupCallType);
                            }
                            StreamConfig audioCfg = MediaNegotiator.negotiateAudio(
                                    call.audioDescription, call.remoteAudio);
                            if (audioCfg == null) {
                                Logger.error("PnasCallAgent", "processIncommingGroupCall, " +
                                        "negotiate the audio err!");
                                call.setCallState(5);
                                statusCode = 88;
                                break dispatch;
                            }
                            call.negotiatedAudio = audioCfg;
                        }

                        // Video is negotiated only for group types whose traffic class equals 17;
                        // other group types forward the request without video. A failed video
                        // negotiation sets state 5 and 88, and the request is not forwarded.
                        if (reqMsg.videoDescription != null && 17 == CallSession.getTrafficClass(groupCallType)) {
                            call.remoteVideo = reqMsg.videoDescription;
                            if (call.videoDescription == null) {
                                call.videoDescription = PnasMediaParamProducer.getInstance().
                                        getVideoParam(groupCallType);
                                call.videoDescription.direction = pjmedia_dir.PJMEDIA_DIR_ENCODING_DECODING;
                            }
                            ExtendedVideoParams videoCfg = MediaNegotiator.negotiateVideo(call);
                            if (videoCfg == null) {
                                Logger.error("PnasCallAgent", "processIncommingPrivateCall, " +
                                        "negotiate the video err!");
                                call.setCallState(5);
                                statusCode = 88;
                            } else {
                                call.negotiatedVideo = videoCfg;
                                Logger.debug("PnasCallAgent", "ready to send to pnasCall call req:");
                                call.onMessage((BusinessMessageBase) reqMsg);
                                Logger.error("PnasCallAgent", "notifyCurrentListenedGroup");
                            }
                        } else {
                            Logger.debug("PnasCallAgent", "ready to send to pnasCall call req:");
                            call.onMessage((BusinessMessageBase) reqMsg);
                            Logger.error("PnasCallAgent", "notifyCurrentListenedGroup");
                        }
                    }
                } else {
                    Logger.error("PnasCallAgent", "call attribute is null, so this call is err call ");
                    statusCode = 88;
                }
            } else if (callType == 1 || callType == 2 || callType == 10 || callType == 14
                    || callType == 13 || callType == 4 || callType == 17 || callType == 18) {
                Logger.debug("PnasCallAgent", "processIncomingCall, process new " +
                        "incoming duplex call.....");
                Logger.error("PnasCallAgent", "processIncommingPrivateCall: " + (int) reqMsg.callType);
                String fromNumber = reqMsg.callerNumber;
                int privateCallType = reqMsg.callType & 0xFF;
                if (reqMsg.callAttribute != null) {
                    PnasMediaSession session = new PnasMediaSession(this);
                    String remoteNumber = reqMsg.callerNumber;
                    boolean isRinging = CallSession.isRingingType(reqMsg.callType);
                    int dialRuleMode = service.dialRuleMode;
                    int rxAddress = getEncodingAddress(dialRuleMode, UserSettings.getUdn());
                    int ratioTx = getValidEncodingAddress(dialRuleMode, remoteNumber, isRinging);
                    session.ratioIndex = rxAddress;
                    session.ratioPriority = ratioTx;
                    CallSession call = new PnasPrivateCall(this, privateCallType);
                    // Type 14 and types for which CallSession.isPrivateCallType is true switch the
                    // service to the camera named in the request before the session is built.
                    if (privateCallType == 14 || CallSession.isPrivateCallType(privateCallType)) {
                        this.service.setCameraId(reqMsg.cameraType);
                    }

                    call.callAttribute = reqMsg.callAttribute;
                    // For incoming duplex calls calledNumber holds the remote caller's number, and
                    // callerNumber holds the same value.
                    call.calledNumber = fromNumber;
                    call.callTrace = session;
                    call.callType = privateCallType;
                    call.serverCallId = reqMsg.callId;
                    call.errorCode = reqMsg.getTransactionID();
                    call.videoMode = reqMsg.cameraType;
                    call.cameraType = reqMsg.cameraType;
                    call.extraInfo = reqMsg.extraInfo;
                    call.callerNumber = reqMsg.callerNumber;

                    callManager.add(call);
                    if (reqMsg.audioDescription != null) {
                        call.remoteAudio = reqMsg.audioDescription;
                        if (call.audioDescription == null) {
                            call.audioDescription = PnasMediaParamProducer.getInstance().
                                    getAudioParam(privateCallType);
                        }
                        StreamConfig audioCfg = MediaNegotiator.negotiateAudio(call.audioDescription,
                                call.remoteAudio);
                        if (audioCfg == null) {
                            Logger.error("PnasCallAgent", "processIncommingPrivateCall, " +
                                    "negotiate the audio err!");
                            call.setCallState(8);
                            statusCode = 88;
                            break dispatch;
                        }
                        call.negotiatedAudio = audioCfg;
                    }

                    if (reqMsg.videoDescription != null) {
                        call.remoteVideo = reqMsg.videoDescription;
                        if (call.videoDescription == null) {
                            call.videoDescription = PnasMediaParamProducer.getInstance().
                                    getVideoParam(privateCallType);
                            call.videoDescription.direction = pjmedia_dir.PJMEDIA_DIR_ENCODING_DECODING;
                        }
                        ExtendedVideoParams videoCfg = MediaNegotiator.negotiateVideo(call);
                        if (videoCfg == null) {
                            Logger.error("PnasCallAgent", "processIncommingPrivateCall, " +
                                    "negotiate the video err!");
                            call.setCallState(8);
                            statusCode = 88;
                        } else {
                            call.negotiatedVideo = videoCfg;
                            call.onMessage((BusinessMessageBase) reqMsg);
                        }
                    } else {
                        call.onMessage((BusinessMessageBase) reqMsg);
                    }
                } else {
                    Logger.error("PnasCallAgent", "call attribute is null, so this call is err call ");
                    statusCode = 88;
                }
            } else {
                // A type outside both lists gets status 1, which is sent as the reject reason
                // below.
                statusCode = 1;
            }
        }

        // Any non-zero status is sent as a reject, over UDP only for a type-3 request that arrived
        // over UDP. A session registered before a negotiation failure stays in the registry.
        if (statusCode != 0) {
            if (callType == 3 && reqMsg.viaUdp) {
                sendCallRejectUdp(reqMsg, statusCode);
            } else {
                sendCallReject(reqMsg, statusCode);
            }
        }

        return statusCode;
    }

    /**
     * Returns the session info of the call with this local id, or null when no such call is
     * registered.
     */
    public static TrunkingCallSessionImpl getCallSession(int callId) {
        CallSession call = callManager.get(callId);
        if (call != null) {
            return call.getSessionInfo();
        }
        return null;
    }

    /**
     * Advances the recording state machine on a floor update. Nothing happens when the user has no
     * UDN or holds the floor. From state 0: floor status 4 with no holder starts mode-2 recording
     * (state 1), and status 1 with a holder starts mode-1 recording (state 2). Each stop saves the
     * file if it ran more than 800 ms and deletes it otherwise. Recording starts only when none is
     * running for the call. The method is synchronized because it shares the recording fields with
     * notifyCallStatus.
     */
    private synchronized void updateRecordStatus(int callId, TrunkingCallSession callSession) {
        long currentRecordTime = SystemClock.elapsedRealtime();
        int floorStatus = callSession.getFloorStatus();
        String floorUdn = callSession.getFloorUdn();
        Logger.debug("PnasCallAgent", "updateRecordStatus，floorUdn == " + floorUdn +
                ",floorState == " + floorStatus);
        String currentUserName = UserSettings.getUdn();
        if (currentUserName == null || "".equals(currentUserName)) {
            return;
        } else if (currentUserName.equals(floorUdn)) {
            return;
        }
        if (floorState == 0) {
            if (floorStatus == 4 && "".equals(floorUdn)) {
                if (!this.service.pjService.isRecording(callId)) {
                    this.service.pjService.startRecording(callId, 2);
                    lastRecordTime = SystemClock.elapsedRealtime();
                }
                floorState = 1;
            } else if (floorStatus == 1 && !"".equals(floorUdn)) {
                if (!this.service.pjService.isRecording(callId)) {
                    this.service.pjService.startRecording(callId, 1);
                    lastRecordTime = SystemClock.elapsedRealtime();
                }
                floorState = 2;
            }
        } else if (floorState == 1) {
            if (floorStatus == 1) {
                if (!"".equals(floorUdn)) {
                    this.service.pjService.stopRecording(callId);
                    if (lastRecordTime + 800 < currentRecordTime) {
                        saveCallRecord(callSession, currentUserName, recordPath, lastFloorUdn, false);
                    } else {
                        deleteRecordFile(recordPath);
                    }
                    if (!this.service.pjService.isRecording(callId)) {
                        this.service.pjService.startRecording(callId, 1);
                        lastRecordTime = SystemClock.elapsedRealtime();
                    }
                    floorState = 2;
                } else {
                    this.service.pjService.stopRecording(callId);
                    if (lastRecordTime + 800 < currentRecordTime) {
                        saveCallRecord(callSession, currentUserName, recordPath, lastFloorUdn, false);
                    } else {
                        deleteRecordFile(recordPath);
                    }
                    floorState = 0;
                }
            } else if (floorStatus == 5) {
                this.service.pjService.stopRecording(callId);
                if (lastRecordTime + 800 < currentRecordTime) {
                    saveCallRecord(callSession, currentUserName, recordPath, lastFloorUdn, false);
                } else {
                    deleteRecordFile(recordPath);
                }
                floorState = 0;
            }
        } else if (floorState == 2) {
            if (floorStatus == 1 && "".equals(floorUdn)) {
                this.service.pjService.stopRecording(callId);
                if (lastRecordTime + 800 < currentRecordTime) {
                    saveCallRecord(callSession, currentUserName, recordPath, lastFloorUdn, true);
                } else {
                    deleteRecordFile(recordPath);
                }
                floorState = 0;
            }

            if (floorStatus == 4) {
                this.service.pjService.stopRecording(callId);
                if (lastRecordTime + 800 < currentRecordTime) {
                    saveCallRecord(callSession, currentUserName, recordPath, lastFloorUdn, true);
                } else {
                    deleteRecordFile(recordPath);
                }
                if (!this.service.pjService.isRecording(callId)) {
                    this.service.pjService.startRecording(callId, 2);
                    lastRecordTime = SystemClock.elapsedRealtime();
                }
                floorState = 1;
            }

            // A new holder while recording saves the previous speaker's file under lastFloorUdn
            // and restarts. lastRecordTime is reset even if recording was already running, so the
            // next save's 800 ms test counts from this change. The same holder leaves everything
            // as it is.
            if (floorStatus == 1 && !"".equals(floorUdn)) {
                if (!lastFloorUdn.equals(floorUdn)) {
                    this.service.pjService.stopRecording(callId);
                    if (lastRecordTime + 800 < currentRecordTime) {
                        saveCallRecord(callSession, currentUserName, recordPath, lastFloorUdn, true);
                    } else {
                        deleteRecordFile(recordPath);
                    }
                    if (!this.service.pjService.isRecording(callId)) {
                        this.service.pjService.startRecording(callId, 1);
                    }
                    lastRecordTime = SystemClock.elapsedRealtime();
                }
                floorState = 2;
            }

            if (floorStatus == 5) {
                this.service.pjService.stopRecording(callId);
                if (lastRecordTime + 800 < currentRecordTime) {
                    saveCallRecord(callSession, currentUserName, recordPath, lastFloorUdn, true);
                } else {
                    deleteRecordFile(recordPath);
                }
                floorState = 0;
            }
        }

        // Captured after the transitions, so the next update saves against this holder and this
        // path.
        lastFloorUdn = floorUdn;
        recordPath = callSession.getRecordPath();
    }

    /**
     * Copies the recording flags and path into the session info of the call with this local id.
     * Nothing happens when the call or its session info is missing.
     */
    public static void updateRecordingStatus(int callid, String recordpath,
                                             boolean canRecord, boolean isRecording) {
        Logger.debug("PnasCallAgent", "【updateRecordingStatus】 start:" + recordpath);
        CallSession call = callManager.get(callid);
        if (call != null) {
            TrunkingCallSessionImpl copyHolder = call.getSessionInfo();
            if (copyHolder != null) {
                copyHolder.setCanRecord(canRecord);
                copyHolder.setIsRecording(isRecording);
                copyHolder.setRecordPath(recordpath);
            }
        }
    }

    /**
     * Stores a finished recording in one of two places, chosen by the CallSoundRecordIntoMessage
     * setting. In message mode it becomes a voice message in the conversation with the remote
     * party. Otherwise a sound-record row is inserted, with the remote contact, the floor holder
     * (or the user's own UDN when none is given), the call ids and the file's duration.
     */
    private void saveCallRecord(TrunkingCallSession session, String currentUserName,
                                String recordingPath, String floorUdn, boolean in_out) {
        Logger.debug("PnasCallAgent", "called with: currentUserName: " + currentUserName
                + ", recordingPath: " + recordingPath + ", floorUdn: " + floorUdn
                + ", in_out: " + in_out);
        if (AppSettings.getInstance().getBooleanSetting("CallSoundRecordIntoMessage")) {
            String callTo = session.getRemoteContact();
            String callFrom = "SELF";
            boolean isGroup = session.isGroupCall();
            // With in_out true the remote party becomes the sender and the placeholder SELF the
            // receiver. The message status is then 202 instead of 200.
            if (in_out) {
                String tempCallFrom = callFrom;
                callFrom = callTo;
                callTo = tempCallFrom;
            }
            long timeStamp = System.currentTimeMillis();
            Logger.debug("PnasCallAgent", " from == " + callFrom + " to ==" + callTo);
            String account_user_name = UserSettings.getUdn();

            // Message mode needs the user's UDN; without it nothing is stored.
            if (!TextUtils.isEmpty(account_user_name)) {
                boolean isOutgoing = false;
                // A sender of SELF or the current user counts as outgoing. Either way the
                // conversation is keyed by the remote party, so both directions land in the same
                // conversation.
                if (callFrom.equals("SELF")
                        || callFrom.equals(currentUserName)) {
                    isOutgoing = true;
                }

                int threadId = DatabaseBusiness.getInstance().findConversationId(
                        isOutgoing ? callTo : callFrom,
                        currentUserName, isGroup);

                long currentTime = System.currentTimeMillis();
                ContentValues values = new ContentValues();
                values.put("conversation_from", isOutgoing ? callTo : callFrom);
                values.put("full_from", isOutgoing ? callTo : callFrom);
                values.put("date", currentTime);
                values.put("message_body", "");
                values.put("message_read", true);
                values.put("type", TrunkingMessage.MessageBodyType.MESSAGE_CALLTYPE_VOICE_GROUP);
                values.put("mode", isGroup ? 0 : 1);

                // When no conversation exists, one is inserted, and its row id from the returned
                // URI becomes the conversation key for the message.
                if (threadId < 0) {
                    values.put("account_user_name", currentUserName);
                    Logger.error("PnasCallAgent", "CONVERSATION_URI:insert message ");
                    Uri uri = this.service.service.getContentResolver().insert(
                            TrunkingConversation.CONVERSATION_URI, values);
                    threadId = (int) ContentUris.parseId(uri);
                }
                Logger.debug("PnasCallAgent",
                        "=========constructRecordMessageObject :threadId == " + threadId + ",username ==" + account_user_name + ",afrom==" + callFrom);
                ContentResolver resolver = service.service.getContentResolver();
                ContentValues messageValues = new ContentValues();

                messageValues.put("conversation_key", threadId);
                messageValues.put("sender", callFrom);
                messageValues.put("receiver", callTo);
                messageValues.put("body", recordingPath);
                messageValues.put("status", in_out ? 202 : 200);
                messageValues.put("date", timeStamp);
                messageValues.put("message_send_udn", floorUdn);
                messageValues.put("mode", isGroup ? 0 : 1);
                messageValues.put("body_type", TrunkingMessage.MessageBodyType.MESSAGE_BODY_TYPE_VOICE);
                messageValues.put("im_file_local_path", recordingPath);
                messageValues.put("file_decrypt_file_path", recordingPath);
                File file = new File(recordingPath);
                long fileSize = file.length();
                messageValues.put("message_size", fileSize);
                messageValues.put("im_encrypt_code", 3);

                messageValues.put("im_file_temp_local_path", recordingPath);
                Uri messageUri = resolver.insert(TrunkingMessage.MESSAGE_URI, messageValues);

                Logger.debug("PnasCallAgent",
                        "===========constructRecordMessageObject : 插入是否成功  == " + (messageUri == null));
            }
        } else {
            String usernumber = UserSettings.getUdn();
            if (TextUtils.isEmpty(usernumber)) {
                return;
            }
            ContentResolver resolver = service.service.getContentResolver();
            ContentValues values = new ContentValues();
            values.put("callnumber", session.getRemoteContact());
            String number = TextUtils.isEmpty(floorUdn) ? usernumber : floorUdn;
            values.put("number", number);
            values.put("username", usernumber);
            values.put("date", System.currentTimeMillis());
            values.put("callid", session.getServerCallId());
            values.put("callstart", session.getCallStart());
            values.put("path", recordingPath);
            values.put("duration", FileBytesReader.getDuration(recordingPath));
            Uri uri = resolver.insert(TrunkingCallSoundRecord.CALL_SOUND_RECORD_URI, values);
            Logger.info("PnasCallAgent", "=========insert TrunkingCallSoundRecord:" + ContentUris.parseId(uri));
        }
    }

    /**
     * Encodes a call reject for the request into a 100-byte buffer and sends it through the
     * transport. Only an encode result of 1 is sent; any other result is logged and nothing goes
     * out.
     */
    private static void sendCallReject(CallRequestMessage reqMsg, int reason) {
        PNAS_CALL_REJECT reject = new PNAS_CALL_REJECT();
        AutoCreateResponse.createCallReject(reqMsg, reject, reason);
        byte[] sendbuf = new byte[100];
        int ret = reject.encode(sendbuf, 0);
        if (ret == 1) {
            Logger.debug("PnasCallAgent", "processIncomingCall send call reject:"
                    + Arrays.toString(sendbuf));
            TransportInstance.getInstance().send(sendbuf);
        } else {
            Logger.error("PnasCallAgent", "processIncomingCall call reject encode failed!");
        }
    }

    /**
     * Maps the switch result to a cause value: 0 stays 0, -2 becomes 5, and anything else,
     * including -1 and any non-zero switchCamera result, becomes -14. The response echoes the
     * request's transaction id so the server can pair them.
     */
    private static void sendUeCapabilityResponse(BusinessMessageBase reqMsg, int result) {
        PNAS_UE_CAPABILITY_NOTIFY_RESPONSE response = new PNAS_UE_CAPABILITY_NOTIFY_RESPONSE();
        response.header.setTransactionID(reqMsg.getTransactionID());
        response.resultCause.bitUse = true;
        if (result == 0) {
            response.resultCause.msgValue = 0;
        } else if (result == -2) {
            response.resultCause.msgValue = (byte) 5;
        } else {
            response.resultCause.msgValue = (byte) -14;
        }

        byte[] sendbuf = new byte[100];
        int ret = response.encode(sendbuf, 0);
        if (ret == 1) {
            boolean success = TransportInstance.getInstance().send(sendbuf);
            if (success) {
                Logger.debug("PnasCallAgent", "sendUeCapabilityNotifyResponse:sendMsgToServer success");
            } else {
                Logger.error("PnasCallAgent", "sendUeCapabilityNotifyResponse:sendMsgToServer failed");
            }
        } else {
            Logger.error("PnasCallAgent", "sendUeCapabilityNotifyResponse:PNAS_UE_CAPABILITY_NOTIFY_RESPONSE." +
                    "encode failed");
        }
    }

    /**
     * Answers a session heartbeat for a call that is unknown or not video-capable, echoing its
     * call id and transaction id with cause -9. A 50-byte buffer is enough here, and encoding must
     * return 1 before anything is sent.
     */
    private static void sendHeartBeatResponse(HeartbeatMessage reqMsg) {
        PNAS_HEARTBEAT_RESPONSE response = new PNAS_HEARTBEAT_RESPONSE();
        response.header.setTransactionID(reqMsg.getTransactionID());
        response.ulCallid.bitUse = true;
        response.ulCallid.outerCallIdValue = reqMsg.callId;
        response.enCause.bitUse = true;
        response.enCause.msgValue = -9;
        byte[] sendbuf = new byte[50];
        int ret = response.encode(sendbuf, 0);
        if (ret == 1) {
            boolean success = TransportInstance.getInstance().send(sendbuf);
            if (success) {
                Logger.debug("PnasCallAgent", "sendHeartBeatResponse:heartbeat_response " +
                        "sendMsgToServer success");
            } else {
                Logger.error("PnasCallAgent", "sendHeartBeatResponse:heartbeat_response " +
                        "sendMsgToServer failed");
            }
        } else {
            Logger.error("PnasCallAgent", "sendHeartBeatResponse:heartbeat_response.encode failed");
        }
    }

    /**
     * Writes the call log for a session on callThread, where CallHandler runs it for message 6.
     * Only sessions in state 6 that are not listening calls are logged, and
     * CallLogMessageHelper.lastCallId stops the same call from being logged twice. Other states
     * return silently; a null session or service is logged as an error.
     */
    private void generateCallLog(TrunkingCallSession session) {
        if (session != null) {
            TrunkingXService xService = service;
            if (xService != null && xService.trunkingService != null) {
                if (session.getCallId() != CallLogMessageHelper.lastCallId) {
                    if (session.getCallState() == 6 && !session.isListeningCall()) {
                        if (session.isIncoming()) {
                            CallLogMessageHelper.saveIncomingCallLog(session,
                                    service.trunkingService, service.pendingNumber);
                        } else {
                            CallLogMessageHelper.saveOutgoingCallLog(session,
                                    service.trunkingService);
                        }
                        // lastCallId is updated right after the helper save and before the extra
                        // row is built, so a repeated message for this call returns at the repeat
                        // check.
                        CallLogMessageHelper.lastCallId = session.getCallId();
                        String currentUserNumber = UserSettings.getUdn();
                        TrunkingService sdkService = service.trunkingService;
                        long callStart = session.getCallStart();
                        ContentValues values = null;
                        // The direct call-log row is written only when CallLogHelper finds no
                        // existing entry for this session and start time.
                        if (!CallLogHelper.hasCallLog(sdkService, session, callStart,
                                currentUserNumber)) {
                            values = new ContentValues();
                            values.put("username", currentUserNumber);
                            String remoteContact = session.getRemoteContact();

                            values.put("number", remoteContact);
                            Pattern sip_uri_pattern = Pattern.compile(
                                    "^(?:\")?([^<\"]*)(?:\")?[ ]*(?:<)?sip(?:s)?:([^@]*@[^>]*)(?:>)?"
                                    , Pattern.CASE_INSENSITIVE);
                            Matcher m = sip_uri_pattern.matcher(remoteContact);
                            if (m.matches()) {
                                m.group(2);
                            }

                            values.put("date",
                                    callStart > 0L ? callStart : System.currentTimeMillis());
                            // Type 1 is incoming and 2 outgoing. A call that never connected
                            // (connectStart ≤ 0) is marked new unless its foaoroacsu indicator is
                            // 1. Duration is whole seconds since callStart: a call that started
                            // 61,500 ms ago logs 61.
                            int type = session.isIncoming() ? 1 : 2;
                            long connectStart = session.getConnectStart();
                            int isNew = 0;
                            if (connectStart <= 0L) {
                                isNew = 1;
                            }

                            if (session.getFoaoroacsu() == 1) {
                                isNew = 0;
                            }

                            values.put("type", type);
                            values.put("new", isNew);
                            values.put("duration", callStart > 0L ? (System.currentTimeMillis() - callStart) / 1000L : 0L);

                            values.put("account_id", Long.valueOf(session.getAccId()));
                            values.put("status_code", session.getLastStatusCode());
                            values.put("status_text", session.getLastStatusComment());
                            values.put("opt_call_type_desc", session.getCallTypeDesc());
                            values.put("opt_priority_attribute", session.getPrioAttribute());
                            values.put("opt_e2ee_enable", session.isE2eeNeeded());
                            values.put("opt_call_priority", session.getCallPriority());
                            values.put("opt_foaoroacsu_indicate", session.getFoaoroacsu());

                            if (!AppSettings.getInstance().getBooleanSetting("CallSoundRecordIntoMessage")) {
                                values.put("current_record_path",
                                        CallLogHelper.hasCallSoundRecord(sdkService, callStart) ?
                                                AppStorageManager.getRecordDir(sdkService, remoteContact).getAbsolutePath() : ""
                                );
                            }

                            CallerInfo callerInfo = CallerInfo.getCallerInfoFromSipUri(sdkService, remoteContact);
                            if (callerInfo != null) {
                                values.put("name", callerInfo.name);
                                values.put("numberlabel", callerInfo.numberLabel);
                                values.put("numbertype", callerInfo.numberType);
                            }
                        }

                        if (values != null) {
                            service.trunkingService.getContentResolver().insert(TrunkingManager.CALLLOG_URI,
                                    values);
                        }
                        return;
                    }
                } else {
                    Logger.debug("PnasCallAgent", "call history not write because call id is repeat");
                }
                return;
            }
        }
        Logger.error("PnasCallAgent", "generate call log, object is null!");
    }

    /**
     * Handles a server request to switch the camera of a video call. Some device models, and the
     * independent-media mode, answer -2 at once. Only camera types 0, 1, 7 and 10 are accepted,
     * others answer -1. The call is found by server call id, then by transaction id. No response
     * is sent when no video-capable call matches, and an exception from switchCamera also skips
     * the response.
     */
    private void processServerUeCapabilityNotify(BusinessMessageBase message) {
        if (DeviceModels.isPnc380() || DeviceModels.isTvz580() ||
                DeviceModels.isMsm8953Arm64() ||
                PnasIndependentMediaUtil.getInstance().isEnable()) {
            Logger.error("PnasCallAgent", "processServerUeCapabilityNotify:isPNC380 or isVM580 " +
                    "or isVM780 is not support switch camera.");
            sendUeCapabilityResponse(message, -2);
            return;
        }

        UeCapability ueCapability = (UeCapability) message;
        byte cameraType = ueCapability.cameraType;
        int result = -1;
        if (cameraType != 0 && cameraType != 1 && cameraType != 7 && cameraType != 10) {
            Logger.error("PnasCallAgent", "processServerUeCapabilityNotify:cameraType is not support. " +
                    "cameraType:" + (int) cameraType);
            sendUeCapabilityResponse(message, -1);
            return;
        }
        int cameraId = ueCapability.callId;
        CallSession pnasCall = findCallByNetworkId(cameraId);
        if (pnasCall == null) {
            pnasCall = findCallByTransaction(message.getTransactionID());
        }
        Logger.debug("PnasCallAgent", "change camera type, pnas call of network call id:" +
                cameraId + " transaction id:" + message.getTransactionID()
                + " dest camera type:" + (int) cameraType);
        if (pnasCall != null && pnasCall.isVideoCapable()) {
            int local_callid = pnasCall.callId;
            try {
                Logger.debug("PnasCallAgent", "change camera type, pnas call of local call id:"
                        + local_callid + " dest camera type:" + (int) cameraType);
                PnasService service = this.service;
                Logger.debug("PnasService", "switchCamera id = " + (int) cameraType);
                // Without a video call engine, result stays -1, so the server receives the generic
                // failure cause.
                if (service.videoCallEngine != null) {
                    result = service.videoCallEngine.switchCamera(cameraType);
                } else {
                    Logger.error("PnasService", "switchCamera mVideoCallEngine is null.");
                }
                sendUeCapabilityResponse(message, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes a file, or a directory with everything below it, recursing into children first,
     * since a directory can only be removed once it is empty. A missing path does nothing, and the
     * delete results are ignored.
     */
    private void deleteRecordFile(String path) {
        Logger.debug("PnasCallAgent", "deleteRecoderFile start");
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
            } else {
                for (File child : files) {
                    deleteRecordFile(child.getPath());
                }
                file.delete();
            }
        }
    }

    /**
     * Static switch read by processIncomingCall; it affects every agent instance.
     */
    public static void setSequenceCheckEnabled(boolean enabled) {
        PnasCallAgent.sequenceCheckEnabled = enabled;
    }

    /**
     * Decides admission in two passes over the active calls. The first pass refuses with no side
     * effects when any call that shares a traffic-class bit with the new type has a route type at
     * or above the new priority, so a tie goes to the existing call. The second pass, reached only
     * when every overlapping call is weaker, releases each of them and returns true. For example,
     * classes 0x11 and 0x01 overlap on bit 0x01; priority 2 against route type 1 releases the old
     * call, while route type 2 refuses the new one.
     */
    static boolean isCallAllowed(int to_check, int priority, List<CallSession> activeSessions) {
        if (activeSessions == null || activeSessions.size() == 0) {
            return true;
        }

        for (int i = 0; i < activeSessions.size(); i++) {
            if (((CallSession.getTrafficClass(to_check) &
                    CallSession.getTrafficClass(activeSessions.get(i).callType)) != 0) &&
                    priority <= activeSessions.get(i).getRouteType()) {
                Logger.debug("PnasCallAgent", "Not allowed to make or accept call");
                return false;
            }
        }

        for (int i = 0; i < activeSessions.size(); i++) {
            CallSession session = activeSessions.get(i);
            if (((CallSession.getTrafficClass(to_check) &
                    CallSession.getTrafficClass(activeSessions.get(i).callType)) != 0) &&
                    priority > session.getRouteType()) {
                Logger.debug("PnasCallAgent", "Accept new call, hangup exist call ...");
                TrunkingCallSessionImpl callInfo = session.getSessionInfo();
                if (callInfo == null) {
                    continue;
                }

                CallMessage callMessage;
                // An incoming call not yet confirmed is refused with message 43 and value 39; any
                // other call gets release message 40. Both carry the server call id, and both are
                // fed straight into the session as if received. Calls without session info are
                // skipped and keep running.
                if (callInfo.isIncoming() && callInfo.isBeforeConfirmed()) {
                    UnsignedCallMessage unsigned = new UnsignedCallMessage();
                    callMessage = unsigned;
                    unsigned.setMsgID(43);
                    unsigned.callId = session.serverCallId;
                    unsigned.setUnsignedValue((byte) 39);
                } else {
                    ByteCallMessage rel_req = new ByteCallMessage();
                    callMessage = rel_req;
                    rel_req.setMsgID(40);
                    rel_req.setCallId(session.serverCallId);
                }
                session.onMessage((BusinessMessageBase) callMessage);

                if (!CallSession.isDuplexCallType(session.callType)) {
                    TerminalAdapteAgent.getInstance().onCallStateChanged(null);
                } else {
                    TerminalAdapteAgent.getInstance().onCallSessionUpdated(null);
                }
            }
        }

        return true;
    }

    /**
     * Looks the call up by the local id in the message, notifies the terminal, then rewrites the
     * message's call id to the server call id before handing it to the session. A missing call is
     * only logged, and the method returns 0 either way.
     */
    private static int releaseCall(ByteCallMessage message) {
        CallSession pnasCall = callManager.get(message.getCallId());
        if (pnasCall != null) {
            if (!CallSession.isDuplexCallType(pnasCall.callType)) {
                TerminalAdapteAgent.getInstance().onCallStateChanged(null);
            } else {
                TerminalAdapteAgent.getInstance().onCallSessionUpdated(null);
            }
            message.setCallId(pnasCall.serverCallId);
            Logger.debug("PnasCallAgent", "release call req session id:" + message.getCallId());
            pnasCall.onMessage((BusinessMessageBase) message);
        } else {
            Logger.error("PnasCallAgent", "pnas call not exist!");
            Logger.error("teqTest", "pnas call not exist! This call must be release by tcp/udp" +
                    " release msg before!");
        }
        return 0;
    }

    /**
     * Empties the registry without calling destroy() on the sessions, unlike start().
     */
    public static void clearAllCalls() {
        callManager.clear();
    }

    /**
     * Only private calls are moved to state 9; other calls, and unknown ids, are left as they are.
     * No listener is notified here.
     */
    public static void stopCall(int callid) {
        CallSession session = callManager.get(callid);
        if (session instanceof PnasPrivateCall) {
            session.setCallState(9);
        }
    }

    /**
     * Same reject as sendCallReject, but sent through the native UDP path for requests that
     * arrived over UDP.
     */
    private static void sendCallRejectUdp(CallRequestMessage reqMsg, int errorCode) {
        PNAS_CALL_REJECT reject = new PNAS_CALL_REJECT();
        AutoCreateResponse.createCallReject(reqMsg, reject, errorCode);
        byte[] sendbuf = new byte[100];
        int ret = reject.encode(sendbuf, 0);
        if (ret == 1) {
            Logger.debug("PnasCallAgent", "processIncomingCall send call reject with UDP:" + Arrays.toString(sendbuf));
            pjsua.pnas_udp_send_call_start_msg(pjsua.pj_byte_copy(sendbuf));
        } else {
            Logger.error("PnasCallAgent", "processIncomingCall call reject encode failed!");
        }
    }

    static List<CallSession> getCallList() {
        return callManager.getActiveCalls();
    }

    /**
     * Posts the call's session info to CallHandler as message 0, so listener.onCallUpdated runs on
     * callThread and not on the caller's thread.
     */
    private void notifyFloorChanged(CallSession pnasCall) {
        if (pnasCall == null) {
            Logger.error("PnasCallAgent", "notifyFloorStatusChanged, pnas call is null");
            return;
        }
        Logger.debug("PnasCallAgent", "notifyFloorStatusChanged, floor state: " + pnasCall.floorStatus);
        TrunkingCallSessionImpl callSession = getCallSession(pnasCall.callId);
        try {
            Message msg = Message.obtain(callHandler, 0, callSession);
            msg.sendToTarget();
        } catch (Exception e) {
            Logger.debug("PnasCallAgent", e.getMessage(), e);
        }
    }

    /**
     * Publishes a call's status. For an ongoing video call it first refreshes the resolution mask,
     * using the H.265 mask when the H.265 bit is set and H.265 parameters exist. In state 6 it
     * stops any recording and saves or deletes it using the recording state, then resets that
     * state. listener.onCallStarted runs directly on the calling thread, while the call-log
     * message 6 for non-listening calls goes through callThread.
     */
    private void notifyCallStatus(CallSession pnasCall) {
        TrunkingCallSessionImpl callSession = getCallSession(pnasCall.callId);
        if (callSession == null) {
            Logger.error("PnasCallAgent", "notifyCallStatusChanged callSession null, " +
                    "CallId() = " + pnasCall.callId);
            return;
        }

        if (callSession.isOngoing() && callSession.isVideoCall()) {
            VideoParams videoParams = pnasCall.negotiatedVideo;
            if (videoParams != null) {
                callSession.setVideoRadio((videoParams.codecs & 0x10) != 0 && videoParams.h265 != null
                        ? videoParams.h265.resolutions : videoParams.resolutions);
            }
        }

        long currentRecordTime = SystemClock.elapsedRealtime();
        int current_callState = callSession.getCallState();
        String currentUser = UserSettings.getUdn();
        if (current_callState == 6) {
            Logger.debug("PnasCallAgent", "This call is disconnected, stop record!");
            if (service.pjService.isRecording(pnasCall.callId)) {
                service.pjService.stopRecording(pnasCall.callId);
                // The 800 ms rule matches updateRecordStatus. State 2 saves as incoming (in_out
                // true) and state 1 as outgoing.
                if (lastRecordTime + 800 < currentRecordTime) {
                    if (floorState == 2) {
                        saveCallRecord(callSession, currentUser, recordPath, lastFloorUdn, true);
                    } else if (floorState == 1) {
                        saveCallRecord(callSession, currentUser, recordPath, lastFloorUdn, false);
                    }
                } else {
                    deleteRecordFile(recordPath);
                }
            }

            floorState = 0;
        }
        try {
            Logger.debug("PnasCallAgent", "notifyCallStatusChanged,enter,callId:" + callSession.getCallId() + "callstate:" + callSession.getCallState());
            listener.onCallStarted(callSession);
            if (!callSession.isListeningCall()) {
                Message msg = Message.obtain(callHandler, 6, callSession);
                msg.sendToTarget();
            }
        } catch (Exception e) {
            Logger.debug("PnasCallAgent", e.getMessage(), e);
        }
        Logger.debug("PnasCallAgent", "notifyCallStatusChanged,exit,callId:" + callSession.getCallId());
    }

    /**
     * Returns the active sessions whose session info reports active. When the registry has no
     * active calls, a new empty array is returned; otherwise the cached array from getSessionArray
     * is returned, so even zero matches may return the shared zero-length cache.
     */
    public static TrunkingCallSession[] getActiveSessions() {
        ArrayList<TrunkingCallSessionImpl> activeSessions = new ArrayList<>();
        List<CallSession> activeCalls = callManager.getActiveCalls();
        if (activeCalls.size() != 0) {
            for (CallSession pnasCall : activeCalls) {
                TrunkingCallSessionImpl sessionInfo = pnasCall.getSessionInfo();
                if (sessionInfo != null && sessionInfo.isActive()) {
                    activeSessions.add(sessionInfo);
                }
            }
            return activeSessions.toArray(getSessionArray(activeSessions.size()));
        }
        return new TrunkingCallSessionImpl[0];
    }

    /**
     * Same as getActiveSessions, but listening calls are left out.
     */
    public static TrunkingCallSession[] getActiveNonListeningSessions() {
        ArrayList<TrunkingCallSessionImpl> activeSessions = new ArrayList<>();
        List<CallSession> activeCalls = callManager.getActiveCalls();
        if (activeCalls.size() != 0) {
            for (CallSession pnasCall : activeCalls) {
                TrunkingCallSessionImpl sessionInfo = pnasCall.getSessionInfo();
                if (sessionInfo != null && sessionInfo.isActive() && !sessionInfo.isListeningCall()) {
                    activeSessions.add(sessionInfo);
                }
            }
            return activeSessions.toArray(getSessionArray(activeSessions.size()));
        }
        return new TrunkingCallSessionImpl[0];
    }

    /**
     * Same as getActiveSessions, but pure video calls are left out.
     */
    public static TrunkingCallSession[] getActiveNonPureVideoSessions() {
        ArrayList<TrunkingCallSessionImpl> activeSessions = new ArrayList<>();
        List<CallSession> activeCalls = callManager.getActiveCalls();
        if (activeCalls.size() != 0) {
            for (CallSession pnasCall : activeCalls) {
                TrunkingCallSessionImpl sessionInfo = pnasCall.getSessionInfo();
                if (sessionInfo != null && sessionInfo.isActive() && !sessionInfo.isPureVideoCall()) {
                    activeSessions.add(sessionInfo);
                }
            }
            return activeSessions.toArray(getSessionArray(activeSessions.size()));
        }
        return new TrunkingCallSessionImpl[0];
    }

    /**
     * Same as getActiveSessions, but only pure video calls are kept.
     */
    public static TrunkingCallSession[] getPureVideoSessions() {
        ArrayList<TrunkingCallSessionImpl> activeSessions = new ArrayList<>();
        List<CallSession> activeCalls = callManager.getActiveCalls();
        if (activeCalls.size() != 0) {
            for (CallSession pnasCall : activeCalls) {
                TrunkingCallSessionImpl sessionInfo = pnasCall.getSessionInfo();
                if (sessionInfo != null && sessionInfo.isActive() && sessionInfo.isPureVideoCall()) {
                    activeSessions.add(sessionInfo);
                }
            }
            return activeSessions.toArray(getSessionArray(activeSessions.size()));
        }
        return new TrunkingCallSessionImpl[0];
    }

    /**
     * Builds a release message (id 40) with the local call id for each active call and runs
     * releaseCall directly on the calling thread, where the id is swapped for the server call id.
     */
    public static void hangUpAll() {
        for (CallSession pnasCall : callManager.getActiveCalls()) {
            ByteCallMessage rel_req = new ByteCallMessage();
            rel_req.setCallId(pnasCall.callId);
            rel_req.setMsgID(40);
            releaseCall(rel_req);
        }
    }

    /**
     * Gives message names for logging only. CallHandler acts on 0, 1, 2, 3 and 6; 4 and 5 have
     * names here but reach its default branch.
     */
    static String messageWhatName(int what) {
        switch (what) {
            case 0:
                return "MSG_WHAT_FLOOR_STATUS";
            case 1:
                return "MSG_WHAT_CALL_STATUS";
            case 2:
                return "MSG_WHAT_SPEAKER_INFO";
            case 3:
                return "MSG_WHAT_CURRENT_LISTENED_GROUP";
            case 4:
                return "MSG_WHAT_CALL_ALERTING_TIMEOUT";
            case 5:
                return "MSG_WHAT_CALL_ACCEPT_TIMEOUT";
            case 6:
                return "MSG_WHAT_CALL_LOG_GENERATE";
            default:
                return "MSG_WHAT_UNKNOW : " + what;
        }
    }

    /**
     * Releases every active call whose type CallSession.isPrivateCallType rejects, the same way
     * hangUpAll does; the others keep running.
     */
    public static void hangUpNonGroupCalls() {
        for (CallSession pnasCall : callManager.getActiveCalls()) {
            if (!CallSession.isPrivateCallType(pnasCall.callType)) {
                ByteCallMessage rel_req = new ByteCallMessage();
                rel_req.setCallId(pnasCall.callId);
                rel_req.setMsgID(40);
                releaseCall(rel_req);
            }
        }
    }

    /**
     * True when any active session is incoming, not auto-accepted, and not yet confirmed.
     */
    public static boolean hasPendingIncoming() {
        List<CallSession> activeCalls = callManager.getActiveCalls();
        if (activeCalls.size() != 0) {
            for (CallSession pnasCall : activeCalls) {
                TrunkingCallSessionImpl sessionInfo = pnasCall.getSessionInfo();
                if (sessionInfo != null &&
                        sessionInfo.isActive() &&
                        !sessionInfo.isAutoAccept() &&
                        sessionInfo.isIncoming() &&
                        sessionInfo.isBeforeConfirmed()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Reuses the cached array when its length matches and allocates a new one otherwise. The
     * returned array is shared with earlier callers that asked for the same length.
     */
    private static TrunkingCallSessionImpl[] getSessionArray(int length) {
        if (PnasCallAgent.cachedSessions == null || PnasCallAgent.cachedSessions.length != length) {
            Logger.debug("PnasCallAgent", "new TrunkingCallSessionImpl [" + length + "]," + arrayAllocCount++);
            PnasCallAgent.cachedSessions = new TrunkingCallSessionImpl[length];
        }
        return PnasCallAgent.cachedSessions;
    }

    /**
     * Linear scan over all registered calls, not only active ones, comparing serverCallId; the
     * first match wins.
     */
    private static CallSession findCallByNetworkId(int cameraId) {
        List<CallSession> allCalls = callManager.getAllCalls();
        if (allCalls.size() != 0) {
            for (int i = 0; i < allCalls.size(); ++i) {
                if (allCalls.get(i) != null &&
                        allCalls.get(i).serverCallId == cameraId) {
                    return allCalls.get(i);
                }
            }
        }

        return null;
    }

    /**
     * True when any active call's type passes CallSession.isPrivateCallType.
     */
    public static boolean hasGroupCall() {
        List<CallSession> activeCalls = callManager.getActiveCalls();
        if (activeCalls.size() != 0) {
            for (CallSession pnasCall : activeCalls) {
                if (CallSession.isPrivateCallType(pnasCall.callType)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Scans all registered calls for the one whose errorCode equals the transaction id; at
     * creation errorCode is set to the request's transaction id.
     */
    private static CallSession findCallByTransaction(int transactionID) {
        List<CallSession> allCalls = callManager.getAllCalls();
        if (allCalls.size() != 0) {
            for (int i = 0; i < allCalls.size(); ++i) {
                if (allCalls.get(i) != null &&
                        allCalls.get(i).errorCode == transactionID) {
                    return allCalls.get(i);
                }
            }
        }

        return null;
    }

    /**
     * Tears down the media of every connected (state 4) video call before a new floor-type call
     * takes the media. Audio-only types are skipped, and unknown types are only logged. Returns
     * false when any teardown fails, and still attempts the rest.
     */
    private boolean clearVideoCalls() {
        List<CallSession> allCalls = callManager.getAllCalls();
        boolean clearAllVideo = true;

        for (int i = 0; i < allCalls.size(); i++) {
            CallSession call = allCalls.get(i);
            if (call != null) {
                switch (call.callType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 160:
                        break;
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 161:
                    case 162:
                        if ((call.halfDuplex && 4 == call.callState) || 4 == call.callState) {
                            Logger.error("PnasCallAgent",
                                    "we need to clear the exist video call id:" + call.callId
                                            + ", type:" + call.callType + ", isGrpCall:"
                                            + call.halfDuplex + ", state:" + call.callState);
                            if (dealMediaSource(2, call) != 0) {
                                Logger.error("PnasCallAgent",
                                        "clear video failure, call id:" + call.callId
                                                + ", type:" + call.callType + ", isGrpCall:"
                                                + call.halfDuplex + ", state:" + call.callState);
                                clearAllVideo = false;
                            }
                        }
                        break;
                    default:
                        Logger.error("PnasCallAgent",
                                "unknow call id:" + call.callId + ", type:" + call.callType);
                        break;
                }
            }
        }

        return clearAllVideo;
    }

    /**
     * True when any active call holds negotiated audio; this decides whether the shared audio
     * device may be closed.
     */
    private static boolean hasActiveMedia() {
        List<CallSession> allCalls = callManager.getActiveCalls();
        if (allCalls.size() != 0) {
            for (int i = 0; i < allCalls.size(); i++) {
                if (allCalls.get(i).negotiatedAudio != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shuts the agent down: destroys each active call, empties the registry and quits callThread.
     * Messages posted to callHandler afterwards are no longer delivered, so listener updates and
     * call logs sent through it stop.
     */
    @Override
    public final void start() {
        Logger.error("PnasCallAgent", "pnasCall destroy");
        List<CallSession> allCalls = callManager.getActiveCalls();
        for (int i = 0; i < allCalls.size(); i++) {
            allCalls.get(i).destroy();
        }
        callManager.clear();
        callThread.quit();
    }

    /**
     * Posts the handling to the shared state-machine handler thread and returns at once, so the
     * exit log below prints before the message is processed. The message id, not the object's
     * class, decides which cast each branch applies.
     */
    public final void onMessage(final int messageId, final BusinessMessageBase msg) {
        Logger.debug("PnasCallAgent", "msgBodyToAgent,enter, message:" + MessageRouter.messageIdToName(messageId));
        //post a runnable
        PnasStateMachineHandlerThread.getInstance().getHandler().post(new Runnable() {
            @Override
            public final void run() {
                switch (messageId) {
                    case 108:
                        processServerUeCapabilityNotify(msg);
                        break;
                    // Only session heartbeats (type 1) are handled; other types are logged and
                    // dropped. The call is looked up by server call id, then by transaction id. A
                    // video-capable call receives the heartbeat; otherwise the agent answers it
                    // itself with sendHeartBeatResponse.
                    case 240: {
                        HeartbeatMessage hbMsg = (HeartbeatMessage) msg;
                        if (hbMsg.heartbeatType == 1) {
                            int networkCallId = hbMsg.callId;
                            CallSession pnasCall = findCallByNetworkId(networkCallId);
                            Logger.debug("PnasCallAgent", "msgBodyToAgent,pnas call of network call id:"
                                    + networkCallId + " received server message");
                            if (pnasCall == null) {
                                Logger.debug("PnasCallAgent", "msgBodyToAgent,can not find pnas " +
                                        "call context by newwork call id, try transaction id:"
                                        + msg.getTransactionID());
                                pnasCall = findCallByTransaction(msg.getTransactionID());
                                if (pnasCall != null && pnasCall.isVideoCapable()) {
                                    Logger.debug("PnasCallAgent", "msgBodyToAgent, pnas call of " +
                                            "local call id:" + pnasCall.callId
                                            + " received server message");
                                    pnasCall.onMessage(msg);
                                } else {
                                    Logger.error("PnasCallAgent", "msgBodyToAgent, pnas call of " +
                                            "network call id:" + networkCallId
                                            + " call not exist!");
                                    sendHeartBeatResponse(hbMsg);
                                }
                            } else {
                                if (pnasCall.isVideoCapable()) {
                                    Logger.debug("PnasCallAgent", "msgBodyToAgent,pnas call of " +
                                            "local call id:" + pnasCall.callId
                                            + " received server message");
                                    pnasCall.onMessage(msg);
                                } else {
                                    Logger.error("PnasCallAgent", "msgBodyToAgent,pnas call not " +
                                            "active.");
                                    sendHeartBeatResponse(hbMsg);
                                }
                            }
                        } else {
                            Logger.error("PnasCallAgent", "msgBodyToAgent:heartbeat type is not session" +
                                    " heartbeat");
                        }
                    }
                    break;
                    // A network disconnect or reconnect is forwarded to every active call.
                    case 242:
                    case 243: {
                        // dispatch the network change to every call
                        Logger.debug("PnasCallAgent",
                                "msgBodyToAgent,dispatch SERVER_NETWORK_DISCONNECT/SERVER_NETWORK_RECONNECT" +
                                        " to all call agent!");
                        List<CallSession> sessions = getCallList();
                        if (0 != sessions.size()) {
                            for (int i = 0; i < sessions.size(); i++) {
                                CallSession session = sessions.get(i);
                                if (session != null) {
                                    Logger.debug("PnasCallAgent",
                                            "msgBodyToAgent,dispatch " +
                                                    "SERVER_NETWORK_DISCONNECT/SERVER_NETWORK_RECONNECT to callId:"
                                                    + session.callId + " call agent!");
                                    session.onMessage(msg);
                                }
                            }
                        }
                    }
                    break;
                    // Acknowledgement of an outgoing call. The application's type code is first
                    // mapped to the internal type; for example app code 5 becomes 4 and 14 becomes
                    // 16, and unknown codes become 0. Admission, a terminal veto and dial-rule
                    // validation follow, and only a call that passes all three is created. Any
                    // failure is shown as a toast: 4108 for admission, 4096 for the veto, and 1
                    // for an invalid number.
                    case 33: {
                        DetailedCallMessage callAck = (DetailedCallMessage) msg;
                        String getCalltoNumber = callAck.name;
                        int appCallType = callAck.type & 0xFF;
                        int callType;
                        switch (appCallType) {
                            case 0:
                                callType = 1;
                                break;
                            case 1:
                                callType = 2;
                                break;
                            case 3:
                                callType = 3;
                                break;
                            case 5:
                                callType = 4;
                                break;
                            case 2:
                                callType = 10;
                                break;
                            case 4:
                                callType = 11;
                                break;
                            case 8:
                                callType = 13;
                                break;
                            case 6:
                                callType = 14;
                                break;
                            case 7:
                                callType = 17;
                                break;
                            case 15:
                                callType = 18;
                                break;
                            case 10:
                                callType = 160;
                                break;
                            case 11:
                                callType = 162;
                                break;
                            case 12:
                                callType = 161;
                                break;
                            case 14:
                                callType = 16;
                                break;
                            default:
                                callType = 0;
                                break;
                        }
                        int errorCode = 1;
                        CallAttribute callAttr = callAck.attribute;
                        Logger.debug("PnasCallAgent", "makeCall enter, callTo: " +
                                getCalltoNumber + "callType: " + appCallType);
                        List<CallSession> activeCalls = getCallList();
                        boolean isCallAllow = isCallAllowed(callType,
                                CallSession.selectRoute(callType, callAttr.isEmergency),
                                activeCalls);
                        Logger.debug("PnasCallAgent", "makeCall, isAllowMakeCall:" + isCallAllow);
                        if (!isCallAllow) {
                            Logger.warn("PnasCallAgent", "makeCall, pnas call context list is " +
                                    "full, not allow to make new call for no unused pnas call context!");
                            errorCode = 4108;
                        } else {
                            int acceptType = CallSession.selectRoute(callType, callAttr.isEmergency);

                            TerminalAdapteAgent adapter = TerminalAdapteAgent.getInstance();
                            if (adapter.callback != null && !adapter.callback.isKeyDownAccepted(acceptType)) {
                                Logger.error("PnasCallAgent", "terminal not allowed to make call!");
                                errorCode = 4096;
                            } else {
                                // A non-listening video call releases the terminal camera before
                                // the session is created.
                                if (TrunkingCallSession.isVideoCall(appCallType) &&
                                        !TrunkingCallSession.isListeningCall(appCallType)) {
                                    TerminalAdapteAgent.getInstance().releaseCamera();
                                }
                                boolean isGroupCall = TrunkingCallSession.isGroupCall(appCallType);
                                int dialRuleMode = service.dialRuleMode;
                                if (DialerRule.isValidDialRuleNumber(getCalltoNumber, dialRuleMode, isGroupCall) == 0) {
                                    CallSession call;
                                    // Ringing types become a GroupCall and every other type a
                                    // PnasPrivateCall; both are marked outgoing.
                                    if (CallSession.isRingingType(callType)) {
                                        call = new GroupCall(PnasCallAgent.this, callType);
                                    } else {
                                        call = new PnasPrivateCall(PnasCallAgent.this, callType);
                                    }
                                    call.outgoing = true;
                                    call.callAttribute = callAttr;
                                    call.calledNumber = getCalltoNumber;
                                    // serverCallId comes from the acknowledgement, and errorCode
                                    // keeps its transaction id for transaction-based lookup.
                                    // videoId starts as the label and is replaced with the user's
                                    // UDN when media connects.
                                    call.serverCallId = callAck.getCallId();
                                    call.errorCode = callAck.getTransactionID();
                                    call.callType = callType;
                                    call.callerNumber = UserSettings.getUdn();
                                    call.extraInfo = callAck.label;
                                    call.videoId = callAck.label;

                                    callManager.add(call);
                                    Logger.debug("PnasCallAgent", "make call sessionId:"
                                            + callAck.getCallId() + ", TransactionId:"
                                            + callAck.getTransactionID());
                                    call.onMessage((BusinessMessageBase) callAck);
                                    errorCode = 0;
                                }
                            }
                        }
                        if (errorCode != 0) {
                            ToastUtil2.show(service.trunkingService, PnasErrorCode.transferErrorCode(errorCode));
                        }
                    }
                    break;
                    case 34: {
                        CallRequestMessage reqMsg = (CallRequestMessage) msg;
                        // Any reject has already been sent inside processIncomingCall, so its
                        // status code is not used here.
                        processIncomingCall(reqMsg);
                    }
                    break;
                    // Server-side call messages are matched by server call id first and by
                    // transaction id second. Messages 41 and 44 notify the terminal before the
                    // session sees them. Message 41 also plays the call-end tone for types that
                    // CallSession.isPrivateCallType rejects, unless the cue-tone setting is on;
                    // one device model plays it twice. Unmatched messages are only logged.
                    case 35:
                    case 36:
                    case 38:
                    case 39:
                    case 41:
                    case 42:
                    case 44:
                    case 45:
                    case 46: {
                        int callid = ((CallMessage) msg).getCallId();
                        CallSession pnasCall = findCallByNetworkId(callid);
                        Logger.debug("PnasCallAgent", "msgBodyToAgent, pnas call of network call id:"
                                + callid + " received server message," + msg.toString());
                        if (pnasCall == null) {
                            Logger.debug("PnasCallAgent", "msgBodyToAgent, can not find pnas call" +
                                    " context by network call id, try transaction id:"
                                    + msg.getTransactionID());
                            pnasCall = findCallByTransaction(msg.getTransactionID());
                            if (pnasCall != null) {
                                Logger.debug("PnasCallAgent", "msgBodyToAgent, pnas call of local " +
                                        "call id:" + pnasCall.callId
                                        + " received server message");
                                if (messageId == 41 || messageId == 44) {
                                    if (!CallSession.isDuplexCallType(pnasCall.callType)) {
                                        TerminalAdapteAgent.getInstance().onCallStateChanged(null);
                                    } else {
                                        TerminalAdapteAgent.getInstance().onCallSessionUpdated(null);
                                    }
                                }

                                if (messageId == 41
                                        && !CallSession.isPrivateCallType(pnasCall.callType)
                                        && !UserSettings.getBooleanSetting("Key_Cue_Tone_Set")) {
                                    SoundPoolUtil.playSound(R.raw.call_end);
                                    if ("PNC 370".equals(Build.MODEL)) {
                                        SoundPoolUtil.playSound(R.raw.call_end);
                                    }
                                }

                                pnasCall.onMessage(msg);
                            } else {
                                Logger.error("PnasCallAgent", "msgBodyToAgent,pnas call of network " +
                                        "call id:" + callid + " call not exist!");
                            }
                        } else {
                            Logger.debug("PnasCallAgent", "msgBodyToAgent,pnas  call of local call " +
                                    "id:" + pnasCall.callId
                                    + " received server message");
                            if (messageId == 41 || messageId == 44) {
                                if (!CallSession.isDuplexCallType(pnasCall.callType)) {
                                    TerminalAdapteAgent.getInstance().onCallStateChanged(null);
                                } else {
                                    TerminalAdapteAgent.getInstance().onCallSessionUpdated(null);
                                }
                            }

                            if (messageId == 41
                                    && !CallSession.isPrivateCallType(pnasCall.callType)
                                    && !UserSettings.getBooleanSetting("Key_Cue_Tone_Set")) {
                                SoundPoolUtil.playSound(R.raw.call_end);
                                if ("PNC 370".equals(Build.MODEL)) {
                                    SoundPoolUtil.playSound(R.raw.call_end);
                                }
                            }

                            pnasCall.onMessage(msg);
                        }
                    }
                    break;
                    // Client-side messages carry the local call id, so they are looked up directly
                    // in the registry.
                    case 37:
                    case 43:
                    case 65:
                    case 67:
                    case 69: {
                        int callid = ((CallMessage) msg).getCallId();
                        CallSession pnasCall = callManager.get(callid);
                        Logger.debug("PnasCallAgent", "msgBodyToAgent,pnas call of local call id:"
                                + callid + " received client message");
                        if (pnasCall != null) {
                            pnasCall.onMessage(msg);
                        } else {
                            Logger.error("PnasCallAgent", "msgBodyToAgent,pnas call:" + callid
                                    + " call not exist!");
                        }
                    }
                    break;
                    case 40:
                        releaseCall((ByteCallMessage) msg);
                        break;
                    default:
                        Logger.error("PnasCallAgent", "Unknown message type: " + messageId);
                }
            }
        });

        Logger.debug("PnasCallAgent", "msgBodyToAgent,exit");
    }

    /**
     * Prepares the local media of an outgoing session. Audio and video descriptions come from the
     * producer's per-type tables: a key mapped to null means no such stream, a missing key means
     * default parameters. A type-14 call with a video id always gets a fixed video description,
     * even when its table entry is null. Native transports are created next; on failure the call
     * moves to state 5 or 8 with error 4112 and no description is stored. On success the
     * descriptions and the encoding addresses are attached to the session.
     */
    public final int makeCall(CallSession session) {
        int dialMode = this.service.dialRuleMode;
        PnasMediaSession mediaSession = new PnasMediaSession(this);

        PnasMediaParamProducer producer = PnasMediaParamProducer.getInstance();
        int callType = session.callType;
        AudioDescriptor audioOut;
        if (producer.recvParams.handlers.containsKey(callType)) {
            if (producer.recvParams.handlers.get(callType) == null) {
                audioOut = null;
            } else {
                audioOut = new AudioDescriptor(
                        producer.recvParams.handlers.get(callType));
            }
        } else {
            audioOut = new AudioDescriptor();
        }

        VideoParams videoOut = null;
        producer = PnasMediaParamProducer.getInstance();
        int videoCallType = session.callType;
        videoParams:
        {
            if (producer.recvParams.records.containsKey(videoCallType)) {
                if (producer.recvParams.records.get(videoCallType) == null) {
                    break videoParams;
                }
                videoOut = new VideoParams(
                        producer.recvParams.records.get(videoCallType));
            } else {
                videoOut = new VideoParams();
            }
            // Video size is adjusted only for call types whose codec the producer allows.
            if (PnasMediaParamProducer.isCodecAllowed(videoCallType)) {
                PnasMediaParamProducer.updateVideoSize(videoOut);
            }
        }

        if (session.callType == 14 && !TextUtils.isEmpty(session.videoId)) {
            videoOut = new ExtendedVideoParams();
            videoOut.resolutions = 1;
            videoOut.flags = 1;
            videoOut.frameRates = VideoParams.FRAME_RATE_3;
        }

        boolean ret = PnasMediaSession.createTransports(session.callId, audioOut, videoOut);
        if (!ret) {
            Logger.error("PnasCallAgent", "makeCall->not allow in native code");
            session.setCallState(session.halfDuplex ? 5 : 8);
            session.errorCode = 4112;
            return 4112;
        }

        if (audioOut != null) {
            session.audioDescription = audioOut;
        }
        if (videoOut != null) {
            session.videoDescription = videoOut;
        }

        session.callTrace = mediaSession;
        int localEncoding = getEncodingAddress(dialMode, UserSettings.getUdn());
        // The remote number is validated with the session's half-duplex flag as the ringing flag,
        // and an invalid number gives 0.
        int remoteEncoding = getValidEncodingAddress(dialMode, session.calledNumber, session.halfDuplex);
        Logger.debug("PnasCallAgent", "make call localEncodingAddress:" + localEncoding +
                ", remoteEncodingAddress:" + remoteEncoding);

        session.callTrace.ratioIndex = localEncoding;
        session.callTrace.ratioPriority = remoteEncoding;

        return 0;
    }

    /**
     * Ends a call locally: private calls move to state 8 and group calls to state 5, and other
     * subclasses keep their state. The status is then published through notifyCallStatus.
     */
    public final void endCall(int callid) {
        CallSession pnasCall = callManager.get(callid);
        if (pnasCall != null) {
            if (pnasCall instanceof PnasPrivateCall) {
                pnasCall.setCallState(8);
            } else if (pnasCall instanceof GroupCall) {
                pnasCall.setCallState(5);
            }
            notifyCallStatus(pnasCall);
        }
    }

    /**
     * Reacts to a call's state and drives its media. Half-duplex calls: state 2 destroys
     * transports, state 4 connects media (force-releasing and moving to 5 on failure), and state 5
     * notifies before teardown. Duplex calls: state 2 starts ringback before notifying, state 4
     * connects (moving to 8 on failure), and state 8 stops ringback, notifies and tears down.
     * After any state, a call that is not video-capable is destroyed. The method is synchronized
     * on the agent, like dealMediaSource.
     */
    @Override
    public final synchronized void onRateChanged(int callId) {
        Logger.debug("PnasCallAgent", "notifyCallState, call id: " + callId);
        CallSession pnasCall = callManager.get(callId);
        if (pnasCall == null) {
            Logger.warn("PnasCallAgent", "notifyCallState, callId:%d call is not exist!");
        } else {
            if (pnasCall.halfDuplex) {
                String errInfo;
                if (pnasCall != null) {
                    Logger.debug("PnasCallAgent", " updateGroupCallState, callState: " + pnasCall.callState + " preCallState:" + pnasCall.previousState + " is MO call:" + pnasCall.outgoing + ", call type" + pnasCall.callType);
                    switch (pnasCall.callState) {
                        case 2:
                            // Transports are destroyed only when the call has a media session and
                            // at least one local description.
                            if ((null != pnasCall.audioDescription || null != pnasCall.videoDescription) && null != pnasCall.callTrace) {
                                PnasMediaSession.destroyTransports(pnasCall.callId, pnasCall.audioDescription, pnasCall.videoDescription);
                            }
                            notifyCallStatus(pnasCall);
                            break;
                        case 4:
                            if (dealMediaSource(1, pnasCall) != 0) {
                                errInfo = "dealGroupCallConnectState，" +
                                        " in dealCallConnectState deal failed ";
                                Logger.error("PnasCallAgent", errInfo);
                                pnasCall.sendForceRelease();
                                pnasCall.setCallState(5);
                            }
                            notifyCallStatus(pnasCall);
                            break;
                        case 5:
                            notifyCallStatus(pnasCall);
                            // Notification comes first, so the listener and the call-log message
                            // see state 5 before the media is destroyed.
                            dealMediaSource(2, pnasCall);
                            break;
                        default:
                            notifyCallStatus(pnasCall);
                            break;
                    }
                } else {
                    errInfo = "updateGroupCallState" +
                            "pnasCall == null || callSession == null";
                    Logger.error("PnasCallAgent", errInfo);
                }
            } else {
                String errorInfo;
                if (pnasCall != null) {
                    Logger.debug("PnasCallAgent", "updatePrivateCallState, callState: " + pnasCall.callState);
                    switch (pnasCall.callState) {
                        case 2:
                            // The ringback result is not checked, so a failed device open still
                            // lets the status notification go out.
                            dealMediaSource(3, pnasCall);
                            notifyCallStatus(pnasCall);
                            break;
                        case 4:
                            if (dealMediaSource(1, pnasCall) != 0) {
                                errorInfo = "dealPrivateCallConnectState，" +
                                        " in dealCallConnectState deal failed ";
                                Logger.error("PnasCallAgent", errorInfo);
                                pnasCall.sendForceRelease();
                                pnasCall.setCallState(8);
                            }
                            notifyCallStatus(pnasCall);
                            break;
                        case 8:
                            if (pnasCall.ownsFloor) {
                                PnasMediaSession.stopRingback();
                                pnasCall.ownsFloor = false;
                            }
                            notifyCallStatus(pnasCall);

                            // For type 14 and types for which CallSession.isPrivateCallType is
                            // true, the camera id is set to 7 while a UVC camera is in use, before
                            // media teardown.
                            if (pnasCall.callType == 14
                                    || CallSession.isPrivateCallType(pnasCall.callType)) {
                                if (service != null && service.uvcCameraManager != null
                                        && service.uvcCameraManager.isUVCInUsed()) {
                                    service.setCameraId(7);
                                }
                            }
                            dealMediaSource(2, pnasCall);

                            // The ring tone is stopped only for types that
                            // CallSession.isPrivateCallType rejects, and only when the service,
                            // its pjService and the media manager all exist.
                            if (service != null && service.pjService != null
                                    && service.pjService.mediaManager != null
                                    && !CallSession.isPrivateCallType(pnasCall.callType)) {
                                service.pjService.mediaManager.stopRing();
                            }
                            break;
                        default:
                            notifyCallStatus(pnasCall);
                            break;
                    }
                } else {
                    errorInfo = "updatePrivateCallState pnasCall is null";
                    Logger.error("PnasCallAgent", errorInfo);
                }
            }
            if (!pnasCall.isVideoCapable()) {
                pnasCall.destroy();
            }
        }
        Logger.debug("PnasCallAgent", "notifyCallState end, call id: " + callId);
    }

    /**
     * Reacts to a floor update. Info types 3 and 4 play the floor-reject tone unless silent mode
     * or the cue-tone setting is on. Half-duplex calls always publish the update, and record only
     * type-3 calls while group voice recording or hide mode is on. Duplex calls publish and record
     * (in hide mode only) when their attribute has isAnswer set or their type is 2.
     */
    @Override
    public final void onResolutionChanged(int callId) {
        CallSession pnasPrivateCall = callManager.get(callId);
        if (pnasPrivateCall != null) {
            Logger.debug("PnasCallAgent", "notifyFloorState, callTo: "
                    + callId + ", callType:"
                    + pnasPrivateCall.callType);
            Logger.debug("PnasCallAgent", "isInfo: " + pnasPrivateCall.infoType);
            if (pnasPrivateCall.infoType == 3 || pnasPrivateCall.infoType == 4) {
                Logger.error("PnasCallAgent", "processFloorRejectOrRevoke: " + pnasPrivateCall.infoType);
                if (service.pjService != null && service.pjService.mediaManager != null &&
                        !UserSettings.getBooleanSetting("Slient_MODE_SELECTED_OR_NOT")
                        && !UserSettings.getBooleanSetting("Key_Cue_Tone_Set")) {
                    service.pjService.mediaManager.playAudioFileNoLoop(R.raw.floor_reject);
                }
            }

            if (pnasPrivateCall.halfDuplex) {
                notifyFloorChanged(pnasPrivateCall);
                TerminalUtil terminalUtil = TerminalUtil.getInstance();
                boolean hideMode = PnasConfigUtil.getInstance().getGroupVoiceRecord()
                        || terminalUtil.isHideMode();
                if (hideMode && pnasPrivateCall.callType == 3) {
                    updateRecordStatus(callId, getCallSession(callId));
                }
                return;
            }

            if (pnasPrivateCall.callAttribute.isAnswer ||
                    pnasPrivateCall.callType == 2) {
                notifyFloorChanged(pnasPrivateCall);
                if (TerminalUtil.getInstance().isHideMode()) {
                    updateRecordStatus(callId, getCallSession(callId));
                }
            }
        }
    }

    /**
     * Runs on callThread. It turns posted messages into listener callbacks (0 updated, 1 started,
     * 2 released, 3 group contact) and runs generateCallLog for 6; other codes are logged with
     * their names from messageWhatName.
     */
    private final class CallHandler extends Handler {

        CallHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);

            TrunkingCallSession session;
            switch (msg.what) {
                case 0:
                    session = (TrunkingCallSession) msg.obj;
                    listener.onCallUpdated(session);
                    break;

                case 1:
                    session = (TrunkingCallSession) msg.obj;
                    listener.onCallStarted(session);
                    break;

                case 2:
                    session = (TrunkingCallSession) msg.obj;
                    listener.onCallReleased(session);
                    break;
                case 3:
                    TrunkingGroupContact groupContact = (TrunkingGroupContact) msg.obj;
                    listener.onGroupContactUpdate(groupContact);
                    break;
                case 6:
                    session = (TrunkingCallSession) msg.obj;
                    generateCallLog(session);
                    break;
                default:
                    Logger.warn("PnasCallAgent", "Unknown Msg what : " + messageWhatName(msg.what));
                    break;
            }
        }
    }
}
