/*
 * Base for these messages, setting logLevel to 3 after the inherited constructor runs.
 */
package com.syvivel.pnas.message.pnasothers;

import com.syvivel.pnas.message.msg.PNASMsg;

public class PNAS_BASE_OTHERS extends PNASMsg {

    public  PNAS_BASE_OTHERS()
    {
        super();
        logLevel = 3;
    }
}
