/*
 * Carries one integer key status, fixed at construction and returned by getKeyStatus.
 */
package com.syvivel.pnaslibraryapi.callback;

public class HardPttKeyStatusChangedCallbackEvent {

    int keyStatus;

    public HardPttKeyStatusChangedCallbackEvent(int keyStatus) {
        this.keyStatus = keyStatus;
    }

    public int getKeyStatus() {
        return keyStatus;
    }
}
