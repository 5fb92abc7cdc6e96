/*
 * Receives forwarded frame payloads through onResult(Object) and connection status codes through
 * onResult(int, Object).
 */
package com.syvivel.transport;

public interface MessageCallback {
    void onResult(Object result);

    void onResult(int state, Object result);
}
