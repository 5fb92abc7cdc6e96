/*
 * Carries one int stunStatus, set in the constructor and returned unchanged by its getter.
 */
package com.syvivel.pnaslibraryapi.callback;

public class StunStatusChangedCallbackEvent {
    int stunStatus;

    public StunStatusChangedCallbackEvent(int stunStatus) {
        this.stunStatus = stunStatus;
    }

    public int getStunStatus() {
        return stunStatus;
    }
}
