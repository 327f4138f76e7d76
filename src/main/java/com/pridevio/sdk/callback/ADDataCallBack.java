/*
 * Single notify hook taking a status and a message, which does nothing by default.
 */
package com.pridevio.sdk.callback;

/**
 * @Desc : 广告数据回调
 */
public interface ADDataCallBack {
    default void sdkNotify(String status, String msg) {
        //空
    }
}
