/*
 * Static helpers for the client's framed transport: they translate PNAS message ids into transport
 * command codes, build outgoing byte frames, cut and parse incoming frames, and turn a raw PNAS
 * frame into the matching message object using the type byte at offset 2. The two header builders
 * share one static sequence counter, so each call to either one takes the next number from the
 * same cycle. initAppId must run before appId is read, because the field stays 0 until then. The
 * network helpers ask Android's ConnectivityManager and WifiManager for the active network type
 * and the device's IPv4 address.
 */
package com.syvivel.transport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.base.message.HeartbeatMessage;
import com.syvivel.pnas.message.msg.PNASMsg;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_ACCEPT;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_COMPLETE;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REJECT;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_RELEASE_REQUEST;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_RELEASE_RESPONSE;
import com.syvivel.pnas.message.pnascall.PNAS_CALL_REQUEST;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_ALERTING;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONFIRMED;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONNECT;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_CONNECT_ACK;
import com.syvivel.pnas.message.pnascall.PNAS_SINGLE_CALL_PROCEEDING;
import com.syvivel.pnas.message.pnasgroupaffiliation.PNAS_GROUP_AFFI_NOTIFY_RESPONSE;
import com.syvivel.pnas.message.pnasgroupinfo.PNAS_GROUP_INFO_NOTIFY_REQUEST;
import com.syvivel.pnas.message.pnasgroupinfo.PNAS_GROUP_INFO_UPDATE_REPORT_RESPONSE;
import com.syvivel.pnas.message.pnasheartbeat.PNAS_HEARTBEAT_REQUEST;
import com.syvivel.pnas.message.pnasheartbeat.PNAS_HEARTBEAT_RESPONSE;
import com.syvivel.pnas.message.pnasmessage.PNAS_MESSAGE_REQUEST;
import com.syvivel.pnas.message.pnasmessage.PNAS_MESSAGE_RESPONSE;
import com.syvivel.pnas.message.pnasothers.PNAS_KILL_STUN_REVIVE_REQUEST;
import com.syvivel.pnas.message.pnasothers.PNAS_REG_GROUP_UPDATE_REPORT_REPONSE;
import com.syvivel.pnas.message.pnasothers.PNAS_TRUNKING_CONFIG_UPDATE_REQUEST;
import com.syvivel.pnas.message.pnasothers.PNAS_UE_CAPABILITY_NOTIFY_REQUEST;
import com.syvivel.pnas.message.pnasothers.PNAS_UE_CAPABILITY_NOTIFY_RESPONSE;
import com.syvivel.pnas.message.pnasothers.PNAS_USER_CONFIG_NOTIFY_REQUEST;
import com.syvivel.pnas.message.pnasothers.PNAS_USER_CONFIG_NOTIFY_RESPONSE;
import com.syvivel.pnas.message.pnasothers.PNAS_USER_REGROUP_RESPONSE;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_DEREGISTER_ACCEPT;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_DEREGISTER_REQUEST;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_ACCEPT;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_COMPLETE;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_REJECT;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_REQUEST;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_UNAUTHENTICATED;
import com.syvivel.pnas.message.pnasupgrade.PNAS_DOWNLOAD_APK_REPORT_ACK;
import com.syvivel.pnas.message.pnasupgrade.PNAS_UPGRADE_APK_REQUEST;
import com.syvivel.utils.Logger;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

/**
 * Has only static members and is final, so it is used without an instance.
 */
public final class NettyUtility {

    /**
     * Rolling counter shared by buildTimestampHeader and buildMessageHeader. After the
     * pre-increment it runs from 1 to 32766; the step that reaches Short.MAX_VALUE is replaced by
     * 0 and the cycle starts again, so 32767 is never emitted.
     */
    private static short sequence = 0;

    /**
     * app id(实例id),以NettyUtilityAppid保存在AppSettings中,由{@link #initAppId()}初始化.
     */
    public static long appId;

