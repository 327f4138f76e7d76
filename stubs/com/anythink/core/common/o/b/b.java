package com.anythink.core.common.o.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for the ad library (outside code). Background executor.
public class b {
    private static final b a = new b();
    private final ExecutorService b = Executors.newCachedThreadPool();

    public static b a() { return a; }

    public void a(Runnable runnable, int type) {
        b.execute(runnable);
    }
}
