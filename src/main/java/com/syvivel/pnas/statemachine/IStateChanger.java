package com.syvivel.pnas.statemachine;

import com.syvivel.pnas.base.BusinessMessageBase;

/**
 * change  this state to others
 */
public interface IStateChanger {
    /**
     * The state argument is one of the HalfDuplexCallStates codes; the message goes with it as the
     * event's payload.
     */
    public void changeState(int state, BusinessMessageBase message);
}
