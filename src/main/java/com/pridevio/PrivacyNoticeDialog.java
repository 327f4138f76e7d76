package com.pridevio;

import android.app.Activity;

/**
 * 登录前公告
 */
public class PrivacyNoticeDialog {
    private final Activity activity;

    public PrivacyNoticeDialog(Activity activity) {
        this.activity = activity;
    }

    public void showNotice(Runnable onClose) {
        onClose.run();
    }
}
