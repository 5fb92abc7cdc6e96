/*
 * Shared base for the group affiliation messages; its constructor sets logLevel to 3.
 */
package com.syvivel.pnas.message.pnasgroupaffiliation;

import com.syvivel.pnas.message.msg.PNASMsg;

public class PNAS_BASE_GROUP_AFFILIATION extends PNASMsg {

    public PNAS_BASE_GROUP_AFFILIATION() {
        logLevel = 3;
    }
}
