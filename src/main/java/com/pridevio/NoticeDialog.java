package com.pridevio;

import android.app.Activity;

/**
 * 登录后公告
 */
public class NoticeDialog {
    private final Activity activity;

    public NoticeDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
    }
}
