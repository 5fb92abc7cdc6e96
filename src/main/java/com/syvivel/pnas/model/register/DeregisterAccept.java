/*
 * Wraps a trunking deregister accept as a business message. It keeps the message ID, the
 * transaction ID and the cause byte, the last in a private field.
 */
package com.syvivel.pnas.model.register;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_DEREGISTER_ACCEPT;

public final class DeregisterAccept extends BusinessMessageBase
{
	private byte cause;

	public DeregisterAccept()
	{

	}
	public DeregisterAccept(PNAS_TRUNKING_DEREGISTER_ACCEPT msg)
	{
		setMsgID(msg.getMsgID());
		setTransactionID(msg.header.getTransactionID());
		cause = msg.enCause.msgValue;
	}
}
