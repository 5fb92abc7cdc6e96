/*
 * Supplies business-edition side key, man-down and lone-worker managers in place of the default's
 * per-call anonymous stubs, and inherits every other getter. Each override builds its Business
 * implementation once, wraps it with ProxyFactory behind the interface, and caches the proxy in
 * the protected field declared by CommonManagerImpl_Default, so later calls return that same
 * object.
 */
package com.dream.api.manager.common;

import com.dream.api.infc.LoneWorkerManager;
import com.dream.api.infc.MandownManager;
import com.dream.api.infc.SideKeyManager;
import com.dream.api.utils.ProxyFactory;

/**
 * 商用类
 *
 */

class CommonManagerImpl_Business extends CommonManagerImpl_Default {

    @Override
    public SideKeyManager getSideKeyManager() {
        // Double-checked locking: the outer check skips the lock once the proxy exists, and the
        // inner check stops two threads that both saw null from each building an implementation.
        if (mSideKeyManager == null){
            synchronized (SideKeyManager.class){
                if (mSideKeyManager == null){
                    SideKeyManagerImpl_Business sideKeyManagerImpl = new SideKeyManagerImpl_Business();
                    mSideKeyManager = ProxyFactory.newInstance().getProxyManager(sideKeyManagerImpl, SideKeyManager.class);
                }
            }
        }
        return mSideKeyManager;
    }

    @Override
    public MandownManager getMandownManager() {
        if (mandownManager == null) {
            // Each getter locks on its own interface's Class object, so building one manager does
            // not block building another.
            synchronized (MandownManager.class) {
                if (mandownManager == null) {
                    MandownManagerImpl_Business mandownManagerImpl_business = new MandownManagerImpl_Business();
                    mandownManager = ProxyFactory.newInstance().getProxyManager(mandownManagerImpl_business, MandownManager.class);
                }
            }
        }
        return mandownManager;
    }

    @Override
    public LoneWorkerManager getLoneWorkerManager() {
        if (mLoneWorkerManager == null) {
            synchronized (LoneWorkerManager.class) {
                if (mLoneWorkerManager == null) {
                    // Constructing this object registers a broadcast receiver through the
                    // superclass constructor, so building it only once here keeps a single
                    // receiver.
                    LoneWorkerManagerImpl_Business loneWorkerManagerImpl_business = new LoneWorkerManagerImpl_Business();
                    mLoneWorkerManager = ProxyFactory.newInstance().getProxyManager(loneWorkerManagerImpl_business, LoneWorkerManager.class);
                }
            }
        }
        return mLoneWorkerManager;
    }
}
