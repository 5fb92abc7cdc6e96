/*
 * Drives the terminal's trunking registration with the server. Register and deregister triggers
 * become encoded request messages, server replies move the registration state machine, and the
 * stored profile and app settings are kept in step with what the server returns. onReceiveMessage
 * is the single entry point and dispatches on a message subtype. startupReRegistration, the
 * network-check timer and reconnect events all loop back into its register case. The singleton
 * holds the shared state: regContext keeps the transaction entries looked up by ID, deviceId
 * caches the hashed identity, and keepAliveInterval feeds the UDP keep-alive timer, while
 * synchronizedStateToMain publishes each state change.
 */
package com.syvivel.pnas.agent.registration;

import android.content.ContentUris;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dradarex.videoplugin.videoengine.VideoCallEngine;
import com.syvivel.api.TrunkingProfile;
import com.syvivel.api.TrunkingProfileState;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.DeviceModels;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.contact.ContactSync;
import com.syvivel.pnas.agent.AgentCallback;
import com.syvivel.pnas.agent.PnasErrorCode;
import com.syvivel.pnas.agent.call.AmrWbConfig;
import com.syvivel.pnas.agent.call.AudioDescriptor;
import com.syvivel.pnas.agent.call.CodecConfig;
import com.syvivel.pnas.agent.call.H264Params;
import com.syvivel.pnas.agent.call.VideoParams;
import com.syvivel.pnas.agent.session.message.DeregisterTransaction;
import com.syvivel.pnas.agent.session.message.RegisterTransaction;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.base.MessageRouter;
import com.syvivel.pnas.base.message.HeartbeatMessage;
import com.syvivel.pnas.model.device.DeviceFlags;
import com.syvivel.pnas.model.device.DeviceState;
import com.syvivel.pnas.model.register.DeregisterAccept;
import com.syvivel.pnas.model.register.DeregisterRequest;
import com.syvivel.pnas.model.register.RegisterAccept;
import com.syvivel.pnas.model.register.RegisterReject;
import com.syvivel.pnas.model.register.TrunkingAuthChallenge;
import com.syvivel.pnas.others.stun.KillStunReviveRequest;
import com.syvivel.pnas.statemachine.PnasRegStateMachine.RegistrationStates;
import com.syvivel.pnas.message.msg.PNAS_IE_AMR_WB_PARAMETER;
import com.syvivel.pnas.message.msg.PNAS_IE_AudioCodecCapability;
import com.syvivel.pnas.message.msg.PNAS_IE_EVS_PARAMETER;
import com.syvivel.pnas.message.msg.PNAS_IE_H264Param;
import com.syvivel.pnas.message.msg.PNAS_IE_VideoCodecCapability;
import com.syvivel.pnas.message.msg.TransactionIDManage;
import com.syvivel.pnas.message.pnasothers.PNAS_KILL_STUN_REVIVE_RESPONSE;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_DEREGISTER_ACCEPT;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_DEREGISTER_REQUEST;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_REQUEST;
import com.syvivel.pnas.message.pnastoolkits.PnasToolKits;
import com.syvivel.pnas.timer.TimerManager;
import com.syvivel.pnaslibraryapi.PnasConfigUtil;
import com.syvivel.pnaslibraryapi.PnasContactUtil;
import com.syvivel.service.PnasService;
import com.syvivel.terminaladapt.TerminalAdapteAgent;
import com.syvivel.transport.TransportInstance;
import com.syvivel.ui.contacts.ContactNameResolver;
import com.syvivel.ui.contacts.DatabaseBusiness;
import com.syvivel.utils.CallLogMessageHelper;
import com.syvivel.utils.Logger;
import com.syvivel.utils.Md5Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.pjsip.pjsua.pjsua;

/**
 * A singleton that also receives timer callbacks through TimerManager.TimerListener. Its fields
 * are public, so other code can read and change them directly on the one instance that getInstance
 * returns.
 */
public class PnasRegManager implements TimerManager.TimerListener {

    /**
     * Holds the latest message handled. bindMessage sets it for each inbound registration message
     * and saveServerMessage sets it for server answers.
     */
    public BusinessMessageBase currentMessage;
    /**
     * When true, the next synchronizedStateToMain call replaces the unregistration cause with 8193
     * and clears this flag, so it affects exactly one state update.
     */
    public boolean localDeregisterPending = false;
    /**
     * Receives profile-state, call-error and status callbacks. synchronizedStateToMain casts it to
     * PnasService and calls it directly, so it must be a non-null PnasService before any state is
     * published.
     */
    public AgentCallback agentListener;
    /**
     * Set in the register case when the register type is 4. While it is true, most unregistration
     * causes passed to synchronizedStateToMain are rewritten to 8194.
     */
    public boolean reRegisterOnDrop = false;
    /**
     * Used for system services and the content resolver. generateDeviceId dereferences it without
     * a check, so it must be set before any device ID is computed; synchronizedStateToMain skips
     * its database write when it is null.
     */
    public Context context;
    /**
     * Optional UI handler. When present, it gets message 512 carrying the main category and the
     * context index on each state sync.
     */
    public Handler handler;
    /**
     * Cached device identifier. generateDeviceId overwrites it on every call, and getDeviceId
     * fills it lazily.
     */
    public String deviceId;
    /**
     * The single registration session. findRegContext returns it only when one of its entries
     * carries the requested transaction ID. The accept case, the network events and the
     * network-check timer read it directly, so it must be set before those run.
     */
    public RegistrationSession regContext;
    /** Set when the last challenge could not be answered. */
    public boolean authFailed = false;
    /** Answer challenges with the SIM's IMSI (serial-number login) instead of the account password. */
    public boolean simAuthMode = false;
    /**
     * Keep-alive period in seconds, as received in the register accept. It is multiplied by 1000
     * for the alarm timer, so a value of 30 rearms the timer every 30000 ms.
     */
    private int keepAliveInterval = 0;

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile PnasRegManager instance;

