/*
 * Base for message-type messages; its constructor sets the inherited logLevel to Log.DEBUG.
 */
package com.syvivel.pnas.message.pnasmessage;

import android.util.Log;

import com.syvivel.pnas.message.msg.PNASMsg;

public class PNAS_BASE_MESSAGE extends PNASMsg {
    public PNAS_BASE_MESSAGE() {
        logLevel = Log.DEBUG;
    }
}