    /**
     * 将PNAS的消息类型转换为netty规定的类型, 未知类型返回-1
     */
    public static int mapMessageIdToCode(int messageId) {
        // -1 is the result for any id without a case, because the default branch only logs and
        // leaves it unchanged.
        int orgCode = -1;
        // Example: heartbeat request id 70 maps to 240, and register accept id 2 maps to 3. Ids
        // that decodeMessage can decode but that have no case here, such as 4 or 71, return -1.
        switch (messageId) {
            case 2://PNAS_TRUNKING_REGISTER_ACCEPT
                orgCode = 3;
                break;
            case 3://PNAS_TRUNKING_REGISTER_REJECT
                orgCode = 4;
                break;
            case 5://PNAS_TRUNKING_DEREGISTER_REQUEST
                orgCode = 7;
                break;
            case 6://PNAS_TRUNKING_DEREGISTER_ACCEPT
                orgCode = 6;
                break;
            case 7://PNAS_CALL_REQUEST
                orgCode = 34;
                break;
            case 8://PNAS_CALL_ACCEPT
                orgCode = 45;
                break;
            case 9://PNAS_CALL_COMPLETE
                orgCode = 46;
                break;
            case 10://PNAS_SINGLE_CALL_PROCEEDING
                orgCode = 35;
                break;
            case 12://PNAS_CALL_REJECT
                orgCode = 44;
                break;
            case 13://PNAS_SINGLE_CALL_CONNECT
                orgCode = 38;
                break;
            case 14://PNAS_SINGLE_CALL_CONNECT_ACK
                orgCode = 39;
                break;
            case 15://PNAS_SINGLE_CALL_ALERTING
                orgCode = 36;
                break;
            case 18://PNAS_CALL_RELEASE_REQUEST
                orgCode = 41;
                break;
            case 19://PNAS_CALL_RELEASE_RESPONSE
                orgCode = 42;
                break;
            case 82://PNAS_TRUNKING_UNAUTHENTICATED
                orgCode = 2;
                break;
            case 66://PNAS_MESSAGE_REQUEST
                orgCode = 83;
                break;
            case 67://PNAS_MESSAGE_RESPONSE
                orgCode = 84;
                break;
            case 70://PNAS_HEARTBEAT_REQUEST
                orgCode = 240;
                break;
            case 72://PNAS_GROUP_INFO_NOTIFY_REQUEST
                orgCode = 97;
                break;
            case 77://PNAS_GROUP_AFFI_NOTIFY_RESPONSE
                orgCode = 100;
                break;
            case 85://PNAS_TRUNKING_CONFIG_UPDATE_REQUEST
                orgCode = 101;
                break;
            case 117://PNAS_USER_REGROUP_RESPONSE
                orgCode = 105;
                break;
            case 31://PNAS_KILL_STUN_REVIVE_REQUEST
                orgCode = 8;
                break;
            case 114://PNAS_USER_CONFIG_NOTIFY_REQUEST
                orgCode = 103;
                break;
            case 120://PNAS_UE_CAPABILITY_NOTIFY_REQUEST
                orgCode = 108;
                break;

            case 128://PNAS_UPGRADE_APK_REQUEST
                orgCode = 111;
                break;

            case 131://PNAS_DOWNLOAD_APK_REPORT_ACK
                orgCode = 114;
                break;

            default:
                Logger.e("NettyUtility", "Unknown pnas message id: " + messageId);
                break;
        }
        return orgCode;

    }

    /**
     * 获取当前处于连接状态的网络类型, 没有连接时返回-1
     */
    public static int getActiveNetworkType(Context context) {
        // The result is one of ConnectivityManager's TYPE_ constants for the active network, such
        // as TYPE_WIFI or TYPE_MOBILE.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // An active network that exists but is not connected also gives -1, the same as having no
        // network at all.
        if (networkInfo != null && networkInfo.isConnected()) {
            return networkInfo.getType();
        }
        return -1;
    }

