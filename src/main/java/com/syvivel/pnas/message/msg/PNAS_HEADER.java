/*
 * Reads and writes the 7-byte PNAS header: protocol discriminator, transaction identity, message
 * type, a fixed 0xC0 byte and a 24-bit big-endian length. decode checks the 0xC0 byte and the
 * declared length before accepting, and hands the transaction identity to the transaction ID held
 * by the base class. encode reads the transaction ID back from the base class and always writes
 * the length field as 7.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.utils.Logger;

public class PNAS_HEADER extends BaseMsg implements MsgEncodeAndDecode {

    private static final String THIS_FILE = "PNAS_HEADER";
    public byte ProtocolDiscriminator_Spare;
    private byte ProcedureTransactionIdentity;
    public byte MessageType;
    public int MessageLength;

    public PNAS_HEADER() {
        // Default discriminator byte used when no header has been decoded.
        ProtocolDiscriminator_Spare = (byte) 0x50;

    }

    /**
     * Copies all four header fields from another header.
     */
    public PNAS_HEADER(PNAS_HEADER header) {
        this.ProtocolDiscriminator_Spare = header.ProtocolDiscriminator_Spare;
        this.ProcedureTransactionIdentity = header.ProcedureTransactionIdentity;
        this.MessageType = header.MessageType;
        this.MessageLength = header.MessageLength;
    }

    @Override
    public int decode(byte[] buf, int offset) {
        String error="";
        Logger.debug(THIS_FILE,"Begin decode");
        int headerLength = 7;//头字段长度
        if ((buf.length - offset) < headerLength){
        	error="buf is too short";
        	Logger.e(THIS_FILE, error);
        	return 0;
        }
        int pos = offset;
        ProtocolDiscriminator_Spare = buf[pos++];
        this.ProcedureTransactionIdentity = buf[pos++];
        this.MessageType = buf[pos++];
        // Stored as 0 to 255 by masking the signed byte.
        this.setTransactionID(ProcedureTransactionIdentity&0xff);
        // The fourth byte must be exactly 0xC0, or the header is rejected.
        if( (byte)0xC0 != buf[pos++]){
        	error=String.format("header decode err msgType:0x%x ; length is err",MessageType);
        	Logger.e(THIS_FILE, error);
        	return 0;
        }
        // 24-bit big-endian length: bytes 0x00 0x01 0x2C give 300.
        int msgLen = (buf[pos++]&0xff);
        msgLen = (msgLen << 8)|(buf[pos++]&0xff);
        msgLen = (msgLen << 8)|(buf[pos++]&0xff);

        this.MessageLength = msgLen&0xFFFFFF;
        // Compared with the whole buffer length, not with what remains after offset.
        if (buf.length < MessageLength){
        	error=String.format("header decode err msgType:0x%x ; bufLen is err",MessageType);
        	Logger.e(THIS_FILE, error);
        	return 0;
        }
        // Absolute position after the header, offset + 7.
        this.decodeLen = pos;
        return 1;
    }

    @Override
    public int encode(byte[] buf, int offsetTmp) {
        String error="";
        Logger.debug(THIS_FILE,"Begin encode");
        int headerLength = 7;//头字段长度
        if ((buf.length - offsetTmp) < headerLength) {
            error="buf is too short";
            Logger.e(THIS_FILE, error);
            return 0;
        }

        int pos = offsetTmp;
        buf[pos++] = ProtocolDiscriminator_Spare;
        // Only the low 8 bits of the transaction ID fit in the header byte.
        this.ProcedureTransactionIdentity = (byte) (this.getTransactionID()&0xff);
        buf[pos++] = this.ProcedureTransactionIdentity;
        buf[pos++] = this.MessageType;
        buf[pos++] = (byte)0xC0;
        buf[pos++] = 0x00;
        buf[pos++] = 0x00;
        buf[pos++] = 0x07;
        // Both are set to the end position, which is 7 when the header starts at offset 0.
        this.encodeLen = pos;
        this.MessageLength = pos;
        return 1;
    }
}
