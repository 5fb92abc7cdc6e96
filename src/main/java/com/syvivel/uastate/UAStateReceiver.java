/*
 * Bridges native pjsua callbacks to the Java side: it starts and stops audio capture and video
 * encoding, routes UDP signalling and floor changes into the message router, drives a second
 * camera stream, picks audio routes, and forwards timers and statistics. Most media callbacks
 * branch on PnasIndependentMediaUtil: when it is enabled the event goes to its registered
 * callback; otherwise the shared MediaManagerUtil is driven, and its isPreviewing and
 * isCaptureEnabled flags pair each start with its stop. Captured PCM and encoded frames return to
 * native code through pjsua.vm580_push_audio_frame and vm580_push_video_frame. Second-stream
 * parameters persist between the start and stop notifications.
 */
package com.syvivel.uastate;

import accessory.protocol.SystemPropertyReader;

import android.bluetooth.BluetoothAdapter;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;

import com.meige.autosdk.camera2.CameraStatusManager;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.media.MediaManagerUtil;
import com.syvivel.pnas.base.MessageRouter;
import com.syvivel.pnas.base.call.attr.ByteCallMessage;
import com.syvivel.pnas.base.call.util.CacheEntry;
import com.syvivel.pnas.message.msg.MessageTypeManage;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.pnaslibraryapi.PnasIndependentMediaUtil;
import com.syvivel.service.MediaManager2;
import com.syvivel.service.PnasService;
import com.syvivel.service.TrunkingService;
import com.syvivel.transport.NettyUtility;
import com.syvivel.utils.BluetoothUtil;
import com.syvivel.utils.ContactNameUtil;
import com.syvivel.utils.DeviceCompat;
import com.syvivel.utils.Logger;
import com.syvivel.utils.PnasTimerWrapper;
import com.support.mms.imp.OnH264FrameAvailableListener;
import com.support.mms.imp.OnPoCAudioBufferAvailableListener;
import com.support.mms.media.VideoConfig;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.pjsip.pjsua.Callback;
import org.pjsip.pjsua.pj_str_t;
import org.pjsip.pjsua.pjsua;
import org.pjsip.pjsua.pjsuaConstants;

/**
 * UA State Receiver
 */
public final class UAStateReceiver extends Callback {
    private static final String TAG = "UAStateReceiver";

    /**
     * Owning service that the native callbacks report into. Most handlers read service.service
     * or service.mediaManager without a null check, so it must be set before pjsua starts calling
     * back.
     */
    PjSipService service;
    /**
     * Optional. When it is null, on_call_floor_status_changed skips CPU locking entirely. When
     * present, it is held only around building and routing one floor message.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Acquires minus releases done by the floor handler. It is only logged and never drives a
     * decision.
     */
    private int lockCount = 0;
    /**
     * Returned as-is to native code by on_set_micro_source. Nothing in this class writes it, so
     * whoever owns the receiver sets it.
     */
    int microSource;
    /**
     * Not assigned anywhere in this class.
     */
    HandlerThread workerThread;
    WorkerHandler workerHandler;

    /**
     * A value of -1 in width, height and type means no second stream has been requested.
     * on_notify_stream_start overwrites all three, and on_notify_stream_stop restores -1.
     */
    private int streamWidth = -1;
    private int streamHeight = -1;
    private int streamType = -1;
    /**
     * Starting bitrate handed to startSecondStream, whose size tiers replace it.
     * on_notify_stream_stop resets it to 384000.
     */
    private int videoBitRate = 384000;

    /**
     * Handler on a caller-supplied looper that holds its receiver only through a WeakReference, so
     * queued messages do not keep the receiver reachable. handleMessage only logs the message
     * code.
     */
    static final class WorkerHandler extends Handler {
        WeakReference<UAStateReceiver> owner;

        public WorkerHandler(Looper looper, UAStateReceiver owner) {
            super(looper);
            Logger.debug(TAG, "Create UAStateReceiver async worker handle!!!");
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(final Message msg) {
            // If the receiver has already been collected, the message is dropped without logging.
            final UAStateReceiver receiver = this.owner.get();
            if (receiver == null) {
                return;
            }

            Logger.debug(TAG, "WorkerHandler process async message: " + msg.what);
        }
    }

    /**
     * Starts PCM capture for a call. With independent media enabled, the request and its three
     * parameters go to the external callback, and nothing happens if none is registered. Otherwise
     * the shared MediaManagerUtil capture is started once, and sampleRate, channel and mediaFormat
     * are not used on that path.
     */
    @Override
    public void on_start_audio_record(int sampleRate, int channel, int mediaFormat) {
        if (PnasIndependentMediaUtil.getInstance().isEnable()) {
            if (PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack() != null) {
                PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack().onStartAudioRecord(sampleRate, channel, mediaFormat);
            }
        } else {
            MediaManagerUtil mediaManagerUtil = MediaManagerUtil.getInstance(PnasApplicationUtil.getInstance().getApplication());
            // Each captured buffer is copied into native memory with pj_byte_copy and pushed
            // together with the int the listener received.
            OnPoCAudioBufferAvailableListener audioBufferAvailableListener = new OnPoCAudioBufferAvailableListener() {
                @Override
                public void onPoCAudioBufferAvailable(byte[] bytes, int i) {
                    Logger.debug(TAG, "onPoCAudioBufferAvailable...." + i);
                    pjsua.vm580_push_audio_frame(pjsua.pj_byte_copy(bytes), i);
                }
            };

            // Without an underlying media manager, capture cannot start: only a log line is
            // produced and isPreviewing stays false.
            if (mediaManagerUtil.mediaManager == null) {
                Logger.debug("VM580MediaManagerUtil", "startPocAudio mManager null...");
            } else {
                // isPreviewing is the shared start/stop flag. A second start while running is
                // ignored, and on_stop_audio_record clears it, so the two callbacks must stay
                // paired.
                if (!mediaManagerUtil.isPreviewing) {
                    mediaManagerUtil.mediaManager.setOnPoCAudioBufferAvailableListener(audioBufferAvailableListener);
                    mediaManagerUtil.mediaManager.startPocAudio();
                    mediaManagerUtil.isPreviewing = true;
                } else {
                    Logger.debug("VM580MediaManagerUtil", "startPocAudio is running: " + mediaManagerUtil.isPreviewing);
                }
            }
        }
        Logger.debug(TAG, "on_start_audio_encoder..");
    }

