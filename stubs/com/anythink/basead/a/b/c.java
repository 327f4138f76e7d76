package com.anythink.basead.a.b;

import android.text.TextUtils;

import com.anythink.core.common.f.m;
import com.anythink.core.common.f.o;

// Stand-in for the ad library (outside code). True when the offer has a landing link for the setting.
public class c {
    public static boolean a(m offer, o setting) {
        return !TextUtils.isEmpty(offer.c(setting));
    }
}
