/*
 * Relays ten numbered widget key broadcasts to registered listeners. A single receiver is
 * registered on the SDK application context when the object is built. It fires widgetKeyStatus(n)
 * on every listener for the action ending in n, from 0 to 9. Adding a listener re-runs the
 * receiver setup, which does nothing once the receiver exists. Removing listeners leaves the
 * receiver registered.
 */
package com.dream.api.manager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.infc.WidgetKeyListener;
import com.dream.api.infc.WidgetKeyManager;
import com.dream.api.manager.SDKManager;
import com.dream.api.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WidgetKeyManagerImpl_Default implements WidgetKeyManager{

    /**
     * Application context from SDKManager; it is used only to register the receiver.
     */
    private Context mContext;
    /**
     * Copy-on-write, so onReceive can iterate it while listeners are added or removed.
     */
    protected List<WidgetKeyListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Null until initReceiver runs; once set, it marks the receiver as registered and blocks a
     * second registration.
     */
    protected WidgetKeyReceiver mWidgetKeyReceiver;

    /**
     * Package-private, so instances are created inside this package. The receiver is active from
     * construction on, even before any listener is added.
     */
    WidgetKeyManagerImpl_Default(){
        mContext = SDKManager.getApplicationContext();
        initReceiver();
    }

    private void initReceiver() {
        LogUtil.d("WidgetKeyManager action 111");
        // The null check makes repeated calls from addWidgetKeyListener register the receiver only
        // once.
        if(mWidgetKeyReceiver == null){
            mWidgetKeyReceiver = new WidgetKeyReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dream.widget.keyEvent.0");
            intentFilter.addAction("com.dream.widget.keyEvent.1");
            intentFilter.addAction("com.dream.widget.keyEvent.2");
            intentFilter.addAction("com.dream.widget.keyEvent.3");
            intentFilter.addAction("com.dream.widget.keyEvent.4");
            intentFilter.addAction("com.dream.widget.keyEvent.5");
            intentFilter.addAction("com.dream.widget.keyEvent.6");
            intentFilter.addAction("com.dream.widget.keyEvent.7");
            intentFilter.addAction("com.dream.widget.keyEvent.8");
            intentFilter.addAction("com.dream.widget.keyEvent.9");
            // Registration goes on the application context, so it is not tied to any activity's
            // lifecycle.
            mContext.registerReceiver(mWidgetKeyReceiver, intentFilter);
        }
    }

    @Override
    public void addWidgetKeyListener(WidgetKeyListener l) {
        initReceiver();
        if(l != null){
            mListeners.add(l);
        }
    }

    @Override
    public void removeWidgetKeyListener(WidgetKeyListener l) {
        // Null is ignored. The receiver stays registered even when no listeners remain, and
        // broadcasts then reach nobody.
        if(l != null){
            mListeners.remove(l);
        }
    }

    /**
     * Non-static inner class, so it reads the enclosing manager's mListeners directly.
     */
    protected class WidgetKeyReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent, or an action outside the ten numbered ones, produces no callback.
            if(intent != null){
                String action = intent.getAction();
                LogUtil.d("WidgetKeyManager action = " + action);
                // Each branch passes the trailing digit of the action as the status, for example
                // "com.dream.widget.keyEvent.7" calls widgetKeyStatus(7) on every listener.
                if("com.dream.widget.keyEvent.0".equals(action)){
                    for(WidgetKeyListener l: mListeners){
                        l.widgetKeyStatus(0);
                    }
                }else if("com.dream.widget.keyEvent.1".equals(action)){
                    for(WidgetKeyListener l: mListeners){
                        l.widgetKeyStatus(1);
                    }
                }else if("com.dream.widget.keyEvent.2".equals(action)){
                    for(WidgetKeyListener l: mListeners){
                        l.widgetKeyStatus(2);
                    }
                }else if("com.dream.widget.keyEvent.3".equals(action)){
                    for(WidgetKeyListener l: mListeners){
                        l.widgetKeyStatus(3);
                    }
                }else if("com.dream.widget.keyEvent.4".equals(action)){
                    for(WidgetKeyListener l: mListeners){
                        l.widgetKeyStatus(4);
                    }
                }else if("com.dream.widget.keyEvent.5".equals(action)){
                    for(WidgetKeyListener l: mListeners){
                        l.widgetKeyStatus(5);
                    }
                }else if("com.dream.widget.keyEvent.6".equals(action)){
                    for(WidgetKeyListener l: mListeners){
                        l.widgetKeyStatus(6);
                    }
                }else if("com.dream.widget.keyEvent.7".equals(action)){
                    for(WidgetKeyListener l: mListeners){
                        l.widgetKeyStatus(7);
                    }
                }else if("com.dream.widget.keyEvent.8".equals(action)){
                    for(WidgetKeyListener l: mListeners){
                        l.widgetKeyStatus(8);
                    }
                }else if("com.dream.widget.keyEvent.9".equals(action)){
                    for(WidgetKeyListener l: mListeners){
                        l.widgetKeyStatus(9);
                    }
                }
            }
        }
    }
}
