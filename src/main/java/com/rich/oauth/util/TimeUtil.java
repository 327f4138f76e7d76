package com.rich.oauth.util;

public class TimeUtil {

    /**
     * Seconds since the epoch.
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
