package com.anythink.core.common.m;

import android.os.Handler;
import android.os.Looper;

// Stand-in for the ad library (outside code). Timer: runs a Runnable once after a delay on the main looper.
public class c {
    private final Handler a = new Handler(Looper.getMainLooper());
    private final long b;
    private final Runnable d;

    public c(long delay, Runnable runnable, byte type) {
        b = delay;
        d = runnable;
    }

    public void a() { a.postDelayed(d, b); }

    public void c() { a.removeCallbacks(d); }
}
