/*
 * Shares one wake lock among any number of holder objects. acquire adds a holder, creating the
 * lock on first use and taking it if not held; release removes one and lets the lock go only when
 * no holders remain. reset empties the set and releases repeatedly until the lock is no longer
 * held.
 */
package com.syvivel.service;

import android.os.PowerManager;

import com.syvivel.utils.Logger;

import java.util.HashSet;

public final class WakeLockManager {
    private PowerManager.WakeLock wakeLock;
    /**
     * A set, so acquiring twice with the same holder needs only one release.
     */
    private HashSet<Object> holders = new HashSet<>();
    private PowerManager powerManager;
    
    public WakeLockManager(PowerManager powerManager) {
        this.powerManager = powerManager;
    }
    
    public final synchronized void reset() {
        holders.clear();
        release(null);
        if (wakeLock != null) {
            while (wakeLock.isHeld()) {
                wakeLock.release();
            }
            Logger.w("SipWakeLock", "~~~ hard reset wakelock :: still held : " + wakeLock.isHeld());
        }
    }
    
    public final synchronized void acquire(Object holder) {
        holders.add(holder);
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(1, "SipWakeLock");
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }
    
    public final synchronized void release(Object holder) {
        holders.remove(holder);
        if (wakeLock != null && holders.isEmpty() && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
