/*
 * Reports whether pre-login succeeded; a failure passes the result text along.
 */
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String result);
}
