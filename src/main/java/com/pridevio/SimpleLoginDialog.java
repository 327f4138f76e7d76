package com.pridevio;

import android.app.Activity;

public class SimpleLoginDialog {
    private final Activity activity;

    private SimpleLoginDialog(Activity activity) {
        this.activity = activity;
    }

    public static SimpleLoginDialog create(Activity activity) {
        return new SimpleLoginDialog(activity);
    }

    public void setBackVisible(boolean visible) {
    }

    public void show() {
    }
}
