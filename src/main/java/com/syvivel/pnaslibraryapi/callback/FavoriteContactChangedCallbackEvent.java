/*
 * Holds an integer status and a udn string, set at construction and read back through two getters.
 */
package com.syvivel.pnaslibraryapi.callback;

public class FavoriteContactChangedCallbackEvent {
    int status;
    String udn;

    public FavoriteContactChangedCallbackEvent(int status, String udn) {
        this.status = status;
        this.udn = udn;
    }

    public int getStatus() {
        return status;
    }

    public String getUdn() {
        return udn;
    }
}