    /**
     * Picks a bitrate tier from the pixel count, then either forwards the raw request to the
     * independent media callback, which never sees the computed tier, or configures and starts the
     * built-in encoder.
     */
    @Override
    public void on_start_video_encoder(int mediaFormat, int width, int height, int sampleRate, int sampleFormat) {
        // Tiers by width*height, with one table for format 1 and another for every other format.
        // Example: 640x480 gives 307200, which is not above 307200 but is above 101376, so format
        // 1 gets 384000 and other formats 512000. 1280x720 gives 921600, landing in the 768000 or
        // 1280000 tier.
        int realBit = 384000;
        int totalPixel = width * height;
        if (mediaFormat == 1) {
            if (totalPixel > 921600) {
                realBit = 1536000;
            } else if (totalPixel > 307200) {
                realBit = 768000;
            } else if (totalPixel > 101376) {
                realBit = 384000;
            } else if (totalPixel <= 101376) {
                realBit = 256000;
            } else {
                realBit = 1536000;
            }
        } else {
            if (totalPixel > 921600) {
                realBit = 2048000;
            } else if (totalPixel > 307200) {
                realBit = 1280000;
            } else if (totalPixel > 101376) {
                realBit = 512000;
            } else if (totalPixel > 101376) {
                realBit = 1536000;
            } else {
                realBit = 384000;
            }
        }
        Logger.debug(TAG, "on_start_video_encoder begin.." + "width: " + width + ", height: " + height + ", bitrate: " + sampleFormat + ", framerate: " + sampleRate);
        if (PnasIndependentMediaUtil.getInstance().isEnable()) {
            if (PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack() != null) {
                PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack().onStartVideoEncoder(mediaFormat, width, height, sampleRate, sampleFormat);
            }
        } else {
            MediaManagerUtil mediaManagerUtil = MediaManagerUtil.getInstance(PnasApplicationUtil.getInstance().getApplication());
            // Pushes every encoded frame to native code with its presentation time in microseconds
            // and its MediaCodec flags, which mark key frames and codec-config buffers.
            OnH264FrameAvailableListener h264FrameAvailableListener = new OnH264FrameAvailableListener() {
                @Override
                public void onFrameAvailable(byte[] bytes, MediaCodec.BufferInfo bufferInfo) {
                    MediaManagerUtil.getInstance(PnasApplicationUtil.getInstance().getApplication());
                    // SPS check: start code followed by NAL header 0x67 (103)
                    Logger.debug(TAG, "onFrameAvailable...." + (bytes != null ? bytes.length : 0) + ", sps: "
                            + (bytes != null && (bytes[0] == 0 && bytes[1] == 0 && bytes[2] == 0 && bytes[3] == 1 && bytes[4] == 103
                            || bytes[0] == 0 && bytes[1] == 0 && bytes[2] == 1 && bytes[3] == 103)));
                    pjsua.vm580_push_video_frame(pjsua.pj_byte_copy(bytes), bufferInfo.presentationTimeUs, bufferInfo.flags);
                }
            };

            if (mediaManagerUtil.mediaManager == null) {
                Logger.debug("VM580MediaManagerUtil", "startPocEncoder mManager null...");
            } else {
                // isCaptureEnabled keeps the encoder single-started. It is set only after
                // startEncoder returns, so an exception leaves it false and a later call retries
                // the whole setup.
                if (!mediaManagerUtil.isCaptureEnabled) {
                    // Frame rate comes from the sampleRate argument and bitrate from the tier
                    // computed above. sampleFormat is not used on this path.
                    VideoConfig videoConfig = new VideoConfig();
                    videoConfig.setFormat(mediaFormat);
                    videoConfig.setFrameRate(sampleRate);
                    videoConfig.setWidth(height);
                    videoConfig.setHeight(width);
                    videoConfig.setBitrate(realBit);
                    // The listener is attached before startEncoder, so no frame produced right
                    // after the start is missed.
                    try {
                        mediaManagerUtil.mediaManager.setOnH264FrameAvailableListener(h264FrameAvailableListener);
                        mediaManagerUtil.mediaManager.setPocVideoConfig(videoConfig);
                        mediaManagerUtil.mediaManager.startEncoder();
                        mediaManagerUtil.isCaptureEnabled = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.warn("VM580MediaManagerUtil", "startPocEncoderException...");
                    }
                    Logger.debug("VM580MediaManagerUtil", "startPocEncoder...");
                } else {
                    Logger.debug("VM580MediaManagerUtil", "startPocEncoder is running: " + mediaManagerUtil.isCaptureEnabled);
                }
            }
        }
        Logger.debug(TAG, "on_start_video_encoder end..");
    }

