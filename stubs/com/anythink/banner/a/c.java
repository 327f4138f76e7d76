package com.anythink.banner.a;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for the ad library (outside code). Banner view; a refresh here only redraws (no ad server).
public class c extends FrameLayout {
    public c(Context context) {
        super(context);
    }

    public void timeUpRefreshView() {
        invalidate();
    }
}
