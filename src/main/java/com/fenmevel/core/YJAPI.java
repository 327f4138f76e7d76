/*
 * Single facade the game calls: each account, payment, ad and lifecycle call goes to one shared
 * LoginManager, and results return through the SDKCallBack given to initSDK. initApplication must
 * run first, at process start, because it sets the application context, the presenter that
 * HttpClient reports through, and the plugins. onCreate and initSDK both check the splash flag in
 * YLManager and record the current page there before passing anything on.
 */
package com.fenmevel.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fenmevel.core.fragment.AgreementSplashActivity;
import com.pridevio.AppUtils;
import com.pridevio.LoginManager;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.base.BasePresenterImpl;
import com.pridevio.sdk.callback.ADCallback;
import com.pridevio.sdk.plugins.XJADs;
import com.pridevio.sdk.plugins.XJChannels;
import com.pridevio.sdk.plugins.XJStatistics;

/**
 * 游戏调用 SDK 的入口
 */
public class YJAPI {

    private static final YJAPI instance = new YJAPI();
    /**
     * One LoginManager for the whole process; getLoginManager returns this same object, so every
     * caller works on it.
     */
    private final LoginManager sdk = new LoginManager();
    /**
     * Null until initApplication; HttpClient stores its views on this presenter and reports
     * results through it, so network calls need initApplication to have run.
     */
    private BasePresenterImpl mPresenter;
    private int screenOrientation;

    public static YJAPI getInstance() {
        return instance;
    }

    /**
     * Result hooks the game hands to initSDK; a login result arrives as a YJToken.
     */
    public interface SDKCallBack {
        void onInitResult(int code);

        void onLoginResult(YJToken token);

        void onLogoutResult(int code);

        void onExit();

        void onPayResult(int code);
    }

    /**
     * 由 YLGameApplication 在启动时调用
     */
    public void initApplication(Application application) {
        // Runs first so AppUtils.getContext is already set for later code such as HttpClient and
        // the dialogs.
        AppUtils.init(application);
        mPresenter = new BasePresenterImpl();
        mPresenter.context = application;
        // Each plugin gets the application context before its onApplicationInit; the statistics
        // plugin only receives the context here.
        XJADs.getInstance().attachBaseContext(application);
        XJChannels.getInstance().attachBaseContext(application);
        XJStatistics.getInstance().attachBaseContext(application);
        XJADs.getInstance().onApplicationInit(application);
        XJChannels.getInstance().onApplicationInit(application);
    }

    public LoginManager getLoginManager() {
        return sdk;
    }

    public BasePresenterImpl getmPresenter() {
        return mPresenter;
    }

    public void setLogDebug(boolean debug) {
        // Sets the static flag that Log.d checks; Log.e is not affected.
        com.fenmevel.core.common.Log.debug = debug;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    /**
     * 闪屏未走完时不初始化，由闪屏打开的新页面再初始化
     */
    public void initSDK(Activity activity, SDKCallBack sdkCallBack) {
        // The splash flag starts true, so a call made before the splash finishes returns without
        // passing the callback on, and the page reopened after the splash has to call initSDK
        // again.
        if (YLManager.getInstance().isSplash) {
            return;
        }
        // Recorded before init so YLManager.showFloat() and other users of the current page see
        // this one.
        YLManager.getInstance().setActivity(activity);
        sdk.init(activity, sdkCallBack);
    }

    public void login(Activity activity) {
        sdk.login(activity);
    }

    public void switchAccount(Activity activity) {
        sdk.switchAccount(activity);
    }

    public void logout(Activity activity) {
        sdk.logout(activity);
    }

    public void exit(Activity activity) {
        sdk.exit(activity);
    }

    public void pay(Activity activity, YLPayParams params) {
        sdk.pay(activity, params);
    }

    public void submitExtendData(Activity activity, YLUserExtraData data) {
        sdk.submitExtraData(activity, data);
    }

    public void showRewardVideoAd(ADParams adParams, ADCallback adCallback) {
        sdk.showRewardVideoAd(adParams, adCallback);
    }

    public void deleteAccount() {
        sdk.deleteAccount();
    }

    public String getPkgId() {
        return sdk.getPkgId();
    }

    /**
     * 首次打开时先跳到协议和闪屏页，闪屏结束后再打开本页面
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // The splash page gets this page's class name under "mainActivityName" so it can reopen
        // it; this page then finishes, and onCreate is not forwarded to the SDK for it.
        if (YLManager.getInstance().isSplash) {
            Intent intent = new Intent(activity, AgreementSplashActivity.class);
            intent.putExtra("mainActivityName", activity.getClass().getName());
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        YLManager.getInstance().setActivity(activity);
        sdk.onCreate(activity, savedInstanceState);
    }

    public void onStart(Activity activity) {
        sdk.onStart(activity);
    }

    public void onResume(Activity activity) {
        sdk.onResume(activity);
    }

    public void onPause(Activity activity) {
        sdk.onPause(activity);
    }

    public void onStop(Activity activity) {
        sdk.onStop(activity);
    }

    public void onRestart(Activity activity) {
        sdk.onRestart(activity);
    }

    public void onDestroy(Activity activity) {
        sdk.onDestroy(activity);
    }

    /**
     * Generic result forwarding; payment page results have their own entry in
     * YLManager.setonActivityResult.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        sdk.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        sdk.onNewIntent(activity, intent);
    }

    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        sdk.onConfigurationChanged(activity, configuration);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        sdk.onSaveInstanceState(activity, outState);
    }

    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        // Unlike the other lifecycle calls, restored state goes straight to the channel and ad
        // plugins instead of LoginManager.
        XJChannels.getInstance().onRestoreInstanceState(savedInstanceState);
        XJADs.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        sdk.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
