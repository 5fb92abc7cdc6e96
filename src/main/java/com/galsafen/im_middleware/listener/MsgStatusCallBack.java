package com.galsafen.im_middleware.listener;

/**
 * Tells a sender whether its message went out.
 */
public interface MsgStatusCallBack {
    void sendSuccess();

    void sendFail();
}
