/*
 * Callbacks for account screens: cancellation must be handled, failures default to a short toast
 * on the application context, and phone changes are ignored unless overridden.
 */
package com.pridevio;

import com.fenmevel.core.model.UserBean;
import com.fenmevel.core.utils.ToastUtils;

public interface AccountInformationView {
    void onAccountCancelled();

    default void onFailure(String msg) {
        ToastUtils.toastShow(AppUtils.getContext(), msg);
    }

    default void onPhoneChanged(UserBean bean) {
    }
}
