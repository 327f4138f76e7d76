/*
 * Only channel login must be implemented; operator login does nothing by default and failure shows
 * a toast.
 */
package com.pridevio;

import com.fenmevel.core.model.UserBean;
import com.fenmevel.core.utils.ToastUtils;

/**
 * 登录请求结果，失败时默认提示服务器的消息
 */
public interface LoginView {
    void onChannelLogin(UserBean bean);

    default void onPhoneOperatorLogin(UserBean bean) {
    }

    default void onFailure(String msg) {
        ToastUtils.toastShow(AppUtils.getContext(), msg);
    }
}
