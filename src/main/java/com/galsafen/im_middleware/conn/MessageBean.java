package com.galsafen.im_middleware.conn;

/**
 * The part of a chat message that MessageBuilder reads: the group it went to.
 */
public class MessageBean {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
