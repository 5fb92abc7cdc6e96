/*
 * Carries the long id of one message, fixed when the event is created.
 */
package com.syvivel.pnaslibraryapi.callback;

public class MediaMessageDownloadFailCallbackEvent {
    long messageId;

    public MediaMessageDownloadFailCallbackEvent(long messageId) {
        this.messageId = messageId;
    }

    public long getMessageId() {
        return messageId;
    }
}
