/*
 * Base for heartbeat messages; its constructor sets the inherited logLevel to Log.VERBOSE.
 */
package com.syvivel.pnas.message.pnasheartbeat;

import android.util.Log;

import com.syvivel.pnas.message.msg.PNASMsg;

public class PNAS_BASE_HEARTBEAT extends PNASMsg {
    public PNAS_BASE_HEARTBEAT() {
        logLevel = Log.VERBOSE;
    }
}
