/*
 * Wraps a trunking deregister request as a business message holding the cause, the service type
 * and the subscriber number.
 */
package com.syvivel.pnas.model.register;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_DEREGISTER_REQUEST;

public final class DeregisterRequest extends BusinessMessageBase
{
	public byte cause;

	private byte serviceType;

	private String subscriberNumber= "";

	public DeregisterRequest()
	{

	}
	public DeregisterRequest(PNAS_TRUNKING_DEREGISTER_REQUEST msg)
	{
		setMsgID(msg.getMsgID());
		setTransactionID(msg.header.getTransactionID());
		cause = msg.enCause.msgValue;
		// Only the first byte of the service type value is kept.
		serviceType= msg.RegisterServiceType.msgValue[0];
		subscriberNumber= new String(msg.SubsbriberNumber.msgNumbers,0,msg.SubsbriberNumber.msgLength);
	}
}
