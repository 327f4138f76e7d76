/*
 * Static helpers for offer clicks: click-type codes, hand-off of a click to an IExHandler, click
 * processing wrapped in a runnable, per-type permission checks against an o setting, and
 * installed-app checks. a(int, m, j) is the main path: it routes ac offers to c and g.b handlers
 * and all other offers to i.a. For click type u on a k offer with e() == 1, it then checks whether
 * F() names an installed app.
 */
package com.anythink.basead.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.anythink.basead.g.c;
import com.anythink.core.api.IExHandler;
import com.anythink.core.common.f.ac;
import com.anythink.core.common.f.am;
import com.anythink.core.common.f.an;
import com.anythink.core.common.f.k;
import com.anythink.core.common.f.m;
import com.anythink.core.common.f.n;
import com.anythink.core.common.f.o;
import com.anythink.core.common.g.b;

public final class a_2 {

    /**
     * Click-type codes 1 to 36 passed as clickType; a(int, o) and the click runnable branch on
     * them.
     */
    public static final int a = 1;
    public static final int b_3 = 2;
    public static final int c_3 = 3;
    public static final int d_3 = 4;
    public static final int e = 5;
    public static final int f = 6;
    public static final int g_3 = 7;
    public static final int h = 8;
    public static final int i_3 = 9;
    public static final int j = 10;
    public static final int k = 11;
    public static final int l = 12;
    public static final int m = 13;
    public static final int n_3 = 14;
    public static final int o = 15;
    public static final int p = 16;
    public static final int q = 17;
    public static final int r = 18;
    public static final int s = 19;
    public static final int t = 20;
    public static final int u = 21;
    public static final int v = 22;
    public static final int w = 23;
    public static final int x = 24;
    public static final int y = 25;
    public static final int z = 26;
    public static final int A = 27;
    public static final int B = 28;
    public static final int C = 29;
    public static final int D = 30;
    public static final int E = 31;
    public static final int F = 32;
    public static final int G = 33;
    public static final int H = 34;
    public static final int I = 35;
    public static final int J = 36;

    /**
     * Returns true only when an IExHandler exists and handleOfferClick is reached without
     * throwing; any Throwable, a null context included, yields false.
     */
    public static boolean a(final Context context, final n unitGroupInfo, final m mOffer, final com.anythink.basead.c.e configuration, String placementId, b b) {
        try {
            IExHandler iExHandler = com.anythink.core.common.b.n.a().b();


            // The content passed on is configuration.c, or an empty string when the configuration
            // is null or its c is empty.
            String content = "";
            if (configuration != null && !TextUtils.isEmpty(configuration.c)) {
                content = configuration.c;
            }

            if (iExHandler != null) {
                final Context appContext = context.getApplicationContext();
                iExHandler.handleOfferClick(appContext,
                        unitGroupInfo,
                        mOffer,
                        placementId,
                        content,
                        new Runnable() {
                            @Override
                            public final void run() {
                                // The callback handed over only acts for am offers, calling a() on
                                // g's instance and then a(t(), offer).
                                if (mOffer instanceof am) {
                                    g.a(appContext).a();
                                    g.a(appContext).a(mOffer.t(), mOffer);
                                }
                            }
                        },
                        b);
                return true;
            }
        } catch (Throwable e) {
        }

        return false;

    }