    /**
     * Writes each byte as two lowercase hex digits followed by a space, so {0x0A, (byte) 0xFF}
     * gives "0a ff " with a trailing space. Null or empty input returns null, not an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (null != bytes && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF stops sign extension; without it (byte) 0xFF would print as
                // ffffffff.
                String hex = Integer.toHexString(bytes[i] & 0xFF);
                // toHexString drops leading zeros, so values below 0x10 get one 0 in front to keep
                // two digits.
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex).append(" ");
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Answers a received heartbeat by copying its transaction id and call id, setting cause 0, and
     * passing the encoded bytes to the TransportInstance singleton.
     */
    public static void sendHeartbeatResponse(BusinessMessageBase msg) {
        PNAS_HEARTBEAT_RESPONSE response = new PNAS_HEARTBEAT_RESPONSE();
        // The cast throws ClassCastException when msg is not a HeartbeatMessage, so callers must
        // pass only heartbeat messages.
        HeartbeatMessage heartbeatMessage = (HeartbeatMessage) msg;

        response.header.setTransactionID(heartbeatMessage.getTransactionID());

        // Setting bitUse marks each optional field as present, so encode writes it.
        response.ulCallid.bitUse = true;
        response.ulCallid.outerCallIdValue = heartbeatMessage.callId;
        response.enCause.bitUse = true;
        response.enCause.msgValue = 0x00;
        // Fixed 50-byte target. encode writes from offset 0, and send receives the whole array;
        // the value encode returns is used only as a success flag.
        byte[] send = new byte[50];
        int code = response.encode(send, 0);
        // Only a return of 1 counts as success; any other value is logged and nothing is sent.
        if (code == 1) {
            TransportInstance.getInstance().send(send);
        } else {
            Logger.e("NettyUtility", "sendDeRegisterResponse,heartbeat message encode failed!");
        }
    }


    /**
     * 生成sequence number的byte数组(大端, 2字节)
     */
    private static byte[] sequenceBytes(int sequence) {
        // Writes the low 16 bits of the int in big-endian order and drops the higher bits. For
        // example, 300 (0x012C) gives {0x01, 0x2C} and 65536 gives {0, 0}. buildPacket also uses
        // it for lengths and checksums.
        byte[] sequenceBytes = new byte[2];
        sequenceBytes[0] = (byte) ((sequence >> 8) & 0xff);
        sequenceBytes[1] = (byte) ((sequence) & 0xff);

        return sequenceBytes;
    }

    /**
     * 生成包含sequence和timestamp的8字节header.
     */
    public static byte[] buildTimestampHeader() {
        // The counter is incremented first and then wrapped. When it reaches 32767 it is reset,
        // and 0 becomes the number used for this header.
        if (++NettyUtility.sequence >= Short.MAX_VALUE) {
            NettyUtility.sequence = 0;
        }
        byte[] sequenceBytes = sequenceBytes(NettyUtility.sequence);
        // Only the low 32 bits of the millisecond clock are kept, written big-endian into bytes 4
        // to 7.
        long milliSecond = System.currentTimeMillis();
        byte[] timestamp = new byte[4];
        timestamp[0] = (byte) (milliSecond >> 24);
        timestamp[1] = (byte) (milliSecond >> 16);
        timestamp[2] = (byte) (milliSecond >> 8);
        timestamp[3] = (byte) (milliSecond);

        // Layout: bytes 0-1 sequence, 2-3 zero, 4-7 timestamp. The buffer is exactly full, so
        // array() returns the whole header with no spare bytes.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put(sequenceBytes);
        buffer.put(new byte[]{0, 0});
        buffer.put(timestamp);

        return buffer.array();
    }

