/*
 * Turns an unauthenticated response into an auth challenge message holding the WWW and ESN
 * authenticate strings and the IMSI.
 */
package com.syvivel.pnas.model.register;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.pnasregister.PNAS_TRUNKING_UNAUTHENTICATED;

public final class TrunkingAuthChallenge extends BusinessMessageBase
{
	public String wwwAuthenticate;
	public String esnAuthenticate;
	//IMSI number
	public String imsi = "";

	/**
	 * Construction with no arguments leaves both authenticate strings null and imsi empty.
	 */
	public TrunkingAuthChallenge()
	{
	}
	public TrunkingAuthChallenge(PNAS_TRUNKING_UNAUTHENTICATED msg)
	{
		setMsgID(msg.getMsgID());
		setTransactionID(msg.header.getTransactionID());
		// Each string is built from the first msgLength entries of its buffer.
		wwwAuthenticate= new String(msg.www_Authenticate.msgValue, 0,msg.www_Authenticate.msgLength);
		esnAuthenticate= new String(msg.ESN_Authenticate.msgValue, 0,msg.ESN_Authenticate.msgLength);
		//IMSI number
		imsi = new String(msg.imsiNumber.msgValue, 0,msg.imsiNumber.msgLength);
	}
}
