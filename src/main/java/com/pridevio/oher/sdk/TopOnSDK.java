/*
 * Adapts the AnyThink reward-video SDK to the MWADs interface. onApplicationInit stores the
 * Application that init later hands to ATSDK, and init creates and preloads a single
 * ATRewardVideoAd. showRewardVideoAd plays a ready ad at once; otherwise it starts a load and
 * clears isAutoLoad to mark that a show is waiting, so the listener plays the ad when that load
 * finishes. The listener forwards playback, reward, click and close events to the ADCallback from
 * the latest show call, and each close schedules the next preload.
 */
package com.pridevio.oher.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.base.MWADs;
import com.pridevio.sdk.base.ReportData;
import com.pridevio.sdk.bean.MiddlewareParams;
import com.pridevio.sdk.callback.ADCallback;
import com.pridevio.sdk.callback.ADDataCallBack;
import com.pridevio.sdk.utils.ThreadPoolUtil;

/**
 * TOP On广告
 */
public class TopOnSDK implements MWADs {
    private final String TAG = "PRIDEVIO_TOPON";
    private Activity activity;
    private Application application;
    // 激励广告
    private ATRewardVideoAd mRewardVideoAd;

    // 广告回调
    private ADCallback adCallBack = null;
    /**
     * Kept from the latest show so onReward can report its goods id.
     */
    private ADParams adParams;
    private ADDataCallBack adDataCallBack = new ADDataCallBack() {
    };
    // 是否自动加载
    private boolean isAutoLoad = true;
    // 是否初始化成功
    private boolean isInit = false;

    @Override
    public void onApplicationInit(Application application, String... args) {
        // Must run before init, which passes this Application to ATSDK.
        this.application = application;
    }

    @Override
    public void init(Activity activity, ReportData reportData, final MiddlewareParams platform) {
        this.activity = activity;
        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(application);
        // With no app id, init returns before isInit is set and before the ad object exists, so
        // every show reports no init.
        if (platform.getAppId() == null) {
            return;
        }
        if (platform.getAppId().length() < 1) {
            return;
        }
        isInit = true;
        // 初始化
        ATSDK.init(application, platform.getAppId(), platform.getAppKey());
        // 创建广告加载对象
        mRewardVideoAd = new ATRewardVideoAd(activity, platform.getRewardVideoId());
        // 设置广告加载回调事件
        mRewardVideoAd.setAdListener(getAdListener());
        // 加载广告
        loadRewardVideoAd();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Reports no optional method as supported, whatever name is asked.
        return false;
    }

    /**
     * 加载广告
     */
    private void loadRewardVideoAd() {
        mRewardVideoAd.load();
    }

    @Override
    public void showRewardVideoAd(ADParams adParams, ADCallback adCallBack, ADDataCallBack adDataCallBack) {
        this.adCallBack = adCallBack;
        this.adDataCallBack = adDataCallBack;
        this.adParams = adParams;
        // The error goes straight to this call's callback, and no load is attempted.
        if (!isInit) {
            adCallBack.onError("no init");
            return;
        }
        Log.e(TAG, "show");
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(activity);
        } else {
            // false means a show is waiting: the next onRewardedVideoAdLoaded plays the ad and
            // sets the flag back to true, whereas loads started by init or after a close leave it
            // true and only cache the ad.
            isAutoLoad = false;
            loadRewardVideoAd();
        }
    }

    private ATRewardVideoListener getAdListener() {
        return new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (!isAutoLoad) {
                    isAutoLoad = true;
                    mRewardVideoAd.show(activity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                // Only a load that a show waits for reports to its caller; a background reload
                // after a close does not.
                if (adCallBack != null && !isAutoLoad) {
                    adCallBack.onError(adError.getFullErrorInfo());
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.e(TAG, "ad onRewardedVideoAdPlayStart:" + atAdInfo);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                adCallBack.onVideoComplete();
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                adCallBack.onError(adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdClosed");
                adCallBack.onAdClose();
                // The preload is queued with a delay of 2 in ThreadPoolUtil's unit; isAutoLoad
                // stays true, so the loaded ad is cached rather than shown.
                ThreadPoolUtil.schedule(new Runnable() {
                    @Override
                    public void run() {
                        loadRewardVideoAd();
                    }
                }, 2);

                // 无论是切换页面关闭还是看完视频关闭都请求一个新广告
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                Log.e(TAG, "ad onReward:" + atAdInfo);
                // Both reward callbacks fire, the second carrying the goods id from the ADParams
                // of the latest show.
                adCallBack.onRewardArrived();
                adCallBack.onRewardArrived(adParams.getGoodsId());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                adCallBack.onAdVideoBarClick();
            }
        };
    }


    // 获取app名称
    private String obtainAppName() {
        // Reads the app label resource id from the package info and resolves it to a string; if
        // the package lookup fails, the result stays an empty string.
        PackageManager packageManager = application.getPackageManager();
        int labelRes;
        String result = "";
        try {
            labelRes = packageManager.getPackageInfo(application.getPackageName(), 0).applicationInfo.labelRes;
            result = application.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return result;
    }
}
