package com.galsafen.imlibrary.core.fileHandler;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Gets the progress of a transfer on the main thread: its start, each change (with the speed in bytes a second)
 * and its end.
 */
public abstract class ProgressUIListener implements ProgressCallback {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStarted;
    private long mStartTime;

    public void onUIProgressStart(long totalBytes) {
    }

    public abstract void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed);

    public void onUIProgressFinish() {
    }

    @Override
    public final void onProgressChanged(long numBytes, long totalBytes, float percent) {
        if (!mStarted) {
            mStarted = true;
            mStartTime = SystemClock.elapsedRealtime();
            mHandler.post(() -> onUIProgressStart(totalBytes));
        }
        long millis = Math.max(1, SystemClock.elapsedRealtime() - mStartTime);
        float speed = numBytes * 1000f / millis;
        mHandler.post(() -> onUIProgressChanged(numBytes, totalBytes, percent, speed));
        if (totalBytes >= 0 && numBytes >= totalBytes) {
            mHandler.post(this::onUIProgressFinish);
        }
    }
}
