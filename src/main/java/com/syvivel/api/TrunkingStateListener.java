/*
 * Relays callbacks from a remote trunking service onto the thread that created the listener. The
 * remote side calls the Binder stub exposed as listenerCallback, typically on a binder thread.
 * Each stub method packs its arguments into a Message tagged with a LISTEN_ code and posts it to a
 * Handler. The Handler unwraps the arguments and calls the matching overridable method on this
 * listener. Every default callback is empty, so a subclass overrides only what it needs, and
 * because the Handler holds the listener weakly, messages that arrive after the listener is
 * collected are dropped.
 */
package com.syvivel.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.List;

public class TrunkingStateListener {

    // the condition of register
    public static final int LISTEN_REGISTRATION_STATE = 1 << 0;
    // the state of current call
    public static final int LISTEN_CALL_STATE = 1 << 1;
    /**
     * Each LISTEN_ value is a distinct power of two and is used as Message.what, so the handler's
     * switch can tell them apart. The shifts are not declared in numeric order (1 << 5 above, 1 <<
     * 4 below, 1 << 3 further down), so a new code must be checked against every existing shift; 1
     * << 0 through 1 << 27 are all taken.
     */
    public static final int LISTEN_FLOOR_STATE = 1 << 2;
    // the stun status
    public static final int LISTEN_STUN_STATUS = 1 << 5;

    // handle the received message
    public static final int LISTEN_INCOMMING_MESSAGE = 1 << 4;

    // info about group,
    public static final int LISTEN_WATCHING_GROUP_INFO = 1 << 6;

    /**
     * Its payload carries two ints from the service, packed and unpacked in a crossed order; see
     * the stub's onStackStartSuccess.
     */
    public static final int LISTEN_STACK_START_SUCCESS = 1 << 7;

    public static final int LISTEN_VIDEO_WINDOW_SIZE = 1 << 3;

    // the operate response
    public static final int LISTEN_OPR_RESPONSE = 1 << 24;
    /**
     * the notification of update the contact info
     */
    public static final int LISTEN_PNAS_CONTACT_UPDATE = 1 << 8;

    /**
     * the notification of update the favorite info
     */
    public static final int LISTEN_PNAS_FAVORITE_CONTACT_CHANGED = 1 << 9;

    /**
     * the notification of update the user config
     */
    public static final int LISTEN_PNAS_USER_CONFIG_CHANGED = 1 << 10;

    /**
     * the notification of send message result
     */
    public static final int LISTEN_PNAS_SEND_MESSAGE_RESULT = 1 << 11;

    /**
     * the notification of update the sim info
     */
    public static final int LISTEN_PNAS_SIM_CHANGE = 1 << 12;

    /**
     * the notification of update the affiliation group
     */
    public static final int LISTEN_PNAS_GROUP_AFFILIACTION_NOTIFY = 1 << 13;

    public static final int LISTEN_SILENT_MODE = 1 << 14;

    /**
     * the notification of update the group list
     */
    public static final int LISTEN_PNAS_GROUP_UPDATE = 1 << 15;

    /**
     * The payload for this code is a String[] of user names rather than a Bundle or a parcelable
     * object.
     */
    public static final int LISTEN_PNAS_GROUP_CALLS_INCOMMING = 1 << 16;

    /**
     * The payload carries a count, a 0/1 reset flag and a type string; see the stub's
     * onMessageOverflow.
     */
    public static final int LISTEN_MESSAGE_OVERFLOW = 1 << 17;

    public static final int LISTEN_FLOOR_SPEAK_INFO = 1 << 18;
    public static final int LISTEN_HARD_PTT_KEY_STATUS_CHANGE = 1 << 19;
    public static final int LISTEN_CREATE_OR_UPDATE_DYNAMIC_GROUP = 1 << 20;

    public static final int LISTEN_DYNAMIC_GROUP_INCREMENT_MSG = 1 << 21;

    public static final int LISTEN_BITRATE_REPORT = 1 << 22;

    public static final int LISTEN_UPLOAD_MEDIA_MESSAGE = 1 << 23;

    public static final int LISTEN_REMOTE_LOG_OPERATE = 1 << 25;

    public static final int LISTEN_INSTALL_MICRO_APK = 1 << 26;

