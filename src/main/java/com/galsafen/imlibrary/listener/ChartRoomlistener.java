/*
 * Lets a chat room screen be asked for its current session ID.
 */
package com.galsafen.imlibrary.listener;

public interface ChartRoomlistener {
    /**
     * 获取会话ID
     */
    String getSessionId();

}