    /**
     * Returns at once for offers whose Q() is true; otherwise the work is wrapped in a runnable
     * and handed with 13 to the b.b instance instead of being run here.
     */
    public static void a(final int clickType, final m offer, final com.anythink.basead.c.j callback) {
        if (offer.Q()) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                if (offer instanceof ac) {
                    ac savedOffer = (ac) offer;
                    boolean isTypeAllow = false;
                    // Without a p() setting the type check is skipped and isTypeAllow stays false.
                    if (offer.p() != null) {
                        isTypeAllow = a_2.a(clickType, offer.p());
                    }
                    // Type h (8) also gets a c handler built from d(), callback.a and isTypeAllow,
                    // ahead of the g.b handler that each ac offer gets.
                    if (clickType == h) {
                        new c(savedOffer.d(), callback.a, isTypeAllow).a(0, null);
                    }

                    com.anythink.basead.g.b clickHandler = new com.anythink.basead.g.b(clickType, savedOffer, callback.a);
                    clickHandler.a(callback.b);
                    clickHandler.a(0, null);

                } else {
                    // Any offer that is not an ac is cast to am here, so callers must pass one of
                    // the two types.
                    i.a(clickType, (am) offer, callback);
                }

                // Type u (21) on a k offer with e() == 1 checks F() against installed apps;
                // c(adOffer) on d's instance runs only when the app is installed, while ai() and
                // F() are called in both branches.
                if (clickType == u && offer instanceof k) {
                    k adOffer = (k) offer;
                    if (adOffer.e() == 1) {
                        Context context = com.anythink.core.common.b.n.a().f().getApplicationContext();

                        boolean isAppInstalled = com.anythink.core.common.o.i.a(context, adOffer.F());

                        if (isAppInstalled) {
                            adOffer.ai();
                            adOffer.F();
                            com.anythink.core.common.a.d.a().c(adOffer);
                        } else {
                            adOffer.ai();
                            adOffer.F();
                        }
                    }
                }
            }
        };

        com.anythink.core.common.o.b.b.a().a(runnable, 13);
    }


    /**
     * Types 1 to 5, 8 and 35 are allowed when setting.i() is 1, and type 9 when setting.j() is 1;
     * clickType 8 with i() == 1 gives true, while clickType 6 gives false whatever the setting.
     */
    public static boolean a(int clickType, o setting) {
        switch (clickType) {
            case a:
            case b_3:
            case c_3:
            case d_3:
            case e:
            case h:
            case I:
                return setting.i() == 1;

            case i_3:
                return setting.j() == 1;

            default:
                return false;
        }

    }

    /**
     * k offers are checked by their an setting, ac offers by their own flag.
     */
    private static boolean a(m offer, o offerPlcKey) {
        // A k offer paired with an o that is not an an falls through to false, as does any offer
        // that is neither k nor ac.
        if (offer instanceof k) {
            if (offerPlcKey instanceof an) {
                an plcSetting = (an) offerPlcKey;
                return plcSetting.aF() == 1;
            }

        } else if (offer instanceof ac) {
            ac savedOffer = (ac) offer;
            return savedOffer.c() == 1;

        }
        return false;
    }


    /**
     * getApplicationInfo throws for an unknown package, and the catch turns that into false; a
     * null context or empty name returns false before any lookup.
     */
    public static boolean a(Context context, String packagename) {
        if (context == null || TextUtils.isEmpty(packagename)) {
            return false;
        }

        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Throwable e) {
        }
        return false;

    }


    /**
     * Checks D() through core.basead.a.c with false as the third argument, then F() through b_2;
     * the first true wins, and an empty string skips its check.
     */
    public static boolean a(final Context context, m offer) {
        if (!TextUtils.isEmpty(offer.D())) {
            boolean isChecked = com.anythink.core.basead.a.c.a(context, offer.D(), false);
            if (isChecked) {
                return true;
            }
        }
        if (!TextUtils.isEmpty(offer.F())) {
            boolean isChecked = b_2.a(context, offer.F());
            if (isChecked) {
                return true;
            }
        }

        return false;
    }



    /**
     * Same installed-app branch the click runnable runs for type u, but without any click-type
     * check.
     */
    private static void a(m offer) {
        if (offer instanceof k) {
            k adOffer = (k) offer;
            if (adOffer.e() == 1) {
                Context context = com.anythink.core.common.b.n.a().f().getApplicationContext();

                boolean isAppInstalled = com.anythink.core.common.o.i.a(context, adOffer.F());

                if (isAppInstalled) {
                    adOffer.ai();
                    adOffer.F();
                    com.anythink.core.common.a.d.a().c(adOffer);
                } else {
                    adOffer.ai();
                    adOffer.F();
                }
            }
        }
    }
}