    public static final int LISTEN_SIDE_KEY_OPERATE = 1 << 27;

    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that constructs this listener. That thread must have a Looper or construction throws, and it
     * is where every callback below runs. It is declared before listenerCallback because field
     * initializers run in textual order and the stub needs a non-null handler.
     */
    private final Handler mHandler = new MyHandler(this);

    /**
     * Binder stub to hand to the remote service; it holds a strong reference to the handler only,
     * never to this listener.
     */
    public ITrunkingListener listenerCallback = new TrunkingListenerImpl(mHandler);

    /**
     * ITrunkingListener的实现，利用Handler和各线程交互
     */
    static class TrunkingListenerImpl extends ITrunkingListener.Stub {

        /**
         * Target of every posted Message; the stub methods do nothing beyond packing arguments and
         * enqueuing, so binder threads return at once.
         */
        Handler mHandler;

        TrunkingListenerImpl(Handler handler) {
            mHandler = handler;
        }

        @Override
        public void onReceiveSilentModeChange(int mode) throws RemoteException {

            // Message.obtain reuses a pooled Message, and sendToTarget enqueues it on mHandler;
            // each method below follows this pattern. A single int payload goes in arg2 with arg1
            // left at 0, which is where the handler reads it back.
            Message.obtain(mHandler, LISTEN_SILENT_MODE, 0, mode, null).sendToTarget();
        }

        @Override
        public void onMessageOverflow(int msgCount, String type, boolean reset) throws RemoteException {
            // reset is flattened to 1 or 0 in arg2 and reaches onMessageOverflow as that int, with
            // type moved to last; for example (5, "text", true) is delivered as
            // onMessageOverflow(5, 1, "text").
            Message.obtain(mHandler, LISTEN_MESSAGE_OVERFLOW, msgCount, reset ? 1 : 0, type).sendToTarget();
        }

        @Override
        public void onHardPttKeyStatusChanged(int status) {
            Message.obtain(mHandler, LISTEN_HARD_PTT_KEY_STATUS_CHANGE, 0, status, null).sendToTarget();
        }

        @Override
        public void onRegistrationStatusChanged(TrunkingProfileState newState) throws RemoteException {
            // newState must be non-null because getContextIndex is called on it here. Its context
            // index travels in arg1 and arrives as the nextState parameter of
            // onRegistrationStateChanged, with newState itself as the payload.
            Message.obtain(mHandler, LISTEN_REGISTRATION_STATE, newState.getContextIndex(), 0, newState)
                    .sendToTarget();
        }

        @Override
        public void onTrunkingCallStateChanged(TrunkingCallSession call)
                throws RemoteException {
            // The session is copied with its copy constructor before posting, so the listener gets
            // a new instance rather than the one the stub received. arg1 holds the call id, which
            // the handler passes as the nextState parameter.
            Message.obtain(mHandler, LISTEN_CALL_STATE, call.getCallId(), 0,
                    new TrunkingCallSession(call)).sendToTarget();
        }

        @Override
        public void onStunStatus(int stunStatus) throws RemoteException {
            Message.obtain(mHandler, LISTEN_STUN_STATUS, 0, stunStatus, null).sendToTarget();
        }

        @Override
        public void onTrunkingFloorStatusChanged(TrunkingCallSession call)
                throws RemoteException {
            // Unlike the call-state path, the session is posted as received, without a copy. arg1
            // holds the call id and reaches onTrunkingFloorStateChanged as its state parameter.
            Message.obtain(mHandler, LISTEN_FLOOR_STATE, call.getCallId(), 0, call).sendToTarget();
        }

        @Override
        public void onTrunkingFloorSpeakInfo(TrunkingCallSession call)
                throws RemoteException {
            Message.obtain(mHandler, LISTEN_FLOOR_SPEAK_INFO, call.getCallId(), 0, call).sendToTarget();
        }

        @Override
        public void onSendMessageResult(TrunkingMessage msg)
                throws RemoteException {
            Message.obtain(mHandler, LISTEN_PNAS_SEND_MESSAGE_RESULT, 0, 0, msg)
                    .sendToTarget();
        }

        @Override
        public void onIncommingMessage(TrunkingMessage msg)
                throws RemoteException {
            Message.obtain(mHandler, LISTEN_INCOMMING_MESSAGE, 0, 0, msg).sendToTarget();
        }

