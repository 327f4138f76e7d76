/*
 * Immutable pair of the page that started a login and the LoginManager; SdkDialog.login builds one
 * for each request.
 */
package com.pridevio;

import android.app.Activity;

/**
 * 一次登录请求的来源页面和 LoginManager，失败后由它重新打开登录页
 */
public class PhoneLoginTask {
    public final Activity activity;
    public final LoginManager manager;

    public PhoneLoginTask(Activity activity, LoginManager manager) {
        this.activity = activity;
        this.manager = manager;
    }
}
