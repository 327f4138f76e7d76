/*
 * Static decisions on how an offer is shown: which call-to-action string to use, whether it has
 * certain text, and which interaction mode a placement allows. Most methods combine the offer's
 * l(), I(), x(), y() and G() with the placement's j or its n settings, and return false or 0 on
 * null input.
 */
package com.anythink.basead.a;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.a.b.c;
import com.anythink.core.common.f.k;
import com.anythink.core.common.f.m;
import com.anythink.core.common.f.n;
import com.anythink.expressad.shake.a;

public final class d {

    /**
     * H() of 1 or 4 picks "myoffer_cta_install_now" and any other value picks
     * "myoffer_cta_learn_more"; the name goes to i.a with type "string", and its result is
     * returned.
     */
    public static int a(Context context, m offer) {
        int ctaTextResId;
        int apkClickType = offer.H();

        if (apkClickType == 1 || apkClickType == 4) {
            ctaTextResId = com.anythink.core.common.o.i.a(context,
                    "myoffer_cta_install_now", "string");
        } else {
            ctaTextResId = com.anythink.core.common.o.i.a(context,
                    "myoffer_cta_learn_more", "string");
        }
        return ctaTextResId;
    }

    public static boolean a(m offer) {
        return !TextUtils.isEmpty(offer.x())
                || !TextUtils.isEmpty(offer.v())
                || !TextUtils.isEmpty(offer.w());
    }

    public static boolean a(m offer, n placementModel) {
        if (offer == null || placementModel == null) {
            return false;
        }
        // j is compared as text, so a j of 5 or any unlisted value gives false, while "1" accepts
        // every offer unchecked.
        switch (String.valueOf(placementModel.j)) {
            case "0":
            case "2":
            case "4":
                return !offer.l()
                        && offer.I()
                        && c.a(offer, placementModel.n);

            case "1":
                return true;

            case "3":
                return offer.G() == 1 && offer.I();
            default:
                return false;
        }
    }

    public static boolean b(m offer) {
        return offer != null && offer.l();
    }

    public static boolean b(m offer, n placementModel) {
        if (offer == null || placementModel == null) {
            return false;
        }
        // n is read unguarded once j is "4", so it must be non-null there; ax() must be above 0
        // and y() or x() non-empty.
        if ("4".equals(String.valueOf(placementModel.j))
                && placementModel.n.ax() > 0
                && (!TextUtils.isEmpty(offer.y())
                || !TextUtils.isEmpty(offer.x()))) {
            return true;
        }
        return false;
    }

    public static boolean a(n placementModel) {
        if (placementModel == null) {
            return false;
        }
        // When a.a().b() is false, n.Q() is never read, since && stops early.
        return a.a().b() && placementModel.n.Q() == 1;
    }

    public static boolean c(m offer, n placementModel) {
        if (placementModel == null || placementModel.n == null) {
            return false;
        }
        // Only z() values 0, 2 and 4 can give true, and then only for a non-null offer whose I()
        // holds.
        switch (String.valueOf(placementModel.n.z())) {
            case "0":
            case "2":
            case "4":
                return offer != null && offer.I();
        }
        return false;
    }

    /**
     * A k offer with a non-empty c() gives 0 before any null check. Otherwise I() true with y()
     * and c(p()) both empty gives 2; both interaction and landing give 3, landing alone gives 1,
     * and neither gives 4, as does l() true.
     */
    public static int d(m offer, n placementModel) {
        if (offer instanceof k) {
            k adOffer = (k) offer;
            if (!TextUtils.isEmpty(adOffer.c())) {
                return 0;
            }
        }
        if (offer == null || placementModel == null) {
            return 0;
        }
        if (offer.l()) {
            return 4;
        }
        boolean hasInteraction = offer.I();
        boolean hasLanding = (!TextUtils.isEmpty(offer.y())
                || !TextUtils.isEmpty(
                offer.c(offer.p())));
        if (hasInteraction && hasLanding) {
            return 3;
        } else if (hasInteraction) {
            return 2;
        } else if (hasLanding) {
            return 1;
        } else {
            return 4;
        }
    }
}
