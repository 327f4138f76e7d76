/*
 * Account dialog with a plain text field and a masked password field; both buttons send the same
 * two values through SdkDialog.login and differ only in the server path.
 */
package com.pridevio;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

/**
 * 账号密码登录，也可用填写的账号密码注册
 */
public class AccountLoginDialog extends SdkDialog {

    public AccountLoginDialog(Activity activity) {
        super(activity, "账号登录");
        final EditText account = edit("账号", InputType.TYPE_CLASS_TEXT);
        final EditText password = edit("密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Text is read when a button is tapped, so the current input is sent; empty fields go out
        // as empty strings with no check here.
        button("登录", v -> login("/user/login", "username", account.getText().toString(), "password", password.getText().toString()));
        button("注册", v -> login("/user/register", "username", account.getText().toString(), "password", password.getText().toString()));
    }
}
