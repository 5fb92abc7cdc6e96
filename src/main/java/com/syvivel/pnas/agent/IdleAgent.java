/*
 * An agent whose start() does nothing; construction only passes callback, context and true to
 * BaseAgent.
 */
package com.syvivel.pnas.agent;

import android.content.Context;

public final class IdleAgent extends BaseAgent {

    private final Object lock = new Object();

    public IdleAgent(Context context, AgentCallback callback) {
        super(callback, context, true);
    }

    @Override
    public final void start() {

    }

}
