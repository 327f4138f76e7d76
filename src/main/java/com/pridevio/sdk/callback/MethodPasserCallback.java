/*
 * No-argument hook that is registered through addChannelRecoveryViewCallback in SdkCallbacks.
 */
package com.pridevio.sdk.callback;

public interface MethodPasserCallback {
    void onPass();
}
