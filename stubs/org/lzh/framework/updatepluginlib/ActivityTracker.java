// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: finds the application and the
// activity in front, that the update dialogs are shown in.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private static Application application;

    private WeakReference<Activity> top = new WeakReference<>(null);
    private final List<Consumer<Activity>> waiting = new ArrayList<>();

    static synchronized Application start() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application to run the update in", e);
            }
            application.registerActivityLifecycleCallbacks(INSTANCE);
        }
        return application;
    }

    /** Runs [action] with the activity in front, now or as soon as one is resumed. */
    static void withTopActivity(Consumer<Activity> action) {
        start();
        Activity activity = INSTANCE.top.get();
        if (activity == null) activity = resumedInActivityThread();
        if (activity != null && !activity.isFinishing()) action.accept(activity);
        else INSTANCE.waiting.add(action);
    }

    /** The resumed activity that the framework's ActivityThread holds, for one resumed before tracking began. */
    private static Activity resumedInActivityThread() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activities = threadClass.getDeclaredField("mActivities");
            activities.setAccessible(true);
            for (Object record : ((Map<?, ?>) activities.get(thread)).values()) {
                Field paused = record.getClass().getDeclaredField("paused");
                Field activity = record.getClass().getDeclaredField("activity");
                paused.setAccessible(true);
                activity.setAccessible(true);
                if (!paused.getBoolean(record)) return (Activity) activity.get(record);
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // not known: the next resumed activity is used
        }
        return null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
        List<Consumer<Activity>> actions = new ArrayList<>(waiting);
        waiting.clear();
        for (Consumer<Activity> action : actions) action.accept(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (top.get() == activity) top = new WeakReference<>(null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