    /**
     * 打包: 24字节的头 + 内容
     */
    public static byte[] buildPacket(int commond, long seq, byte[] content) {

        // content must not be null, because its length is read first. commond keeps only its low 8
        // bits when stored at byte 7.
        byte[] contentLenBuff;
        byte[] checkSumBuff;
        byte[] dataTypeIdBuff;
        byte[] requestIdBuff;
        byte[] prefix;

        // The length field holds the low 16 bits of content.length, so 300 bytes of content are
        // written as 01 2C.
        contentLenBuff = sequenceBytes(content.length);
        // Only the low 16 bits of the int returned by FrameChecksum.checksum reach bytes 10-11.
        int crc32 = FrameChecksum.checksum(content);
        checkSumBuff = sequenceBytes(crc32);
        prefix = new byte[]{(byte) (0xaa), (byte) (0x34), (byte) (0xf6), (byte) (0xbb)};
        dataTypeIdBuff = new byte[]{0, 0, 0, 0};
        // seq is split into 8 big-endian bytes, most significant first, filling bytes 16-23.
        requestIdBuff = new byte[]{(byte) (seq >> 56), (byte) (seq >> 48), (byte) (seq >> 40),
                (byte) (seq >> 32), (byte) (seq >> 24), (byte) (seq >> 16),
                (byte) (seq >> 8), (byte) (seq)};

        // 创建缓存
        ByteBuffer buffer = ByteBuffer.allocate(24 + content.length);
        // The puts must stay in this order, because each put advances the buffer position. The
        // buffer is sized 24 + content.length, so it ends exactly full.
        buffer.put(prefix);            // 0  - 3  前缀
        buffer.put((byte) 0x00);       // 4
        buffer.put((byte) 0x01);       // 5
        buffer.put((byte) 0x00);       // 6
        buffer.put((byte) commond);    // 7  命令

        buffer.put(contentLenBuff);    // 8  - 9  内容长度
        buffer.put(checkSumBuff);      // 10 - 11 校验和

        buffer.put(dataTypeIdBuff);    // 12 - 15
        buffer.put(requestIdBuff);     // 16 - 23

        buffer.put(content);           // 24 -    内容

        return buffer.array();
    }

