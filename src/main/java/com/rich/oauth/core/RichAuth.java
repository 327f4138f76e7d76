/*
 * Singleton front end for one-tap carrier login. init stores the app id and initializes the
 * carrier layer. preLogin and login store the caller's callback, recompute the operator type from
 * the SIM and pass the shared modelCallback to SdkInitializer. modelCallback sends pre-login
 * results to the stored PreLoginCallback. On login success it takes a token from the result JSON
 * and requests the final token through TokenRequester with an AuthResultCallback. appId, which
 * goes out with that request, is only set by init.
 */
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.util.RichLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import rich.AuthResultCallback;
import rich.HttpRequests;
import rich.SdkInitializer;
import rich.TokenRequester;

public class RichAuth {
    private static final RichAuth instance = new RichAuth();

    /**
     * Set on each login call and left public, alongside uiConfigBuild.
     */
    public TokenCallback tokenCallback;
    public UIConfigBuild uiConfigBuild;
    /**
     * "1" telecom, "2" mobile, "3" unicom, "0" unknown (see getOperatorType).
     */
    public String operatorType = "0";
    private String appId;
    private PreLoginCallback preLoginCallback;
    /**
     * Owned by the singleton, so this initializer and this request queue are shared across the
     * app.
     */
    private final SdkInitializer sdkInitializer = new SdkInitializer();
    private final HttpRequests requestQueue = new HttpRequests();

    public static RichAuth getInstance() {
        return instance;
    }

    public void init(Context context, String appId, InitCallback initCallback) {
        this.appId = appId;
        sdkInitializer.init(context, appId, initCallback);
    }

    public void preLogin(Activity activity, PreLoginCallback preLoginCallback) {
        this.preLoginCallback = preLoginCallback;
        // Recomputed on every call so the SIM's current carrier is used; the value is later sent
        // with the token request.
        operatorType = getOperatorType(activity);
        sdkInitializer.preLogin(activity, modelCallback);
    }

    public void login(Activity activity, UIConfigBuild uiConfigBuild, TokenCallback tokenCallback) {
        this.uiConfigBuild = uiConfigBuild;
        this.tokenCallback = tokenCallback;
        operatorType = getOperatorType(activity);
        sdkInitializer.login(activity, uiConfigBuild, modelCallback);
    }

    public void closeOauthPage() {
        sdkInitializer.closeAuthPage();
    }

    /**
     * The SIM's carrier from its MCC-MNC: "1" China Telecom, "2" China Mobile, "3" China Unicom,
     * "0" any other or none.
     */
    public String getOperatorType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // String.valueOf turns a null operator into "null", which falls to the default case; for
        // example, 46001 yields "3".
        switch (String.valueOf(telephonyManager.getSimOperator())) {
            case "46003": case "46005": case "46011":
                return "1";
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "2";
            case "46001": case "46006": case "46009":
                return "3";
            default:
                return "0";
        }
    }

    public HttpRequests getRequestQueue() {
        return requestQueue;
    }

    private final ModelCallback modelCallback = new ModelCallback() {
        @Override
        public void onPreLoginSuccessResult(String result, int type) {
            // Relies on preLoginCallback having been stored by preLogin.
            preLoginCallback.onPreLoginSuccess();
        }

        @Override
        public void onPreLoginFailuresResult(String result, int type) {
            preLoginCallback.onPreLoginFailure(result);
        }

        @Override
        public void onSuccessResult(String result, int type) {
            // A parse failure or a missing token key leaves the token empty, and the request is
            // still sent.
            String token = "";
            try {
                token = new JSONObject(result).optString("token");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A fresh random UUID and the operatorType current at this moment go with each
            // request.
            new TokenRequester().requestToken(appId, token, UUID.randomUUID().toString(), operatorType, new AuthResultCallback(RichAuth.this));
        }

        @Override
        public void onFailureResult(String result, int type) {
            // Login failures go straight to the result callback without any network request.
            new AuthResultCallback(RichAuth.this).getTokenFailure(result);
        }

        @Override
        public void onGetAccessCodeSuccessResult(String token, int type) {
            RichLogUtil.d("initSDK", "access code " + token);
        }

        @Override
        public void onGetAccessCodeFailureResult(String result, int type) {
            RichLogUtil.e(result);
        }

        @Override
        public void onCheckBoxChecked(Context context, JSONObject jsonObject) {
            // Prompts the user to read and tick the agreement first.
            Toast.makeText(context, "请先阅读并勾选同意协议", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCheckedChangeListener(boolean isCheck) {
            RichLogUtil.d("initSDK", "protocol checked: " + isCheck);
        }
    };
}
