/*
 * Fans calls out to every MWADs plugin that PluginFactory returns. A single process-wide instance
 * that itself implements MWADs does this, so callers talk to one object however many ad plugins
 * are present. attachBaseContext must run first, because it loads the plugin list; init then sets
 * isInit, and most other calls are forwarded only once isInit is true. With no plugins, or before
 * init, the two ad requests report an error through the callback and most other calls do nothing.
 */
package com.pridevio.sdk.plugins;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fenmevel.core.YLUserExtraData;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.base.MWADs;
import com.pridevio.sdk.base.ReportData;
import com.pridevio.sdk.bean.MiddlewareParams;
import com.pridevio.sdk.bean.XJShareUserExtraData;
import com.pridevio.sdk.callback.ADCallback;
import com.pridevio.sdk.callback.ADDataCallBack;
import com.pridevio.sdk.callback.MethodPasserCallback;
import com.pridevio.sdk.listener.CustomerServiceListener;

import java.util.ArrayList;
import java.util.List;

public class XJADs implements MWADs {

    /**
     * Built eagerly and returned by getInstance; the private constructor keeps it the only
     * instance.
     */
    private static final XJADs XJ_ADS = new XJADs();
    /**
     * Starts empty and is replaced by attachBaseContext; every forwarding method checks it for
     * null as well as empty before looping.
     */
    private List<MWADs> sdkADs = new ArrayList<>();

    /**
     * Set only inside init's loop, so it stays false if init runs while the list is empty, and it
     * is never reset to false, even when attachBaseContext reloads plugins.
     */
    private boolean isInit = false;

    private XJADs() {

    }

    public static XJADs getInstance() {
        return XJ_ADS;
    }

    @Override
    public void attachBaseContext(Application context) {
        // Empties the previously held list before taking the new one from PluginFactory, which may
        // be null; later checks treat null like empty.
        if (sdkADs != null) {
            sdkADs.clear();
        }
        sdkADs = PluginFactory.getPluginInstance(MWADs.class);
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs sdkAD : sdkADs) {
                // Each plugin gets the Application in list order, and calling this again replaces
                // the list and attaches the newly returned plugins.
                sdkAD.attachBaseContext(context);
            }
        }
    }

    @Override
    public void onApplicationInit(Application context, String... params) {
        // Forwarded without the isInit check, so plugins receive application init as soon as they
        // are loaded, before init is called.
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.onApplicationInit(context, params);
            }
        }
    }

    @Override
    public void init(Activity activity, ReportData reportData, MiddlewareParams middlewareParams) {

        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs sdkAD : sdkADs) {
                // Setting the flag inside the loop means it turns true only when at least one
                // plugin is present; the same Activity, report data and parameters go to every
                // plugin.
                isInit = true;
                sdkAD.init(activity, reportData, middlewareParams);
            }
        }
    }


    @Override
    public void protocolAssignment(ADParams adParams, ADCallback callback, ADDataCallBack adDataCallBack) {
        // The same callback object is handed to each plugin in turn, so with several plugins
        // loaded it may receive several results.
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.protocolAssignment(adParams, callback, adDataCallBack);
            }
        } else {
            // This error path needs a non-null callback; it is taken when the list is null or
            // empty or init has not yet run.
            callback.onError("暂无广告");
        }
    }

    @Override
    public void showRewardVideoAd(ADParams adParams, ADCallback callback, ADDataCallBack adDataCallBack) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.showRewardVideoAd(adParams, callback, adDataCallBack);
            }
        } else {
            callback.onError("暂无广告");
        }
    }


    @Override
    public void shareUrl(String url, String title, String desc, String imgPath) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.shareUrl(url, title, desc, imgPath);
            }
        }
    }

    @Override
    public void shareUrl(Activity activity, XJShareUserExtraData yjShareUserExtraData, MethodPasserCallback methodPasserCallback) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.shareUrl(activity, yjShareUserExtraData, methodPasserCallback);
            }
        }
    }

    @Override
    public void setADCallback(ADCallback callback) {
        // Before init this call is dropped rather than stored, so a callback set too early never
        // reaches the plugins.
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.setADCallback(callback);
            }
        }
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            // Only the first plugin in the list is asked, so support in a later plugin is not
            // reported, and an empty or missing list answers false.
            return sdkADs.get(0).isSupportMethod(methodName);
        }
        return false;
    }

    @Override
    public void onResume(Activity activity) {
        // Lifecycle calls from here down are forwarded only after init and in list order; before
        // init they are silently dropped.
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.onResume(activity);
            }
        }
    }


    @Override
    public void onPause(Activity activity) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.onPause(activity);
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.onDestroy(activity);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.onNewIntent(intent);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Every plugin writes into the one Bundle, so plugins must use distinct keys to avoid
        // overwriting each other's saved state.
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.onConfigurationChanged(newConfig);
            }
        }
    }

    @Override
    public void creatingRole(YLUserExtraData yjUserExtraData) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.creatingRole(yjUserExtraData);
            }
        }
    }

    @Override
    public void loginRole(YLUserExtraData yjUserExtraData) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.loginRole(yjUserExtraData);
            }
        }
    }

    @Override
    public void levelLog(YLUserExtraData yjUserExtraData) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.levelLog(yjUserExtraData);
            }
        }
    }

    @Override
    public void openCustomerService(Context context, YLUserExtraData data) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.openCustomerService(context, data);
            }
        }
    }

    @Override
    public void getCustomerServiceUnreadCount(boolean isPlayer) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.getCustomerServiceUnreadCount(isPlayer);
            }
        }
    }


    @Override
    public void switchAccountLogin() {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.switchAccountLogin();
            }
        }
    }

    @Override
    public void setCustomerServiceListener(CustomerServiceListener listener) {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.setCustomerServiceListener(listener);
            }
        }
    }


    @Override
    public void updateGame() {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.updateGame();
            }
        }
    }

    @Override
    public void openTapTapReview() {
        if (sdkADs != null && !sdkADs.isEmpty() && isInit) {
            for (MWADs sdkAD : sdkADs) {
                sdkAD.openTapTapReview();
            }
        }
    }

}
