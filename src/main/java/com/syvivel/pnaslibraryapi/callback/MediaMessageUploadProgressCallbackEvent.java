/*
 * Pairs a long message id with an integer progress value. Both are fixed at construction and read
 * through getters, and no range is enforced on progress.
 */
package com.syvivel.pnaslibraryapi.callback;

public class MediaMessageUploadProgressCallbackEvent {
    long messageId;
    int progress;

    public MediaMessageUploadProgressCallbackEvent(long messageId, int progress) {
        this.messageId = messageId;
        this.progress = progress;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getProgress() {
        return progress;
    }
}
