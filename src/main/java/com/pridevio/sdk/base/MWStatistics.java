/*
 * Statistics plugin contract. sdkType is the only method without a default; registration and the
 * three role events do nothing unless overridden.
 */
package com.pridevio.sdk.base;

import com.fenmevel.core.YLUserExtraData;

/**
 * @Desc : 媒体统计插件
 */
public interface MWStatistics extends MWPlugin {

    /**
     * 插件的媒体类型，对应包详情中的 SDK 类型（jrtt、gdt、ks、baidu、uc、taptap、wechat）
     */
    String sdkType();

    default void registered(String type, String uid) {
        //空
    }

    default void creatingRole(YLUserExtraData yjUserExtraData) {
        //空
    }

    default void loginRole(YLUserExtraData yjUserExtraData) {
        //空
    }

    default void levelLog(YLUserExtraData yjUserExtraData) {
        //空
    }
}
