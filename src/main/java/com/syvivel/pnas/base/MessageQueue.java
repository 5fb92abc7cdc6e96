/*
 * Wraps a thread-safe FIFO queue of business messages; polling returns null when the queue is
 * empty, and offering null throws NullPointerException.
 */
package com.syvivel.pnas.base;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class MessageQueue {

    public final ConcurrentLinkedQueue<BusinessMessageBase> queue = new ConcurrentLinkedQueue<>();

    public final BusinessMessageBase pollMessage() {
        return queue.poll();
    }

    public final void offerMessage(BusinessMessageBase businessMessageBase) {
        queue.offer(businessMessageBase);
    }
}
