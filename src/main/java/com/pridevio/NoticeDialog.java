/*
 * Shows the after-login notice text from the package detail in a plain alert whose close button
 * only dismisses it.
 */
package com.pridevio;

import android.app.Activity;
import android.app.AlertDialog;

import com.fenmevel.core.YLManager;

/**
 * 登录后公告
 */
public class NoticeDialog {
    private final Activity activity;

    public NoticeDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity).setTitle("公告")
                .setMessage(YLManager.getInstance().getPackageDetailBean().getAfter_notice().getText())
                .setPositiveButton("关闭", null).show();
    }
}
