/*
 * Every method has a default: the success hooks do nothing and failure toasts the message, so
 * implementers override only what they need.
 */
package com.pridevio;

import com.fenmevel.core.model.PayBean;
import com.fenmevel.core.utils.ToastUtils;

/**
 * 订单请求结果，失败时默认提示服务器的消息
 */
public interface PayCallback {
    default void onChannelOrderCreated(PayBean payBean) {
    }

    default void onChannelOrderNotified(PayBean payBean) {
    }

    default void onFailure(String msg) {
        ToastUtils.toastShow(AppUtils.getContext(), msg);
    }
}
