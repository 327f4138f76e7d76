/*
 * Robolectric tests that fix the exact results of several ad-library helpers, using the app's real
 * context and resources. Each test sets fields on fresh objects, calls the helper and asserts the
 * returned values. The last test also writes ctx, and a model keyed banner1, into objects reached
 * through static accessors, then drives the main looper's fake clock to check when a banner
 * refresh callback fires.
 */
package com.anythink;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.anythink.basead.a.a_2;
import com.anythink.basead.a.d;
import com.anythink.banner.a.c;
import com.anythink.core.common.f.k;
import com.anythink.core.common.f.m;
import com.anythink.core.common.f.n;
import com.anythink.core.common.f.o;
import com.anythink.core.d.h;
import com.anythink.core.d.j;
import com.pridevio.xjgame.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
    /**
     * Robolectric's application, so getPackageName names a package that counts as installed in the
     * installedCheck test.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void clickTypeFollowsSetting() {
        o s = new o();
        s.i = 1;
        // With s.i set to 1, the test expects true for each listed type, and false for 9 and 6.
        for (int t : new int[]{1, 2, 3, 4, 5, 8, 35}) assertTrue("type " + t, a_2.a(t, s));
        assertFalse(a_2.a(9, s));
        assertFalse(a_2.a(6, s));
        // Switching to s.i = 0 and s.j = 1 flips the expectations: 1 is false, 9 is true and 36 is
        // false.
        s.i = 0;
        s.j = 1;
        assertFalse(a_2.a(1, s));
        assertTrue(a_2.a(9, s));
        assertFalse(a_2.a(36, s));
    }

    @Test
    public void installedCheck() {
        assertTrue(a_2.a(ctx, ctx.getPackageName()));
        assertFalse(a_2.a(ctx, "no.such.pkg"));
    }

    @Test
    public void callToActionByApkClickType() {
        m offer = new m();
        offer.H = 4;
        // The expected ids come from the app's R, so renaming these string resources breaks
        // compilation here.
        assertEquals(R.string.myoffer_cta_install_now, d.a(ctx, offer));
        offer.H = 2;
        assertEquals(R.string.myoffer_cta_learn_more, d.a(ctx, offer));
    }

    @Test
    public void branchRules() {
        m offer = new m();
        n p = new n();
        p.n = new o();
        // A null second argument is expected to give false, even for a fresh offer.
        assertFalse(d.a(offer, null));
        // The steps below change offer and p cumulatively, so each assertion depends on every
        // earlier change, and reordering them changes the case being tested.
        p.j = 1;
        assertTrue(d.a(offer, p));
        p.j = 3;
        offer.I = true;
        assertFalse(d.a(offer, p));
        offer.G = 1;
        assertTrue(d.a(offer, p));
        p.j = 0;
        assertFalse(d.a(offer, p));
        offer.c = "https://127.0.0.1/land";
        assertTrue(d.a(offer, p));
        offer.l = true;
        assertFalse(d.a(offer, p));
        p.j = 5;
        assertFalse(d.a(offer, p));

        assertEquals(4, d.d(offer, p));
        offer.l = false;
        assertEquals(3, d.d(offer, p));
        offer.c = null;
        assertEquals(2, d.d(offer, p));
        offer.I = false;
        assertEquals(4, d.d(offer, p));
        offer.y = "https://127.0.0.1/y";
        assertEquals(1, d.d(offer, p));
        // A separate k object with ck and l set is expected to give 0, with p unchanged.
        k ad = new k();
        ad.ck = "x";
        ad.l = true;
        assertEquals(0, d.d(ad, p));
    }

    @Test
    public void bannerRefreshHasFloorOf2000ms() {
        // Stores the test context in field f of the object returned by n.a(), before the refresher
        // is built.
        com.anythink.core.common.b.n.a().f = ctx;
        h model = new h();
        // The model is keyed banner1 and carries ag = 500, yet the test expects the first fire at
        // 2000 ms, the floor named in the test.
        model.af = 1;
        model.ag = 500;
        j.a(ctx).b.put("banner1", model);
        // A one-element array lets the anonymous override count how many times it fires.
        int[] fired = {0};
        com.anythink.banner.b.a refresher = new com.anythink.banner.b.a(new c(ctx) {
            @Override
            public void timeUpRefreshView() { fired[0]++; }
        });
        refresher.a("banner1");
        refresher.b();
        assertTrue(refresher.a());
        // Advancing 1999 ms must not fire; one more millisecond must fire exactly once, which pins
        // the boundary at 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, fired[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, fired[0]);
        // After firing, refresher.a() is expected to return false.
        assertFalse(refresher.a());
    }
}
