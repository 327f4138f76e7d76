/*
 * Welcome-back page for a saved account. It parses the saved JSON with Gson, shows the username,
 * and either logs in with the saved credentials or opens another login page.
 */
package com.pridevio;

import android.app.Activity;

import com.fenmevel.core.YLManager;
import com.fenmevel.core.model.UserBean;
import com.google.gson.Gson;

/**
 * 已保存账号的快速登录页：一键登录该账号，或去其他登录页
 */
public class ProtocolDialog extends SdkDialog {

    public ProtocolDialog(Activity context, Activity activity, int themeResId) {
        super(activity, themeResId, "欢迎回来");
        final UserBean user = new Gson().fromJson(PhoneUtils.getSavedAccount(context), UserBean.class);
        text(user.getUsername());
        button("进入游戏", v -> login("/user/login", "username", user.getUsername(), "password", user.getPassword()));
        // When isHideAccountLogin is true this opens AccountLoginDialog, otherwise
        // SimpleLoginDialog; either page's back button returns here.
        button("其他方式登录", v -> open(YLManager.getInstance().isHideAccountLogin ? new AccountLoginDialog(activity) : SimpleLoginDialog.create(activity)));
    }
}
