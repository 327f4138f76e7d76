package com.pridevio;

import android.app.Activity;

public class AccountLoginDialog {
    private final Activity activity;

    public AccountLoginDialog(Activity activity) {
        this.activity = activity;
    }

    public void setBackVisible(boolean visible) {
    }

    public void show() {
    }
}
