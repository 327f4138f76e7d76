/*
 * Channel payment outcomes: success, failure, closed, and a verification status with a transaction
 * id.
 */
package com.pridevio.sdk.callback;

/**
 * @Desc : 渠道支付状态回调
 */
public interface PayStatusCallBack {
    void paySuccessful();

    void payFailed();

    void closePay();

    void verificationData(int status, String transaction_id);
}
