/*
 * Holds the call session and the most recent business message for a call state machine; states
 * read the message through getLatestMsg after it is stored with setLatestMsg, and subclasses
 * define how a call is detached.
 */
package com.syvivel.pnas.statemachine;

import android.os.Handler;
import android.os.Looper;

import com.syvivel.pnas.agent.call.CallSession;
import com.syvivel.pnas.base.BusinessMessageBase;

public abstract class PnasCallBaseStateMachine extends StateMachine {

    protected  CallSession call;
    protected volatile BusinessMessageBase object;

    protected PnasCallBaseStateMachine(String name) {
        super(name);
    }

    protected PnasCallBaseStateMachine(String name, Handler handler) {
        super(name, handler);
    }



    protected PnasCallBaseStateMachine(String name, Looper looper) {
        super(name, looper);
    }



    public void attachCall(CallSession call) {
        this.call = call;
    }


    public  abstract void detachCall(CallSession call);

    public BusinessMessageBase getLatestMsg() {
        return object ;
    }

    /**
     * The cast means any non-null object that is not a BusinessMessageBase throws
     * ClassCastException; null is stored as is.
     */
    public void setLatestMsg(Object msg) {
        object =  (BusinessMessageBase)msg;
    }


}
