/*
 * Handles the register-complete message (header type 4), which adds no fields of its own: decode
 * and encode hand the work entirely to PNAS_BASE_REGISTER, log the message through PnasLog, and
 * return the superclass result unchanged, including a 0 on failure.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.message.msg.MsgEncodeAndDecode;
import com.syvivel.pnas.message.pnaslog.PnasLog;

/**
 * PDT REGISTER_COMPLETE message
 *
 */

public class PNAS_TRUNKING_REGISTER_COMPLETE extends PNAS_BASE_REGISTER implements MsgEncodeAndDecode {

    private static final String THIS_FILE = "TRUNKING_REGISTER_COMPLETE";

    public PNAS_TRUNKING_REGISTER_COMPLETE() {
        header.MessageType = 4;
    }

    @Override
    public int decode(byte[] buf, int start) {

        int ret = super.decode(buf, start);

        //日志打印
        PnasLog.printLog(this);

        return ret;
    }

    @Override
    public int encode(byte[] buf, int start) {

        int ret = super.encode(buf, start);

        //日志打印
        PnasLog.printLog(this);
        return ret;
    }
}
