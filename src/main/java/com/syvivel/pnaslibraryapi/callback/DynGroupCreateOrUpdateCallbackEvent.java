/*
 * Bundles an operation code, a result code, a group name and a group number into one object. All
 * four are set once in the constructor and exposed only through getters. None of the values are
 * checked, so a null string or any int passes through unchanged.
 */
package com.syvivel.pnaslibraryapi.callback;

public class DynGroupCreateOrUpdateCallbackEvent {
    int operation;
    int resultCode;
    String groupName;
    String groupNumber;

    public DynGroupCreateOrUpdateCallbackEvent(int operation, int resultCode, String groupName, String groupNumber) {
        this.operation = operation;
        this.resultCode = resultCode;
        this.groupName = groupName;
        this.groupNumber = groupNumber;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public int getOperation() {
        return operation;
    }

    public int getResultCode() {
        return resultCode;
    }
}
