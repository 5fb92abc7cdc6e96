/*
 * Holds the shared headset listener that MediaButtonReceiver copies when constructed.
 */
package com.syvivel.service;

public final class ServiceHolder {
    static ServiceHolder instance;

    public interface HeadSetListener {

    }

    HeadSetListener headSetListener = null;

    ServiceHolder() {
    }

}
