/*
 * Gates each new activity in two steps before tracking it in the shared ActivityGuard: first the
 * UI-exception filter, then the login filter, and only an activity passing both is pushed onto
 * activityStack. A rejected activity is finished at once and never pushed. onActivityDestroyed
 * removes activities from the stack again, and the other callbacks do nothing.
 */
package com.syvivel.utils;

import android.app.Activity;
import android.os.Bundle;

import com.syvivel.pnaslibraryapi.PnasUserUtil;

public final class ActivityLifecycleListener
        implements android.app.Application.ActivityLifecycleCallbacks {
    final ActivityGuard guard;

    public ActivityLifecycleListener(ActivityGuard guard) {
        this.guard = guard;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        boolean isRunning = true;

        // While lastUIExceptionFlag is set and the list is non-empty, only listed classes survive;
        // e.g. with list [A], creating B finishes B, while creating A clears both the flag and the
        // list so later activities pass this step.
        if (guard.lastUIExceptionFlag && guard.uiExceptionActivities != null &&
                guard.uiExceptionActivities.length > 0) {
            isRunning = false;
            for (Class<? extends Activity> cls : guard.uiExceptionActivities) {
                if (activity.getClass().equals(cls)) {
                    isRunning = true;
                    break;
                }
            }
            if (isRunning && guard.lastUIExceptionFlag) {
                Logger.info("SafeActivityUtil", "clear lastUIExceptionFlag");
                guard.lastUIExceptionFlag = false;
                guard.uiExceptionActivities = null;
            }
        }

        if (!isRunning) {
            Logger.info("SafeActivityUtil", "last UI exception, finish " + activity.getClass().getName());
            try {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Login is queried on every creation until it first succeeds; after that loginChecked
        // stays true here even if isLogin later returns false.
        if (PnasUserUtil.getInstance().isLogin()) {
            guard.loginChecked = true;
        }

        if (!guard.loginChecked) {
            isRunning = false;
            // Before login, a null or empty allowedActivities lets every class through; otherwise
            // only exact class matches survive, not subclasses.
            if (guard.allowedActivities != null && guard.allowedActivities.length > 0) {
                for (Class<? extends Activity> allowedActivity : guard.allowedActivities) {
                    if (activity.getClass().equals(allowedActivity)) {
                        isRunning = true;
                        break;
                    }
                }
            } else {
                isRunning = true;
            }
        }

        if (!isRunning) {
            Logger.info("SafeActivityUtil", "Not auth, finish " + activity.getClass().getName());
            try {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        guard.activityStack.push(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Also reached for activities finished in onActivityCreated that were never pushed; remove
        // then just returns false.
        guard.activityStack.remove(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
