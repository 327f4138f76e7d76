/*
 * Builds a phone login page with a mobile-number field and a code field. One button asks the
 * server to send a code to the typed number. The other logs in with the number and code through
 * SdkDialog.login.
 */
package com.pridevio;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import com.fenmevel.core.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 手机号验证码登录，新号码由服务器注册
 */
public class PhoneLoginDialog extends SdkDialog {

    private PhoneLoginDialog(Activity activity) {
        super(activity, "手机号登录");
        final EditText mobile = edit("手机号", InputType.TYPE_CLASS_PHONE);
        final EditText code = edit("验证码", InputType.TYPE_CLASS_NUMBER);
        // Reads the field when the button is clicked, so the number typed just before pressing is
        // sent; both outcomes only show a toast.
        button("获取验证码", v -> new HttpClient().request("/sms/send", HttpClient.params("mobile", mobile.getText().toString()), new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                ToastUtils.toastShow(activity, "验证码已发送");
            }

            @Override
            public void onFailure(int c, String msg) {
                ToastUtils.toastShow(activity, msg);
            }
        }));
        // Both texts are read at click time and passed as alternating names and values.
        button("登录", v -> login("/user/mobile", "mobile", mobile.getText().toString(), "code", code.getText().toString()));
    }

    /**
     * The constructor is private, so pages are created only through this factory.
     */
    public static PhoneLoginDialog create(Activity activity) {
        return new PhoneLoginDialog(activity);
    }
}
