package com.pridevio;

import android.app.Activity;

/**
 * 实名认证
 */
public class AuthDialog {
    public void configure(boolean autoInduct, int type, boolean closable) {
    }

    public void open(Activity activity) {
    }
}
