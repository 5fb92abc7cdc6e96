/*
 * Converts the register-accept message (header type 2) between its field objects and a byte buffer
 * laid out as a header followed by tagged information elements. decode reads the header, then
 * loops: it reads a one-byte tag, hands the buffer to the matching field's decoder, marks that
 * field present through bitUse and resumes at the position the field reports in decodeLen. encode
 * walks the fields in a fixed order and writes a tag plus body only for fields whose bitUse is
 * set, then writes the final length into the header. Both methods share the inherited header
 * object and log the message through PnasLog when they finish successfully. decode also turns
 * PnasCallAgent's sequence check off before reading any tag and turns it back on only when the
 * audio resource address (tag 71) arrives.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.agent.PnasCallAgent;
import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_BCD_NUMBER;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TLV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV;
import com.syvivel.pnas.message.msg.PNAS_IE_COMMON_TV2;
import com.syvivel.pnas.message.msg.PNAS_IE_Gprs_Timer;
import com.syvivel.pnas.message.msg.PNAS_IE_IpAddress;
import com.syvivel.pnas.message.msg.PNAS_IE_NETWORK_TRUNKING_CAPBILITY;
import com.syvivel.pnas.message.msg.PNAS_IE_Server_URI_Include_URI_Type;
import com.syvivel.pnas.message.msg.PNAS_IE_USER_NAME;
import com.syvivel.pnas.message.pnaslog.PnasLog;
import com.syvivel.utils.Logger;

/**
 * PDT REGISTER_ACCEPT message
 * 
 */
public class PNAS_TRUNKING_REGISTER_ACCEPT extends PNAS_BASE_REGISTER implements MsgEncodeAndDecode {

    /**
     * Log tag passed to every Logger call in this class.
     */
    private static final String THIS_FILE = "REGISTER_ACCEPT";

