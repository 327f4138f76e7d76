package com.anythink.core.common.a;

import com.anythink.core.common.f.k;

import java.util.HashSet;
import java.util.Set;

// Stand-in for the ad library (outside code). Records offers whose app is installed (by package).
public class d {
    private static final d a = new d();
    public final Set<String> b = new HashSet<>();

    public static d a() { return a; }

    public synchronized void c(k offer) {
        b.add(offer.F());
    }
}
