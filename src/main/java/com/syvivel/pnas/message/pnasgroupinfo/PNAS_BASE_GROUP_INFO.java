/*
 * Shared base for the group info messages, setting logLevel to 3 on construction.
 */
package com.syvivel.pnas.message.pnasgroupinfo;

import com.syvivel.pnas.message.msg.PNASMsg;

public class PNAS_BASE_GROUP_INFO extends PNASMsg {

    public PNAS_BASE_GROUP_INFO() {
        logLevel = 3;
    }
}
