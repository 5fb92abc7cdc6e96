package com.galsafen.im_middleware.listener;

import com.galsafen.im_middleware.data.MiddleWareMessage;

import java.util.List;

/**
 * Does what a received message of its kind asks for.
 */
public interface IMessageHandler {
    void execute(MiddleWareMessage message);

    void executeList(List<MiddleWareMessage> messages);
}
