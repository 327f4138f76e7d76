/*
 * Thin wrappers over android.util.Log: errors use the fixed RichAuth tag, and debug messages use a
 * tag the caller passes.
 */
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {
    private static final String TAG = "RichAuth";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
