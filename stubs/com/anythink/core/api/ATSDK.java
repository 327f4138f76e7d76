package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

// Stand-in for the reward-video ad SDK (outside code). Init records the app id and key.
public class ATSDK {
    private static boolean a;
    private static String b, c;

    public static void setNetworkLogDebug(boolean debug) { a = debug; }

    public static void integrationChecking(Context context) {
        if (a) {
            Log.i("ATSDK", "integration checking, app context " + (context != null));
        }
    }

    /**
     * Unlike the real SDK, init here only stores id, key and context.
     */
    public static void init(Context context, String appId, String appKey) {
        b = appId;
        c = appKey;
        if (context != null) {
            com.anythink.core.common.b.n.a().f = context.getApplicationContext();
        }
    }

    public static boolean isInited() { return b != null && !b.isEmpty(); }
}
