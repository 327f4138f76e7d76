/*
 * Receives the result of SDK initialization; a failure carries the raw result text.
 */
package com.rich.oauth.callback;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailure(String result);
}
