/*
 * Carries one int isSlient value, set once; because it is an int, it is not limited to 0 or 1.
 */
package com.syvivel.pnaslibraryapi.callback;

public class SilentModeChangedCallbackEvent {
    int isSlient;

    public SilentModeChangedCallbackEvent(int isSlient) {
        this.isSlient = isSlient;
    }

    public int getIsSlient() {
        return isSlient;
    }
}