    /**
     * Mirror of on_start_video_encoder. It detaches the frame listener before stopping, so nothing
     * is pushed to native code after the stop. isCaptureEnabled is cleared only if stopEncoder did
     * not throw, so a failed stop leaves the flag set and the next stop retries.
     */
    @Override
    public void on_stop_video_encoder() {
        Logger.debug(TAG, "on_stop_video_encoder begin..");
        if (PnasIndependentMediaUtil.getInstance().isEnable()) {
            if (PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack() != null) {
                PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack().onStopVideoEncoder();
            }
        } else {
            MediaManagerUtil mediaManagerUtil = MediaManagerUtil.getInstance(PnasApplicationUtil.getInstance().getApplication());

            if (mediaManagerUtil.mediaManager == null) {
                Logger.debug("VM580MediaManagerUtil", "stopPocEncoder mManager null...");
            } else {
                if (mediaManagerUtil.isCaptureEnabled) {
                    try {
                        mediaManagerUtil.mediaManager.setOnH264FrameAvailableListener(null);
                        mediaManagerUtil.mediaManager.stopEncoder();
                        mediaManagerUtil.isCaptureEnabled = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.warn("VM580MediaManagerUtil", "stopPocEncoderException...");
                    }
                    Logger.debug("VM580MediaManagerUtil", "stopPocEncoder...");
                } else {
                    Logger.debug("VM580MediaManagerUtil", "stopPocEncoder is not running: " + mediaManagerUtil.isCaptureEnabled);
                }
            }
        }
        Logger.debug(TAG, "on_stop_video_encoder end..");
    }

    /**
     * Stops capture only when isPreviewing says it is running. The listener is removed first, so
     * no buffer reaches vm580_push_audio_frame once stopping begins. Unlike the video path, there
     * is no exception handling here.
     */
    @Override
    public void on_stop_audio_record() {
        if (PnasIndependentMediaUtil.getInstance().isEnable()) {
            if (PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack() != null) {
                PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack().onStopAudioRecord();
            }
        } else {
            MediaManagerUtil mediaManagerUtil = MediaManagerUtil.getInstance(PnasApplicationUtil.getInstance().getApplication());
            if (mediaManagerUtil.mediaManager == null) {
                Logger.debug("VM580MediaManagerUtil", "stopPocAudio mManager null...");
            } else {
                if (mediaManagerUtil.isPreviewing) {
                    mediaManagerUtil.mediaManager.setOnPoCAudioBufferAvailableListener(null);
                    mediaManagerUtil.mediaManager.stopPocAudio();
                    mediaManagerUtil.isPreviewing = false;
                } else {
                    Logger.debug("VM580MediaManagerUtil", "startPocAudio is not running: " + mediaManagerUtil.isPreviewing);
                }
            }
        }
        Logger.debug(TAG, "on_stop_audio_encoder..");
    }

    /**
     * Hands a local preview frame to the video call engine when one exists. The engine takes width
     * and height before the length, so the argument order differs from this callback's. service
     * and service.service are dereferenced without a check.
     */
    @Override
    public void on_notifylocal(byte[] buf, int len, int width, int height, int format) {
        if (service.service.videoCallEngine != null) {
            service.service.videoCallEngine.onLocalVideoData(buf, width, height, len, format);
        }
    }

    /**
     * Same as local frames, but for decoded remote video; timestamp and loss rate pass through
     * untouched.
     */
    @Override
    public void on_notifyrender(byte[] buf, int len, int width, int height, int timestamp, int lossRate) {
        if (service.service.videoCallEngine != null) {
            service.service.videoCallEngine.onRemoteVideoData(buf, width, height, len, timestamp, lossRate);
        }

    }

    /**
     * Guarded against a null service, unlike the video and signalling callbacks. The call id goes
     * straight to PjSipService.reportMicUsed.
     */
    @Override
    public void on_report_mic_used(int callId) {
        if (null != service) {
            service.reportMicUsed(callId);
        }
    }

    /**
     * Returns -1 only when the service reports no call sessions at all; otherwise it returns 0,
     * even if callId matches none of them. For a known call whose type descriptor is not 8, a
     * ByteCallMessage with ID 40 and value 0 is routed, carrying the session's own call id.
     */
    @Override
    public int on_check_audio_rtp(int callId) {
        Logger.error(TAG, "on_check_audio_rtp  callId:" + callId);

        TrunkingCallSession[] sessions = service.service.getCallSessions();
        if (null == sessions || sessions.length == 0) {
            Logger.error(TAG, "on_check_audio_rtp: no active call");
            return -1;
        }

        TrunkingCallSession session = service.service.getCallInfo(callId);
        if (session != null && session.getCallTypeDesc() != 8) {
            ByteCallMessage message = new ByteCallMessage();
            message.setCallId(session.getCallId());
            message.value = 0;
            message.setMsgID(40);
            service.service.getMsgRouter().sendMessage(40, message);
        }

        Logger.error(TAG, "on_check_audio_rtp  success");

        return 0;
    }

    /**
     * Returns 0 unconditionally; no video RTP state is inspected.
     */
    @Override
    public int on_check_video_rtp() {
        return 0;
    }

