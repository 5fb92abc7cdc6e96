/*
 * Base for register messages that sets logLevel to 3 for each subclass built through it.
 */
package com.syvivel.pnas.message.pnasregister;

import com.syvivel.pnas.message.msg.PNASMsg;

public class PNAS_BASE_REGISTER extends PNASMsg {
    public PNAS_BASE_REGISTER() {
        logLevel = 3;
    }
}
