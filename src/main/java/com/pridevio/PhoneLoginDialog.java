package com.pridevio;

import android.app.Activity;

public class PhoneLoginDialog {
    private final Activity activity;

    private PhoneLoginDialog(Activity activity) {
        this.activity = activity;
    }

    public static PhoneLoginDialog create(Activity activity) {
        return new PhoneLoginDialog(activity);
    }

    public void setBackVisible(boolean visible) {
    }

    public void show() {
    }
}