    /**
     * Entry point for signalling packets that arrive over the UDP media path. Nothing happens
     * unless UDP transport is configured, and a sizes value of 123 marks a NAT reply that is
     * dropped. Otherwise the buffer is decoded into a PNASMsg, which is routed under the code
     * mapped from byte 2 of the raw buffer.
     */
    @Override
    public void on_call_start_msg(int sizes, byte[] buf, int len) {
        if (!PnasConfigUtil.getInstance().getUseUdpTransport()) {
            Logger.debug(TAG, "Haven't use udp transport!");
            return;
        }

        if (sizes == 123) {
            Logger.info(TAG, "on_call_start_msg, udp nat replay");
            Logger.debug("teqTest", "on_call_start_msg, udp nat replay");
            return;
        }

        // len is only logged; decoding works from buf alone.
        Logger.info(TAG, "on_call_start_msg,sizes:" + len + ", data byte:" + Arrays.toString(buf));

        PNASMsg message = NettyUtility.decodeUdpMessage(buf);
        // Packets that do not decode are dropped without logging.
        if (message == null) {
            return;
        }

        // The type byte is read from the raw buffer rather than from the decoded message, and
        // mapped to the router's message code. The same mapping is repeated for the routing call
        // below.
        message.setMsgID(NettyUtility.mapMessageIdToCode(buf[2]));
        Logger.info(TAG, "on_call_start_or_release_msg: " + MessageTypeManage.getStringMsgType(buf[2]));
        Logger.debug("teqTest", "on_call_start_or_release_msg: " + MessageTypeManage.getStringMsgType(buf[2]));
        // The transaction ID sits on the decoded header and is copied onto the message object
        // before routing.
        message.setTransactionID(message.header.getTransactionID());
        MessageRouter msgRouter = MessageRouter.getInstance(service.service);
        msgRouter.sendMessage(NettyUtility.mapMessageIdToCode(buf[2]), message);
    }

    /**
     * Routes a floor change as a CacheEntry with message ID 69, reusing its generic fields: count
     * holds the floor status, label the speaker name decoded from the pj_str_t, size the name
     * length, offset the info length and limit the floor media value. isInfo itself is never read.
     */
    @Override
    public void on_call_floor_status_changed(
            /*IN*/ int callID,
            /*IN*/ int floorStatus,
            /*IN*/ pj_str_t name,
            /*IN*/ int nameLen,
            /*IN*/ pj_str_t isInfo,
            /*IN*/ int infoLen
            , int floor_media) {
        // The CPU is kept awake only across building the message and the sendMessage call.
        if (this.wakeLock != null) {
            Logger.debug(TAG, "< LOCK CPU");
            this.wakeLock.acquire();
            this.lockCount++;
        }
        Logger.debug(TAG, "on_call_floor_status_changed enter, call_id:" + callID + ",floor_status" + floorStatus + ",isinfo" + infoLen + ",floor_media" + floor_media);
        CacheEntry message = new CacheEntry();
        message.setMsgID(69);
        message.setCallId(callID);
        message.count = floorStatus;
        message.label = PjSipService.pjStrToString(name);
        Logger.debug(TAG, "speaker_udn:" + message.label);
        message.size = nameLen;
        message.offset = infoLen;
        message.limit = floor_media;
        service.service.getMsgRouter().sendMessage(69, message);
        // The release is skipped when the lock is no longer held, and lockCount is decremented
        // only together with an actual release.
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null && wakeLock.isHeld()) {
            this.wakeLock.release();
            this.lockCount--;
            Logger.debug(TAG, "> UNLOCK CPU " + this.lockCount);
        }
        Logger.debug(TAG, "on_call_floor_status_changed exit");
    }

    /**
     * Hands native code whatever microSource currently holds.
     */
    @Override
    public int on_set_micro_source() {
        return this.microSource;
    }

    /**
     * Configures and starts the camera's second media stream through CameraStatusManager at a
     * fixed 25 fps. It returns 0 without touching the camera while width or height is -1, returns
     * 0 if any CameraStatusManager call throws, and returns 1 on success. bitType starts at 2 and
     * becomes 1 for the larger tiers, and streamType 1 is passed as true to setSecondMediaCodec.
     */
    private static int startSecondStream(int videoBitRate, int streamType, int streamWidth, int streamHeight) {
        if (-1 == streamWidth || -1 == streamHeight) {
            Logger.debug(TAG, "on_notify_stream_start width or height is -1. ");
            return 0;
        }
        Logger.debug(TAG, "startVideoStream bitRate: " + videoBitRate + ", width: " + streamWidth + ", height: " + streamHeight);
        int realBit = videoBitRate;
        // Example for streamType 1: 1920x1080 gives 2073600 pixels, above 921600, so the result is
        // 1536000 with bitType 1; 640x480 gives 307200, not above 307200, so the result is 384000
        // with bitType 2. For other types the same sizes give 2048000 with bitType 1 and 512000
        // with bitType 2.
        int totalPixel = streamWidth * streamHeight;
        int bitType = 2;
        if (streamType == 1) {
            if (totalPixel > 921600) {
                realBit = 1536000;
                bitType = 1;
            } else if (totalPixel > 307200) {
                realBit = 768000;
                bitType = 1;
            } else if (totalPixel > 101376) {
                realBit = 384000;
            } else if (totalPixel <= 101376) {
                realBit = 256000;
            } else {
                bitType = 1;
            }
        } else {
            if (totalPixel > 921600) {
                realBit = 2048000;
                bitType = 1;
            } else if (totalPixel > 307200) {
                realBit = 1536000;
                bitType = 1;
            } else if (totalPixel > 101376) {
                realBit = 512000;
            } else if (totalPixel <= 101376) {
                realBit = 384000;
            } else {
                bitType = 1;
            }
        }
        try {
            Logger.debug(TAG, "initSecondMediaStream, width:" + streamWidth + ", height:" + streamHeight + ", fps:25" + ", bitrate" + realBit);
            // Bit mode and codec are set before initSecondMediaStream, and startSecondMediaStream
            // is issued last. A throw at any step skips the remaining steps.
            CameraStatusManager.getInstance().setSecondMediaBitMode(bitType);
            CameraStatusManager.getInstance().setSecondMediaCodec(streamType == 1);
            CameraStatusManager.getInstance().initSecondMediaStream(streamWidth, streamHeight, 25, realBit);
            CameraStatusManager.getInstance().startSecondMediaStream();
        } catch (Exception e) {
            Logger.error(TAG, "start stream fail.");
            return 0;
        }

        Logger.debug(TAG, "start stream success.");
        return 1;
    }

