package com.syvivel.pnas.statemachine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hierarchical state machine run on a Handler: a message goes to the current state, then up its
 * parents until one handles it; a transitionTo made while handling exits the states below the
 * common ancestor and enters those down to the destination (the destination is always entered).
 */
public abstract class StateMachine {
    private static final int QUIT = -0x5154;
    private final String name;
    private final Map<State, State> parents = new HashMap<>();
    private HandlerThread ownThread;
    private Handler handler;
    private State current;
    private State initial;
    private IState destination;
    private boolean quitted;

    protected StateMachine(String name) {
        this.name = name;
        ownThread = new HandlerThread(name);
        ownThread.start();
        handler = new SmHandler(ownThread.getLooper());
    }

    protected StateMachine(String name, Looper looper) {
        this.name = name;
        handler = new SmHandler(looper);
    }

    protected StateMachine(String name, Handler handler) {
        this(name, handler.getLooper());
    }

    public final String getName() {
        return name;
    }

    public Handler getHandler() {
        return handler;
    }

    protected final void addState(State state, State parent) {
        parents.put(state, parent);
    }

    protected final void setInitialState(State state) {
        initial = state;
    }

    /** Makes the initial state current and enters it, with its parents, on the machine's thread. */
    public void start() {
        current = initial;
        handler.post(() -> enterDown(null, initial));
    }

    public final IState getCurrentState() {
        return current;
    }

    protected final void transitionTo(IState state) {
        destination = state;
    }

    public final Message obtainMessage(int what, Object obj) {
        return Message.obtain(handler, what, obj);
    }

    public void sendMessage(int what) {
        handler.sendMessage(obtainMessage(what, null));
    }

    public void sendMessage(int what, Object obj) {
        handler.sendMessage(obtainMessage(what, obj));
    }

    /** Stops after the messages already queued. */
    public final void quit() {
        handler.sendMessage(obtainMessage(QUIT, this));
    }

    /** Stops before any message still queued. */
    public final void quitNow() {
        handler.sendMessageAtFrontOfQueue(obtainMessage(QUIT, this));
    }

    protected void onHalting() {
    }

    protected void onQuitting() {
    }

    private List<State> chain(State state) {
        List<State> list = new ArrayList<>();
        for (State s = state; s != null; s = parents.get(s)) {
            list.add(0, s);
        }
        return list;
    }

    private void enterDown(State from, State to) {
        List<State> path = chain(to);
        for (int i = from == null ? 0 : path.indexOf(from) + 1; i < path.size(); i++) {
            path.get(i).enter();
        }
    }

    private void performTransitions() {
        while (destination != null) {
            State to = (State) destination;
            destination = null;
            List<State> target = chain(to);
            State common = null;
            // The destination itself is left and entered again even when it is the current state or
            // one of its parents: the call machines go back to their null state (every other state's
            // parent) to release the call, in its enter().
            for (State s = current; s != null; s = parents.get(s)) {
                if (target.contains(s) && s != to) {
                    common = s;
                    break;
                }
                s.exit();
            }
            current = to;
            enterDown(common, to);
        }
    }

    private class SmHandler extends Handler {
        SmHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (quitted) {
                return;
            }
            if (msg.what == QUIT && msg.obj == StateMachine.this) {
                quitted = true;
                onQuitting();
                if (ownThread != null) {
                    ownThread.quitSafely();
                }
                return;
            }
            for (State s = current; s != null && !s.processMessage(msg); ) {
                s = parents.get(s);
            }
            performTransitions();
        }
    }
}
