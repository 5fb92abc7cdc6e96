/*
 * Holds the callback, Android context and a private active flag fixed at construction that
 * concrete agents share; subclasses implement start().
 */
package com.syvivel.pnas.agent;

import android.content.Context;

public abstract class BaseAgent implements AgentStarter{

    protected AgentCallback listener = null;
    protected Context context;
    private final boolean active;

    public BaseAgent(AgentCallback callback, final Context context, boolean isActive){
        listener = callback;
        this.context = context;
        active = isActive;
    }
}
