/*
 * Maps a user regroup response to a business message with a result cause, a group number and a
 * group name.
 */
package com.syvivel.pnas.model.notify;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.pnasothers.PNAS_USER_REGROUP_RESPONSE;

public final class UserRegroupResult extends BusinessMessageBase {
    public int resultCause;
    public String groupNumber;
    public String groupName;

    public UserRegroupResult() {
    }

    public UserRegroupResult(PNAS_USER_REGROUP_RESPONSE msg) {
        setMsgID(msg.getMsgID());
        setTransactionID(msg.header.getTransactionID());
        // The result cause falls back to 0 when the response leaves it out.
        this.resultCause = 0;
        if (msg.resultCause.bitUse) {
            this.resultCause = msg.resultCause.msgValue;
        }
        // A number or name is taken only when both the group info and that field are present;
        // otherwise it is an empty string, never null.
        if (msg.groupInfo.bitUse && msg.groupInfo.groupNumber.bitUse) {
            this.groupNumber = msg.groupInfo.groupNumber.strMsgValue;
        } else {
            this.groupNumber = "";
        }
        if (msg.groupInfo.bitUse && msg.groupInfo.groupName.bitUse) {
            this.groupName = msg.groupInfo.groupName.strMsgValue;
        } else {
            this.groupName = "";
        }
    }
}
