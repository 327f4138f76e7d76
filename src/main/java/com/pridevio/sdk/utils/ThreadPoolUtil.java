/*
 * Runs delayed tasks, with delays in seconds, on one shared scheduled pool. schedule fires and
 * forgets, while cancelableSchedule returns the future so the caller can cancel the task.
 */
package com.pridevio.sdk.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * @Desc : 延时任务，单位秒
 */
public class ThreadPoolUtil {
    /**
     * Two daemon threads, both named xj-pool, which never keep the process alive.
     */
    private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(2, r -> {
        Thread thread = new Thread(r, "xj-pool");
        thread.setDaemon(true);
        return thread;
    });

    public static void schedule(Runnable runnable, long seconds) {
        POOL.schedule(runnable, seconds, TimeUnit.SECONDS);
    }

    public static ScheduledFuture<?> cancelableSchedule(Runnable runnable, long seconds) {
        return POOL.schedule(runnable, seconds, TimeUnit.SECONDS);
    }
}
