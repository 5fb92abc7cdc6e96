/*
 * Reports whether sending one message succeeded or failed.
 */
package com.galsafen.im_middleware.conn;

public interface MsgSendStatusCallBack {
    void sendSuccess();
    void sendFail();
}
