package com.dream.api.manager.call;

import android.dream.DreamInterfaceManager;

/**
 * Call manager of a device that no model matches: the POC arbitration of CallManagerImpl_PNC over the active call
 * registry of DreamInterfaceManager; a phone call is never preferred over POC.
 */
class CallManagerImpl_Default extends CallManagerImpl_PNC {

    private final DreamInterfaceManager mDreamManager = DreamInterfaceManager.getInstance();

    private CallManagerImpl_Default() {
        super();
    }

    @Override
    protected int getActiveCallType() {
        return mDreamManager.handup_getActiveCallType();
    }

    @Override
    protected int getActiveCallPriority() {
        return mDreamManager.handup_getActiveCallPriority();
    }

    @Override
    protected int setActiveCallType(int activeCallType) {
        return mDreamManager.handup_setActiveCallType(activeCallType);
    }

    @Override
    protected int setActiveCallTypePriority(int activeCallType, int activeCallPriority) {
        return mDreamManager.handup_setActiveCallTypePriority(activeCallType, activeCallPriority);
    }

    @Override
    protected void clearActiveCallType(int activeCallType) {
        mDreamManager.handup_clearActiveCallType(activeCallType);
    }

    @Override
    protected int getPreferredCallPriority() {
        return PreferredPriority.PREFERRED_NONE;
    }

    @Override
    protected String getActiveCallTypeChangedBroadcastAction() {
        return "com.dream.action.ACTIVE_CALL_TYPE_CHANGED";
    }
}
