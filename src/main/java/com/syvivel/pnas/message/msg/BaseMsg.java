/*
 * Base for PNAS messages. It adds the end offsets left by encode and decode, plus a bitUse flag
 * marking an element as present; all start at zero or false.
 */
package com.syvivel.pnas.message.msg;

import com.syvivel.pnas.base.BusinessMessageBase;

public class BaseMsg extends BusinessMessageBase {

    public int encodeLen;
    public int decodeLen;

    public boolean bitUse;

    public BaseMsg() {
        encodeLen = 0;
        decodeLen = 0;
        bitUse = false;
    }

}
