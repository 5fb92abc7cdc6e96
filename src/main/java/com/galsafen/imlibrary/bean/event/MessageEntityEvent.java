package com.galsafen.imlibrary.bean.event;

import java.util.HashMap;

/**
 * Posted on RxBus with an outgoing chat message; the message service sends its map over PMQ.
 */
public class MessageEntityEvent {

    public MessageEntityEvent(HashMap<String, Object> map) {
        this.map = map;
    }

    public HashMap<String, Object> map;
}
