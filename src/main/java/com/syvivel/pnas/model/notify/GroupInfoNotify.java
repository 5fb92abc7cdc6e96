/*
 * Builds a business message from a group info notify request. It copies the message and
 * transaction IDs, decodes the subscriber number and the update ID, and carries over the regroup
 * list and operation byte.
 */
package com.syvivel.pnas.model.notify;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.msg.PNAS_IE_REGROUP_INFORMATION;
import com.syvivel.pnas.message.pnasgroupinfo.PNAS_GROUP_INFO_NOTIFY_REQUEST;
import com.syvivel.pnas.message.pnastoolkits.PnasToolKits;

import java.util.ArrayList;

public final class GroupInfoNotify extends BusinessMessageBase {
    public int groupUpdateId;
    public ArrayList<PNAS_IE_REGROUP_INFORMATION> regroupInformations;
    public byte regroupOperation;
    public String subscriberNumber;

    public GroupInfoNotify() {
        super();
    }

    public GroupInfoNotify(PNAS_GROUP_INFO_NOTIFY_REQUEST msg) {
        super();
        setMsgID(msg.getMsgID());
        setTransactionID(msg.header.getTransactionID());
        // Only the first msgLength entries of the number buffer form the string.
        this.subscriberNumber = new String(msg.subscriberNumber.msgNumbers, 0, msg.subscriberNumber.msgLength);
        // bytes2Int reads msgLength bytes from offset 0 of the update ID value.
        this.groupUpdateId = PnasToolKits.bytes2Int(msg.groupUpdateID.msgValue, 0, msg.groupUpdateID.msgLength);
        // The request's list reference is assigned directly, so both objects share one list.
        this.regroupInformations = msg.groupList.regroupInformations;
        this.regroupOperation = msg.reGroupOperate.msgValue;
    }
}
