/*
 * Receives either the logged-in user or a failure message from a login request.
 */
package com.pridevio;

import com.fenmevel.core.model.UserBean;

public interface LoginCallback {
    void onLoginSuccess(UserBean user);

    void onFailure(String msg);
}
