/*
 * Base contract for SDK plugins in which every method has an empty default, so a plugin overrides
 * only the hooks it needs. It covers application attach and init, activity init with a debug flag
 * and report sink, a method support query, the activity lifecycle, exit and the agreement result.
 */
package com.pridevio.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pridevio.sdk.callback.ExitCallBack;

/**
 * @Desc : 插件基础接口，所有方法默认为空
 */
public interface MWPlugin {

    default void attachBaseContext(Application application) {
        //空
    }

    default void onApplicationInit(Application application, String... params) {
        //空
    }

    default void init(Activity activity, boolean debug, ReportData reportData, String... params) {
        //空
    }

    /**
     * Defaults to false, so a plugin supports no optional method unless it overrides this.
     */
    default boolean isSupportMethod(String methodName) {
        return false;
    }

    default void onCreate(Activity activity, Bundle savedInstanceState) {
        //空
    }

    default void onStart(Activity activity) {
        //空
    }

    default void onResume(Activity activity) {
        //空
    }

    default void onPause(Activity activity) {
        //空
    }

    default void onStop(Activity activity) {
        //空
    }

    default void onRestart(Activity activity) {
        //空
    }

    default void onDestroy(Activity activity) {
        //空
    }

    default void exitGame(ExitCallBack exitCallBack) {
        //空
    }

    default void agreementStatus(boolean agreed) {
        //空
    }
}
