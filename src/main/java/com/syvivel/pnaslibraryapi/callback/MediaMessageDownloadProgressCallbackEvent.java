/*
 * Reports download progress for one message as its adapter position, message id, progress value
 * and body type. Only the adapter position can change after construction, through its setter; the
 * other three stay as built.
 */
package com.syvivel.pnaslibraryapi.callback;

public class MediaMessageDownloadProgressCallbackEvent {
    int adapterPosition;
    long messageId;
    int progress;
    int bodyType;

    public MediaMessageDownloadProgressCallbackEvent(int adapterPosition, long messageId, int progress, int bodyType) {
        this.adapterPosition = adapterPosition;
        this.messageId = messageId;
        this.progress = progress;
        this.bodyType = bodyType;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public int getBodyType() {
        return bodyType;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * This is the only mutator, so a receiver can update the position while the id, progress and
     * body type stay fixed.
     */
    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    /**
     * With position 3, id 42, progress 50 and body type 1, this yields
     * MediaMessageDownloadProgressCallbackEvent{adapterPosition=3, messageId=42, progress=50,
     * bodyType=1}.
     */
    @Override
    public String toString() {
        return "MediaMessageDownloadProgressCallbackEvent{" +
                "adapterPosition=" + adapterPosition +
                ", messageId=" + messageId +
                ", progress=" + progress +
                ", bodyType=" + bodyType +
                '}';
    }
}
