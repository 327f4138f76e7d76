/*
 * Shows the before-login notice from the package detail; the caller's next step runs only from the
 * close button.
 */
package com.pridevio;

import android.app.Activity;
import android.app.AlertDialog;

import com.fenmevel.core.YLManager;

/**
 * 登录前公告，关闭后继续登录
 */
public class PrivacyNoticeDialog {
    private final Activity activity;

    public PrivacyNoticeDialog(Activity activity) {
        this.activity = activity;
    }

    public void showNotice(Runnable onClose) {
        // The dialog is not cancellable, so back presses or outside taps cannot skip onClose.
        new AlertDialog.Builder(activity).setTitle("公告").setCancelable(false)
                .setMessage(YLManager.getInstance().getPackageDetailBean().getBefore_notice().getText())
                .setPositiveButton("关闭", (dialog, which) -> onClose.run()).show();
    }
}
