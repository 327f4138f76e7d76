package com.pridevio;

import android.app.Activity;

/**
 * 已保存账号的快速登录页
 */
public class ProtocolDialog {
    private final Activity activity;

    public ProtocolDialog(Activity context, Activity activity, int themeResId) {
        this.activity = activity;
    }

    public void show() {
    }
}
