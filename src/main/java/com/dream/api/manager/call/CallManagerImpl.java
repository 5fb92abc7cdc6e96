package com.dream.api.manager.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.bean.GroupBean;
import com.dream.api.infc.CallManager;
import com.dream.api.infc.CallManagerListener;
import com.dream.api.manager.SDKManager;
import com.dream.api.utils.PropUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the call managers: holds the listeners and hands the broadcasts named by addBroadcastActions to
 * onAnalysisBroadcast. A manager without a call service is connected at once.
 */
public abstract class CallManagerImpl implements CallManager {

    protected Context mContext;
    protected List<CallManagerListener> listenerList = new CopyOnWriteArrayList<>();
    /** 0 connect failed, 1 connected, 2 disconnected, -1 not known yet. */
    protected int apiConnectedStatus = -1;

    CallManagerImpl() {
        mContext = SDKManager.getApplicationContext();
        IntentFilter intentFilter = new IntentFilter();
        addBroadcastActions(intentFilter);
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onAnalysisBroadcast(context, intent);
            }
        }, intentFilter);
    }

    protected void addBroadcastActions(IntentFilter intentFilter) {
    }

    protected abstract void onAnalysisBroadcast(Context context, Intent intent);

    protected abstract int getDevicePriority(int pocPriority);

    protected abstract int getPocPriority(int devicePriority);

    @Override
    public void addCallManagerListener(CallManagerListener listener) {
        if (listener != null) {
            listenerList.add(listener);
            listener.onApiConnected(true);
        }
    }

    @Override
    public void removeCallManagerListener(CallManagerListener listener) {
        listenerList.remove(listener);
    }

    @Override
    public int getNbCallStatus() {
        return PropUtil.getDreamCallStatus();
    }

    @Override
    public void notifyPocActivityStatus(boolean status) {
    }

    @Override
    public void notifyPocId(String pocId, String pocGroup) {
    }

    @Override
    public void notifyPocDetailCallStatus(int callStatus, int type) {
    }

    @Override
    public GroupBean isAllowedInitiateCallForGroupInfo(int groupId) {
        return null;
    }

    @Override
    public GroupBean isAllowedAcceptCallForGroupInfo(int groupId) {
        return null;
    }

    @Override
    public void setCallingContactName(String name, String type, int status) {
    }

    @Override
    public void setDefaultContactName(String name) {
    }
}
