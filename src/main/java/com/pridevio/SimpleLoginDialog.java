/*
 * Quick-play page that shows a freshly generated account and password and registers them with one
 * tap, or opens the account login page.
 */
package com.pridevio;

import android.app.Activity;

import java.security.SecureRandom;

/**
 * 快速游戏：生成账号和密码一键注册，或去账号登录
 */
public class SimpleLoginDialog extends SdkDialog {

    private SimpleLoginDialog(Activity activity) {
        super(activity, "快速游戏");
        SecureRandom random = new SecureRandom();
        // Always 8 digits, since nextInt(90000000) gives 0..89999999; for example, 2345678 yields
        // xj12345678.
        final String account = "xj" + (10000000 + random.nextInt(90000000));
        // Always 8 hex digits, negatives included: -1 gives ffffffff and 255 gives 000000ff.
        final String password = String.format("%08x", random.nextInt());
        text("账号：" + account + "\n密码：" + password + "\n请牢记账号密码");
        button("一键注册", v -> login("/user/register", "username", account, "password", password));
        button("账号登录", v -> open(new AccountLoginDialog(activity)));
    }

    public static SimpleLoginDialog create(Activity activity) {
        return new SimpleLoginDialog(activity);
    }
}
