package com.galsafen.imlibrary.bean.event;

import java.util.HashMap;

/**
 * A chat message to send, as the map that the message server takes; posted on RxBus for the message service.
 */
public class MessageEntityEvent {
    private final HashMap<String, Object> map;

    public MessageEntityEvent(HashMap<String, Object> map) {
        this.map = map;
    }

    public HashMap<String, Object> getMap() {
        return map;
    }
}