    /**
     * Private, so instances come only from getInstance.
     */
    private PnasRegManager() {
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two racing threads from both constructing
     * one.
     */
    public static PnasRegManager getInstance() {
        if (instance == null) {
            synchronized (PnasRegManager.class) {
                if (instance == null) {
                    instance = new PnasRegManager();
                }
            }
        }
        return instance;
    }


    /**
     * Builds, encodes and sends a register request (isReg true, message must be a DeviceState) or
     * a deregister request (message must be a DeviceFlags). Returns 0 when encoding and sending
     * both succeed and 1 otherwise. The built request and the encoded bytes are stored on
     * regContext.lastEntry, which the casts require to be the matching transaction type;
     * onReceiveMessage creates that entry just before calling here.
     */
    private int sendRegistrationRequest(boolean isReg, BusinessMessageBase message) {
        byte[] buffer = null;
        if (isReg) {
            Logger.d("PnasRegManagerImpl", "generate register request object");
            PNAS_TRUNKING_REGISTER_REQUEST regRequest = buildRegisterRequest((DeviceState) message);
            ((RegisterTransaction) regContext.lastEntry).registerRequest = regRequest;
            // The encoder writes into a fixed 200-byte buffer and signals success by returning 1.
            // The whole array, not a trimmed copy, is both kept as the entry's payload and handed
            // to the transport.
            buffer = new byte[200];
            if (1 == regRequest.encode(buffer, 0)) {
                regContext.lastEntry.payload = buffer;
                boolean ret = TransportInstance.getInstance().send(buffer);
                if (ret) {
                    return 0;
                } else {
                    Logger.e("PnasRegManagerImpl", "setAccountRegistration sendMsgToServer failed!");
                    return 1;
                }
            } else {
                Logger.e("PnasRegManagerImpl", "encode register request failed!");
                return 1;
            }
        } else {
            Logger.d("PnasRegManagerImpl", "generate deregister request object");
            DeviceFlags deregisterMessage = (DeviceFlags) message;
            PNAS_TRUNKING_DEREGISTER_REQUEST deregisterRequest = new PNAS_TRUNKING_DEREGISTER_REQUEST();
            // The subscriber number is read from the stored profile's username, so a profile row
            // must exist here. refreshDatabase, called just before in the deregister case, inserts
            // one when none exists.
            TrunkingProfile profile = TrunkingProfile.queryTrunkingProfileFromDB();
            // The request reuses the trigger's transaction ID, so the server's accept can be
            // matched back to this session by findRegContext.
            deregisterRequest.header.setTransactionID(deregisterMessage.getTransactionID());

            deregisterRequest.SubsbriberNumber.bitUse = true;
            deregisterRequest.SubsbriberNumber.msgNumbers = profile.getUsername().getBytes();
            deregisterRequest.SubsbriberNumber.msgLength = deregisterRequest.SubsbriberNumber.msgNumbers.length;

            deregisterRequest.DeviceID.bitUse = true;
            // The device ID is recomputed rather than read from the cache; generateDeviceId also
            // refreshes the cached deviceId as a side effect.
            deregisterRequest.DeviceID.msgValue = generateDeviceId().getBytes();
            deregisterRequest.DeviceID.msgLength = deregisterRequest.DeviceID.msgValue.length;

            deregisterRequest.RegisterServiceType.bitUse = true;
            // The deregister level becomes a one-byte service-type value, the same level that
            // refreshDatabase writes into the profile.
            deregisterRequest.RegisterServiceType.msgValue = new byte[]{deregisterMessage.level};
            deregisterRequest.RegisterServiceType.msgLength = deregisterRequest.RegisterServiceType.msgValue.length;

            deregisterRequest.enCause.bitUse = true;
            deregisterRequest.enCause.msgValue = deregisterMessage.mode;
            ((DeregisterTransaction) regContext.lastEntry).deregisterRequest = deregisterRequest;
            // Follows the same encode-then-send pattern as the register branch, but with a
            // 100-byte buffer and the DeregisterTransaction entry.
            buffer = new byte[100];
            if (1 == deregisterRequest.encode(buffer, 0)) {
                regContext.lastEntry.payload = buffer;
                boolean ret = TransportInstance.getInstance().send(buffer);
                if (ret) {
                    return 0;
                } else {
                    Logger.e("PnasRegManagerImpl", "setAccountRegistration sendMsgToServer failed!");
                    return 1;
                }
            } else {
                Logger.e("PnasRegManagerImpl", "encode register request failed!");
                return 1;
            }
        }
    }

    /**
     * Answers a server-initiated deregister by echoing its cause in an accept message encoded into
     * a 30-byte buffer. Returns 0 only when encoding and sending both succeed and 1 otherwise,
     * logging which step failed. It is static and uses no instance state.
     */
    public static int sendDeRegisterResponse(DeregisterRequest deviceFlags) {
        PNAS_TRUNKING_DEREGISTER_ACCEPT deregisterAccept = new PNAS_TRUNKING_DEREGISTER_ACCEPT();
        deregisterAccept.enCause.bitUse = true;
        deregisterAccept.enCause.msgValue = deviceFlags.cause;
        byte[] buffer = new byte[30];
        if (1 == deregisterAccept.encode(buffer, 0)) {
            if (TransportInstance.getInstance().send(buffer)) {
                return 0;
            } else {
                Logger.e("PnasRegManagerImpl", "sendDeRegisterResponse sendMsgToServer failed");
            }
        } else {
            Logger.e("PnasRegManagerImpl", "sendDeRegisterResponse, deregister accept encode failed!");
        }

        return 1;
    }

    /**
     * Maps a register trigger into the wire request. With a null trigger it fills only the core
     * elements: a new transaction ID, register type 1, device ID, update period, the profile's
     * service type and the subscriber number. A DeviceState also adds stun status, audio and video
     * capabilities, server IP, camera type, terminal type, client version and the UDP and HTTPS
     * flags. Setting an element's bitUse marks it as present, and the stored profile must exist
     * because both branches read it.
     */
    private PNAS_TRUNKING_REGISTER_REQUEST buildRegisterRequest(DeviceState message) {
        DeviceState deviceMsg = message;
        PNAS_TRUNKING_REGISTER_REQUEST regRequest = new PNAS_TRUNKING_REGISTER_REQUEST();
        TrunkingProfile profile = TrunkingProfile.queryTrunkingProfileFromDB();
        // A null trigger gets a new transaction ID from TransactionIDManage; otherwise the
        // trigger's ID is kept so that replies map back to its registration entry.
        regRequest.header.setTransactionID(
                null == deviceMsg ? TransactionIDManage.getTransactionIDValue(1) : deviceMsg.getTransactionID());

        regRequest.enRegisterType.bitUse = true;
        regRequest.enRegisterType.msgValue = null == deviceMsg ? 1 : deviceMsg.type;


        regRequest.DeviceID.bitUse = true;
        if (deviceId != null) {
            regRequest.DeviceID.msgValue = deviceId.getBytes();
        }
        // generateDeviceId recomputes the hash and updates the cached deviceId, and its result is
        // the value that goes into the request.
        regRequest.DeviceID.msgValue = generateDeviceId().getBytes();
        regRequest.DeviceID.msgLength = regRequest.DeviceID.msgValue.length;

        // The update period is sent as unit 1 with value 0 in every request this method builds.
        regRequest.TrunkingUpdatePeriod.bitUse = true;
        regRequest.TrunkingUpdatePeriod.timeUnit = 1;
        regRequest.TrunkingUpdatePeriod.timeValue = 0;

        regRequest.RegisterServiceType.bitUse = true;

        regRequest.RegisterServiceType.msgValue = null == deviceMsg ? new byte[1] : new byte[1];
        if (null == deviceMsg) {
            regRequest.RegisterServiceType.msgValue[0] = (byte) profile.getRegisterServiceType();
        } else {
            // The service type comes from the trigger's category. startupReRegistration copies
            // that category from the profile, so both branches normally carry the profile's stored
            // value.
            regRequest.RegisterServiceType.msgValue[0] = deviceMsg.category;
        }
        regRequest.RegisterServiceType.msgLength = regRequest.RegisterServiceType.msgValue.length;

        // terminal type reported when the model is not recognized below
        int terminalType = 16;
        // Everything in this block is skipped for a null trigger, so a core-only request carries
        // no stun status and no media capability.
        if (deviceMsg != null) {
            regRequest.enStunStatus.bitUse = true;
            // Stun status is copied from the profile, where the kill/stun/revive case last stored
            // it.
            byte status = (byte) profile.getStun_status();
            regRequest.enStunStatus.msgValue = status;

            AudioDescriptor pnasAudioCapToTerminal = new AudioDescriptor();
            int audioCodecMask;
            // Traced through the bit tests below, 132 is 0x80|0x04 and advertises EVS and AMR-WB.
            // 198 is 0x80|0x40|0x04|0x02 and advertises EVS, AMBE, AMR-WB and NVOC.
            if (AppSettings.getInstance().getIs3000()) {
                Logger.d("PnasMediaParamWrap", "3000 project");
                audioCodecMask = 132;
            } else {
                audioCodecMask = 198;
            }
            pnasAudioCapToTerminal.codecMask = audioCodecMask;
            // The AMR-WB settings are fixed. formatFlags 48 is 0x30, so both the 0x10
            // byte-alignment bit and the 0x20 save-mode bit below come out as 1. ptimes yields the
            // 20 ms and 60 ms flags, bitRates yields bitRate6_6 and bitRate23_05, and the PDCP
            // indication is 0.
            pnasAudioCapToTerminal.amrWbParams.overPdcpEnabled = false;
            pnasAudioCapToTerminal.amrWbParams.formatFlags = 48;
            pnasAudioCapToTerminal.amrWbParams.ptimes = AudioDescriptor.PTIME_20MS_CODE | AudioDescriptor.PTIME_60MS_CODE;
            pnasAudioCapToTerminal.amrWbParams.bitRates = AudioDescriptor.FLAG_128 | AudioDescriptor.PTIME_20MS_FLAG;

            PNAS_IE_AudioCodecCapability audioCodecCapability = regRequest.AudioCodecCapability;
            audioCodecCapability.bitUse = true;

            // The codec list element is flagged only for a positive mask. Each codec bit is tested
            // on its own and turned into a 0 or 1 byte.
            if(0 < pnasAudioCapToTerminal.codecMask){
                audioCodecCapability.SupportedAudioCodecList.bitUse = true;
                audioCodecCapability.SupportedAudioCodecList.bitUmtsAmr =
                        0 < (pnasAudioCapToTerminal.codecMask & 1) ? (byte)1 : (byte)0;
                audioCodecCapability.SupportedAudioCodecList.bitNvoc = 0 < (pnasAudioCapToTerminal.codecMask
                        & 2) ? (byte) 1 : (byte)0;
                audioCodecCapability.SupportedAudioCodecList.bitAmrWb =
                        0 < (pnasAudioCapToTerminal.codecMask & 4) ? (byte)1 : (byte)0;
                audioCodecCapability.SupportedAudioCodecList.bitAcelp =
                        0 < (pnasAudioCapToTerminal.codecMask & 8) ? (byte)1 : (byte)0;
                audioCodecCapability.SupportedAudioCodecList.bitAmbe =
                        0 < (pnasAudioCapToTerminal.codecMask & 0x40) ? (byte)1 : (byte)0;
                audioCodecCapability.SupportedAudioCodecList.bitEvs =
                        0 < (pnasAudioCapToTerminal.codecMask & 0x80) ? (byte) 1 : (byte) 0;
            }

            // The AMR element is gated on mask bit 1. It reads amrRateMask, ptimeMask, formatMask
            // and amrEnabled from the descriptor itself rather than from amrWbParams.
            if (0 < (pnasAudioCapToTerminal.codecMask & 1)) {

                audioCodecCapability.AmrParam.bitUse = true;

                audioCodecCapability.AmrParam.bitRate4_75 = 0 < (pnasAudioCapToTerminal.amrRateMask
                        & 1) ? (byte) 1 : (byte) 0;

                audioCodecCapability.AmrParam.bitRate12_2 = 0 < (pnasAudioCapToTerminal.amrRateMask
                        & 2) ? (byte) 1 : (byte) 0;

                audioCodecCapability.AmrParam.bitPtime20ms = 0 < (pnasAudioCapToTerminal.ptimeMask
                        & AudioDescriptor.PTIME_20MS_CODE) ? (byte) 1 : (byte) 0;

                audioCodecCapability.AmrParam.bitPtime40ms = 0 < (pnasAudioCapToTerminal.ptimeMask
                        & AudioDescriptor.PTIME_40MS_CODE) ? (byte) 1 : (byte) 0;

                audioCodecCapability.AmrParam.bitPtime60ms = 0 < (pnasAudioCapToTerminal.ptimeMask
                        & AudioDescriptor.PTIME_60MS_CODE) ? (byte) 1 : (byte) 0;

                audioCodecCapability.AmrParam.bitPtime80ms = 0 < (pnasAudioCapToTerminal.ptimeMask
                        & AudioDescriptor.PTIME_80MS_CODE) ? (byte) 1 : (byte) 0;

                audioCodecCapability.AmrParam.bitFormatByteAlignment = 0 < (pnasAudioCapToTerminal.formatMask
                        & 0x10) ? (byte) 1 : (byte) 0;

                audioCodecCapability.AmrParam.bitFormatSaveMode = 0 < (pnasAudioCapToTerminal.formatMask
                        & 0x20) ? (byte) 1 : (byte) 0;

                audioCodecCapability.AmrParam.bitAmrOverPdcpInd = pnasAudioCapToTerminal.amrEnabled ? (byte) 1 : (byte) 0;
            }

            // The AMR-WB element is filled only when mask bit 4 is set and both the source and the
            // target objects exist. Otherwise the null case is logged and the element stays
            // unflagged.
            if (0 < (pnasAudioCapToTerminal.codecMask & 4)) {
                AmrWbConfig pnasAmrWbParam = pnasAudioCapToTerminal.amrWbParams;
                PNAS_IE_AMR_WB_PARAMETER ieAmrWbParam = audioCodecCapability.amrWbParam;

                if (null == pnasAmrWbParam || null == ieAmrWbParam) {
                    Logger.e("PnasMediaParamWrap", "AmrWbParam can not change to PNAS_IE_AMR_WB_PARAMETER, pnasAmrWbParam or ieAmrWbParam is null");
                } else {
                    ieAmrWbParam.bitUse = true;

                    // Each rate flag is one bit of bitRates, tested with the descriptor's
                    // constants as they are named. With bitRates = FLAG_128 | PTIME_20MS_FLAG,
                    // only bitRate6_6 and bitRate23_05 come out as 1.
                    ieAmrWbParam.bitRate6_6 = 0 < (pnasAmrWbParam.bitRates & AudioDescriptor.PTIME_20MS_FLAG) ? (byte) 1 : (byte) 0;
                    ieAmrWbParam.bitRate8_85 = 0 < (pnasAmrWbParam.bitRates & AudioDescriptor.PTIME_40MS_FLAG) ? (byte) 1 : (byte) 0;
                    ieAmrWbParam.bitRate12_65 = 0 < (pnasAmrWbParam.bitRates & AudioDescriptor.PTIME_60MS_FLAG) ? (byte) 1 : (byte) 0;
                    ieAmrWbParam.bitRate14_25 = 0 < (pnasAmrWbParam.bitRates & AudioDescriptor.PTIME_80MS_FLAG) ? (byte) 1 : (byte) 0;
                    ieAmrWbParam.bitRate15_85 = 0 < (pnasAmrWbParam.bitRates & AudioDescriptor.FLAG_16) ? (byte) 1 : (byte) 0;
                    ieAmrWbParam.bitRate18_25 = 0 < (pnasAmrWbParam.bitRates & AudioDescriptor.FLAG_32) ? (byte) 1 : (byte) 0;
                    ieAmrWbParam.bitRate19_85 = 0 < (pnasAmrWbParam.bitRates & AudioDescriptor.FLAG_64) ? (byte) 1 : (byte) 0;
                    ieAmrWbParam.bitRate23_05 = 0 < (pnasAmrWbParam.bitRates & AudioDescriptor.FLAG_128) ? (byte) 1 : (byte) 0;
                    ieAmrWbParam.bitRate23_85 = 0 < (pnasAmrWbParam.bitRates & AudioDescriptor.FLAG_256) ? (byte) 1 : (byte) 0;

                    // The packet-time flags test the PTIME_*_CODE constants against ptimes. With
                    // the 20 ms and 60 ms codes set above, bitPtime20ms and bitPtime60ms are 1 and
                    // the 40 ms and 80 ms flags are 0.
                    ieAmrWbParam.bitPtime20ms = 0 < (pnasAmrWbParam.ptimes & AudioDescriptor.PTIME_20MS_CODE) ? (byte) 1 : (byte) 0;
                    ieAmrWbParam.bitPtime40ms = 0 < (pnasAmrWbParam.ptimes & AudioDescriptor.PTIME_40MS_CODE) ? (byte) 1 : (byte) 0;
                    ieAmrWbParam.bitPtime60ms = 0 < (pnasAmrWbParam.ptimes & AudioDescriptor.PTIME_60MS_CODE) ? (byte) 1 : (byte) 0;
                    ieAmrWbParam.bitPtime80ms = 0 < (pnasAmrWbParam.ptimes & AudioDescriptor.PTIME_80MS_CODE) ? (byte) 1 : (byte) 0;

                    ieAmrWbParam.bitFormatByteAlignment = 0 < (pnasAmrWbParam.formatFlags & 0x10) ? (byte) 1 : (byte) 0;
                    ieAmrWbParam.bitFormatSaveMode = 0 < (pnasAmrWbParam.formatFlags & 0x20) ? (byte) 1 : (byte) 0;

                    ieAmrWbParam.bitAmrOverPdcpInd = (byte) (pnasAmrWbParam.overPdcpEnabled ? 1 : 0);
                }
            }

            // EVS is gated on mask bit 0x80, which both masks chosen above set. It takes its
            // rates, packet times and PDCP flag from evsParams, under the same null guard as
            // AMR-WB.
            if (0 < (pnasAudioCapToTerminal.codecMask & 0x80)) {
                CodecConfig pnasEvsParam = pnasAudioCapToTerminal.evsParams;
                PNAS_IE_EVS_PARAMETER ieEvsParam = audioCodecCapability.EvsParam;
                if (null == pnasEvsParam || null == ieEvsParam) {
                    Logger.e("PnasMediaParamWrap", "EvsParam can not change to PNAS_IE_EVS_PARAMETER, pnasEvsParam or ieEvsParam is null");
                } else {
                    ieEvsParam.bitUse = true;
                    // The twelve EVS rate bits map one-to-one onto descriptor constants, each
                    // producing a 0 or 1 byte.
                    ieEvsParam.bitRate5_9 = 0 < (pnasEvsParam.bitRates & AudioDescriptor.CODEC_UMTS_AMR) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitRate7_2 = 0 < (pnasEvsParam.bitRates & AudioDescriptor.CODEC_NVOC) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitRate8 = 0 < (pnasEvsParam.bitRates & AudioDescriptor.CODEC_AMR_WB) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitRate9_6 = 0 < (pnasEvsParam.bitRates & AudioDescriptor.CODEC_ACELP) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitRate13_2 = 0 < (pnasEvsParam.bitRates & AudioDescriptor.CODEC_FLAG_16) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitRate16_4 = 0 < (pnasEvsParam.bitRates & AudioDescriptor.CODEC_FLAG_32) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitRate24_4 = 0 < (pnasEvsParam.bitRates & AudioDescriptor.CODEC_AMBE) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitRate32 = 0 < (pnasEvsParam.bitRates & AudioDescriptor.CODEC_EVS) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitRate48 = 0 < (pnasEvsParam.bitRates & AudioDescriptor.CODEC_FLAG_256) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitRate64 = 0 < (pnasEvsParam.bitRates & AudioDescriptor.FLAG_512) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitRate96 = 0 < (pnasEvsParam.bitRates & AudioDescriptor.FLAG_1024) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitRate128 = 0 < (pnasEvsParam.bitRates & AudioDescriptor.FLAG_2048) ? (byte) 1 : (byte) 0;

                    ieEvsParam.bitPtime20ms = 0 < (pnasEvsParam.ptimes & AudioDescriptor.PTIME_20MS_CODE) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitPtime40ms = 0 < (pnasEvsParam.ptimes & AudioDescriptor.PTIME_40MS_CODE) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitPtime60ms = 0 < (pnasEvsParam.ptimes & AudioDescriptor.PTIME_60MS_CODE) ? (byte) 1 : (byte) 0;
                    ieEvsParam.bitPtime80ms = 0 < (pnasEvsParam.ptimes & AudioDescriptor.PTIME_80MS_CODE) ? (byte) 1 : (byte) 0;

                    ieEvsParam.bitEvsOverPdcpInd = (byte) (pnasEvsParam.overPdcpEnabled ? 1 : 0);
                }
            }

            // The video capability depends on the model checks. The first check drops video
            // (null). The second drops it only when the UseVideoCall setting is false. The second
            // and third otherwise advertise codec mask 2, and every other model advertises mask 18
            // with an extra H.265 parameter set.
            VideoParams videoParams = new VideoParams();
            if (DeviceModels.isPnc370()) {
                videoParams = null;

            } else if (DeviceModels.isPnc380()) {
                if (!AppSettings.getInstance().getBooleanOrDefault("UseVideoCall", true)) {
                    videoParams = null;
                } else {
                    // Mask 2, tested below, sets only bitH264. Resolutions 98 is 0x40|0x20|0x02,
                    // which gives the 640x480, 352x288 and 1280x720 flags.
                    videoParams.setCodecs(2);
                    videoParams.frameRates = VideoParams.FRAME_RATE_4;
                    videoParams.resolutions = 98;
                }
            } else if (DeviceModels.isTvz580()) {
                videoParams.setCodecs(2);
                videoParams.frameRates = VideoParams.FRAME_RATE_4;
                videoParams.resolutions = 98;
            } else {
                Logger.d("PnasMediaParamWrap", "other terminal regist.");
                // Mask 18 is 0x10|0x02, so both bitH264 and bitH265 are set. The H.265 parameters
                // come from videoParams.h265, limited here to resolution bit 1 (1920x1088) and
                // FRAME_RATE_4.
                videoParams.setCodecs(18);
                videoParams.frameRates = VideoParams.FRAME_RATE_4;
                videoParams.resolutions = 98;

                H264Params pnasH264Params = videoParams.h265;
                pnasH264Params.frameRates = VideoParams.FRAME_RATE_4;
                pnasH264Params.resolutions = 1;
            }


            PNAS_IE_VideoCodecCapability videoCodecCapability = regRequest.VideoCodecCapability;
            // A null videoParams leaves the whole video capability element unflagged.
            if (null != videoParams) {
                videoCodecCapability.bitUse = true;
                if (0 < videoParams.codecs) {
                    int codecMask = videoParams.codecs;

                    videoCodecCapability.SupportedVideoCodecList.bitUse = true;
                    // VP8 is never advertised; the other codec bits are read from the mask.
                    videoCodecCapability.SupportedVideoCodecList.bitVp8 = 0;
                    videoCodecCapability.SupportedVideoCodecList.bitH264 = 0 < (codecMask & 2) ? (byte) 1 : (byte) 0;
                    videoCodecCapability.SupportedVideoCodecList.bitMpeg4 = 0 < (codecMask & 4) ? (byte) 1 : (byte) 0;
                    videoCodecCapability.SupportedVideoCodecList.bitH263 = 0 < (codecMask & 1) ? (byte) 1 : (byte) 0;
                    videoCodecCapability.SupportedVideoCodecList.bitH265 = 0 < (codecMask & 0x10) ? (byte) 1 : (byte) 0;

                    // H.264 parameters are emitted only when the H.264 codec flag above came out
                    // as 1. They are read from the top-level frameRates and resolutions.
                    if (1 == videoCodecCapability.SupportedVideoCodecList.bitH264){
                        videoCodecCapability.H264Parameter.bitUse = true;
                        int frameRateMask = videoParams.frameRates;
                        videoCodecCapability.H264Parameter.bitFrameRate1 = 0 < (frameRateMask & VideoParams.FRAME_RATE_1) ? (byte) 1 : (byte) 0;
                        videoCodecCapability.H264Parameter.bitFrameRate2 = 0 < (frameRateMask & VideoParams.FRAME_RATE_2) ? (byte) 1 : (byte) 0;
                        videoCodecCapability.H264Parameter.bitFrameRate3 = 0 < (frameRateMask & VideoParams.FRAME_RATE_3) ? (byte) 1 : (byte) 0;
                        videoCodecCapability.H264Parameter.bitFrameRate4 = 0 < (frameRateMask & VideoParams.FRAME_RATE_4) ? (byte) 1 : (byte) 0;

                        int resolutionMask = videoParams.resolutions;
                        // The resolution bits are not in pixel order: bit 4 is 800x600 and bit 8
                        // is 1024x768, and the H.265 block uses the same mapping.
                        videoCodecCapability.H264Parameter.bit1920x1088 = 0 < (resolutionMask & 1) ? (byte) 1 : (byte) 0;
                        videoCodecCapability.H264Parameter.bit1280x720 = 0 < (resolutionMask & 2) ? (byte) 1 : (byte) 0;
                        videoCodecCapability.H264Parameter.bit1024x768 = 0 < (resolutionMask & 8) ? (byte) 1 : (byte) 0;
                        videoCodecCapability.H264Parameter.bit800x600 = 0 < (resolutionMask & 4) ? (byte) 1 : (byte) 0;
                        videoCodecCapability.H264Parameter.bit176x144 = 0 < (resolutionMask & 0x10) ? (byte) 1 : (byte) 0;
                        videoCodecCapability.H264Parameter.bit352x288 = 0 < (resolutionMask & 0x20) ? (byte) 1 : (byte) 0;
                        videoCodecCapability.H264Parameter.bit640x480 = 0 < (resolutionMask & 0x40) ? (byte) 1 : (byte) 0;
                        videoCodecCapability.H264Parameter.bit320x240 = 0 < (resolutionMask & 0x80) ? (byte) 1 : (byte) 0;
                        videoCodecCapability.H264Parameter.bit720x576 = 0 < (resolutionMask & 0x100) ? (byte) 1 : (byte) 0;
                        videoCodecCapability.H264Parameter.bit704x576 = 0 < (resolutionMask & 0x200) ? (byte) 1 : (byte) 0;
                    }

                    // The H.265 parameters reuse the PNAS_IE_H264Param layout but read from the
                    // separate h265 settings object.
                    if (1 == videoCodecCapability.SupportedVideoCodecList.bitH265){
                        videoCodecCapability.H265Parameter.bitUse = true;
                        H264Params terminalH264Param = videoParams.h265;
                        PNAS_IE_H264Param h264Param = videoCodecCapability.H265Parameter;
                        int frameRateMask = terminalH264Param.frameRates;
                        h264Param.bitFrameRate1 = 0 < (frameRateMask & VideoParams.FRAME_RATE_1) ? (byte) 1 : (byte) 0;
                        h264Param.bitFrameRate2 = 0 < (frameRateMask & VideoParams.FRAME_RATE_2) ? (byte) 1 : (byte) 0;
                        h264Param.bitFrameRate3 = 0 < (frameRateMask & VideoParams.FRAME_RATE_3) ? (byte) 1 : (byte) 0;
                        h264Param.bitFrameRate4 = 0 < (frameRateMask & VideoParams.FRAME_RATE_4) ? (byte) 1 : (byte) 0;

                        int resolutionMask = terminalH264Param.resolutions;
                        h264Param.bit1920x1088 = 0 < (resolutionMask & 1) ? (byte) 1 : (byte) 0;
                        h264Param.bit1280x720 = 0 < (resolutionMask & 2) ? (byte) 1 : (byte) 0;
                        h264Param.bit1024x768 = 0 < (resolutionMask & 8) ? (byte) 1 : (byte) 0;
                        h264Param.bit800x600 = 0 < (resolutionMask & 4) ? (byte) 1 : (byte) 0;
                        h264Param.bit176x144 = 0 < (resolutionMask & 0x10) ? (byte) 1 : (byte) 0;
                        h264Param.bit352x288 = 0 < (resolutionMask & 0x20) ? (byte) 1 : (byte) 0;
                        h264Param.bit640x480 = 0 < (resolutionMask & 0x40) ? (byte) 1 : (byte) 0;
                        h264Param.bit320x240 = 0 < (resolutionMask & 0x80) ? (byte) 1 : (byte) 0;
                        h264Param.bit720x576 = 0 < (resolutionMask & 0x100) ? (byte) 1 : (byte) 0;
                        h264Param.bit704x576 = 0 < (resolutionMask & 0x200) ? (byte) 1 : (byte) 0;
                    }
                }
            }
        }


        // The server IPv4 address is added, with address type 1, only when the trigger carries
        // one.
        if (null != deviceMsg) {
            if (null != deviceMsg.ipv4) {
                regRequest.serverIP.IPV4 = deviceMsg.ipv4;
                regRequest.serverIP.usIPType = 1;
                regRequest.serverIP.bitUse = true;
            }
        }

        if (null != deviceMsg) {
            // The camera type is the trigger's status byte, which startupReRegistration sets from
            // the attached USB camera or RVM device.
            regRequest.cameraType.msgValue[0] = deviceMsg.status;
            regRequest.cameraType.msgLength = 1;
            regRequest.cameraType.bitUse = true;
        }

        // A non-empty ipv6 value is sent as the idCard element in place of the subscriber number;
        // startupReRegistration stores the saved serial there when serial login is on. Otherwise,
        // and always for a null trigger, the subscriber number comes from UserSettings.getUdn().
        if (null != deviceMsg && !TextUtils.isEmpty(deviceMsg.ipv6)) {
            regRequest.idCard.msgValue = deviceMsg.ipv6.getBytes();
            regRequest.idCard.msgLength = deviceMsg.ipv6.getBytes().length;
            regRequest.idCard.bitUse = true;
        } else {
            regRequest.SubsbriberNumber.bitUse = true;

            regRequest.SubsbriberNumber.msgNumbers = UserSettings.getUdn().getBytes();
            Logger.d("PnasRegManagerImpl", "generatePnasTrunkingRegisterRequest---- ");
            regRequest.SubsbriberNumber.msgLength = regRequest.SubsbriberNumber.msgNumbers.length;
        }


        if (null != deviceMsg) {
            String model = android.os.Build.MODEL;
            boolean is380WifiMachineType = "PNC360S".equalsIgnoreCase(model) || "PNC370SE".equalsIgnoreCase(model);
            // The models matched here always report terminal type 2. Other devices map
            // registeredId 0 to 1 and 1, 2, 15 or 17 to 2, and any other ID keeps the default of
            // 16.
            if (is380WifiMachineType || DeviceModels.isPnc370() || DeviceModels.isPnc380() || DeviceModels.isMsm8953Arm64() || DeviceModels.isTvz580() || Build.MODEL.toUpperCase().startsWith("MNC360") || Build.MODEL.toUpperCase().startsWith("MNC360 N")) {
                terminalType = 2;
            } else {
                switch (TerminalAdapteAgent.getInstance().registeredId) {
                    case 0:
                        terminalType = 1;
                        break;
                    case 1:
                    case 2:
                    case 15:
                    case 17:
                        terminalType = 2;
                        break;
                    default:
                        break;
                }
            }
            // The terminal value is the raw Build.MODEL string, sent alongside the numeric type.
            regRequest.terminalType.terminalType = terminalType;

            regRequest.terminalType.terminalValue = Build.MODEL;
            regRequest.terminalType.bitUse = true;
        }

        if (null != deviceMsg) {
            try {
                // If filling the version throws, the exception is only printed and clientVersion
                // stays unflagged, while the rest of the request is still built and returned.
                PnasToolKits.clientVersionStringToInt(regRequest.clientVersion);

                if (AppSettings.getInstance().getIs3000()) {
                    regRequest.clientVersion.clientVersionPF = 1;
                }else{
                    regRequest.clientVersion.clientVersionPF = 2;
                }
                regRequest.clientVersion.bitUse = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }



        if (null != deviceMsg) {
            // The UDP transport and HTTPS support flags mirror the current PnasConfigUtil settings
            // and are sent as 1 or 0.
            if (PnasConfigUtil.getInstance().getUseUdpTransport()) {
                regRequest.ueProperty.useUDPTransport = 1;
            } else {
                regRequest.ueProperty.useUDPTransport = 0;
            }
            regRequest.ueProperty.bitUse = true;
        }

        if (null != deviceMsg) {
            if (PnasConfigUtil.getInstance().getUseHttps()) {
                regRequest.ueTrunkingCapability.bitSupportHttps = 1;
            } else {
                regRequest.ueTrunkingCapability.bitSupportHttps = 0;
            }
            regRequest.ueTrunkingCapability.bitUse = true;
        }

        return regRequest;
    }
    /**
     * Makes the inbound message the current one. The register, challenge, accept, reject and
     * deregister cases of onReceiveMessage call this first; the heartbeat, stun and network events
     * do not.
     */
    private void bindMessage(BusinessMessageBase businessMessage) {
        currentMessage = businessMessage;
        currentMessage.setMsgID(businessMessage.getMsgID());
        currentMessage.setTransactionID(businessMessage.getTransactionID());
    }


    /**
     * Cancels the network-check timer before re-registering, so that a pending check does not
     * start a second registration. startupReRegistration may still decline when the has_been_quit
     * flag is set.
     */
    private void processNetWorkReconnect() {
        Logger.d("PnasRegManagerImpl", "processNetWorkReconnect,enter");
        TimerManager.getInstance().cancelTimer(25);
        startupReRegistration();
        Logger.d("PnasRegManagerImpl", "processNetWorkReconnect,exit");
    }

    /**
     * Returns -1 when no registration entry has this transaction ID, and otherwise the session
     * state machine's status. The 0 branch covers contexts of other TransactionManager types.
     */
    public final int getCurrentState(int transactionId) {
        TransactionManager context = findRegContext(transactionId);
        if (null == context) {
            Logger.e("PnasRegManagerImpl", "getCurrentState : can not find reg context by id:" + transactionId);
            return -1;
        }

        if (context instanceof RegistrationSession) {
            RegistrationSession regContext = (RegistrationSession) context;
            return regContext.stateMachine.getCurrentStatus();
        } else {
            return 0;
        }
    }

    /**
     * Publishes a registration state, where mainCategory 1 means registered. It arms or cancels
     * the network-check timer, normalises the unregistration cause, writes the state row for the
     * stored profile, reloads the cached state, and notifies the UI handler and agentListener. It
     * tears down the UDP sockets when calls are not possible.
     */
    public final void synchronizedStateToMain(int mainCategory, TrunkingProfileState state) {
        Logger.d("PnasRegManagerImpl", "synchronizedStateToMain enter begin to sync registration state to main thread :" + mainCategory);
        boolean registered = mainCategory == 1;

        // The router's registered flag is updated first, so message routing reflects the new state
        // before the database and callbacks are touched.
        MessageRouter router = MessageRouter.getInstance((PnasService) agentListener);

        router.registered = registered;
        Logger.d("MessageRouter", "Set registration state: " + router.registered);


        // While unregistered for any cause other than a network or local deregister, the check
        // timer is armed for 20 seconds, and onTimeout then retries once the network is back. A
        // registered state, or a network or local deregister, stops the timer.
        if(mainCategory != 1 &&
                  !PnasErrorCode.isNetWorkDeregister(state.getUnregCause()) &&
                          !PnasErrorCode.isLocalDeregister(state.getUnregCause())) {
            Logger.e("PnasRegManagerImpl", "startTimer TimerLabel.TIMER_NETWORK_CHECK");
            TimerManager.getInstance().startTimer(25, 20 * 1000);
        } else {
            Logger.e("PnasRegManagerImpl", "cancelTime TimerLabel.TIMER_NETWORK_CHECK");
            TimerManager.getInstance().cancelTimer(25);
        }


        // Causes are rewritten in order. 8192 is left as is, and a local deregister is cleared to
        // -1. Any other cause except -1 becomes 8194 when reRegisterOnDrop is set and the cause is
        // not 11, 81, 80, 27 or 64. For example, cause 63 from the disconnect event becomes 8194
        // in that case unless isLocalDeregister(63) holds.
        if (8192 == state.getUnregCause()) {
        } else if (PnasErrorCode.isLocalDeregister(state.getUnregCause())) {
            state.setUnregCause(-1);
        } else if(-1 != state.getUnregCause()){
            Logger.d("PnasRegManagerImpl", "unregister cause :" + state.getUnregCause() + "tips:" + PnasErrorCode.transferErrorCode(state.getUnregCause()));
            if (reRegisterOnDrop && state.getUnregCause() != 11
                    && state.getUnregCause() != 81
                    && state.getUnregCause() != 80
                    && state.getUnregCause() != 27
                    && state.getUnregCause() != 64) {
                state.setUnregCause(8194);
            }
        }

        // This runs after the rewriting, so a pending local deregister always wins and the stored
        // cause is 8193.
        if (localDeregisterPending) {
            state.setUnregCause(8193);
            localDeregisterPending = false;
        }

        // The state row is keyed by the profile ID under ACCOUNT_STATUS_ID_URI_BASE. It is
        // inserted when no cached state exists and updated otherwise; nothing is written without a
        // stored profile and a context.
        TrunkingProfile account = TrunkingProfile.queryTrunkingProfileFromDB();
        TrunkingProfileState accountState = DatabaseBusiness.getInstance().getProfileState();
        if (account != null && context != null) {
            if (accountState == null) {
                Logger.d("PnasRegManagerImpl", "There's no profile state, profile id: " + account.getId());
                context.getContentResolver().insert(ContentUris.withAppendedId(
                        TrunkingProfile.ACCOUNT_STATUS_ID_URI_BASE,
                        account.getId()), state.getAsContentValue());
            } else {
                Logger.d("PnasRegManagerImpl", "Already has profile state, profile id: " + account.getId());
                context.getContentResolver().update(ContentUris.withAppendedId(
                        TrunkingProfile.ACCOUNT_STATUS_ID_URI_BASE,
                        account.getId()), state.getAsContentValue(), null, null);
            }
        }
        // The state is reloaded even when nothing was written, so readers of DatabaseBusiness see
        // the latest persisted state.
        DatabaseBusiness.getInstance().reloadProfileState();

        if (handler != null) {
            // Message 512 carries mainCategory as arg1 and the state's context index as arg2.
            handler.sendMessage(handler.obtainMessage(512, mainCategory, state.getContextIndex()));
        }

        // Sockets are destroyed whenever the new state cannot carry calls. onTimeout checks the
        // same readiness on the stored state before it rearms the keep-alive timer.
        if (!state.isReadyForCall()) {
            UdpSession.destroySockets();
        }
        agentListener.onProfileStateChanged(state);
        // The stored stun status is passed to onCallError on every state change, not only after a
        // kill or stun notice.
        if (null != account) {
            Logger.e("PnasRegManagerImpl", "account has been stuned or killed :" + account.getStun_status());
            agentListener.onCallError(account.getStun_status());
        }

        Logger.d("PnasRegManagerImpl", "synchronizedStateToMain exit");
    }


    /**
     * The single dispatcher for registration traffic, keyed by msgSubType, with the business
     * message cast to the type that subtype carries; a mismatched pairing throws
     * ClassCastException. Null messages are dropped with a log. The challenge and reject cases
     * return early when their entry is missing, which skips the exit log.
     */
    public final void onReceiveMessage(int msgSubType, BusinessMessageBase businessMessage) {
        if (null == businessMessage) {
            Logger.e("PnasRegManagerImpl", "onReceiveMessage receive null businessMessage return !");
            return;
        }
        Logger.d("PnasRegManagerImpl", "onReceiveMessage enter, receive message :" + MessageRouter.messageIdToName(businessMessage.getMsgID()) + " ,msg transactionID:" + businessMessage.getTransactionID());
        switch (msgSubType) {
            // start registration
            case 1:
                DeviceState registerMessage = (DeviceState) businessMessage;
                bindMessage(registerMessage);
                // A new register transaction entry must exist before sendRegistrationRequest runs,
                // because that method casts lastEntry to RegisterTransaction.
                if (regContext != null) {
                    regContext.newRegisterTransaction();
                }
                Logger.d("PnasRegManagerImpl", "begin to start up registration!" + getCurrentState(registerMessage.getTransactionID()));
                // Register type 4 turns reRegisterOnDrop on for later state syncs; any other type
                // clears it.
                reRegisterOnDrop = registerMessage.type == 4;
                // The profile is refreshed before the request is built because
                // buildRegisterRequest reads the stored profile; refreshDatabase inserts one when
                // none exists.
                refreshDatabase(registerMessage);
                Logger.d("PnasRegManagerImpl", "register all");
                // The state machine moves to MS_REGISTERED_INIT only after a successful send. On
                // failure the state is left unchanged and the failure is only logged.
                if (sendRegistrationRequest(true, registerMessage) == 0 && regContext != null) {
                    regContext.stateMachine.changeState(RegistrationStates.MS_REGISTERED_INIT);
                } else {
                    Logger.e("PnasRegManagerImpl", "onReceiveMessage:startupRegistration failed");
                }
                // The previous login failure reason is cleared whether or not the send succeeded.
                if (agentListener instanceof PnasService && ((PnasService) agentListener).loginStatus != null) {
                    ((PnasService) agentListener).loginStatus.failReason = "";
                }
                break;
            case 2:
                // A challenge only moves its session to MS_REGISTER_AUTHENTICATING; an unknown
                // transaction ID ends the call.
                TrunkingAuthChallenge challenge = (TrunkingAuthChallenge) businessMessage;
                bindMessage(challenge);
                TransactionManager challengeContext = findRegContext(challenge.getTransactionID());
                if (null == challengeContext) {
                    Logger.e("PnasRegManagerImpl", "onReceiveMessage ServerAuthRes : can not find reg context by id:" + challenge.getTransactionID());
                    return;
                }
                RegistrationSession challengedSession = (RegistrationSession) challengeContext;
                challengedSession.stateMachine.changeState(RegistrationStates.MS_REGISTER_AUTHENTICATING);
                break;
            case 3:
                // A register accept moves the matching session to MS_REGISTERED and then copies
                // server data into the settings. Without a matching entry, nothing is stored.
                RegisterAccept regAccept = (RegisterAccept) businessMessage;
                bindMessage(regAccept);

                Logger.d("PnasRegManagerImpl", "TRUNKING_REGISTER_ACCEPT_RESPONSE, current state:" + regContext.stateMachine.getCurrentStatus());

                TransactionManager authResContext = findRegContext(regAccept.getTransactionID());
                boolean ret = false;
                if (null == authResContext) {
                    Logger.e("PnasRegManagerImpl", "onAuthResponse : can not find reg context by id:" + regAccept.getTransactionID());
                    ret = false;
                } else {
                    RegistrationSession rsession = (RegistrationSession) authResContext;
                    rsession.stateMachine.changeState(RegistrationStates.MS_REGISTERED);
                    ret = true;
                }

                if (ret) {
                    if (AppSettings.getInstance().getIs3000()) {
                        // When getIs3000 is set, the returned subscriber number is also saved as
                        // the account name and its first five characters as the zhike ID, so it
                        // must be at least five characters long.
                        String sn = regAccept.subscriberNumber;
                        String zhikeId = sn.substring(0, 5);
                        AppSettings.getInstance().setStringSetting("shared_pref_valure_account_name", sn);
                        AppSettings.getInstance().setZhikeId(zhikeId);

                        UserSettings.setUdn(sn);
                    }

                    UserSettings.setUdn(regAccept.subscriberNumber);

                    // User configuration is re-initialised after the UDN is updated. The presence
                    // server details then go to the settings and to contact sync.
                    PnasConfigUtil.userConfigDataInit();
                    String presenceServerIp = regAccept.presenceServer.ipv4;
                    String presenceServerPort = String.valueOf(regAccept.presenceServer.port);
                    AppSettings.getInstance().setStringSetting("Key_PresServerIp", presenceServerIp);
                    AppSettings.getInstance().setStringSetting("Key_PresServerPort", presenceServerPort);
                    ContactSync.initConfig(regAccept.subscriberNumber, presenceServerIp, presenceServerPort);
                    // GIS servers from the accept are stored only when DMS configuration is off,
                    // the same rule refreshDatabase applies to its server fields.
                    if (!AppSettings.getInstance().getUseDmsConfig()) {
                        String gisServerIp = regAccept.gisServer.ipv4;
                        String gisServerPort = String.valueOf(regAccept.gisServer.port);
                        AppSettings.getInstance().setStringSetting("Key_GISServerIp1", gisServerIp);
                        AppSettings.getInstance().setStringSetting("Key_GISServerPort", gisServerPort);

                        String spareGisServerIp = regAccept.spareGisServer.ipv4;
                        AppSettings.getInstance().setStringSetting("Key_GISServerIp2", spareGisServerIp);
                    }
                    UserSettings.setIntSetting("Key_AudioTrafficMod", regAccept.audioTrafficMode);
                    VideoCallEngine.getInstance().waterMarkUpdateInfo(regAccept.userName, PnasContactUtil.removeHomeId(regAccept.subscriberNumber));

                    CallLogMessageHelper.lastCallId = -1;

                    String audioUDPServerIP = regAccept.audioRtpServer.ipv4;
                    int audioUDPServerPort = regAccept.audioRtpServer.port;
                    String videoUDPServerIP = regAccept.videoRtpServer.ipv4;
                    int videoUDPServerPort = regAccept.videoRtpServer.port;
                    this.keepAliveInterval = regAccept.keepAliveTime;
                    Logger.d("PnasRegManagerImpl", "audioUDPIP/port: " + audioUDPServerIP
                            + ":" + audioUDPServerPort
                            + " ,videoUDPIP/port: " + videoUDPServerIP
                            + ":" + videoUDPServerPort
                            + " ,keepAliveTimeInterval: " + this.keepAliveInterval);
                    // NAT traversal over UDP is used only when UDP transport is on and the audio
                    // RTP address is usable. An empty IP or a port of -1 falls back to
                    // pnas_set_nat_pt(127), and no keep-alive timer is started.
                    if (!PnasConfigUtil.getInstance().getUseUdpTransport() || "".equals(audioUDPServerIP) || audioUDPServerPort == -1) {

                        pjsua.pnas_set_nat_pt((short) 127);
                    } else {
                        String subscriberNumber = regAccept.subscriberNumber;
                        UdpSession.createAudioSocket();
                        UdpSession.setRemoteUdpInfo(subscriberNumber, audioUDPServerIP, audioUDPServerPort);
                        // Three NAT packets are sent. A nonzero result rebuilds the audio socket
                        // and remote info, switches the NAT setting to 123 and sends three more.
                        if (pjsua.pnas_send_nat_packet_times(3) != 0) {
                            Logger.e("PnasRegManagerImpl", "send nat faile, try rebuild");
                            UdpSession.destroySockets();
                            UdpSession.createAudioSocket();
                            UdpSession.setRemoteUdpInfo(subscriberNumber, audioUDPServerIP, audioUDPServerPort);
                            pjsua.pnas_set_nat_pt((short) 123);
                            pjsua.pnas_send_nat_packet_times(3);
                        }
                        // The keep-alive alarm uses the accept's keep-alive time in seconds.
                        // onTimeout rearms it with the same interval while the state is ready for
                        // calls.
                        TimerManager.getInstance().startAlarmTimer(34, this.keepAliveInterval * 1000);
                    }

                } else {
                    Logger.e("PnasRegManagerImpl", "onReceiveMessage:onAuthResponse failed");
                }
                break;

            case 4:
                RegisterReject rejectedRegResponse = (RegisterReject) businessMessage;
                bindMessage(rejectedRegResponse);
                // The reject cause is stored in the profile before the session returns to MS_NULL.
                refreshDatabase(rejectedRegResponse);
                TransactionManager rejectContext = findRegContext(rejectedRegResponse.getTransactionID());
                if (null == rejectContext) {
                    Logger.e("PnasRegManagerImpl", "onReceiveMessage ServerRegReject : can not find reg context by id:" + rejectedRegResponse.getTransactionID());
                    return;
                }
                RegistrationSession rejectedSession = (RegistrationSession) rejectContext;
                rejectedSession.stateMachine.changeState(RegistrationStates.MS_NULL);
                break;
            // start deregistration
            case 5:
                DeviceFlags deregisterMessage = (DeviceFlags) businessMessage;
                bindMessage(deregisterMessage);
                Logger.d("PnasRegManagerImpl", "begin to start up deregistration!");
                // A new deregister entry is required because sendRegistrationRequest casts
                // lastEntry to DeregisterTransaction.
                if (regContext != null) {
                    regContext.newDeregisterTransaction();
                }
                refreshDatabase(deregisterMessage);
                int deregisterResult = 1;
                // Only level 0 sends a request. Any other level keeps deregisterResult at 1, so
                // the state machine does not move and the failure log is written.
                if (deregisterMessage.level == 0) {
                    Logger.d("PnasRegManagerImpl", "Deregister all");
                    deregisterResult = sendRegistrationRequest(false, deregisterMessage);
                } else {
                    Logger.d("PnasRegManagerImpl", "Deregister roip");
                }
                if (deregisterResult == 0 && regContext != null) {
                    regContext.stateMachine.changeState(RegistrationStates.MS_DEREGISTERED_INIT);
                } else {
                    Logger.e("PnasRegManagerImpl", "onReceiveMessage:startupDeRegistration failed");
                }
                break;
            case 6:
                DeregisterAccept deregisterAccept = (DeregisterAccept) businessMessage;
                bindMessage(deregisterAccept);
                refreshDatabase(deregisterAccept);
                TransactionManager deInfoContext = findRegContext(deregisterAccept.getTransactionID());
                if (null == deInfoContext) {
                    Logger.e("PnasRegManagerImpl", "onDeregisterAccept :can find reg context by id:" + deregisterAccept.getTransactionID());
                    break;
                }
                RegistrationSession deregisteredSession = (RegistrationSession) deInfoContext;
                deregisteredSession.stateMachine.changeState(RegistrationStates.MS_DEREGISTERED);
                // The stored encoded request is dropped once the server has accepted the
                // deregistration.
                deregisteredSession.lastEntry.payload = null;
                break;
            case 7:
                DeregisterRequest deregisterRequest = (DeregisterRequest) businessMessage;
                // Causes are compared as unsigned bytes. A network deregister on models other than
                // the one isTvz580 matches sets has_been_quit, which makes startupReRegistration,
                // and with it the network-check retry, decline.
                if (PnasErrorCode.isNetWorkDeregister(deregisterRequest.cause & 0xff)&& !DeviceModels.isTvz580()) {
                    AppSettings.getInstance().setBooleanSetting("has_been_quit", true);
                }
                bindMessage(deregisterRequest);
                // A server-initiated deregistration returns the session to MS_NULL when a session
                // exists.
                if (null != regContext) {
                    regContext.stateMachine.changeState(RegistrationStates.MS_NULL);
                }
                break;
            // heartbeat
            case 240:
                HeartbeatMessage heartbeat = (HeartbeatMessage) businessMessage;
                // Only heartbeat type 0 reaches the state machine; other types are logged and
                // ignored.
                if (heartbeat.heartbeatType == 0) {
                    if (regContext != null) {
                        regContext.stateMachine.receiveHeartBeatMsg();
                    }
                } else {
                    Logger.e("PnasRegManagerImpl", "onReceiveMessage:heartbeat type is not status heartbeat");
                }
                break;
            // kill / stun / revive notice
            case 8:
                KillStunReviveRequest stunRequest = (KillStunReviveRequest) businessMessage;
                Logger.e("PnasRegManagerImpl", "processStunRequest : type :" + (int) stunRequest.stunType);
                // Status mapping: stunType 1 gives 1, stunType 0 gives 2, and any other value
                // gives 0. Groups are refreshed only for types 0 and 1.
                int stunStatus = 2;
                if (stunRequest.stunType != 1 && stunRequest.stunType != 0) {
                    stunStatus = 0;
                } else {
                    ContactNameResolver.refreshGroups();
                    if (stunRequest.stunType == 1) {
                        stunStatus = 1;
                    }
                }
                // The new status is written to the profile, which must exist here.
                // buildRegisterRequest and synchronizedStateToMain read it back later.
                TrunkingProfile profile = TrunkingProfile.queryTrunkingProfileFromDB();
                profile.setStun_status(stunStatus);
                TrunkingProfile.updateProfileToDB(profile);

                int reasonCode;
                if (null != agentListener) {
                    agentListener.onCallError(stunStatus);
                    reasonCode = 0;
                } else {
                    reasonCode = 1;
                }
                // The XOR flips the flag. With a listener, reasonCode becomes 1 and the response
                // cause is 0; without one, it becomes 0 and the cause is 1.
                reasonCode ^= 1;

                PNAS_KILL_STUN_REVIVE_RESPONSE stunResponse = new PNAS_KILL_STUN_REVIVE_RESPONSE();
                stunResponse.resultCause.bitUse = true;
                if (reasonCode != 0) {
                    stunResponse.resultCause.msgValue = 0;
                } else {
                    stunResponse.resultCause.msgValue = 1;
                }

                int messageLength = 20;
                byte[] responseBuffer = new byte[messageLength];
                ret = 1 == stunResponse.encode(responseBuffer, 0);
                if (ret) {
                    TransportInstance.getInstance().send(responseBuffer);
                } else {
                    Logger.e("PnasRegManagerImpl", "encode StunResponse failed!");
                }
                break;

            // network connect failed
            case 246:
                Logger.d("PnasRegManagerImpl", "processNetWorkConnectFail,enter");
                // Resetting version to 0 makes the disconnect case ignore later disconnects and
                // lets the network-check timer re-register.
                regContext.version = 0;
                TrunkingProfileState state = new TrunkingProfileState(0, 0);
                // A connection failure is published as unregistered with cause 32767. This starts
                // the 20 second network-check timer unless that cause counts as a network or local
                // deregister.
                state.setUnregCause(32767);
                synchronizedStateToMain(0, state);
                Logger.d("PnasRegManagerImpl", "processNetWorkConnectFail,exit");
                break;
            // network disconnected
            case 242:
                // Acts only when version is 1. Because version is reset to 0 here, repeated
                // disconnect events do not publish the same state twice.
                if (regContext.version == 1) {
                    Logger.d("PnasRegManagerImpl", "processNetWorkDisconnect,enter");
                    regContext.version = 0;
                    TrunkingProfileState disconnectState = new TrunkingProfileState(0, 0);
                    disconnectState.setUnregCause(63);
                    synchronizedStateToMain(0, disconnectState);
                    Logger.d("PnasRegManagerImpl", "processNetWorkDisconnect,exit");
                } else {
                    Logger.d("PnasRegManagerImpl", "now unregister do not processNetWorkDisconnect");
                }
                break;
            // network reconnected
            case 243:
            case 244:
                // Both reconnect subtypes share one handler.
                processNetWorkReconnect();
                break;
            default:
                break;
        }

        Logger.d("PnasRegManagerImpl", "onReceiveMessage exit");
    }


    /**
     * Keeps the stored profile row in step with each registration message. A missing row is
     * inserted; an existing row gets the fields that message type carries and is saved once at the
     * end. When getIs3000 is set, a type-4 register while the serial flag is off first wipes the
     * UDN and the profile so that a fresh row is inserted. rm is used only for the dialling rule.
     */
    public final void refreshDatabase(BusinessMessageBase msg) {
        Logger.d("PnasRegManagerImpl", "begin to refresh database!");
        int rm = 0;

        TrunkingProfile account = TrunkingProfile.queryTrunkingProfileFromDB();

        if (AppSettings.getInstance().getIs3000() && msg instanceof DeviceState && ((DeviceState)msg).type == 4) {
            boolean homeFlag = AppSettings.getInstance().getBooleanOrDefault("shared_pref_valure_sn_flag", false);
            if (!homeFlag) {
                Logger.d("PnasRegManagerImpl", "refresh sn db, because last register used home id, so clear accountInfo");
                UserSettings.setUdn(null);
                TrunkingProfile.DeleteProfileFromDB();
                account = null;
            }
        }

        if (null == account) {
            Logger.e("PnasRegManagerImpl", "insert account......");
            account = new TrunkingProfile();
            // A fresh row gets real values only from a DeviceState; any other message inserts an
            // empty profile.
            if (msg instanceof DeviceState) {
                // The cached device ID is reused when present, so the profile keeps the same ID
                // across inserts; otherwise one is generated and cached.
                String deviceId = null==this.deviceId?generateDeviceId():this.deviceId;
                this.deviceId=deviceId;
                account.setDevID(deviceId);

                DeviceState currentMessage = (DeviceState) msg;
                account.setUEType(currentMessage.subType);
                account.setRegisterServiceType(currentMessage.category);
                // New profiles start with stun status 0 and use the UDN currently in UserSettings
                // as the username.
                account.setStun_status(0);
                account.setUsername(UserSettings.getUdn());
            }
            TrunkingProfile.insertProfileToDB(account);
        } else {
            Logger.e("PnasRegManagerImpl", "update account......");
            if (msg instanceof DeviceState) {
                DeviceState deviceState = (DeviceState) msg;
                account.setUEType(deviceState.subType);
                account.setRegisterServiceType(deviceState.category);
            } else if (msg instanceof TrunkingAuthChallenge) {
                TrunkingAuthChallenge challenge = (TrunkingAuthChallenge) msg;
                account.setWwwAuth(challenge.wwwAuthenticate);
                account.setEsnAuth(challenge.esnAuthenticate);
            } else if (msg instanceof DeviceFlags) {
                DeviceFlags deviceFlags = (DeviceFlags) msg;
                account.setRegisterServiceType(deviceFlags.level);
            } else if (msg instanceof RegisterAccept) {
                RegisterAccept regAccept = (RegisterAccept) msg;
                account.setUsername(regAccept.subscriberNumber);
                account.setDisplay_name(regAccept.userName);
                account.setStun_status(regAccept.stunStatus);
                account.setTrunkingCapability(regAccept.trunkingCapability);
                account.setUeIP(regAccept.ipv4);
                account.setUePort(regAccept.port);

                // Beyond the identity fields above, the server, number and policy fields are taken
                // from the accept only when DMS configuration is off. Otherwise only the dialling
                // rule below is applied.
                if (!AppSettings.getInstance().getUseDmsConfig()) {
                    account.setGisServer(regAccept.gisServer.ipv4);
                    account.setGisPort(regAccept.gisServer.port + "");
                    account.setLogServer(regAccept.logServer.ipv4);
                    account.setLogPort(regAccept.logServer.port + "");
                    account.setPresenceServer(regAccept.presenceServer.ipv4);
                    account.setPresencePort(regAccept.presenceServer.port + "");

                    AppSettings.getInstance().setStringSetting("log_server", regAccept.logServer.ipv4);
                    AppSettings.getInstance().setIntSetting("log_port", regAccept.logServer.port);
                    account.setLogServer(regAccept.logServer.ipv4);
                    account.setLogPort(regAccept.logServer.port + "");

                    AppSettings.getInstance().setStringSetting("app_version_server", regAccept.appVersionServer.ipv4);
                    AppSettings.getInstance().setIntSetting("app_version_port", regAccept.appVersionServer.port);
                    account.setAppversionServer(regAccept.appVersionServer.ipv4);
                    account.setAppversionPort(regAccept.appVersionServer.port + "");

                    account.setDutyReportServer(regAccept.dutyReportNumber);
                    account.setPucNumber(regAccept.defaultPucNumber);
                    account.setEmergencyNumber(regAccept.emergencyNumber);
                    account.setEmergencyGroupNumber(regAccept.emergencyGroupNumber);
                    account.setEmergencyAlarmNumber(regAccept.emergencyAlarmNumber);
                    account.setUcPriority(regAccept.priority);
                    UserSettings.setIntSetting("Key_MyPriority", regAccept.priority);
                    account.setRegroupFlag(regAccept.regroupFlag);
                    AppSettings.getInstance().setIntSetting("UseDynamicGroup", regAccept.regroupFlag);

                    account.setGpsMap(regAccept.gpsMode);
                    // gpsMode 2 is stored in the settings as 2 | 0x10 = 18, and other modes are
                    // stored unchanged, while the profile keeps the raw mode.
                    int giG = regAccept.gpsMode == 2 ? (regAccept.gpsMode | 0x10):regAccept.gpsMode;
                    AppSettings.getInstance().setIntSetting("gps_map", giG);

                    account.setUserPasswordLimitedTime(regAccept.passwordLimitTime);

                    int transferType = -1;
                    int transferAlgorithm = -1;
                    int type = regAccept.encryptType;
                    int algorithm = regAccept.encryptAlgorithm;
                    // Encryption mapping: type 1 gives 2 and type 2 gives 3, with algorithm 1
                    // giving 0, 2 giving 1 and anything else 2. Any other type gives type 4 with
                    // algorithm 2. For example, type 2 with algorithm 1 becomes 3 and 0.
                    if(type == 1||type==2) {
                       transferType = type == 1 ? 2:3;
                        if (algorithm == 1) {
                            transferAlgorithm = 0;
                        } else {
                            if (algorithm == 2) {
                                transferAlgorithm = 1;
                            } else {
                                transferAlgorithm = 2;
                            }
                        }
                    }else {
                        transferType = 4;
                        transferAlgorithm = 2;
                    }
                    account.setEncryptType(transferType);
                    account.setEncryptAlgorithm(transferAlgorithm);
                    UserSettings.setIntSetting("code_mode", transferType);
                    UserSettings.setIntSetting("code_type", transferAlgorithm);

                    // The mapped pair is written to the profile and settings and then passed to
                    // the media engine through pjsua.
                    pjsua.send_e2ee_config(transferType, transferAlgorithm);
                }

                // A numeric rule from 0 to 3 is stored as is, and any other number as -1. An empty
                // rule stores 0 and reports the initial rm of 0 to the listener.
                if (!TextUtils.isEmpty(regAccept.diallingRule)) {
                    int diallingRuleNumber = Integer.parseInt(regAccept.diallingRule);
                    switch (diallingRuleNumber) {
                        case 0:
                            rm = 0;
                            break;
                        case 1:
                            rm = 1;
                            break;
                        case 2:
                            rm = 2;
                            break;
                        case 3:
                            rm = 3;
                            break;
                         default :
                             rm = -1;
                             break;
                    }
                    AppSettings.getInstance().setIntSetting("narrowband_network_type", rm);
                    if (null != agentListener) {
                        agentListener.onStatusChanged(rm);
                    }
                } else {
                    AppSettings.getInstance().setIntSetting("narrowband_network_type", 0);
                    if (null != agentListener) {
                        agentListener.onStatusChanged(rm);
                    }
                }

            } else if (msg instanceof RegisterReject) {
                RegisterReject reject = (RegisterReject) msg;
                account.setRejectCause(reject.cause);
            }

            // One update at the end persists the changes made by whichever branch ran.
            TrunkingProfile.updateProfileToDB(account);
        }
    }

    /**
     * Builds a register trigger from saved settings and feeds it through onReceiveMessage(1), the
     * same path as an external register, and returns 0 even when it declines. It declines when
     * has_been_quit is true, which is also the default when the setting is missing, except on the
     * model isTvz580 matches. A stored profile is required for the service category.
     */
    public final int startupReRegistration() {
        Logger.d("PnasRegManagerImpl", "startupReRegistration enter,begin to start up ReRegistration!");
        if (AppSettings.getInstance().getBooleanOrDefault("has_been_quit", true)&& !DeviceModels.isTvz580()) {
            Logger.e("PnasRegManagerImpl", "is in loginactivity do not register");
        } else {
            DeviceState state = new DeviceState();
            state.setMsgID(1);
            state.setTransactionID(TransactionIDManage.getTransactionIDValue(1));
            // When getIs3000 is set, serial login sends type 4 with the saved serial in ipv6,
            // which buildRegisterRequest sends as idCard. Otherwise it sends type 3 with an empty
            // serial, so the subscriber number is sent; other builds use type 0.
            if(AppSettings.getInstance().getIs3000()) {
                String sn;
                boolean useSnLogin = AppSettings.getInstance().getBooleanOrDefault("shared_pref_valure_sn_flag", false);
                Logger.e("PnasRegManagerImpl", "startupReRegistration,  useSnLogin:" + useSnLogin);
                if (useSnLogin) {
                    state.type = 4;
                    sn = AppSettings.getInstance().getStringSetting("shared_pref_valure_sn");
                } else {
                    state.type = 3;
                    sn = "";
                }

                state.ipv6 = sn;
            }else{
                state.type = 0;
            }
            state.subType = 3;
            TrunkingProfile profile = TrunkingProfile.queryTrunkingProfileFromDB();
            state.category = (byte)profile.getRegisterServiceType();
            // The server address comes from the DMS setting or the plain server-IP setting,
            // depending on getUseDmsConfig.
            state.ipv4 = AppSettings.getInstance().getStringSetting(AppSettings.getInstance().getUseDmsConfig() ? "shared_pref_valure_server_ip_dms" : "shared_pref_valure_server_ip");
            // Status 7 is set when a UVC camera is in use, 10 when a USB RVM is attached, and 0
            // otherwise; the camera check wins when both hold.
            if (null != PnasService.getInstance().uvcCameraManager && PnasService.getInstance().uvcCameraManager.isUVCInUsed()) {
                state.status = (byte)7;
            } else if (null != PnasService.getInstance().rvmManager && PnasService.getInstance().rvmManager.isHasUsbRVM()){
                state.status = (byte)10;
            }else{
                state.status = (byte)0;
            }
            onReceiveMessage(1, state);
        }
        Logger.d("PnasRegManagerImpl", "startupReRegistration exit!");
        return 0;
    }


    /**
     * Scans every entry of the single session for the transaction ID and returns the session
     * itself on a match, so any matching entry yields the same object. Returns null when there is
     * no session or no match.
     */
    public final TransactionManager findRegContext(int transactionId) {
        Logger.d("PnasRegManagerImpl", "use transationId to find reg context id is:" + transactionId);
        if (null == regContext) {
            Logger.e("PnasRegManagerImpl", "null reg context!");
            return null;
        }
        for (int i = 0; i < regContext.entries.size(); i++) {
            if (transactionId == regContext.entries.get(i).transactionId) {
                return regContext;
            }
        }
        Logger.e("PnasRegManagerImpl", "not found reg context!");
        return null;
    }

    /**
     * Derives an identifier by hashing device properties with MD5 into 32 uppercase hex digits and
     * caches it in deviceId. context must be set before calling.
     */
    public final String generateDeviceId() {

        TelephonyManager tm = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);

        String tmDevice = null;
        // A missing telephony or WiFi service leaves its part null, which string concatenation
        // later turns into the text null.
        if (tm != null) {
            tmDevice = tm.getDeviceId();
        }
        // The serial is "35" followed by one digit per Build field, each being that field's length
        // mod 10 (the array count for SUPPORTED_ABIS), giving 15 characters. For example, a
        // 12-character BOARD contributes 2.
        String serial = "35" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.SUPPORTED_ABIS.length % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;


        String androidId = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );



        String macAddress = null;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            macAddress = wifiInfo.getMacAddress();
        }
        Logger.d("PnasRegManagerImpl", "MacAddress:" + macAddress);

