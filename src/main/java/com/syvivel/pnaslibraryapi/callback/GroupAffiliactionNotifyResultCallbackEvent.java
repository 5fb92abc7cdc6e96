/*
 * Pairs a group number string with a boolean success flag. Both are set in the constructor and
 * read back through getters, with no validation of either.
 */
package com.syvivel.pnaslibraryapi.callback;

public class GroupAffiliactionNotifyResultCallbackEvent {
    String groupNumber;
    boolean success;

    public GroupAffiliactionNotifyResultCallbackEvent(String groupNumber, boolean success) {
        this.groupNumber = groupNumber;
        this.success = success;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public boolean isSuccess() {
        return success;
    }
}
