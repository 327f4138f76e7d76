/*
 * Defines the contract for a distribution-channel plugin. Unlike MWADs, login, switchAccountLogin
 * and pay have no default body, so every channel must implement the app login flow, account
 * switching and payment. The remaining methods are optional empty hooks for subscriptions, role
 * reporting, server entry checks, lifecycle forwarding and store opening.
 */
package com.pridevio.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.YLUserExtraData;
import com.fenmevel.core.model.PayBean;
import com.pridevio.sdk.callback.IGmTopupCallback;
import com.pridevio.sdk.callback.LoginCallBack;
import com.pridevio.sdk.callback.MethodPasserCallback;
import com.pridevio.sdk.callback.PayStatusCallBack;
import com.pridevio.sdk.callback.ServerCanEnterCallBack;
import com.pridevio.sdk.callback.StatusCallBack;
import com.pridevio.sdk.constant.FunctionType;

/**
 * @Desc :渠道接口类
 */
public interface MWChannels extends MWPlugin {

    /**
     * 应用登录(不是渠道登录)
     */
    void login(Activity activity, LoginCallBack loginCallBack);

    /**
     * 应用切换登录(不是渠道切换登录)
     */
    void switchAccountLogin();

    /**
     * 渠道支付
     */
    void pay(YLPayParams params, PayBean payCache, PayStatusCallBack payStatusCallBack);

    /**
     * Results for subscription status and server entry checks come back only through the passed
     * callbacks. The defaults never call them, so a caller waiting on a channel that does not
     * override these gets no answer.
     */
    default void subscriptionProductStatus(Activity activity, YLPayParams params, StatusCallBack statusCallBack) {
        //空
    }

    /**
     * Unless a channel overrides it, this returns an empty string rather than null, so callers can
     * use the result without a null check.
     */
    default String sdkChannelNumber() {
        return "";
    }

    default void levelLog(YLUserExtraData yjUserExtraData) {
        //空
    }

    default void loginRole(YLUserExtraData yjUserExtraData) {
        //空
    }

    default void creatingRole(YLUserExtraData yjUserExtraData) {
        //空
    }

    default void serverCanEnter(String serviceId, String roleId, ServerCanEnterCallBack serverCanEnterCallBack) {
        //空
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
        //空
    }

    default void onNewIntent(Intent intent) {
        //空
    }

    default void onSaveInstanceState(Bundle outState) {
        //恢复时当前activity被回收时，如果进行释放数据，并且同时销毁和重建，那么activity会重现重建，改方法可回恢复数据
    }

    default void onRestoreInstanceState(Bundle savedInstanceState) {
        //恢复时当前activity被回收时，如果进行释放数据，并且同时销毁和重建，那么activity会重现重建，改方法可回恢复数据
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //空
    }

    default void onConfigurationChanged(Configuration newConfig) {
        //空
    }

    default void openGMStore(FunctionType functionType, Activity activity, IGmTopupCallback iGmTopupCallback) {
        //空
    }

    default void addChannelRecoveryViewCallback(MethodPasserCallback channelRecoveryViewCallback) {
        //空
    }
}
