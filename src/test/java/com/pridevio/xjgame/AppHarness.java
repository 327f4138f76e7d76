/*
 * Boots the app under Robolectric the way a user would and gives tests helpers to drive it.
 * launch() starts the launcher MainActivity and takes the agreement-splash intent it queued. It
 * accepts the agreement dialog if one shows, advances the clock so the splash queues the game
 * intent, then opens that MainActivity and waits for its engine. server() keeps one SDK server in
 * a static field and points the app at it through a system property. reset() clears singleton SDK
 * state between tests. waitFor, find, click and top poll the looper and search view trees.
 */
package com.pridevio.xjgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevel.core.YJAPI;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.fragment.AgreementSplashActivity;
import com.pridevio.LoginManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import sdkserver.SdkServer;

/** Starts the app from its launcher against the SDK server stand-in, and drives it as a user would. */
public final class AppHarness {

    /**
     * Public and static so a test can edit the running server's data (RewardVideoTest changes
     * packageDetail) and so the server starts only on first use.
     */
    public static SdkServer server;

    /**
     * The property is set on every call, not only at start, because a test can point it at a dead
     * port; the next server() call points it back at the shared URL.
     */
    public static SdkServer server() throws Exception {
        if (server == null) {
            server = SdkServer.start();
        }
        System.setProperty("pridevio.server", server.url);
        return server;
    }

    /** Fresh SDK state, as after a new process start; the saved account and agreement stay. */
    public static void reset(boolean sim) throws Exception {
        // Setting isSplash back to true undoes tests that turn it off to start MainActivity
        // directly; clearing the two beans forces user and package data to be loaded again.
        YLManager m = YLManager.getInstance();
        m.isSplash = true;
        m.userBean = null;
        m.packageDetailBean = null;
        m.hideFloat();
        // Reflection replaces YJAPI's private sdk field with a new LoginManager, dropping login
        // state from the previous test; if the field is renamed this throws NoSuchFieldException.
        Field sdk = YJAPI.class.getDeclaredField("sdk");
        sdk.setAccessible(true);
        sdk.set(YJAPI.getInstance(), new LoginManager());
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // reset(false) reports no SIM and reset(true) a ready SIM, through the telephony shadow.
        shadowOf(tm).setSimState(sim ? TelephonyManager.SIM_STATE_READY : TelephonyManager.SIM_STATE_ABSENT);
    }

    /** Launcher → agreement (agreed when shown) → splash → MainActivity with the engine up. */
    public static MainActivity launch() throws Exception {
        server();
        // This MainActivity is the launcher; Robolectric does not follow its startActivity, so the
        // agreement-splash intent is taken from the shadow application's queue and built by hand.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AgreementSplashActivity agreement = Robolectric.buildActivity(AgreementSplashActivity.class, splash).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog shows only when the agreement is still needed; the code waits until the
        // activity has stored agreementDialog, then clicks "同意" (agree) in it.
        if (dialog != null && dialog.isShowing()) {
            waitFor(() -> agreement.agreementDialog != null);
            click(dialog.getWindow().getDecorView(), "同意");
        }
        // Advancing the main looper clock by 7 s runs the splash's delayed work, which queues the
        // game intent that the next line takes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The engine appears only after init completes, so it is polled for rather than read right
        // after setup.
        waitFor(() -> activity.getEngine() != null);
        return activity;
    }

    /**
     * Polls the condition, idling the main looper each round so posted callbacks run, and sleeps
     * 10 ms so background threads can progress; after 10 s it throws AssertionError.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The last message the JS side got under key, waiting for it. */
    public static String lastJs(MainActivity activity, String key, int count) throws InterruptedException {
        // Waits until at least count scripts contain the key in double quotes, then returns the
        // last such script; with scripts [a("PlayAd"), b, c("PlayAd")] and count 2 it returns c,
        // or a later match if more arrived meanwhile.
        List<String> scripts = activity.getEngine().scripts;
        waitFor(() -> scripts.stream().filter(s -> s.contains("\"" + key + "\"")).count() >= count);
        return scripts.stream().filter(s -> s.contains("\"" + key + "\"")).reduce((a, b) -> b).get();
    }

    /**
     * Depth-first search in child order for the first TextView (Buttons and EditTexts included)
     * whose text or hint equals text exactly; null when none matches.
     */
    public static View find(View root, String text) {
        if (root instanceof TextView && (text.equals(String.valueOf(((TextView) root).getText())) || text.equals(String.valueOf(((TextView) root).getHint())))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first CheckBox, checking view itself before its children; null
     * when there is none.
     */
    public static android.widget.CheckBox box(View view) {
        if (view instanceof android.widget.CheckBox) {
            return (android.widget.CheckBox) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.CheckBox found = box(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Throws AssertionError when nothing matches. Otherwise it clicks the match and idles the main
     * looper, so work posted by the click handler is done before the caller checks the result.
     */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view " + text);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Uses the latest dialog Robolectric tracked only while it is still showing; otherwise it uses
     * the activity's own window.
     */
    public static View top(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }
}
