package com.syvivel.pnas.agent.dynamicgroup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the media uploads one after another off the caller's thread. */
public final class BackgroundExecutor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "PnasBackground"));

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
