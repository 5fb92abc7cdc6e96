/*
 * Holds an integer status and a gdnOrUdn string, both fixed at construction and read back through
 * getters.
 */
package com.syvivel.pnaslibraryapi.callback;

public class ContactChangedCallbackEvent {
    int status;
    String gdnOrUdn;

    public ContactChangedCallbackEvent(int status, String gdnOrUdn) {
        this.status = status;
        this.gdnOrUdn = gdnOrUdn;
    }

    public String getGdnOrUdn() {
        return gdnOrUdn;
    }

    public int getStatus() {
        return status;
    }

}