    /**
     * Each field below is one information element whose bitUse flag means present: decode sets it
     * for each tag it meets, and encode emits only fields with it set. This one travels under tag
     * 14.
     */
    public PNAS_IE_Gprs_Timer TrunkingUpdatePeriod = new PNAS_IE_Gprs_Timer(); //周期信息，14
    /**
     * Wire tag 38.
     */
    public PNAS_IE_COMMON_BCD_NUMBER SubsbriberNumber = new PNAS_IE_COMMON_BCD_NUMBER(); //用户拨号码
    /**
     * Wire tag 45.
     */
    public PNAS_IE_USER_NAME UserName = new PNAS_IE_USER_NAME(); //用户名称
    /**
     * Wire tag 11.
     */
    public PNAS_IE_COMMON_BCD_NUMBER EmergencyNumber = new PNAS_IE_COMMON_BCD_NUMBER(); //下发的紧急手机号
    /**
     * Wire tag 49.
     */
    public PNAS_IE_COMMON_BCD_NUMBER EmergencyGroupNumber = new PNAS_IE_COMMON_BCD_NUMBER(); //紧急组广播号码, 49
    /**
     * Wire tag 32.
     */
    public PNAS_IE_NETWORK_TRUNKING_CAPBILITY NwTrunkingCapability = new PNAS_IE_NETWORK_TRUNKING_CAPBILITY(); //网络集群性质
    /**
     * Wire tag 29.
     */
    public PNAS_IE_IpAddress IpAddress = new PNAS_IE_IpAddress(); //服务器地址
    /**
     * Wire tag 33.
     */
    public PNAS_IE_COMMON_TV2 Port = new PNAS_IE_COMMON_TV2(); //端口号
    /**
     * Wire tag 36.
     */
    public PNAS_IE_COMMON_TV enStunStatus = new PNAS_IE_COMMON_TV(); //Stun
    /**
     * Wire tag 204, above 127, so encode writes it through a byte cast.
     */
    public PNAS_IE_Server_URI_Include_URI_Type GisServer = new PNAS_IE_Server_URI_Include_URI_Type(); //Gis服
    /**
     * Wire tag 222.
     */
    public PNAS_IE_Server_URI_Include_URI_Type spareGisServer = new PNAS_IE_Server_URI_Include_URI_Type(); //备份定位服务器
    /**
     * Wire tag 231; the e7 in the note is its hexadecimal form.
     */
    public PNAS_IE_Server_URI_Include_URI_Type LogServer = new PNAS_IE_Server_URI_Include_URI_Type(); //Log服务器, e7
    /**
     * Wire tag 230; the e6 in the note is its hexadecimal form.
     */
    public PNAS_IE_Server_URI_Include_URI_Type PresenceServer = new PNAS_IE_Server_URI_Include_URI_Type(); //Presence服务器, e6
    /**
     * Wire tag 220.
     */
    public PNAS_IE_Server_URI_Include_URI_Type appVersionServer = new PNAS_IE_Server_URI_Include_URI_Type(); //应用升级服务器
    /**
     * Wire tag 232.
     */
    public PNAS_IE_COMMON_BCD_NUMBER DefaultPucNumber = new PNAS_IE_COMMON_BCD_NUMBER(); //默认 非广播状态PUC号码
    /**
     * Wire tag 233.
     */
    public PNAS_IE_COMMON_BCD_NUMBER DutyReportNumber = new PNAS_IE_COMMON_BCD_NUMBER(); //值班转接号码
    /**
     * Wire tag 234.
     */
    public PNAS_IE_COMMON_BCD_NUMBER EmergencyAlarmNumber = new PNAS_IE_COMMON_BCD_NUMBER(); //紧急报警呼叫号码
    /**
     * Wire tag 235, the only field held as a generic TLV element.
     */
    public PNAS_IE_COMMON_TLV DiallingRule = new PNAS_IE_COMMON_TLV(); //拨号规则
    /**
     * Wire tag 34; the 22 in the note is 34 written in hexadecimal, and the same holds for the
     * notes on the next several fields (38 = 56, 41 = 65, 42 = 66 and so on).
     */
    public PNAS_IE_COMMON_TV ucPriority = new PNAS_IE_COMMON_TV(); //向PUC发起电话的优先级, 22
    /**
     * Wire tag 56.
     */
    public PNAS_IE_COMMON_TV2 userPasswordLimitTime = new PNAS_IE_COMMON_TV2(); //用户密码验证超时时间, 38
    /**
     * Wire tag 65.
     */
    public PNAS_IE_COMMON_TV regroupFlag = new PNAS_IE_COMMON_TV(); //是否允许重新分组, 41
    /**
     * Wire tag 66.
     */
    public PNAS_IE_COMMON_TV gpsMap = new PNAS_IE_COMMON_TV(); //地图类型, 42
    /**
     * Wire tag 67.
     */
    public PNAS_IE_COMMON_TV encryptType = new PNAS_IE_COMMON_TV(); //加密类型, 43
    /**
     * Wire tag 68.
     */
    public PNAS_IE_COMMON_TV encryptAlgorithm = new PNAS_IE_COMMON_TV(); //加密算法类型, 44
    /**
     * Wire tag 69.
     */
    public PNAS_IE_COMMON_TV audioTrafficMod = new PNAS_IE_COMMON_TV(); //传输模式，语音信道类型, 45
    /**
     * Wire tag 71; decoding this field is what switches the sequence check back on.
     */
    public PNAS_IE_Server_URI_Include_URI_Type audioRtpRes = new PNAS_IE_Server_URI_Include_URI_Type(); //资源服务器地址，语音流 47
    /**
     * Wire tag 72.
     */
    public PNAS_IE_Server_URI_Include_URI_Type videoRtpRes = new PNAS_IE_Server_URI_Include_URI_Type(); //资源服务器地址，视频流 48
    /**
     * Wire tag 73; the 49 in the note is 73 in hexadecimal.
     */
    public PNAS_IE_COMMON_TV2 keepAliveTime = new PNAS_IE_COMMON_TV2(); //保活时间, 49


    /**
     * Presets the inherited header's message type to 2 before any encode or decode.
     */
    public PNAS_TRUNKING_REGISTER_ACCEPT() {
        header.MessageType = 2;
    }

