/*
 * Logging wrapper: d writes under the fixed tag "XJ_SDK" only while debug is true, and e always
 * writes under the caller's tag.
 */
package com.fenmevel.core.common;

/**
 * SDK 日志，d 只在 YJAPI.setLogDebug(true) 后输出
 */
public class Log {
    public static boolean debug = false;

    public static void d(String msg) {
        if (debug) {
            // String.valueOf turns a null message into "null".
            android.util.Log.d("XJ_SDK", String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
