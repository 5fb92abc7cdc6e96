/*
 * Carries one boolean flag, isCrash, set at construction; the getter shares the field's name.
 */
package com.syvivel.pnaslibraryapi.callback;

public class ServiceDisconnectedCallbackEvent {

    private boolean isCrash;

    public ServiceDisconnectedCallbackEvent(boolean isCrash) {
        this.isCrash = isCrash;
    }

    public boolean isCrash() {
        return isCrash;
    }
}
