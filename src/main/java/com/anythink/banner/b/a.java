/*
 * Drives refresh of a banner view held only through a weak reference. a(String) must set the
 * placement id first, because b() returns at once on an empty id. b() reads the placement
 * settings, drops any previous c, and when af() is 1 builds a new c from an interval and the
 * runnable e, raising f. When e runs it lowers f and calls d(), which refreshes the view or drops
 * the c once the view has been collected.
 */
package com.anythink.banner.b;

import android.text.TextUtils;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.common.b.n;
import com.anythink.core.common.f.ay;
import com.anythink.core.common.m.c;
import com.anythink.core.d.h;
import com.anythink.core.d.j;

import java.lang.ref.WeakReference;

public class a {

    WeakReference<com.anythink.banner.a.c> b;

    c c;

    /**
     * Set in b() when a c is built and cleared only when e runs; a() reports it.
     */
    private boolean f = false;

    String a_4;
    private Runnable e;

    CustomBannerAdapter d;


    public a(com.anythink.banner.a.c bannerView) {
        this.b = new WeakReference<>(bannerView);
        e = new Runnable() {
            @Override
            public final void run() {
                f = false;
                d();
            }
        };

    }

    public final void a(String placementId) {
        this.a_4 = placementId;
    }

    public final boolean a() {
        return f;
    }

    public final synchronized void b() {
        if (TextUtils.isEmpty(a_4)) {
            return;
        }
        h mPlacementModel = j.a(n.a().f()).a(a_4);
        if (this.c != null) {
            c();
        }
        if (mPlacementModel != null && mPlacementModel.af() == 1) {
            this.f = true;

            long refreshTime = 0;
            // At unit-group level (c() == 2) the adapter's at() value is used; it stays 0 when no
            // adapter was set, which falls back to ag().
            if (mPlacementModel.c() == 2) {
                // unitgroup level
                if (d != null) {
                    ay unitGroupInfo = d.getUnitGroupInfo();
                    if (unitGroupInfo != null) {
                        refreshTime = unitGroupInfo.at();
                    }
                }
            }

            if (refreshTime <= 0) {
                refreshTime = mPlacementModel.ag();
            }
            // Floor of 2000: a configured 1500 becomes 2000, as does 0 from both sources.
            if (refreshTime <= 2000) {
                refreshTime = 2000;
            }

            this.c = new c(refreshTime, e, (byte) 0);
            this.c.a();
        }
    }

    private void d() {
        com.anythink.banner.a.c mAdView = b != null ? b.get() : null;
        if (mAdView != null) {
            mAdView.timeUpRefreshView();
        } else {
            // The view was collected, so the current c is torn down through c().
            c();
        }
    }


    public final void a(CustomBannerAdapter bannerAdapter) {
        this.d = bannerAdapter;
    }

    public final synchronized void c() {
        if (this.c != null) {
            this.c.c();

        }
        this.c = null;
    }
}
