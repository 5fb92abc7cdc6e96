/*
 * Wraps an AtomicBoolean running flag handed in by package code, and holds nothing else.
 */
package com.syvivel.xmpplib.connection;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FunctionItem {
    private final AtomicBoolean running;

    FunctionItem(AtomicBoolean running) {
        this.running = running;
    }
}