    /**
     * 获取手机ip(IPV4的字符串), 获取不到时返回空字符串.
     */
    public static String getLocalIpAddress(Context context) {
        // Returns the address as dotted text. A missing or disconnected active network returns "".
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (!(networkInfo != null && networkInfo.isConnected())) {
            //当前没有网络
            return "";
        }
        // On mobile data the address is not taken from ConnectivityManager; every network
        // interface is scanned instead.
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            try {
                List<InetAddress> addresses = new ArrayList<>();
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        // Loopback and IPv6 addresses are skipped, leaving only non-loopback IPv4
                        // addresses.
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            addresses.add(inetAddress);
                        }
                    }
                }
                // When several addresses qualify, the last one found in enumeration order wins. If
                // none is found, the method falls through to "".
                if (addresses.size() > 0) {
                    //取最后一个IPv4地址
                    return addresses.get(addresses.size() - 1).getHostAddress();
                }
            } catch (SocketException e) {
                // A SocketException during enumeration is only logged, and the method then returns
                // "".
                Logger.logException("NettyUtility", "", e);
            }
            return "";
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // Taken from the application context. A null manager skips to the final return of "".
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (null != wifiManager) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The int holds the first octet in its lowest byte, so the parts are read from the
                // low end upward; 0x0101A8C0 becomes 192.168.1.1.
                int ipAddress = wifiInfo.getIpAddress();
                //获取到的ip是倒序的.
                int part1 = ipAddress & 0xff;
                int part2 = (ipAddress >> 8) & 0xff;
                int part3 = (ipAddress >> 16) & 0xff;
                int part4 = (ipAddress >> 24) & 0xff;
                String result = part1 + "." + part2 + "." + part3 + "." + part4;
                return result;
            }
        }
        // An active network of any other type, such as Ethernet, also returns "".
        return "";
    }

    /**
     * 初始化{@link #appId},逻辑:是否存在,存在直接取值,不存在生成取值.
     */
    public static void initAppId() {
        // 0 means not yet initialized. Once appId is set, later calls return at once without
        // touching AppSettings.
        if (appId != 0) {
            return;
        }
        // A value saved by an earlier run keeps the id the same across restarts.
        String strAppid = AppSettings.getInstance().getStringSetting("NettyUtilityAppid");
        if (null != strAppid) {
            // The stored string must be a decimal long; anything else makes parseLong throw
            // NumberFormatException.
            appId = Long.parseLong(strAppid);
        } else {
            // A new id is the upper 64 bits of a random UUID. It is saved as decimal text under
            // the same key before appId is assigned.
            long first64 = UUID.randomUUID().getMostSignificantBits();
            AppSettings.getInstance().setStringSetting("NettyUtilityAppid", String.valueOf(first64));
            appId = first64;
        }
    }


    /**
     * 组包: sequence + 消息类型{0, 1} + body, 共8字节
     */
    public static byte[] buildMessageHeader(byte[] body) {

        // Uses the same counter as buildTimestampHeader, so calls to the two methods share one
        // sequence space.
        byte[] sequenceBytes;
        byte[] messageType;

        // Same wrap as buildTimestampHeader: reaching 32767 yields 0.
        if (++NettyUtility.sequence >= Short.MAX_VALUE) {
            NettyUtility.sequence = 0;
        }
        sequenceBytes = sequenceBytes(NettyUtility.sequence);
        // Bytes 2-3 are always {0, 1}.
        messageType = new byte[]{0, 1};

        // 创建缓存
        ByteBuffer buffer = ByteBuffer.allocate(8);

        buffer.put(sequenceBytes);
        buffer.put(messageType);

        // The buffer holds 8 bytes, leaving room for at most 4 body bytes. A longer body throws
        // BufferOverflowException, and a shorter one leaves zero bytes at the end.
        buffer.put(body);

        return buffer.array();
    }


    /**
     * 拿出单条消息
     */

    public static byte[] extractFrame(byte[] buffer) {
        // Returns the first frame at the start of buffer. The frame length is a 3-byte big-endian
        // value at offsets 4-6, and it counts the whole frame from offset 0.
        try {
            //从数据缓冲区偏移4处取出 3个字节的包长度
            byte[] len = new byte[3];

            System.arraycopy(buffer, 4, len, 0, len.length);

            // Example: length bytes 00 00 1E give 30, so bytes 0-29 are copied out.
            int packLen = (len[2] & 0xFF) | ((len[1] & 0xFF) << 8) | ((len[0] & 0xFF) << 16);

            // A zero length field is treated as a bare 7-byte frame, which is just the bytes up to
            // and including the length field.
            if (packLen == 0 && (buffer.length >= 7)) {
                packLen = 7;
            }

            // If buffer is shorter than 7 bytes or than packLen, arraycopy throws; the catch
            // prints the trace and the method returns null.
            byte[] packet = new byte[packLen];
            System.arraycopy(buffer, 0, packet, 0, packLen);

            return packet;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * 解析消息头: 24字节固定头, 之后是targetsCount个int型的目标id, 再之后是containLength字节的数据.
     * 长度不足24字节时返回null.
     */
    public static MessageFrame decodeHeader(byte[] headerBytes) {

        // Read big-endian, ByteBuffer's default order: sourceId 4 bytes, priority 1, ack 1,
        // targetsCount 1, property 1, containLength 2, pktLength 2, mark 4 and timestamp 8, for 24
        // in total.
        int headerLen = 24;

        if (headerBytes.length < headerLen) {
            Logger.e("NettyUtility", "解码长度不足");
            return null;
        }

        // The bytes are copied into a new buffer, and flip sets the position to 0 with the limit
        // at the input length. The cast makes the call resolve to Buffer.flip rather than the
        // covariant ByteBuffer override found in newer Java libraries.
        ByteBuffer byteBuffer = ByteBuffer.allocate(headerBytes.length);
        byteBuffer.put(headerBytes);
        ((Buffer) byteBuffer).flip();

        MessageFrame frame = new MessageFrame();

        int sourceId = byteBuffer.getInt();
        byte sendPriority = byteBuffer.get();
        byte needACK = byteBuffer.get();
        byte targetsCount = byteBuffer.get();
        byte messageProperty = byteBuffer.get();
        short containLength = byteBuffer.getShort();
        short pktLength = byteBuffer.getShort();
        int mark = byteBuffer.getInt();
        long timestamp = byteBuffer.getLong();
        // targetsCount is a signed byte, so counts from 128 to 255 read as negative and are
        // rejected. A buffer without 4 bytes per target is rejected as well.
        if (targetsCount < 0 || byteBuffer.remaining() < targetsCount * 4) {
            Logger.e("NettyUtility", "解码长度不足");
            return null;
        }
        List<Integer> targets = new ArrayList<Integer>(targetsCount);
        if (targetsCount > 0) {
            for (int i = 0; i < targetsCount; i++) {
                targets.add(byteBuffer.getInt());
            }
        }

        // containLength is a signed short, so values above 32767 read as negative and are
        // rejected. Example: 2 targets and containLength 10 need at least 24 + 8 + 10 = 42 input
        // bytes; any bytes beyond that are ignored.
        if (containLength < 0 || containLength > byteBuffer.remaining()) {
            Logger.e("NettyUtility", "解码长度不足");
            return null;
        }
        byte[] data = new byte[containLength];
        byteBuffer.get(data);

        // Values go into the frame's own fields: targetsCount into flags, messageProperty into
        // status, containLength into sequence, pktLength into length and mark into reserved.
        // pktLength is only stored and is never checked against the input.
        frame.sourceId = sourceId;
        frame.priority = sendPriority;
        frame.ackFlag = needACK;
        frame.flags = targetsCount;
        frame.status = messageProperty;
        frame.sequence = containLength;
        frame.length = pktLength;
        frame.reserved = mark;
        frame.timestamp = timestamp;

        frame.idList = targets;
        frame.payload = data;

        return frame;
    }

    // 根据消息类型生成对应消息编码对象

    public static PNASMsg decodeMessage(byte[] frame) {
        // Chooses a message class by the unsigned byte at offset 2 of frame, then lets that class
        // decode the whole frame from offset 0.
        PNASMsg out = null;
        // frame must hold at least 3 bytes; otherwise an ArrayIndexOutOfBoundsException is thrown
        // before any decoding.
        int messageType = frame[2] & 0xFF;

        // Each branch returns the decoder object after decode runs and does not use decode's
        // return value.
        if (messageType == 6) {
            PNAS_TRUNKING_DEREGISTER_ACCEPT msgDe = new PNAS_TRUNKING_DEREGISTER_ACCEPT();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 5) {
            PNAS_TRUNKING_DEREGISTER_REQUEST msgDe = new PNAS_TRUNKING_DEREGISTER_REQUEST();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 2) {
            PNAS_TRUNKING_REGISTER_ACCEPT msgDe = new PNAS_TRUNKING_REGISTER_ACCEPT();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 4) {
            PNAS_TRUNKING_REGISTER_COMPLETE msgDe = new PNAS_TRUNKING_REGISTER_COMPLETE();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 3) {
            PNAS_TRUNKING_REGISTER_REJECT msgDe = new PNAS_TRUNKING_REGISTER_REJECT();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 1) {
            PNAS_TRUNKING_REGISTER_REQUEST msgDe = new PNAS_TRUNKING_REGISTER_REQUEST();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 82) {
            PNAS_TRUNKING_UNAUTHENTICATED msgDe = new PNAS_TRUNKING_UNAUTHENTICATED();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 70) {
            // Both heartbeat types, 70 and 71, are decoded here; 70 is also the id that
            // mapMessageIdToCode turns into 240.
            PNAS_HEARTBEAT_REQUEST msgDe = new PNAS_HEARTBEAT_REQUEST();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 71) {
            PNAS_HEARTBEAT_RESPONSE msgDe = new PNAS_HEARTBEAT_RESPONSE();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 8) {

            PNAS_CALL_ACCEPT msgDe = new PNAS_CALL_ACCEPT();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 9) {

            PNAS_CALL_COMPLETE msgDe = new PNAS_CALL_COMPLETE();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 12) {

            PNAS_CALL_REJECT msgDe = new PNAS_CALL_REJECT();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 18) {

            PNAS_CALL_RELEASE_REQUEST msgDe = new PNAS_CALL_RELEASE_REQUEST();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 19) {

            PNAS_CALL_RELEASE_RESPONSE msgDe = new PNAS_CALL_RELEASE_RESPONSE();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 7) {
            PNAS_CALL_REQUEST msgDe = new PNAS_CALL_REQUEST();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 15) {
            PNAS_SINGLE_CALL_ALERTING msgDe = new PNAS_SINGLE_CALL_ALERTING();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 11) {

            PNAS_SINGLE_CALL_CONFIRMED msgDe = new PNAS_SINGLE_CALL_CONFIRMED();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 13) {

            PNAS_SINGLE_CALL_CONNECT msgDe = new PNAS_SINGLE_CALL_CONNECT();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 14) {

            PNAS_SINGLE_CALL_CONNECT_ACK msgDe = new PNAS_SINGLE_CALL_CONNECT_ACK();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 10) {

            PNAS_SINGLE_CALL_PROCEEDING msgDe = new PNAS_SINGLE_CALL_PROCEEDING();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 66) {
            PNAS_MESSAGE_REQUEST msgDe = new PNAS_MESSAGE_REQUEST();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 67) {

            PNAS_MESSAGE_RESPONSE msgDe = new PNAS_MESSAGE_RESPONSE();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 72) {
            PNAS_GROUP_INFO_NOTIFY_REQUEST msgDe = new PNAS_GROUP_INFO_NOTIFY_REQUEST();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 77) {

            PNAS_GROUP_AFFI_NOTIFY_RESPONSE msgDe = new PNAS_GROUP_AFFI_NOTIFY_RESPONSE();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 85) {
            PNAS_TRUNKING_CONFIG_UPDATE_REQUEST msgDe = new PNAS_TRUNKING_CONFIG_UPDATE_REQUEST();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 31) {
            PNAS_KILL_STUN_REVIVE_REQUEST msgDe = new PNAS_KILL_STUN_REVIVE_REQUEST();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 114) {

            PNAS_USER_CONFIG_NOTIFY_REQUEST msgDe = new PNAS_USER_CONFIG_NOTIFY_REQUEST();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 115) {

            PNAS_USER_CONFIG_NOTIFY_RESPONSE msgDe = new PNAS_USER_CONFIG_NOTIFY_RESPONSE();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 117) {

            PNAS_USER_REGROUP_RESPONSE msgDe = new PNAS_USER_REGROUP_RESPONSE();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 75) {

            PNAS_GROUP_INFO_UPDATE_REPORT_RESPONSE msgDe = new PNAS_GROUP_INFO_UPDATE_REPORT_RESPONSE();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 121) {

            PNAS_UE_CAPABILITY_NOTIFY_RESPONSE msgDe = new PNAS_UE_CAPABILITY_NOTIFY_RESPONSE();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 120) {
            PNAS_UE_CAPABILITY_NOTIFY_REQUEST msgDe = new PNAS_UE_CAPABILITY_NOTIFY_REQUEST();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 123) {
            PNAS_REG_GROUP_UPDATE_REPORT_REPONSE msgDe = new PNAS_REG_GROUP_UPDATE_REPORT_REPONSE();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 128) {
            PNAS_UPGRADE_APK_REQUEST msgDe = new PNAS_UPGRADE_APK_REQUEST();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else if (messageType == 131) {
            PNAS_DOWNLOAD_APK_REPORT_ACK msgDe = new PNAS_DOWNLOAD_APK_REPORT_ACK();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else {
            // An unknown type is logged and null is returned, so callers must check the result for
            // null.
            Logger.e("NettyUtility", "没到到PNAS解码器 " + messageType);
        }
        return out;
    }


    /**
     * This UDP path accepts only types 7 (call request) and 18 (call release request). Any other
     * type is logged and returns null.
     */
    public static PNASMsg decodeUdpMessage(byte[] frame) {
        PNASMsg out = null;
        int messageType = frame[2] & 0xFF;
        if (messageType == 7) {
            PNAS_CALL_REQUEST msgDe = new PNAS_CALL_REQUEST();
            msgDe.decode(frame, 0);
            // Only the call request is marked as having arrived over UDP; the release request is
            // returned without that flag.
            msgDe.setFromUDP(true);
            out = msgDe;
        } else if (messageType == 18) {
            PNAS_CALL_RELEASE_REQUEST msgDe = new PNAS_CALL_RELEASE_REQUEST();
            msgDe.decode(frame, 0);
            out = msgDe;
        } else {
            Logger.e("NettyUtility", "没到到PNAS解码器 " + messageType);
        }
        return out;
    }
}
