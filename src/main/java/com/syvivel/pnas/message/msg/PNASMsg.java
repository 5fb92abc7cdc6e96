package com.syvivel.pnas.message.msg;

public class PNASMsg extends BaseMsg implements MsgEncodeAndDecode {
    public PNAS_HEADER header;

    public int logLevel = 3;
    
    public PNASMsg()
    {
        super();
        header = new PNAS_HEADER();
    }
    
    // the header is always read from the start of the buffer
    @Override
    public int decode(byte[] buf, int offset)
    {
        if(this.header.decode(buf, 0)==0){
        	return 0;
        }
        // Stores the header's encodeLen, not its decodeLen, as this message's length.
        int offsetTmp = header.encodeLen;
        this.encodeLen = offsetTmp;
        return 1;
    }

    // the header is always written at the start of the buffer
    @Override
    public int encode(byte[] buf, int offset)
    {
        if(this.header.encode(buf, 0)==0){
        	return 0;
        }
        int offsetTmp = header.encodeLen;
        this.encodeLen = offsetTmp;
        return 1;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
