package com.anythink.basead.a;

import android.content.Context;

import com.anythink.core.common.f.m;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the ad library (outside code). Keeps the last clicked offer by id.
public class g {
    private static final g a = new g();
    public final Map<String, m> b = new HashMap<>();

    public static g a(Context context) { return a; }

    public synchronized void a() { b.clear(); }

    public synchronized void a(String id, m offer) { b.put(id, offer); }
}
