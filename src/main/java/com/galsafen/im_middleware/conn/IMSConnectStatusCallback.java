/*
 * Gets notified of three connection states: connecting, connected and connection failed.
 */
package com.galsafen.im_middleware.conn;

public interface IMSConnectStatusCallback {
    void onConnecting();
    void onConnected();
    void onConnectFailed();
}
