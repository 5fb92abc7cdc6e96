package com.syvivel.pnas.statemachine;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Shared handler thread for the state machines.
 */

public class PnasStateMachineHandlerThread {

    private volatile Handler handler ;
    private volatile HandlerThread handlerThread;

    /**
     * Volatile so double-checked locking in getInstance publishes the fully built instance.
     */
    private static volatile PnasStateMachineHandlerThread instance;



  public static   PnasStateMachineHandlerThread getInstance() {
        if (instance == null) {
            synchronized (PnasStateMachineHandlerThread.class) {
                if(instance == null){
                    instance = new PnasStateMachineHandlerThread();
                }
            }

        }
        return instance;
    }

    /**
     * Quits the looper and drops the thread so the next getHandlerThread starts a new one; the
     * cached handler is dropped too.
     */
    synchronized public void destory() {
        if (handlerThread != null) {
            handlerThread.getLooper().quit();
            handlerThread = null;
        }
        handler = null;
    }

    /**
     * Created lazily on the shared looper, starting the thread if needed.
     */
    synchronized public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getHandlerThread().getLooper());
        }

        return handler;
    }

    synchronized public HandlerThread getHandlerThread() {
        if (handlerThread == null) {

                handlerThread = new HandlerThread("PnasStateMachineHandlerThread");
                // Started at once so getLooper does not block waiting for the thread to come up.
                handlerThread.start();
        }
        return handlerThread;
    }
}
