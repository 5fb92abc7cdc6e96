package com.syvivel.pnas.others.stun;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.pnasothers.PNAS_KILL_STUN_REVIVE_REQUEST;

/**
 * Kill, stun or revive request from the server.
 */
final public class KillStunReviveRequest extends BusinessMessageBase {
    /** Kill Stun Revive Type. */
    public byte stunType;

    /** Default constructor. */
    public KillStunReviveRequest() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param msg
     *            Input message.
     */
    public KillStunReviveRequest(final PNAS_KILL_STUN_REVIVE_REQUEST msg) {
        // Copies the message and transaction IDs, then the raw kill/stun/revive type byte with no
        // checking of its value.
        super();
        setMsgID(msg.getMsgID());
        setTransactionID(msg.header.getTransactionID());
        stunType = msg.stunType.msgValue;
    }
}
