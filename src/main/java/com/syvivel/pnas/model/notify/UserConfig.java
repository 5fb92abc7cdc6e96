/*
 * Decodes a user config notify request into a business message. Each optional field is checked
 * through its bitUse flag. A present text field is decoded from its buffer up to msgLength, and a
 * present numeric field is masked to an unsigned value. An absent field gets a sentinel:
 * "null-null" for strings and -2 for ints. Both constructors start from the same sentinels, so an
 * object built with no arguments reads as fully absent.
 */
package com.syvivel.pnas.model.notify;

import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.pnasothers.PNAS_USER_CONFIG_NOTIFY_REQUEST;

public final class UserConfig extends BusinessMessageBase {
    public String diosCallNumber;
    public String emergencyAlarmNumber;
    public String emergencyGroupNumber;
    public String emergencyNumber;
    public String userName;
    private String subscriberNumber;
    public int trunkingCapability;
    public int priority;
    public int regroupFlag;

    public UserConfig() {
        // The sentinels are a literal string and -2, never null, so readers must compare against
        // them rather than check for null.
        this.subscriberNumber = "null-null";
        this.userName = "null-null";
        this.emergencyNumber = "null-null";
        this.emergencyGroupNumber = "null-null";
        this.trunkingCapability = -2;
        this.emergencyAlarmNumber = "null-null";
        this.diosCallNumber = "null-null";
        this.priority = -2;
        this.regroupFlag = -2;
    }

    public UserConfig(PNAS_USER_CONFIG_NOTIFY_REQUEST msg) {
        this.subscriberNumber = "null-null";
        this.userName = "null-null";
        this.emergencyNumber = "null-null";
        this.emergencyGroupNumber = "null-null";
        this.trunkingCapability = -2;
        this.emergencyAlarmNumber = "null-null";
        this.diosCallNumber = "null-null";
        this.priority = -2;
        this.regroupFlag = -2;
        setMsgID(msg.getMsgID());
        setTransactionID(msg.header.getTransactionID());
        // Each else branch reassigns the sentinel the field already holds from the setup above.
        if (msg.subsbriberNumber.bitUse) {
            this.subscriberNumber = new String(msg.subsbriberNumber.msgNumbers, 0, msg.subsbriberNumber.msgLength);
        } else {
            this.subscriberNumber = "null-null";
        }
        if (msg.userName.bitUse) {
            this.userName = new String(msg.userName.msgValue, 0, msg.userName.msgLength);
        } else {
            this.userName = "null-null";
        }
        if (msg.emergencyNumber.bitUse) {
            this.emergencyNumber = new String(msg.emergencyNumber.msgNumbers, 0, msg.emergencyNumber.msgLength);
        } else {
            this.emergencyNumber = "null-null";
        }
        if (msg.emergencyGroupNumber.bitUse) {
            this.emergencyGroupNumber = new String(msg.emergencyGroupNumber.msgNumbers, 0, msg.emergencyGroupNumber.msgLength);
        } else {
            this.emergencyGroupNumber = "null-null";
        }
        if (msg.nwTrunkingCapability.bitUse) {
            // Packs two capability bits into one int, half-duplex in bit 0 and E2EE in bit 1. For
            // example, with both bits set to 1 the result is 1 | (1 << 1) = 3.
            this.trunkingCapability = (msg.nwTrunkingCapability.bitHalfDuplexPCall | (msg.nwTrunkingCapability.bitE2EE << 1));
        } else {
            this.trunkingCapability = -2;
        }
        if (msg.emergencyAlarmNumber.bitUse) {
            this.emergencyAlarmNumber = new String(msg.emergencyAlarmNumber.msgNumbers, 0, msg.emergencyAlarmNumber.msgLength);
        } else {
            this.emergencyAlarmNumber = "null-null";
        }
        // The duty report number from the request is stored in diosCallNumber.
        if (msg.dutyReportNumber.bitUse) {
            this.diosCallNumber = new String(msg.dutyReportNumber.msgNumbers, 0, msg.dutyReportNumber.msgLength);
        } else {
            this.diosCallNumber = "null-null";
        }
        if (msg.ucPriority.bitUse) {
            // Masking with 0xFF keeps the low eight bits, giving 0..255; a value of -1 becomes
            // 255.
            this.priority = (msg.ucPriority.msgValue & 0xFF);
        } else {
            this.priority = -2;
        }
        if (msg.regroupFlag.bitUse) {
            this.regroupFlag = (msg.regroupFlag.msgValue & 0xFF);
        } else {
            this.regroupFlag = -2;
        }
    }

    @Override
    public final String toString() {
        // Lists the subscriber number, user name, emergency numbers and trunking capability;
        // priority, regroup flag and diosCallNumber are left out.
        return "ServerUserConfigNotifyRequest{subsbriberNumber='" + this.subscriberNumber + "', userName='" + this.userName + "', emergencyNumber='" + this.emergencyNumber + "', emergencyGroupNumber='" + this.emergencyGroupNumber + "', nwTrunkingCapability=" + this.trunkingCapability + ", emergencyAlarmNumber='" + this.emergencyAlarmNumber + '\'' + '}';
    }
}
