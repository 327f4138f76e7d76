/*
 * Internal callback for carrier-layer events: pre-login and login results, access-code results and
 * privacy checkbox events. RichAuth implements it once and turns these events into calls on its
 * public callbacks.
 */
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface ModelCallback {
    void onPreLoginSuccessResult(String result, int type);

    void onPreLoginFailuresResult(String result, int type);

    void onSuccessResult(String result, int type);

    void onFailureResult(String result, int type);

    void onGetAccessCodeSuccessResult(String token, int type);

    void onGetAccessCodeFailureResult(String result, int type);

    void onCheckBoxChecked(Context context, JSONObject jsonObject);

    void onCheckedChangeListener(boolean isCheck);
}
