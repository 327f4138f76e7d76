/*
 * Receives the outcome of a token request: the token on success, data on failure.
 */
package com.rich.oauth.callback;

public interface TokenResultCallback {
    void getTokenSuccess(String token);

    void getTokenFailure(String data);
}
