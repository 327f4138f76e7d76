/*
 * Used by the four-argument loginData of LoginCallBack; it hands back the uid data as a string.
 */
package com.pridevio.sdk.callback;

public interface LoginDataCallBack {
    void userUidReturn(String data);
}