        @Override
        public void onTrunkingCurrentListeneGroup(TrunkingGroupContact contact)
                throws RemoteException {
        }

        @Override
        public void onVideoWindowSizeChanged(int width, int height)
                throws RemoteException {
            // Width goes in arg1 and height in arg2, and both are read back in that order.
            Message.obtain(mHandler, LISTEN_VIDEO_WINDOW_SIZE, width, height, null).sendToTarget();
        }

        @Override
        public void onStandbyGroupInfoChanged(Bundle adhocGroupInfo)
                throws RemoteException {
            Message.obtain(mHandler, LISTEN_WATCHING_GROUP_INFO, 0, 0, adhocGroupInfo)
                    .sendToTarget();
        }

        @Override
        public void onTrunkingGroupCallListToBeSelectedInd(String[] userNameList)
                throws RemoteException {
            // The user-name array is posted as the payload without copying.
            Message.obtain(mHandler, LISTEN_PNAS_GROUP_CALLS_INCOMMING, 0, 0,
                    userNameList).sendToTarget();
        }

        @Override
        public void onStackStartSuccess(int year, int month) throws RemoteException {
            // month is placed in arg1 and year in arg2. The handler then calls
            // onStackStartSuccess(arg2, arg1), so result receives year and errorcode receives
            // month; for example year 2 and month 7 are delivered as onStackStartSuccess(2, 7).
            Message.obtain(mHandler, LISTEN_STACK_START_SUCCESS, month, year, null)
                    .sendToTarget();
        }

        @Override
        public void onOprResponseEvent(int seqIndex, int cmdID, String oprEvent) throws RemoteException {
            // seqIndex in arg1 and cmdID in arg2 arrive at onOprResponse as its cmdID and
            // errorCode parameters. For example, (3, 12, s) is delivered as onOprResponse(3, 12,
            // s).
            Message.obtain(mHandler, LISTEN_OPR_RESPONSE, seqIndex, cmdID, oprEvent).sendToTarget();
        }

        @Override
        public void onSimChanged() throws RemoteException {
            Message.obtain(mHandler, LISTEN_PNAS_SIM_CHANGE, 0, 0, null)
                    .sendToTarget();
        }

        @Override
        public void onGroupAffiliactionNotifyResult(String resultXml, boolean isAffiliation)
                throws RemoteException {
            // isAffiliation is encoded as 1 or 0 in arg2; the handler rebuilds the boolean by
            // comparing arg2 with 1.
            Message.obtain(mHandler, LISTEN_PNAS_GROUP_AFFILIACTION_NOTIFY,
                    0, isAffiliation ? 1 : 0, resultXml).sendToTarget();
        }

        @Override
        public void onUserConfigChanged() throws RemoteException {
            Message.obtain(mHandler, LISTEN_PNAS_USER_CONFIG_CHANGED, 0, 0, null)
                    .sendToTarget();
        }

        @Override
        public void onTrunkingGroupsUpdateList(int opCode, List<TrunkingGroupContact> groupinfo)
                throws RemoteException {
            // opCode rides in arg2 and the list is posted as is. The handler casts it back to
            // List<TrunkingGroupContact> without a check.
            Message.obtain(mHandler, LISTEN_PNAS_GROUP_UPDATE, 0,
                    opCode, groupinfo).sendToTarget();
        }

        @Override
        public void onContactChanged(int opCode, String contact)
                throws RemoteException {
            Message.obtain(mHandler, LISTEN_PNAS_CONTACT_UPDATE, 0,
                    opCode, contact).sendToTarget();
        }

        @Override
        public void onFavoriteContactChanged(int opCode, String contact)
                throws RemoteException {
            Message.obtain(mHandler, LISTEN_PNAS_FAVORITE_CONTACT_CHANGED,
                    0, opCode, contact).sendToTarget();
        }

        @Override
        public void onCreateOrUpdateDynGroup(Bundle extras) throws RemoteException {

            Message.obtain(mHandler, LISTEN_CREATE_OR_UPDATE_DYNAMIC_GROUP, 0, 0, extras).sendToTarget();
        }

        @Override
        public void onDynamicGroupIncrementMessage(Bundle extras) throws RemoteException {

            Message.obtain(mHandler, LISTEN_DYNAMIC_GROUP_INCREMENT_MSG, 0, 0, extras).sendToTarget();
        }

