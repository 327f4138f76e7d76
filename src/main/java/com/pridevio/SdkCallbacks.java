/*
 * Contract the SDK exposes to the game. It covers setup through init with an SDK callback, then
 * login, pay, logout, account deletion, sharing, scenes, customer service and reward ads. It also
 * includes hooks that mirror the Activity lifecycle and result callbacks.
 */
package com.pridevio;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fenmevel.core.YJAPI;
import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.YLUserExtraData;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.bean.XJShareUserExtraData;
import com.pridevio.sdk.callback.ADCallback;
import com.pridevio.sdk.callback.MethodPasserCallback;
import com.pridevio.sdk.listener.CustomerServiceListener;

/**
 * SDK 对游戏提供的功能，LoginManager 实现
 */
public interface SdkCallbacks {
    void init(Activity activity, YJAPI.SDKCallBack sdkCallBack);

    void login(Activity activity);

    void pay(Activity activity, YLPayParams yLPayParams);

    boolean isLoggedIn();

    void share(Activity activity, XJShareUserExtraData extraData);

    void logout(Activity activity);

    void openTapTapReview();

    void exit(Activity activity);

    String getPkgId();

    void onSaveInstanceState(Activity activity, Bundle state);

    void deleteAccount();

    /**
     * A result with request code 50000 belongs to the payment page that PayDialog launches;
     * PayDialog.onPayReturn takes the same activity, result code and intent.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration configuration);

    void onNewIntent(Activity activity, Intent intent);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    /**
     * permissions and grantResults are parallel arrays, in the same shape as the Android callback
     * of that name.
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    /**
     * paramNames is varargs, so callers may pass none; SceneParams and RequestResultCallBack
     * declare no methods.
     */
    void requestScene(Activity activity, String source_scene_key, SceneParams jsonObject, RequestResultCallBack requestResultCallBack, String... paramNames);

    void onBackPressed(Activity activity);

    boolean isSceneEnabled(String scene);

    void openCustomerService(Activity activity, YLUserExtraData yLUserExtraData);

    void setCustomerServiceListener(CustomerServiceListener listener);

    void addChannelRecoveryViewCallback(MethodPasserCallback callback);

    void notifyState(int state);

    /**
     * adParams carries the goods, role and server fields, but ADParams exposes only goodsId for
     * reading.
     */
    void showRewardVideoAd(ADParams adParams, ADCallback adCallback);
}
