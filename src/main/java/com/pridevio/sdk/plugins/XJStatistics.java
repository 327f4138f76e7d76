/*
 * Fan-out facade that implements MWStatistics itself and forwards each call, in list order, to
 * every statistics plugin that PluginFactory creates. One eager instance is reachable through
 * getInstance. attachBaseContext must run first, because it fills the plugin list; calls made
 * earlier reach no plugin. Calling it again builds and uses a fresh set of plugins.
 */
package com.pridevio.sdk.plugins;

import android.app.Activity;
import android.app.Application;

import com.fenmevel.core.YLUserExtraData;
import com.pridevio.sdk.base.MWStatistics;
import com.pridevio.sdk.base.ReportData;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc : 媒体统计插件的统一入口，调用转给每个插件
 */
public class XJStatistics implements MWStatistics {

    private static final XJStatistics XJ_STATISTICS = new XJStatistics();
    /**
     * Starts empty, so every forwarding call before attachBaseContext does nothing.
     */
    private List<MWStatistics> sdkStatistics = new ArrayList<>();

    private XJStatistics() {
    }

    public static XJStatistics getInstance() {
        return XJ_STATISTICS;
    }

    /**
     * 第一个插件的媒体类型，没有插件时为空串
     */
    @Override
    public String sdkType() {
        return sdkStatistics.isEmpty() ? "" : sdkStatistics.get(0).sdkType();
    }

    @Override
    public void attachBaseContext(Application application) {
        // Replaces the list rather than appending, so plugins from an earlier call are no longer
        // reached.
        sdkStatistics = PluginFactory.getPluginInstance(MWStatistics.class);
        for (MWStatistics plugin : sdkStatistics) {
            // Each new plugin receives the application before any init call can reach it.
            plugin.attachBaseContext(application);
        }
    }

    @Override
    public void init(Activity activity, boolean debug, ReportData reportData, String... params) {
        for (MWStatistics plugin : sdkStatistics) {
            plugin.init(activity, debug, reportData, params);
        }
    }

    @Override
    public void registered(String type, String uid) {
        for (MWStatistics plugin : sdkStatistics) {
            plugin.registered(type, uid);
        }
    }

    @Override
    public void creatingRole(YLUserExtraData yjUserExtraData) {
        for (MWStatistics plugin : sdkStatistics) {
            plugin.creatingRole(yjUserExtraData);
        }
    }

    @Override
    public void loginRole(YLUserExtraData yjUserExtraData) {
        for (MWStatistics plugin : sdkStatistics) {
            plugin.loginRole(yjUserExtraData);
        }
    }

    @Override
    public void levelLog(YLUserExtraData yjUserExtraData) {
        for (MWStatistics plugin : sdkStatistics) {
            plugin.levelLog(yjUserExtraData);
        }
    }
}
