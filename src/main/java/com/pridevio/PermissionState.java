/*
 * Keeps one static permission result shared across the whole app.
 */
package com.pridevio;

/**
 * 最近一次单一权限申请的结果：1 允许，0 拒绝
 */
public class PermissionState {
    /**
     * Holds -1 until setState is first called.
     */
    private static int state = -1;

    public static void setState(int value) {
        state = value;
    }

    public static int getState() {
        return state;
    }
}
