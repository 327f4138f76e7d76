package com.anythink.basead.g;

import android.content.Context;

// Stand-in for the ad library (outside code). Opens the offer's deep link when allowed.
public class c {
    private final String a;
    private final Context b;
    private final boolean c;

    public c(String url, Context context, boolean allowed) {
        a = url;
        b = context;
        c = allowed;
    }

    public void a(int type, Object extra) {
        if (c) {
            com.anythink.core.basead.a.c.a(b, a, false);
        }
    }
}
