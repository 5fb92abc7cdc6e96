/*
 * Carries a single integer result, set once and read through getResult.
 */
package com.syvivel.pnaslibraryapi.callback;

public class GroupsChangedCallbackEvent {
    int result;

    public GroupsChangedCallbackEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
