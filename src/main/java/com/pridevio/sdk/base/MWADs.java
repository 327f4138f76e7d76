/*
 * Defines the contract that an advertising or auxiliary platform plugin fulfils: initialization,
 * reward and startup ads, sharing, role and level reporting, customer service, game update, and
 * forwarding of Activity lifecycle callbacks. Every method here has an empty default body, so a
 * plugin overrides only what it supports and calls to the rest do nothing. XJADs implements this
 * same interface to fan each call out to all loaded plugins.
 */
package com.pridevio.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fenmevel.core.YLUserExtraData;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.bean.MiddlewareParams;
import com.pridevio.sdk.bean.XJShareUserExtraData;
import com.pridevio.sdk.callback.ADCallback;
import com.pridevio.sdk.callback.ADDataCallBack;
import com.pridevio.sdk.callback.MethodPasserCallback;
import com.pridevio.sdk.listener.CustomerServiceListener;

/**
 * @Desc : 中间件平台接入
 */
public interface MWADs extends MWPlugin {


    /**
     * 应用程序初始化
     */
    default void init(Activity activity, ReportData reportData, MiddlewareParams middlewareParams) {
        //空
    }


    /**
     * 激励视频广告
     *
     * @param adParams:广告参数
     * @param callback            广告回调
     */

    default void showRewardVideoAd(ADParams adParams, ADCallback callback, ADDataCallBack adDataCallBack) {
        //空
    }

    /**
     * 启动代替分配
     *
     * @param adParams:广告参数
     * @param callback            广告回调
     */

    default void protocolAssignment(ADParams adParams, ADCallback callback, ADDataCallBack adDataCallBack) {
        //空
    }

    /**
     * 广告设置回调
     */
    default void setADCallback(ADCallback callback) {
        //空
    }

    default void onSaveInstanceState(Bundle outState) {
        //恢复时当前activity被回收时，如果进行释放数据，并且同时销毁和重建，那么activity会重现重建，改方法可回恢复数据
    }

    default void onRestoreInstanceState(Bundle savedInstanceState) {
        //恢复时当前activity被回收时，如果进行释放数据，并且同时销毁和重建，那么activity会重现重建，改方法可回恢复数据
    }

    default void onNewIntent(Intent intent) {
        //空
    }


    default void onActivityResult(int requestCode, int resultCode, Intent data) {
        //空
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //空
    }

    default void onConfigurationChanged(Configuration newConfig) {
        //空
    }


    /**
     * Two shareUrl overloads exist: one takes plain strings, the other an Activity, a share data
     * object and a callback for returning a result, and a plugin may override either.
     */
    default void shareUrl(String url, String title, String desc, String imgPath) {
        //空
    }

    default void shareUrl(Activity activity, XJShareUserExtraData yjShareUserExtraData, MethodPasserCallback methodPasserCallback) {
        //空
    }


    /**
     * Role creation, role login and level changes each take the same YLUserExtraData type, so a
     * plugin reads the fields it needs from one shape.
     */
    default void creatingRole(YLUserExtraData yjUserExtraData) {
        //空
    }

    default void loginRole(YLUserExtraData yjUserExtraData) {
        //空
    }

    default void levelLog(YLUserExtraData yjUserExtraData) {
        //空
    }


    default void openTapTapReview() {
        //空
    }

    default void setCustomerServiceListener(CustomerServiceListener listener) {
        //空
    }

    default void openCustomerService(Context context, YLUserExtraData data) {
        //空
    }

    /**
     * This returns void, so any unread count has to come back through a callback rather than a
     * return value.
     */
    default void getCustomerServiceUnreadCount(boolean isPlayer) {
        //空
    }


    default void updateGame() {
        //空
    }

    default void switchAccountLogin() {
        //空
    }


}