    /**
     * Returns 1 if stopSecondMediaStream did not throw and 0 otherwise. It runs whether or not a
     * start ever succeeded.
     */
    private static int stopSecondStream() {
        try {
            CameraStatusManager.getInstance().stopSecondMediaStream();
        } catch (Exception e) {
            Logger.error(TAG, "stop stream fail.");
            e.printStackTrace();
            return 0;
        }

        Logger.debug(TAG, "stop stream success.");
        return 1;
    }

    /**
     * The requested type and size are stored before starting, so the fields reflect the request
     * even when the start fails and returns 0.
     */
    @Override
    public int on_notify_stream_start(int streamType, int streamWidth, int streamHeight) {
        Logger.debug(TAG, "on_notify_stream_start");
        this.streamWidth = streamWidth;
        this.streamHeight = streamHeight;
        this.streamType = streamType;
        return startSecondStream(videoBitRate, streamType, streamWidth, streamHeight);
    }

    /**
     * Restores the remembered stream parameters and bitrate to their initial values before
     * stopping the camera stream.
     */
    @Override
    public int on_notify_stream_stop() {
        Logger.debug(TAG, "on_notify_stream_stop");
        streamType = -1;
        videoBitRate = 384000;
        streamWidth = -1;
        streamHeight = -1;
        return stopSecondStream();
    }

    /**
     * Type 1 reports RTSP start and type 2 reports RTSP stop to the rvm manager. Any other type,
     * or a missing rvmManager, results only in logging.
     */
    @Override
    public void on_rtsp_status(int type) {
        Logger.info(TAG, "jni set the type:" + type);
        PnasService pnasService = service.service;
        Logger.debug("PnasService", "set rvm rtsp status: " + type);

        if (null == pnasService.rvmManager) {
            Logger.error("PnasService", "rvm is null");
            return;
        }

        if (type == 1) {
            pnasService.rvmManager.HRCPPReportSendRTSPStart();
        } else if (type == 2) {
            pnasService.rvmManager.HRCPPReportSendRTSPStop();
        }
    }

