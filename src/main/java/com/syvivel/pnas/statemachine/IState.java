package com.syvivel.pnas.statemachine;

import android.os.Message;

public interface IState {

    /**
     * HANDLED and NOT_HANDLED are the values processMessage returns, named so each state reads as
     * a handled or passed-on message.
     */
    boolean HANDLED = true;
    boolean NOT_HANDLED = false;

    /**
     * Enter this state.
     */
    void enter();

    /**
     * Exit this state.
     */
    void exit();

    /**
     * Process the message.
     *
     * @param msg to process
     * @return HANDLED if processing has completed, NOT_HANDLED otherwise.
     */
    boolean processMessage(Message msg);

    /**
     * Name of State for debugging purposes.
     */
    String getName();
}