        @Override
        public void onBitrateReported(Bundle extras) {

            Message.obtain(mHandler, LISTEN_BITRATE_REPORT, 0, 0, extras).sendToTarget();
        }

        @Override
        public void onUploadMediaMessage(long msgId, int transferResult) throws RemoteException {
            // msgId is autoboxed into a Long payload because arg1 and arg2 are ints and cannot
            // hold a long without truncation; the handler casts it back to Long and unboxes it.
            Message.obtain(mHandler, LISTEN_UPLOAD_MEDIA_MESSAGE, 0, transferResult, msgId).sendToTarget();
        }

        @Override
        public void onRemoteLogOperate(Bundle extras) throws RemoteException {
            Message.obtain(mHandler, LISTEN_REMOTE_LOG_OPERATE, 0, 0, extras).sendToTarget();
        }

        @Override
        public void onInstallMicroApk(String apkpath) throws RemoteException {
            Message.obtain(mHandler, LISTEN_INSTALL_MICRO_APK, 0, 0, apkpath).sendToTarget();
        }

        @Override
        public void onSideKeyOperate(int sideNum, int action) {

            // sideNum and action travel in arg1 and arg2 and are read back unchanged.
            Message.obtain(mHandler, LISTEN_SIDE_KEY_OPERATE, sideNum, action, null).sendToTarget();

        }


    }

    //---------------------------------------------------------------
    private static class MyHandler extends Handler {

        private final WeakReference<TrunkingStateListener> weakReference;

        MyHandler(TrunkingStateListener callback) {
            weakReference = new WeakReference<TrunkingStateListener>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns null once the listener has been garbage-collected. The service can keep the
            // stub, and through it this handler, alive without pinning the listener.
            TrunkingStateListener listener = weakReference.get();
            if (listener == null) {
                return;
            }

            // A what value without a case here falls out of the switch and the message is ignored.
            switch (msg.what) {

                case LISTEN_REGISTRATION_STATE:
                    listener.onRegistrationStateChanged(msg.arg1,
                            (TrunkingProfileState) msg.obj);
                    break;

                case LISTEN_CALL_STATE:
                    listener.onTrunkingCallStateChanged(msg.arg1, (TrunkingCallSession) msg.obj);
                    break;
                case LISTEN_FLOOR_STATE:
                    listener.onTrunkingFloorStateChanged(msg.arg1,
                            (TrunkingCallSession) msg.obj);
                    break;
                case LISTEN_INCOMMING_MESSAGE:
                    listener.onIncommingMessage((TrunkingMessage) msg.obj);
                    break;
                case LISTEN_SILENT_MODE:
                    listener.onReceiveSilentModeChange(msg.arg2);
                    break;
                case LISTEN_STUN_STATUS:
                    listener.onStunStatusChanged(msg.arg2);
                    break;
                case LISTEN_WATCHING_GROUP_INFO:
                    listener.onStandbyGroupInfoChanged((Bundle) msg.obj);
                    break;

                case LISTEN_VIDEO_WINDOW_SIZE:
                    listener.onVideoWindowSizeChanged(msg.arg1, msg.arg2);
                    break;
                case LISTEN_STACK_START_SUCCESS:
                    listener.onStackStartSuccess(msg.arg2, msg.arg1);
                    break;
                case LISTEN_OPR_RESPONSE:
                    listener.onOprResponse(msg.arg1, msg.arg2, (String) msg.obj);
                    break;
                case LISTEN_PNAS_CONTACT_UPDATE:
                    listener.onContactChanged(msg.arg2, (String) msg.obj);
                    break;
                case LISTEN_PNAS_FAVORITE_CONTACT_CHANGED:
                    listener.onFavoriteContactChanged(msg.arg2, (String) msg.obj);
                    break;
                case LISTEN_PNAS_USER_CONFIG_CHANGED:
                    listener.onUserConfigChanged();
                    break;
                case LISTEN_PNAS_SEND_MESSAGE_RESULT:
                    listener.onSendMessageResult((TrunkingMessage) msg.obj);
                    break;
                case LISTEN_PNAS_SIM_CHANGE:
                    listener.onSimChanged();
                    break;
                case LISTEN_PNAS_GROUP_AFFILIACTION_NOTIFY:
                    listener.onGroupAffiliactionNotifyResult(
                            (String) msg.obj, (msg.arg2 == 1) ? true : false);
                    break;
                case LISTEN_PNAS_GROUP_UPDATE:
                    listener.onTrunkingGroupsUpdateList(msg.arg2, (List<TrunkingGroupContact>) msg.obj);
                    break;


                case LISTEN_MESSAGE_OVERFLOW:
                    listener.onMessageOverflow(msg.arg1, msg.arg2, (String) msg.obj);
                    break;
                case LISTEN_HARD_PTT_KEY_STATUS_CHANGE:
                    listener.onReceiveHardPttKeyStatusChanged(msg.arg2);
                    break;

                case LISTEN_CREATE_OR_UPDATE_DYNAMIC_GROUP:
                    listener.onCreateOrUpdateDynGroup((Bundle) msg.obj);
                    break;
                case LISTEN_DYNAMIC_GROUP_INCREMENT_MSG:
                    listener.onDynamicGroupIncrementMessage((Bundle) msg.obj);
                    break;

                case LISTEN_BITRATE_REPORT:
                    listener.onBitrateReported((Bundle) msg.obj);
                    break;

                case LISTEN_UPLOAD_MEDIA_MESSAGE:
                    // The cast expects the Long posted by the stub, and unboxing yields the
                    // original long id.
                    listener.onUploadMediaMessage((Long) msg.obj, msg.arg2);
                    break;

                case LISTEN_REMOTE_LOG_OPERATE:
                    listener.onRemoteLogOperate((Bundle) msg.obj);
                    break;

                case LISTEN_INSTALL_MICRO_APK:
                    listener.onInstallMicroApk((String) msg.obj);
                    break;

                case LISTEN_SIDE_KEY_OPERATE:
                    listener.onSideKeyOperate(msg.arg1, msg.arg2);
                    break;

            }
        }
    }

