/*
 * Bundles a message count, an int group value and a conversation name. All three are set in the
 * constructor and exposed only by getters.
 */
package com.syvivel.pnaslibraryapi.callback;

public class MessageOverflowCallbackEvent {
    int messageSum;
    int group;
    String conversationName;

    public MessageOverflowCallbackEvent(int messageSum, int group, String conversationName) {
        this.messageSum = messageSum;
        this.group = group;
        this.conversationName = conversationName;
    }

    public String getConversationName() {
        return conversationName;
    }

    public int getGroup() {
        return group;
    }

    public int getMessageSum() {
        return messageSum;
    }
}