    /**
     * Sends native video statistics to every registered listener whose eventMask has bit 0x400000
     * set. The bundle is filled positionally: uplinkBytes to uplink_bitrate, downlinkBytes to
     * downlink_bitrate, uplinkPackets to out_fps, downlinkPackets to in_fps, uplinkLostRatio to
     * fraction_loss and downlinkDelay to rtt_ms. rTCPTimeMs is not sent.
     */
    @Override
    public void on_bitrate_reported(int uplinkBytes, int downlinkBytes, int uplinkPackets, int downlinkPackets, int uplinkLostRatio, int downlinkDelay, int rTCPTimeMs) {
        TrunkingService trunkingService = service.service.trunkingService;
        // Holding listenerRecords for the whole loop keeps registrations from changing
        // mid-iteration. Dead binders are only collected inside the loop and removed afterwards,
        // still under the lock, so the list is not modified while it is being iterated.
        synchronized (trunkingService.listenerRecords) {
            for (TrunkingService.ListenerRecord listenerRecord : trunkingService.listenerRecords) {
                if ((listenerRecord.eventMask & 0x400000) != 0) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putInt("uplink_bitrate", uplinkBytes);
                        bundle.putInt("downlink_bitrate", downlinkBytes);
                        bundle.putInt("out_fps", uplinkPackets);
                        bundle.putInt("in_fps", downlinkPackets);
                        bundle.putInt("fraction_loss", uplinkLostRatio);
                        bundle.putInt("rtt_ms", downlinkDelay);

                        Logger.error("TrunkingService", "notify video onBitrateReported");
                        listenerRecord.listener.onBitrateReported(bundle);
                    } catch (RemoteException e) {
                        // A failed remote call queues the listener's binder for removal instead of
                        // removing the record during iteration.
                        trunkingService.deadBinders.add(listenerRecord.binder);
                    }
                }
            }
            trunkingService.removeDeadListeners();
        }

        Logger.error(TAG, "on_bitrate_reported return.");
    }

    /**
     * Changes the speakerphone only while it is off. If it is already on, the request is ignored
     * even when enable is false, so this callback cannot switch the speaker off.
     */
    @Override
    public void on_set_speak(int enable) {
        PjSipService pjSipService = service;
        if (pjSipService != null && pjSipService.mediaManager != null) {
            MediaManager2 mediaManager = pjSipService.mediaManager;
            boolean speakerOn = (enable == pjsuaConstants.PJ_TRUE);
            if (!mediaManager.audioManager.isSpeakerphoneOn()) {
                Logger.debug("MediaManager", "setSpeak  setSpeakerphoneOn enable:" + speakerOn);
                mediaManager.audioManager.setSpeakerphoneOn(speakerOn);
                return;
            }
            Logger.debug("MediaManager", "setSpeak  cur speaker is on");
        }
    }

    /**
     * Chooses the audio route when native audio is set up (enable == PJ_TRUE) or torn down.
     * Enabling needs an active session, taken as the first of the engine's active sessions,
     * because routing depends on whether that call is full duplex. SCO takes over when a
     * controller exists and SCO is available; otherwise device checks set speakerphone, audio mode
     * and parameters. The SCO path always returns early, and other paths end in setAudioInCall as
     * described at the bottom.
     */
    @Override
    public void on_setup_audio(int enable) {
        PjSipService pjSipService = service;
        if (pjSipService == null || pjSipService.mediaManager == null) {
            return;
        }

        MediaManager2 mediaManager = pjSipService.mediaManager;
        boolean flag = (enable == pjsuaConstants.PJ_TRUE);
        TrunkingCallSession activeCall = null;

        if (flag) {
            // Without a trunking service no active call is found, and enabling stops at the null
            // check below. Reaching the routing code therefore implies trunkingService is
            // non-null, which the dual-terminal branch relies on.
            if (mediaManager.trunkingService != null) {
                TrunkingCallSession[] activeSessions = mediaManager.trunkingService.engine.getActiveSessions();
                if (activeSessions.length != 0) {
                    activeCall = activeSessions[0];
                }
            }

            if (activeCall == null) {
                Logger.error("MediaManager", "setAudioInCall  activeCall is null");
                return;
            }

            // SCO is marked as required whenever a controller exists, before checking whether SCO
            // is actually usable.
            if (mediaManager.scoController != null) {
                BluetoothUtil.setScoRequired(true);
            }

            // inCallActive is set before a route is chosen, on both the SCO path and the built-in
            // path.
            mediaManager.inCallActive = true;
            if (mediaManager.scoController == null || !BluetoothUtil.isScoAvailable()) {
                // Single-terminal devices route by device family. Dual terminals use the branch
                // further down, which is keyed on the engine's connection state and on headset
                // state.
                if (!DeviceCompat.isDualTerminal()) {
                    // For these three families, full-duplex calls switch to MODE_IN_COMMUNICATION
                    // and set receiverMode. Half-duplex calls keep the current mode, set the
                    // dream_mono parameter and record dreamMonoOn. In both cases the speaker is
                    // forced on only when headsetState is 0.
                    if (DeviceCompat.isPnc380() || DeviceCompat.isMnc360() ||
                            DeviceCompat.isMnc360N()) {
                        if (TrunkingCallSession.isFullDuplexCall(activeCall.getCallTypeDesc())) {//Duplex call
                            Logger.debug("MediaManager", "setAudioInCall FullDuplexCall  set MODE_IN_COMMUNICATION");
                            mediaManager.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                            mediaManager.receiverMode = true;

                            if (mediaManager.headsetState == 0) {
                                Logger.debug("MediaManager", "setAudioInCall setSpeakerphoneOn(true)");
                                mediaManager.audioManager.setSpeakerphoneOn(true);
                            }

                        } else {
                            if (mediaManager.headsetState == 0) {
                                Logger.debug("MediaManager", "setAudioInCall setSpeakerphoneOn(true)");
                                mediaManager.audioManager.setSpeakerphoneOn(true);
                            }
                            Logger.debug("MediaManager", "setAudioInCall setParameters dream_mono=1");
                            mediaManager.audioManager.setParameters("dream_mono=1");
                            mediaManager.dreamMonoOn = true;
                        }
                    } else if (DeviceCompat.isPnc360S()) {// for pnc360s
                        if (TrunkingCallSession.isFullDuplexCall(activeCall.getCallTypeDesc())) {
                            Logger.debug("MediaManager", "setAudioInCall  pnc360s  FullDuplexCall  set MODE_IN_COMMUNICATION");
                            mediaManager.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                            mediaManager.receiverMode = true;

                            if (mediaManager.headsetState == 0) {
                                Logger.debug("MediaManager", "setAudioInCall  pnc360s  setSpeakerphoneOn(true)");
                                mediaManager.audioManager.setSpeakerphoneOn(true);
                            }
                        } else {
                            if (mediaManager.headsetState == 0) {
                                Logger.debug("MediaManager", "setAudioInCall  pnc360s  setSpeakerphoneOn(true)");
                                mediaManager.audioManager.setSpeakerphoneOn(true);
                            }
                            Logger.debug("MediaManager", "setAudioInCall  pnc360s  setParameters dream_mono=1");
                            mediaManager.audioManager.setParameters("dream_mono=1");
                            mediaManager.dreamMonoOn = true;
                        }
                    } else if (DeviceCompat.isWkwy() && !DeviceCompat.isWkwyK1() && !DeviceCompat.isWkwyK2()) {//wkwy
                        if (TrunkingCallSession.isFullDuplexCall(activeCall.getCallTypeDesc())) {//duplex call
                            Logger.debug("MediaManager", "setAudioInCall  setSpeakerphoneOn true");
                            mediaManager.audioManager.setSpeakerphoneOn(true);

                            Logger.debug("MediaManager", "setAudioInCall  set MODE_IN_COMMUNICATION");
                            mediaManager.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                            mediaManager.receiverMode = true;
                        }
                    } else {
                        // Case-insensitive exact match on the model string. A matching device uses
                        // MODE_IN_COMMUNICATION for every call type.
                        boolean isSamSung = "SM-G715U1".equalsIgnoreCase(Build.MODEL);
                        Logger.debug("Compat", "Model: " + Build.MODEL + ", is SM_G715U1: " + isSamSung);
                        if (isSamSung) {
                            if (mediaManager.headsetState == 0) {
                                mediaManager.audioManager.setSpeakerphoneOn(true);
                            }

                            mediaManager.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                            mediaManager.receiverMode = true;
                            Logger.debug("MediaManager", "SM_G715U1 setAudioInCall  set MODE_IN_COMMUNICATION and setSpeakerphoneOn true");

                        } else if (DeviceCompat.isPnc560()) {

                            // Full duplex without a headset forces the speaker on, unless
                            // speakerSuppressed is set; in that case the manager re-applies its
                            // saved speakerPhoneOn choice instead. The call type is then signalled
                            // through poc_status, and pocStatusOn records that a poc_status value
                            // was set.
                            if (TrunkingCallSession.isFullDuplexCall(activeCall.getCallTypeDesc())) {
                                if (!mediaManager.speakerSuppressed && !mediaManager.isHeadsetConnected()) {
                                    mediaManager.audioManager.setSpeakerphoneOn(true);
                                }

                                if (mediaManager.speakerSuppressed && !mediaManager.isHeadsetConnected()) {
                                    mediaManager.setSpeakerPhoneOn(mediaManager.speakerPhoneOn);
                                }

                                Logger.debug("MediaManager", "setAudioInCall  set  poc_status=duplex");
                                mediaManager.audioManager.setParameters("poc_status=duplex");
                            } else {
                                if (!mediaManager.isHeadsetConnected()) {
                                    mediaManager.audioManager.setSpeakerphoneOn(true);
                                }
                                Logger.debug("MediaManager", "setAudioInCall  set  poc_status=halfduplex");
                                mediaManager.audioManager.setParameters("poc_status=halfduplex");
                            }

                            mediaManager.pocStatusOn = true;
                        } else if (DeviceCompat.isPnc460()) {
                            // This family resets to MODE_NORMAL first and signals the call type
                            // only through poc_status.
                            mediaManager.audioManager.setMode(AudioManager.MODE_NORMAL);

                            if (mediaManager.headsetState == 0) {
                                Logger.debug("MediaManager", "setAudioInCall  setSpeakerphoneOn true");
                                mediaManager.audioManager.setSpeakerphoneOn(true);
                            }

                            if (TrunkingCallSession.isFullDuplexCall(activeCall.getCallTypeDesc())) {
                                Logger.debug("MediaManager", "setAudioInCall  set  poc_status=duplex");
                                mediaManager.audioManager.setParameters("poc_status=duplex");
                            } else {
                                Logger.debug("MediaManager", "setAudioInCall  set  poc_status=halfduplex");
                                mediaManager.audioManager.setParameters("poc_status=halfduplex");
                            }

                            mediaManager.pocStatusOn = true;
                        } else {
                            // Any other single-terminal device just follows the headset: speaker
                            // on without one, off with one.
                            if (!mediaManager.isHeadsetConnected()) {
                                mediaManager.audioManager.setSpeakerphoneOn(true);
                            } else {
                                mediaManager.audioManager.setSpeakerphoneOn(false);
                            }
                        }
                    }
                } else {
                    // Dual-terminal precedence is vm220Connected, then a USB rvm, then a non-zero
                    // headsetState, then the OS version; the first match wins.
                    if (mediaManager.trunkingService.engine.vm220Connected) {
                        Logger.debug("MediaManager", "setAudioInCall  setSpeakerphoneOn(true)");
                        mediaManager.audioManager.setSpeakerphoneOn(true);
                    } else if (mediaManager.trunkingService.engine.rvmManager != null
                            && mediaManager.trunkingService.engine.rvmManager.isHasUsbRVM()) {
                        // With a USB rvm, full duplex puts the speaker on in
                        // MODE_IN_COMMUNICATION, while half duplex only turns the speaker off and
                        // leaves the mode unchanged.
                        if (TrunkingCallSession.isFullDuplexCall(activeCall.getCallTypeDesc())) {
                            Logger.debug("MediaManager", "setAudioInCall  usbrvm  setSpeakerphoneOn(true), set MODE_IN_COMMUNICATION");
                            mediaManager.audioManager.setSpeakerphoneOn(true);
                            mediaManager.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                            mediaManager.receiverMode = true;
                        } else {
                            Logger.debug("MediaManager", "setAudioInCall  usbrvm  setSpeakerphoneOn(false)");
                            mediaManager.audioManager.setSpeakerphoneOn(false);
                        }
                    } else if (mediaManager.headsetState != 0) {
                        Logger.debug("MediaManager", "setSpeakerphoneOn false, setMode Mode_NORMAL");
                        mediaManager.audioManager.setSpeakerphoneOn(false);

                        mediaManager.audioManager.setMode(AudioManager.MODE_NORMAL);
                    } else {
                        // From Android 10 on, the speaker is on for every call type. Full duplex
                        // uses MODE_IN_COMMUNICATION, and half duplex uses MODE_NORMAL plus the
                        // halfduplex parameter.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Logger.debug("MediaManager", "setAudioInCall android10");
                            mediaManager.audioManager.setSpeakerphoneOn(true);

                            if (TrunkingCallSession.isFullDuplexCall(activeCall.getCallTypeDesc())) {

                                mediaManager.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                                mediaManager.receiverMode = true;
                            } else {// half-duplex
                                mediaManager.audioManager.setMode(AudioManager.MODE_NORMAL);
                                mediaManager.audioManager.setParameters("poc_status=halfduplex");
                                mediaManager.pocStatusOn = true;
                            }
                        } else {// lower than Android10
                            // Below Android 10 the route depends on the system version string. A
                            // compareVersion result of 0 or more against the threshold literal
                            // selects the poc_status route, while an empty or older version falls
                            // back to MODE_IN_COMMUNICATION for every call type.
                            boolean newVersion = false;

                            String version = SystemPropertyReader.getVersion();
                            if (TextUtils.isEmpty(version)) {
                                Logger.error("ddj", "get null version code");
                            } else {
                                if (ContactNameUtil.compareVersion(version, "V2.7.08.005.01") >= 0) {
                                    newVersion = true;
                                }
                            }

                            if (newVersion) {
                                Logger.debug("MediaManager", "setAudioInCall  setSpeakerphoneOn(true)");
                                mediaManager.audioManager.setSpeakerphoneOn(true);

                                if (TrunkingCallSession.isFullDuplexCall(activeCall.getCallTypeDesc())) {
                                    Logger.debug("MediaManager", "setAudioInCall  set  poc_status=duplex");
                                    mediaManager.audioManager.setParameters("poc_status=duplex");
                                } else {
                                    Logger.debug("MediaManager", "setAudioInCall  set  poc_status=halfduplex");
                                    mediaManager.audioManager.setParameters("poc_status=halfduplex");
                                }

                                mediaManager.pocStatusOn = true;
                            } else {
                                Logger.debug("MediaManager", "setAudioInCall  setSpeakerphoneOn true");
                                mediaManager.audioManager.setSpeakerphoneOn(true);

                                Logger.debug("MediaManager", "setAudioInCall  set MODE_IN_COMMUNICATION");
                                mediaManager.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                                mediaManager.receiverMode = true;
                            }
                        }
                    }
                }
            } else {
                // SCO path: two families also signal the call type through poc_status, then SCO
                // audio is opened unless it is already fully up.
                Logger.info("MediaManager", "setAudioInCall BTScoState: " + mediaManager.scoController.scoConnected + ", isHeadsetPlug:" + mediaManager.headsetState);

                if (DeviceCompat.isPnc560() || DeviceCompat.isPnc460()) {
                    if (TrunkingCallSession.isFullDuplexCall(activeCall.getCallTypeDesc())) {
                        mediaManager.audioManager.setParameters("poc_status=duplex");
                    } else {
                        mediaManager.audioManager.setParameters("poc_status=halfduplex");
                    }
                    mediaManager.pocStatusOn = true;
                }

                // The early return needs scoConnected and all three checks below to hold; in every
                // other case openSco is called.
                if (mediaManager.scoController.scoConnected) {
                    BluetoothUtil scoController = mediaManager.scoController;
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    // headset profile (1) connected (2) and SCO already routed
                    if (defaultAdapter.isEnabled() && 2 == defaultAdapter.getProfileConnectionState(1)
                            && scoController.audioManager.isBluetoothScoOn()) {
                        Logger.debug("MediaManager", "bt_msg sco was on, return");
                        return;
                    }
                }

                mediaManager.scoController.openSco();
                return;
            }
        }

        // Disabling always rebuilds routing through setAudioInCall. Enabling does so only when
        // restartAudioOnRoutingChange is set, after the device-specific settings above have been
        // applied.
        if (!flag || mediaManager.restartAudioOnRoutingChange) {
            mediaManager.setAudioInCall();
        }
    }

    /**
     * Null-guarded delegation to PjSipService.teardownAudio.
     */
    @Override
    public void on_teardown_audio() {
        if (null != service) {
            service.teardownAudio();
        }
    }

    /**
     * Returns 1 only when service, media manager and SCO controller all exist and BluetoothUtil
     * reports SCO available; otherwise it returns 0.
     */
    @Override
    public int on_check_bluetooth_sco() {
        if (null == service || null == service.mediaManager || null == service.mediaManager.scoController) {
            return 0;
        } else {
            if (BluetoothUtil.isScoAvailable()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Returns -1 when the service or media manager is missing, 0 when there is no SCO controller,
     * 0 when clockRate is 16000 or SCO cannot be used, and -1 otherwise. Example: 8000 with a
     * usable SCO link gives -1, while 16000 gives 0.
     */
    @Override
    public int on_validate_audio_clock_rate(int clockRate) {
        if (null == service || null == service.mediaManager) {
            return -1;
        } else if (null == service.mediaManager.scoController) {
            return 0;
        } else if (16000 == clockRate || !service.mediaManager.scoController.canUseBluetoothSco()) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Native timers are keyed by timerId alone, and entry is only logged. The wrapper's return
     * value goes back to native code unchanged.
     */
    @Override
    public int timer_schedule(int entry, int timerId, int interval) {
        Logger.debug(TAG, "entry: " + entry + ", FIRE START " + timerId + ", time: " + interval);
        return PnasTimerWrapper.schedule(timerId, interval);
    }

    /**
     * Cancels by timerId; entry is not used.
     */
    @Override
    public int timer_cancel(int entry, int timerId) {
        return PnasTimerWrapper.cancel(timerId);
    }

    /**
     * Base handling runs first. The new bitrate reaches the external media callback only when
     * independent media is enabled and a callback is registered; the built-in encoder is not
     * adjusted here.
     */
    @Override
    public void on_vid_bitrate_changed(int bitRate) {
        super.on_vid_bitrate_changed(bitRate);
        if (PnasIndependentMediaUtil.getInstance().isEnable()) {
            if (PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack() != null) {
                PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack().onBitrateChange(bitRate);
            }
        }
    }

    /**
     * Same forwarding rule as bitrate changes, applied to the frame rate.
     */
    @Override
    public void on_vid_framerate_changed(int frameRate) {
        super.on_vid_framerate_changed(frameRate);
        if (PnasIndependentMediaUtil.getInstance().isEnable()) {
            if (PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack() != null) {
                PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack().onFrameRateChange(frameRate);
            }
        }
    }

    /**
     * Same forwarding rule as bitrate changes, applied to the new width and height.
     */
    @Override
    public void on_vid_sizes_changed(int width, int height) {
        super.on_vid_sizes_changed(width, height);
        if (PnasIndependentMediaUtil.getInstance().isEnable()) {
            if (PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack() != null) {
                PnasIndependentMediaUtil.getInstance().getPnasIndependentMediaCallBack().onSizeChange(width, height);
            }
        }
    }

}
