/*
 * Wraps a trunking register reject as a business message. The cause byte is masked with 0xff so it
 * lands in 0..255; for example, -1 becomes 255.
 */
package com.syvivel.pnas.model.register;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_REGISTER_REJECT;

public final class RegisterReject extends BusinessMessageBase
{
	public int cause;

	public RegisterReject()
	{

	}
	public RegisterReject(PNAS_TRUNKING_REGISTER_REJECT msg)
	{
		setMsgID(msg.getMsgID());
		setTransactionID(msg.header.getTransactionID());
		cause = msg.enCause.msgValue & 0xff;
	}
}
