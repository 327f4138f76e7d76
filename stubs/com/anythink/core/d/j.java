package com.anythink.core.d;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for the ad library (outside code). Placement settings keyed by placement id.
public class j {
    private static final j a = new j();
    public final Map<String, h> b = new ConcurrentHashMap<>();

    public static j a(Context context) { return a; }

    public h a(String placementId) { return b.get(placementId); }
}
