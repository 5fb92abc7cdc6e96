/*
 * Turns a group affiliation notify response into a business message. It copies the message ID, the
 * header transaction ID and the result cause byte.
 */
package com.syvivel.pnas.model.notify;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.pnasgroupaffiliation.PNAS_GROUP_AFFI_NOTIFY_RESPONSE;

public final class GroupAffiliationResult extends BusinessMessageBase
{
	public byte affiliationResult;

	public GroupAffiliationResult(){}
	public GroupAffiliationResult(PNAS_GROUP_AFFI_NOTIFY_RESPONSE msg)
	{
		setMsgID(msg.getMsgID());
		setTransactionID(msg.header.getTransactionID());
		affiliationResult= msg.resultCause.msgValue;
	}
}