        // The parts are concatenated in the order device ID, derived serial, ANDROID_ID and MAC
        // before hashing, so changing the order changes every ID.
        String imeiStr = tmDevice + serial + androidId + macAddress;

        // On the model isTvz580 matches, only ANDROID_ID is hashed.
        if (DeviceModels.isTvz580()) {
            imeiStr = androidId;
        }

        // If MD5 is unavailable, the exception is printed and the digest stays empty, so the
        // method returns and caches an empty string.
        MessageDigest md5Digest = null;
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        if (md5Digest != null) {
            md5Digest.update(imeiStr.getBytes(), 0, imeiStr.length());
        }


        byte[] md5Data = new byte[0];
        if (md5Digest != null) {
            md5Data = md5Digest.digest();
        }

        StringBuilder sb = new StringBuilder();
        // Each byte is masked to 0..255, and values up to 0x0F get a leading zero, so 0x0A becomes
        // 0a. Every byte yields two digits, so 16 bytes give 32 characters.
        for (byte md5Byte : md5Data) {
            int unsignedByte = md5Byte;
            unsignedByte = unsignedByte & 0xFF;
            if (unsignedByte <= 0x0F) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(unsignedByte));
        }

        // Uppercased with an English locale, so the hex letters do not depend on the device
        // locale.
        StringBuilder strBuilder = new StringBuilder(sb.toString().toUpperCase(Locale.ENGLISH));




        String deviceID = strBuilder.toString();
        this.deviceId = deviceID;
        return deviceID;
    }

    /**
     * Computes the ID lazily once; later calls return the cached value until generateDeviceId runs
     * again.
     */
    public final String getDeviceId() {
        if (deviceId == null) {
            deviceId = generateDeviceId();
        }
        return deviceId;
    }

    /** Keeps the server's answer on the transaction it answers. */
    public final void saveServerMessage(BusinessMessageBase msg) {
        currentMessage = msg;
        // The reply is attached to the latest transaction entry only when a session and an entry
        // exist; currentMessage is set either way.
        if (regContext != null && regContext.lastEntry != null) {
            regContext.lastEntry.lastResponse = msg;
        }
    }

    /**
     * Returns the MD5 string from Md5Utils left-padded with zeros to 32 characters. A 30-character
     * hash gets two leading zeros, and one of 32 or more characters is returned unchanged.
     */
    public static String leftPadTo32(String str) {
        String md5Str = Md5Utils.stringMd5(str);
        String result = md5Str;
        int length = md5Str.length();
        int intCha = 32 - length;
        StringBuilder builder = new StringBuilder();
        if (length < 32) {
            while (intCha > 0) {
                builder.append("0");
                intCha--;
            }
            String zeros = builder.toString();
            result = zeros + md5Str;
        }
        return result;
    }

    /**
     * Handles the network-check timer (25) and the keep-alive timer (34); any other ID does
     * nothing.
     */
    @Override
    public void onTimeout(int tID) {
        boolean needRegister = false;
        // network check timer
        if (tID == 25) {
            Logger.d("PnasRegManagerImpl", "onTimeout TIMER_NETWORK_CHECK");
            // With the network available, it re-registers when version is not 1 and cancels the
            // check when version is 1; without a network it rearms for another 20 seconds.
            // Re-registration does not rearm the timer here; synchronizedStateToMain does that
            // when the outcome is still unregistered.
            boolean state = TransportInstance.isNetworkAvailable();
            if (state) {
                needRegister = !(regContext.version == 1);
                if (needRegister) {
                    Logger.d("PnasRegManagerImpl", "not register when timeout need to register");
                    startupReRegistration();
                } else {
                    Logger.d("PnasRegManagerImpl", "already register when timeout no need to register cancel timer");
                    TimerManager.getInstance().cancelTimer(25);
                }
            } else {
                Logger.d("PnasRegManagerImpl", "no network when timeout no need to register");
                TimerManager.getInstance().startTimer(25, 20 * 1000);
            }
        }
        // UDP keep-alive timer
        if (tID == 34) {
            Logger.d("PnasRegManagerImpl", "onTimeout TIMER_UDP_KEEPALIVE");
            Logger.d("teqTest", "onTimeout TIMER_UDP_KEEPALIVE");
            // The keep-alive chain continues only while the stored state is ready for calls. Once
            // it is not, the timer is not rearmed until the next register accept starts it again.
            // A failed NAT send is logged but the timer is still rearmed.
            if (DatabaseBusiness.getInstance().getProfileState().isReadyForCall()) {
                if (pjsua.pnas_send_nat_packet_times(3) != 0) {
                    Logger.d("PnasRegManagerImpl", "send nat failure");
                }
                TimerManager.getInstance().startAlarmTimer(34, this.keepAliveInterval * 1000);
            } else {
                Logger.d("PnasRegManagerImpl", "user offline, no need to send nat");
            }
        }
    }

}
