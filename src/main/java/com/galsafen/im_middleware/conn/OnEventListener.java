package com.galsafen.im_middleware.conn;

/**
 * Gets the messages that the IMS client takes from the server.
 */
public interface OnEventListener {
    void dispatchMsg(PmqBean msg);
}
