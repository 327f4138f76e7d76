package com.anythink.basead.g;

import android.content.Context;

import com.anythink.core.common.f.ac;

// Stand-in for the ad library (outside code). Click handler of saved offers: opens the landing page, then runs the listener.
public class b {
    private final ac a;
    private final Context b;
    private Runnable c;

    public b(int clickType, ac offer, Context context) {
        a = offer;
        b = context;
    }

    public void a(Runnable listener) { c = listener; }

    public void a(int type, Object extra) {
        com.anythink.core.basead.a.c.a(b, a.y(), false);
        if (c != null) {
            c.run();
        }
    }
}
