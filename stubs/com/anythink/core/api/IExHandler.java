package com.anythink.core.api;

import android.content.Context;

import com.anythink.core.common.f.m;
import com.anythink.core.common.f.n;
import com.anythink.core.common.g.b;

// Stand-in for the ad library (outside code).
public interface IExHandler {
    void handleOfferClick(Context context, n unitGroupInfo, m offer, String placementId, String content, Runnable onClicked, b listener);
}
