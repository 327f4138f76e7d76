/*
 * Application subclass that runs YJAPI.initApplication once per process, after the framework's own
 * onCreate and before any page starts.
 */
package com.fenmevel.core;

import android.app.Application;

/**
 * SDK 的 Application：启动时准备 SDK 和插件
 */
public class YLGameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        YJAPI.getInstance().initApplication(this);
    }
}
