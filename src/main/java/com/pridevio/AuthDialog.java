/*
 * configure decides whether a skip button appears, and open builds a new dialog each time it is
 * called; a successful check marks the user held by YLManager as authenticated.
 */
package com.pridevio;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import com.fenmevel.core.YLManager;
import com.fenmevel.core.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 实名认证：姓名和身份证号交服务器核验，成功后当前用户记为已实名。
 * autoInduct 为 true 时必须完成认证（authtype 1 为 false，可以稍后再认证）
 */
public class AuthDialog {
    private boolean closable;

    public void configure(boolean autoInduct, int type, boolean closable) {
        // Only autoInduct true with closable false forces verification: (true, false) hides the
        // skip button, while (false, false) or (true, true) show it.
        this.closable = closable || !autoInduct;
    }

    public void open(Activity activity) {
        final SdkDialog dialog = new SdkDialog(activity, "实名认证");
        final EditText name = dialog.edit("真实姓名", InputType.TYPE_CLASS_TEXT);
        final EditText card = dialog.edit("身份证号", InputType.TYPE_CLASS_TEXT);
        dialog.button("提交", v -> new HttpClient().request("/user/auth", HttpClient.params("realname", name.getText().toString(), "card", card.getText().toString()), new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                // Needs a logged-in user in YLManager when the reply arrives; only the local user
                // object changes.
                YLManager.getInstance().getUserBean().setIsauth(1);
                dialog.dismiss();
                ToastUtils.toastShow(activity, "实名认证成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the dialog stays open so the player can correct the input and submit
                // again.
                ToastUtils.toastShow(activity, msg);
            }
        }));
        if (closable) {
            dialog.button("稍后认证", v -> dialog.dismiss());
        }
        dialog.show();
    }
}
