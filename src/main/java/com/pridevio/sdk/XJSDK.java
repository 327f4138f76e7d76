/*
 * Single facade that fans SDK calls out to three plugin singletons: ad, channel and statistics.
 * Each init method starts only its own plugin. Role events reach all three, in the order channel,
 * ad, statistics. Create, start, stop and restart reach only the channel plugin. The remaining
 * lifecycle and result calls go to the channel plugin and then the ad plugin. The statistics
 * plugin receives no lifecycle calls.
 */
package com.pridevio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fenmevel.core.YLUserExtraData;
import com.pridevio.sdk.base.ReportData;
import com.pridevio.sdk.bean.MiddlewareParams;
import com.pridevio.sdk.plugins.XJADs;
import com.pridevio.sdk.plugins.XJChannels;
import com.pridevio.sdk.plugins.XJStatistics;

/**
 * @Desc : 插件总入口：初始化、角色上报和生命周期转给广告、渠道和统计插件
 */
public class XJSDK {

    /**
     * Created eagerly; the private constructor keeps it the only instance.
     */
    private static final XJSDK XJ_SDK = new XJSDK();

    private XJSDK() {
    }

    public static XJSDK getInstance() {
        return XJ_SDK;
    }

    /**
     * The ad plugin takes MiddlewareParams instead of a debug flag and string params.
     */
    public void initAD(Activity activity, ReportData reportData, MiddlewareParams middlewareParams) {
        XJADs.getInstance().init(activity, reportData, middlewareParams);
    }

    /**
     * params passes straight through to the channel plugin.
     */
    public void initChannel(Activity activity, boolean debug, ReportData reportData, String... params) {
        XJChannels.getInstance().init(activity, debug, reportData, params);
    }

    /**
     * The app id, app name and channel go to the statistics plugin unchanged.
     */
    public void initMediaSDK(Activity activity, boolean debug, ReportData reportData, String appId, String appName, String channel) {
        XJStatistics.getInstance().init(activity, debug, reportData, appId, appName, channel);
    }

    public void creatingRole(YLUserExtraData data) {
        // The channel plugin is notified first, so an exception here would stop the ad and
        // statistics calls; levelLog and loginRole use the same order.
        XJChannels.getInstance().creatingRole(data);
        XJADs.getInstance().creatingRole(data);
        XJStatistics.getInstance().creatingRole(data);
    }

    public void levelLog(YLUserExtraData data) {
        XJChannels.getInstance().levelLog(data);
        XJADs.getInstance().levelLog(data);
        XJStatistics.getInstance().levelLog(data);
    }

    public void loginRole(YLUserExtraData data) {
        XJChannels.getInstance().loginRole(data);
        XJADs.getInstance().loginRole(data);
        XJStatistics.getInstance().loginRole(data);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // Only the channel plugin receives create, start, stop and restart.
        XJChannels.getInstance().onCreate(activity, savedInstanceState);
    }

    public void onStart(Activity activity) {
        XJChannels.getInstance().onStart(activity);
    }

    public void onStop(Activity activity) {
        XJChannels.getInstance().onStop(activity);
    }

    public void onRestart(Activity activity) {
        XJChannels.getInstance().onRestart(activity);
    }

    public void onResume(Activity activity) {
        // From here on the channel plugin and the ad plugin are both called, channel first.
        XJChannels.getInstance().onResume(activity);
        XJADs.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        XJChannels.getInstance().onPause(activity);
        XJADs.getInstance().onPause(activity);
    }

    public void onDestroy(Activity activity) {
        XJChannels.getInstance().onDestroy(activity);
        XJADs.getInstance().onDestroy(activity);
    }

    /**
     * Unlike the lifecycle methods above, this method and the ones after it take no Activity.
     */
    public void onConfigurationChanged(Configuration configuration) {
        XJChannels.getInstance().onConfigurationChanged(configuration);
        XJADs.getInstance().onConfigurationChanged(configuration);
    }

    public void onNewIntent(Intent intent) {
        XJChannels.getInstance().onNewIntent(intent);
        XJADs.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        XJChannels.getInstance().onActivityResult(requestCode, resultCode, data);
        XJADs.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        XJChannels.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        XJADs.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Both plugins receive the same Bundle.
     */
    public void onSaveInstanceState(Bundle outState) {
        XJChannels.getInstance().onSaveInstanceState(outState);
        XJADs.getInstance().onSaveInstanceState(outState);
    }
}
