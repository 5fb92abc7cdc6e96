package com.syvivel.pnas.statemachine;

import android.os.Message;

/**
 * A state of a {@link StateMachine}: by default it enters and exits quietly and leaves each
 * message to its parent. Its name is its class's simple name, which the machines compare.
 */
public class State implements IState {

    protected State() {
    }

    @Override
    public void enter() {
    }

    @Override
    public void exit() {
    }

    @Override
    public boolean processMessage(Message msg) {
        return NOT_HANDLED;
    }

    @Override
    public String getName() {
        String name = getClass().getName();
        return name.substring(name.lastIndexOf('$') + 1);
    }
}
