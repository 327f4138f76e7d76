/*
 * Listener with separate success hooks for channel login and for phone-number operator login.
 */
package com.pridevio;

import com.fenmevel.core.model.UserBean;

public interface LoginResultListener {
    void onSuccessChannelLogin(UserBean bean);

    void onSuccessPhoneNumberOperatorLogin(UserBean bean);
}