    /**
     * 解码注册接受消息：包头及各属性字段
     *
     * @param buf   解码前一条完整消息的字节流
     * @param start 包头起始位置
     * @return 成功返回1，失败返回0
     */
    @Override
    public int decode(byte[] buf, int start) {

        // pos is the read cursor, iei holds the current tag, and len is the end bound taken from
        // the header.
        int pos, iei, len;

        // The header must be decoded first because it supplies decodeLen, where the first tag
        // starts, and MessageLength, which bounds the tag loop.
        int ret = header.decode(buf, start);
        pos = header.decodeLen;
        len = header.MessageLength;
        if (ret == 0)
            return 0;

        // A negative length, or one larger than the buffer, is rejected before any field is read
        // and before the sequence check is touched. For example, a header claiming 500 bytes in a
        // 300-byte buffer returns 0 here.
        if (len < 0 || len > buf.length) {
            Logger.e(THIS_FILE, "message length out of range: " + len);
            return 0;
        }

        //先关闭UDP传输，收到语音资源服务器地址后再开启
        PnasCallAgent.setSequenceCheckEnabled(false);
        // Because the check is switched off before the loop, an accept that carries no tag 71, or
        // one that stops at an unknown tag, leaves it off when decode returns.
        Logger.info(THIS_FILE, "reset udp transport.");

        // Tags may arrive in any order. Each arm sets pos to the field's decodeLen, so pos is an
        // absolute index into buf, and the loop ends once it reaches len. A field decode that
        // returns 0 is only logged: the field is still marked present and parsing continues from
        // its decodeLen.
        while (pos < len) {

            // Java bytes are signed, so the mask maps the tag into 0..255. Tag 204 is read as byte
            // -52 and only matches case 204 after the & 0xFF.
            iei = (buf[pos++] & 0xFF);

            switch (iei) {
                case 14:
                    ret = TrunkingUpdatePeriod.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "TrunkingUpdatePeriod decode wrong");
                    TrunkingUpdatePeriod.bitUse = true;
                    pos = TrunkingUpdatePeriod.decodeLen;
                    break;
                case 38:
                    ret = SubsbriberNumber.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "SubsbriberNumber decode wrong");
                    SubsbriberNumber.bitUse = true;
                    pos = SubsbriberNumber.decodeLen;
                    break;
                case 45:
                    ret = UserName.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "UserName decode wrong");
                    UserName.bitUse = true;
                    pos = UserName.decodeLen;
                    break;
                case 11:
                    ret = EmergencyNumber.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "EmergencyNumber decode wrong");
                    EmergencyNumber.bitUse = true;
                    pos = EmergencyNumber.decodeLen;
                    break;
                case 49:
                    ret = EmergencyGroupNumber.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "EmergencyGroupNumber decode wrong");
                    EmergencyGroupNumber.bitUse = true;
                    pos = EmergencyGroupNumber.decodeLen;
                    break;
                case 32:
                    ret = NwTrunkingCapability.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "NwTrunkingCapability decode wrong");
                    NwTrunkingCapability.bitUse = true;
                    pos = NwTrunkingCapability.decodeLen;
                    break;
                case 29:
                    ret = IpAddress.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "IpAddress decode wrong");
                    IpAddress.bitUse = true;
                    pos = IpAddress.decodeLen;
                    break;
                case 33:
                    ret = Port.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "Port decode wrong");
                    Port.bitUse = true;
                    pos = Port.decodeLen;
                    break;
                case 36:
                    ret = enStunStatus.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "enStunStatus decode wrong");
                    enStunStatus.bitUse = true;
                    pos = enStunStatus.decodeLen;
                    break;
                case 204:
                    ret = GisServer.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "GisServer decode wrong");
                    GisServer.bitUse = true;
                    pos = GisServer.decodeLen;
                    break;
                case 222:
                    ret = spareGisServer.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "spareGisServer decode wrong");
                    spareGisServer.bitUse = true;
                    pos = spareGisServer.decodeLen;
                    break;
                case 231:
                    ret = LogServer.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "LogServer decode wrong");
                    LogServer.bitUse = true;
                    pos = LogServer.decodeLen;
                    break;
                case 230:
                    ret = PresenceServer.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "PresenceServer decode wrong");
                    PresenceServer.bitUse = true;
                    pos = PresenceServer.decodeLen;
                    break;
                case 220:
                    ret = appVersionServer.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "app version server decode wrong");
                    appVersionServer.bitUse = true;
                    pos = appVersionServer.decodeLen;
                    break;
                case 232:
                    ret = DefaultPucNumber.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "DefaultPucNumber decode wrong");
                    DefaultPucNumber.bitUse = true;
                    pos = DefaultPucNumber.decodeLen;
                    break;
                case 233:
                    ret = DutyReportNumber.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "DutyReportNumber decode wrong");
                    DutyReportNumber.bitUse = true;
                    pos = DutyReportNumber.decodeLen;
                    break;
                case 234:
                    ret = EmergencyAlarmNumber.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "EmergencyAlarmNumber decode wrong");
                    EmergencyAlarmNumber.bitUse = true;
                    pos = EmergencyAlarmNumber.decodeLen;
                    break;
                case 235:
                    ret = DiallingRule.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "DiallingRule decode wrong");
                    DiallingRule.bitUse = true;
                    pos = DiallingRule.decodeLen;
                    break;
                case 34:
                    ret = ucPriority.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "ucPriority decode wrong");
                    ucPriority.bitUse = true;
                    pos = ucPriority.decodeLen;
                    break;
                case 56:
                    ret = userPasswordLimitTime.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "userPasswordLimitTime decode wrong");
                    userPasswordLimitTime.bitUse = true;
                    pos = userPasswordLimitTime.decodeLen;
                    break;
                case 65:
                    ret = regroupFlag.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "regroupFlag decode wrong");
                    regroupFlag.bitUse = true;
                    pos = regroupFlag.decodeLen;
                    break;
                case 66:
                    ret = gpsMap.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "gpsMap decode wrong");
                    gpsMap.bitUse = true;
                    pos = gpsMap.decodeLen;
                    break;
                case 67:
                    ret = encryptType.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "encryptType decode wrong");
                    encryptType.bitUse = true;
                    pos = encryptType.decodeLen;
                    break;
                case 68:
                    ret = encryptAlgorithm.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "encryptAlgorithm decode wrong");
                    encryptAlgorithm.bitUse = true;
                    pos = encryptAlgorithm.decodeLen;
                    break;
                case 69:
                    ret = audioTrafficMod.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "audioTrafficMod decode wrong");
                    audioTrafficMod.bitUse = true;
                    pos = audioTrafficMod.decodeLen;
                    break;
                case 71:
                    ret = audioRtpRes.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "audioRtpRes decode wrong");
                    audioRtpRes.bitUse = true;
                    pos = audioRtpRes.decodeLen;

                    // This is the only place the check is turned back on. It happens after the
                    // audio resource address is decoded, whatever ret was for that field.
                    PnasCallAgent.setSequenceCheckEnabled(true);   //udp
                    Logger.info(THIS_FILE, "Server open udp transport!");
                    break;
                case 72:
                    ret = videoRtpRes.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "videoRtpRes decode wrong");
                    videoRtpRes.bitUse = true;
                    pos = videoRtpRes.decodeLen;
                    break;
                case 73:
                    ret = keepAliveTime.decode(buf, pos);
                    if (ret == 0)
                        Logger.e(THIS_FILE, "keepAliveTime decode wrong");
                    keepAliveTime.bitUse = true;
                    pos = keepAliveTime.decodeLen;
                    break;
                // An unrecognised tag ends decoding with 0 at once, because the code has no way to
                // find that element's length and skip it. Fields decoded before it keep their
                // values and bitUse flags, and the message is not logged.
                default:
                    Logger.e(THIS_FILE, "unknown decode IEI: " + iei);
                    return 0;
            }
        }
        //end while

        //日志打印
        PnasLog.printLog(this);
        // Returns 1 even when some field decoders returned 0, since those failures were only
        // logged.
        return 1;
    }

    /**
     * 编码注册接受消息：包头及各属性字段
     *
     * @param buf   编码后的字节流
     * @param start 包头起始位置
     * @return 成功返回1，失败返回0
     */
    @Override
    public int encode(byte[] buf, int start) {

        // pos is the write cursor; len is used only at the end to hold the total length being
        // split into bytes.
        int pos, len;

        // The header goes first. Its encodeLen marks where the first tag is written, and its last
        // three bytes are overwritten below with the real length, so whatever header.encode puts
        // there is replaced.
        int ret = header.encode(buf, start);

        if (ret == 0)
            return 0;

        // Fields go out in this fixed order no matter how they arrived; decode accepts that
        // because it dispatches on tags, not positions.
        pos = header.encodeLen;

        // Each present field is written as a one-byte tag followed by the field's own encoding,
        // which reports its end through encodeLen. A failing field returns 0 at once, leaving the
        // bytes already written in buf and the header length not yet written.
        if (TrunkingUpdatePeriod.bitUse) {
            buf[pos++] = 14;
            ret = TrunkingUpdatePeriod.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = TrunkingUpdatePeriod.encodeLen;
        }

        if (SubsbriberNumber.bitUse) {
            buf[pos++] = 38;
            ret = SubsbriberNumber.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = SubsbriberNumber.encodeLen;
        }

        if (UserName.bitUse) {
            buf[pos++] = 45;
            ret = UserName.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = UserName.encodeLen;
        }

        if (EmergencyNumber.bitUse) {
            buf[pos++] = 11;
            ret = EmergencyNumber.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = EmergencyNumber.encodeLen;
        }

        if (EmergencyGroupNumber.bitUse) {
            buf[pos++] = 49;
            ret = EmergencyGroupNumber.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = EmergencyGroupNumber.encodeLen;
        }

        if (NwTrunkingCapability.bitUse) {
            buf[pos++] = 32;
            ret = NwTrunkingCapability.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = NwTrunkingCapability.encodeLen;
        }

        if (IpAddress.bitUse) {
            buf[pos++] = 29;
            ret = IpAddress.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = IpAddress.encodeLen;
        }

        if (Port.bitUse) {
            buf[pos++] = 33;
            ret = Port.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = Port.encodeLen;
        }

        if (enStunStatus.bitUse) {
            buf[pos++] = 36;
            ret = enStunStatus.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = enStunStatus.encodeLen;
        }

        if (GisServer.bitUse) {
            // Tags above 127 are masked and cast. 204 is stored as byte -52, which decode's & 0xFF
            // turns back into 204.
            buf[pos++] = (byte) (204 & 0xFF);
            ret = GisServer.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = GisServer.encodeLen;
        }

        if (spareGisServer.bitUse) {
            buf[pos++] = (byte) (222 & 0xFF);
            ret = spareGisServer.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = spareGisServer.encodeLen;
        }

        if (LogServer.bitUse) {
            buf[pos++] = (byte) (231 & 0xFF);
            ret = LogServer.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = LogServer.encodeLen;
        }

        if (PresenceServer.bitUse) {
            buf[pos++] = (byte) (230 & 0xFF);
            ret = PresenceServer.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = PresenceServer.encodeLen;
        }

        if (appVersionServer.bitUse) {
            buf[pos++] = (byte) (220 & 0xFF);
            ret = appVersionServer.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = appVersionServer.encodeLen;
        }

        if (DefaultPucNumber.bitUse) {
            buf[pos++] = (byte) (232 & 0xFF);
            ret = DefaultPucNumber.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = DefaultPucNumber.encodeLen;
        }

        if (DutyReportNumber.bitUse) {
            buf[pos++] = (byte) (233 & 0xFF);
            ret = DutyReportNumber.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = DutyReportNumber.encodeLen;
        }

        if (EmergencyAlarmNumber.bitUse) {
            buf[pos++] = (byte) (234 & 0xFF);
            ret = EmergencyAlarmNumber.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = EmergencyAlarmNumber.encodeLen;
        }

        if (DiallingRule.bitUse) {
            buf[pos++] = (byte) (235 & 0xFF);
            ret = DiallingRule.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = DiallingRule.encodeLen;
        }

        if (ucPriority.bitUse) {
            buf[pos++] = 34;
            ret = ucPriority.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = ucPriority.encodeLen;
        }

        // From here the order differs from the field declarations: audioTrafficMod, the two media
        // resource addresses and keepAliveTime come before the password timeout, regroup, map and
        // encryption fields.
        if (audioTrafficMod.bitUse) {
            buf[pos++] = 69;
            ret = audioTrafficMod.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = audioTrafficMod.encodeLen;
        }

        if (audioRtpRes.bitUse) {
            buf[pos++] = 71;
            ret = audioRtpRes.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = audioRtpRes.encodeLen;
        }

        if (videoRtpRes.bitUse) {
            buf[pos++] = 72;
            ret = videoRtpRes.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = videoRtpRes.encodeLen;
        }

        if (keepAliveTime.bitUse) {
            buf[pos++] = 73;
            ret = keepAliveTime.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = keepAliveTime.encodeLen;
        }

        if (userPasswordLimitTime.bitUse) {
            buf[pos++] = 56;
            ret = userPasswordLimitTime.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = userPasswordLimitTime.encodeLen;
        }

        if (regroupFlag.bitUse) {
            buf[pos++] = 65;
            ret = regroupFlag.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = regroupFlag.encodeLen;
        }

        if (gpsMap.bitUse) {
            buf[pos++] = 66;
            ret = gpsMap.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = gpsMap.encodeLen;
        }

        if (encryptType.bitUse) {
            buf[pos++] = 67;
            ret = encryptType.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = encryptType.encodeLen;
        }

        if (encryptAlgorithm.bitUse) {
            buf[pos++] = 68;
            ret = encryptAlgorithm.encode(buf, pos);
            if (ret == 0)
                return 0;
            pos = encryptAlgorithm.encodeLen;
        }

        //计算消息总长度
        encodeLen = pos;
        // The final cursor becomes encodeLen and is also stored as the header's MessageLength, the
        // same value decode uses as its loop bound.
        header.MessageLength = encodeLen;

        //把长度写入包头末尾的三个字节
        pos = header.encodeLen - 3;
        // The length is written big-endian into the last three header bytes, so only 24 bits
        // survive (up to 16,777,215). For example, 300 is written as 0x00, 0x01, 0x2C.
        len = encodeLen;

        buf[pos++] = (byte) ((len >> 16) & 0xFF);
        buf[pos++] = (byte) ((len >> 8) & 0xFF);
        buf[pos++] = (byte) (len & 0xFF);

        //日志打印
        PnasLog.printLog(this);

        // Reached only when every present field encoded successfully and the length has been
        // written into the header.
        return 1;
    }
}