    /**
     * The default callbacks do nothing. Each runs on the looper thread bound to mHandler, so slow
     * work in an override delays every later event.
     */
    public void onRegistrationStateChanged(int nextState, TrunkingProfileState newProfileState) {
    }

    public void onTrunkingCallStateChanged(int nextState, TrunkingCallSession call) {
    }

    public void onStunStatusChanged(int isStun) {
    }

    public void onTrunkingFloorStateChanged(int state, TrunkingCallSession call) {
    }

    public void onSendMessageResult(TrunkingMessage msg) {
    }

    public void onIncommingMessage(TrunkingMessage msg) {
    }

    public void onStandbyGroupInfoChanged(Bundle adhocGroupInfo) {
    }

    public void onVideoWindowSizeChanged(int videoWidth, int videoHeight) {
    }

    /**
     * Receives the values the stub got as year and month, in that order.
     */
    public void onStackStartSuccess(int result, int errorcode) {
    }

    public void onUploadMediaMessage(long msgId, int transferResult) {
    }

    public void onRemoteLogOperate(Bundle extras) {
    }

    public void onInstallMicroApk(String apkpath) {
    }

    public void onReceiveSilentModeChange(int mode) {
    }

    /**
     * reset is 1 when the service passed true and 0 otherwise.
     */
    public void onMessageOverflow(int msgCount, int reset, String type) {
    }

    public void onReceiveHardPttKeyStatusChanged(int status) {
    }

    /**
     * cmdID receives the service's seqIndex and errorCode receives its cmdID.
     */
    public void onOprResponse(int cmdID, int errorCode, String oprEvent) {
    }

    public void onContactChanged(int opCode, String contact) {
    }

    public void onFavoriteContactChanged(int opCode, String contact) {
    }

    public void onUserConfigChanged() {
    }

    public void onSimChanged() {
    }

    public void onCreateOrUpdateDynGroup(Bundle extras) {
    }

    public void onDynamicGroupIncrementMessage(Bundle extras) {
    }

    public void onBitrateReported(Bundle extras) {
    }

    public void onGroupAffiliactionNotifyResult(String resultXml, boolean isAffiliation) {
    }

    public void onSideKeyOperate(int sideNum, int action) {
    }

    public void onTrunkingGroupsUpdateList(int opCode, List<TrunkingGroupContact> groupinfo) {
    }
}
