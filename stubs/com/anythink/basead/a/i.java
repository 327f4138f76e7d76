package com.anythink.basead.a;

import com.anythink.basead.c.j;
import com.anythink.core.common.f.am;

// Stand-in for the ad library (outside code). Click handling of the library's own offers: opens the landing page.
public class i {
    public static void a(int clickType, am offer, j callback) {
        com.anythink.core.basead.a.c.a(callback.a, offer.y(), false);
    }
}
