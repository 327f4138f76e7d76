/*
 * Reward-video ad events; onRewardArrived comes in two forms, with and without the ad position id.
 */
package com.pridevio.sdk.callback;

/**
 * @Desc : 广告回调
 */
public interface ADCallback {
    void onAdShow();

    void onVideoComplete();

    void onAdVideoBarClick();

    void onSkippedVideo();

    void onAdClose();

    void onError(String msg);

    void onRewardArrived(String adPosId);

    void onRewardArrived();
}
