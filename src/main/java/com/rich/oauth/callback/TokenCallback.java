/*
 * Public login outcome: either a token with the operator name, or failure text.
 */
package com.rich.oauth.callback;

public interface TokenCallback {
    void onTokenSuccessResult(String token, String operatorName);

    void onTokenFailureResult(String result);
}
