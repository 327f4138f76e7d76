/*
 * Channel login events: login data with or without a uid follow-up callback, logout, account
 * switch, and a verification status with a transaction id.
 */
package com.pridevio.sdk.callback;

/**
 * @Desc : 渠道登录回调
 */
public interface LoginCallBack {
    void loginData(String uid, String channelName, String data);

    void loginData(String uid, String channelName, String data, LoginDataCallBack loginDataCallBack);

    void logoutAccount();

    void switchAccount();

    void verificationData(int status, String transaction_id);
}
