/*
 * Passes received PmqBean messages on to one replaceable OnEventListener.
 */
package com.galsafen.im_middleware.conn;

import android.util.Log;

public class MsgDispatcher {

    private OnEventListener mOnEventListener;

    public void setOnEventListener(OnEventListener onEventListener) {
        this.mOnEventListener = onEventListener;
    }

    public void receivedMsg(PmqBean msg) {
        Log.e( "mOnEventListener", "receivedMsg: "+msg );

        // The field is read once into a local, so the null check and the call use the same
        // listener even if it is replaced between them.
        OnEventListener listener = this.mOnEventListener;
        if (listener == null){

            return;
        }
        listener.dispatchMsg(msg);

    }
}
