/*
 * Converts a trunking config update request into a business message. It holds the subscriber
 * number and one GroupItem for each status message config item, kept in the request's order.
 */
package com.syvivel.pnas.model.notify;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.msg.PNAS_IE_MESSAGE_CONFIG_ITEM;
import com.syvivel.pnas.message.pnasothers.PNAS_TRUNKING_CONFIG_UPDATE_REQUEST;

import java.util.ArrayList;

public final class TrunkingConfigUpdate extends BusinessMessageBase
{
	public String subscriberNumber= "";
	public ArrayList<GroupItem> statusMessages;

	public TrunkingConfigUpdate()
	{
		// Both constructors create the list first, so statusMessages is never null, even when
		// there are no items.
		statusMessages = new ArrayList<GroupItem>();
	}
	public TrunkingConfigUpdate(PNAS_TRUNKING_CONFIG_UPDATE_REQUEST msg)
	{
		statusMessages = new ArrayList<GroupItem>();
		//base message
		setMsgID(msg.getMsgID());
		setTransactionID(msg.header.getTransactionID());

		//subscriber number
		subscriberNumber= new String(msg.subsbriberNumber.msgNumbers,0,msg.subsbriberNumber.msgLength);

		//status message config
		for(PNAS_IE_MESSAGE_CONFIG_ITEM oConfigItem: msg.statusMessageConfigList.statusMessageConfigItemList)
		{
			// Each entry gets a fresh GroupItem; an empty config list leaves statusMessages empty.
			GroupItem groupItem = new GroupItem();
			groupItem.statusCode= oConfigItem.statusCodeByte;
			groupItem.description= oConfigItem.descriptionStr;
			statusMessages.add(groupItem);
		}
	}
}
