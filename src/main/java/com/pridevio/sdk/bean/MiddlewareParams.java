/*
 * Plain holder for the ad and share keys that XJSDK.initAD passes to the ad plugin; every field
 * starts as null.
 */
package com.pridevio.sdk.bean;

/**
 * @Desc : 中间件参数
 */
public class MiddlewareParams {
    private String appId;
    private String appKey;
    private String rewardVideoId;
    /**
     * The two share fields have setters only, so nothing in this class reads them back.
     */
    private String share_wx_appId;
    private String share_wx_appKey;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getRewardVideoId() {
        return rewardVideoId;
    }

    public void setRewardVideoId(String rewardVideoId) {
        this.rewardVideoId = rewardVideoId;
    }

    public void setShare_wx_appId(String share_wx_appId) {
        this.share_wx_appId = share_wx_appId;
    }

    public void setShare_wx_appKey(String share_wx_appKey) {
        this.share_wx_appKey = share_wx_appKey;
    }
}
