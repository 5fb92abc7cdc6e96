/*
 * Connects the shared PnasRegManager to this agent. The constructor gives the manager the context,
 * a fresh RegistrationSession, a main-looper Handler and the callback, sets up the timer receiver
 * if TimerManager holds no context yet, and adds the manager as a timer listener. Registration
 * messages reach the manager through forwardCall. Messages with what 512 on the handler update the
 * state that isRegistered reads. start() detaches and clears the manager, so forwardCall works
 * only before it.
 */
package com.syvivel.pnas.agent;

import android.app.AlarmManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.syvivel.pnas.agent.registration.PnasRegManager;
import com.syvivel.pnas.agent.registration.RegistrationSession;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.timer.TimerManager;
import com.syvivel.utils.Logger;

public final class RegisterAgent extends BaseAgent {

    public PnasRegManager regManager;

    /**
     * 1 means registered and 0 means not; only the handler callback writes it, on the main thread,
     * and isRegistered reads it without locking.
     */
    int registrationState = 0;
    /**
     * 异步通知注册状态集合
     */
    final SparseArray<Integer> pendingStates = new SparseArray<>();
    final private Handler handler;
    final private int invalidId = -1;

    public RegisterAgent(Context context, AgentCallback callback) {
        super(callback, context, true);
        // Bound to the main looper, so RegisterHandlerCallback and every write to
        // registrationState and pendingStates run on the main thread.
        handler = new Handler(context.getMainLooper(), new RegisterHandlerCallback());
        PnasRegManager manager = PnasRegManager.getInstance();
        regManager = manager;
        manager.context = context;
        manager.regContext = new RegistrationSession();
        // The state machine is linked to the manager before the status is reset to 0, on a session
        // created fresh for each agent.
        manager.regContext.stateMachine.setManager(manager);
        manager.regContext.status = 0;

        // one-time setup of the timer broadcast receiver
        TimerManager timerManager = TimerManager.getInstance();
        Context timerContext = manager.context;
        // The receiver and alarm manager are set up once per stack; later agents reuse the first
        // context until the stack's teardown drops it.
        if (timerManager.context == null) {
            Logger.debug("TimerUtil", "init() called with: context = [" + timerContext + "]");
            timerManager.context = timerContext;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.syvivel.pnas.TimerUtil");
            filter.addDataScheme("TimerUtil");
            timerManager.context.registerReceiver(timerManager.receiver, filter);
            timerManager.alarmManager = (AlarmManager) timerContext.getSystemService("alarm");
        }
        // The manager is added as a timer listener on every construction, even when the receiver
        // setup above is skipped.
        TimerManager.getInstance().addListener(manager);
        regManager.handler = handler;
        regManager.agentListener = callback;
    }

    @Override
    public final void start() {

        // Tears down registration. It runs only once, because regManager is null afterwards; a
        // later forwardCall then throws NullPointerException.
        PnasRegManager manager = this.regManager;
        if (null != manager) {
            // Timers are stopped before the manager's fields are nulled; a null regContext is only
            // logged, and the rest of the teardown still runs.
            TimerManager.getInstance().cancelTimer(25);
            if (manager.regContext == null) {
                Logger.error("PnasRegManagerImpl", "removeTimer null reg context!");
            } else {
                manager.regContext.stateMachine.removeTimer();
            }

            PnasRegManager released = this.regManager;
            TimerManager.getInstance().removeListener(released);
            PnasRegManager.instance = null;
            released.context = null;
            released.regContext = null;
            released.handler = null;
            released.agentListener = null;

            regManager = null;
        }
    }

    public final void forwardCall(int msgId, BusinessMessageBase message) {
        regManager.onReceiveMessage(msgId, message);
    }


    /**
     * 查询注册状态
     */
    public final boolean isRegistered() {
        return registrationState == 1;
    }

    private final class RegisterHandlerCallback implements Handler.Callback {

        /**
         * Returning false for any what other than 512 lets the Handler fall through to its own
         * handleMessage; 512 is consumed even when arg1 is neither 0 nor 1.
         */
        @Override
        public final boolean handleMessage(Message msg) {
            Logger.debug("PnasRegisterAgent", "Regist handler  " + msg.what);
            Logger.debug("PnasRegisterAgent", "HandlerCallback->handleMessage() enter,msg:" + msg.what);
            // 512: registration state notification
            if (msg.what != 512) {
                Logger.debug("PnasRegisterAgent", "HandlerCallback->handleMessage() exit");
                return false;
            }

            // arg2 keys pendingStates and arg1 is the state, and a repeated key overwrites the
            // stored state. Example: what 512, arg1 1, arg2 7 sets registrationState to 1 and
            // pendingStates[7] to 1, while arg1 2 changes neither.
            int messageId = msg.arg2;
            if (msg.arg1 == 1) {
                registrationState = 1;
                pendingStates.put(messageId, 1);
            } else if (msg.arg1 == 0) {
                registrationState = 0;
                pendingStates.put(messageId, 0);
            }
            return true;
        }
    }
}
