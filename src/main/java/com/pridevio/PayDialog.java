package com.pridevio;

import android.app.Activity;
import android.content.Intent;

import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.model.PayBean;

/**
 * 内置支付页
 */
public class PayDialog {
    private final Activity activity;

    public PayDialog(Activity activity) {
        this.activity = activity;
    }

    public void startPay(YLPayParams params) {
    }

    public void deliverOrder(PayBean payBean, PayCallback callback) {
    }

    public static void onPayReturn(Activity activity, int resultCode, Intent intent) {
    }
}
