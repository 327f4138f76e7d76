/*
 * Hosts MainActivity under Robolectric and feeds it commands from stdin, or from the file named by
 * the console.script property. main sets that property from its first argument, runs the single
 * run() test through JUnitCore, prints failure traces and exits with 0 or 1. run() starts the
 * servers, launches the activity and, for each non-empty line, echoes it, runs command() and then
 * settle(). A failing command only prints a line starting with "!", and the loop goes on. current
 * follows the activity on top, and toasts and scripts record how much output has been printed, so
 * settle() prints only what is new.
 */
package com.pridevio.xjgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): plays the Android host and the game's JS side. Not a test.
 * Lines: a bridge call (Login, Pay {json}, ...), "tap X" (id name, text or "box" for a check box), "type N text" (N-th field),
 * "back", "wait S", "sim on". Prints each SendToJs message, each toast and the top screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConsole {

    private Activity current;
    /**
     * toasts is compared with ShadowToast's running total; scripts is an index into the engine's
     * script list.
     */
    private int toasts, scripts;

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("console.script", args[0]);
        }
        org.junit.runner.Result result = new JUnitCore().run(AppConsole.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppHarness.server();
        com.rich.carrier.TokenExchangeServer.start();
        AppHarness.reset(false);
        current = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        String script = System.getProperty("console.script");
        BufferedReader in = new BufferedReader(script == null ? new InputStreamReader(System.in) : new FileReader(script));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            // Splits at the first space only, so the argument keeps its own spaces, as in a Pay
            // JSON or a typed text.
            String[] parts = line.split(" ", 2);
            String arg = parts.length > 1 ? parts[1] : null;
            try {
                command(parts[0], arg);
            } catch (Throwable e) {
                System.out.println("! " + e);
            }
            settle();
        }
    }

    private void command(String name, String arg) throws Exception {
        // Taken before the command runs, so taps and typing act on the screen printed by the
        // previous settle.
        View top = AppHarness.top(current);
        switch (name) {
            case "tap":
                // tap tries an id name first, then the word box, then visible text. If the name is
                // none of these, find returns null, performClick throws, and run() prints the
                // error.
                View view = byId(top, arg);
                (view != null ? view : arg.equals("box") ? AppHarness.box(top) : AppHarness.find(top, arg)).performClick();
                break;
            case "type":
                String[] typed = arg.split(" ", 2);
                // The index counts from 1 over visible fields in tree order. Without any text the
                // field is cleared; a bad index throws.
                fields(top, new ArrayList<>()).get(Integer.parseInt(typed[0]) - 1).setText(typed.length > 1 ? typed[1] : "");
                break;
            case "back":
                // A dialog that is showing receives the back press first; otherwise the current
                // activity does.
                if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                    ShadowDialog.getLatestDialog().onBackPressed();
                } else {
                    current.onBackPressed();
                }
                break;
            case "wait":
                // Seconds may be fractional: "wait 1.5" advances the main looper by 1500 ms.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(arg) * 1000)));
                break;
            // Ignores its argument. It sets up a ready SIM with a fixed number and operator,
            // grants READ_PHONE_STATE and reports a connected mobile network.
            case "sim":
                Context app = RuntimeEnvironment.getApplication();
                shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
                shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13812345678");
                shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
                shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("中国移动");
                shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                        ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
                break;
            default:
                // Any other word is taken as a bridge method name. A non-null return value is
                // printed after "=".
                Object result = ((MainActivity) current).getEngine().callNative(name, arg);
                if (result != null) {
                    System.out.println("= " + result);
                }
        }
    }

    /** Lets the app run a while, starts the activities it asked for, then prints what changed. */
    private void settle() throws Exception {
        // Thirty rounds of idling the main looper with a real 10 ms sleep between them, so work
        // posted from other threads during the sleep runs in a later round.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The for-result record is taken only when some activity was started, so both queues
            // advance together.
            ShadowActivity.IntentForResult asked = next == null ? null : shadowOf(current).getNextStartedActivityForResult();
            if (next != null && next.getComponent() != null) {
                Activity caller = current;
                // The started activity becomes current and is built from the intent, so it
                // receives the extras.
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                if (current.isFinishing() && asked.requestCode >= 0) { // a page that answers at once returns its result
                    shadowOf(caller).receiveResult(next, shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
                    current = caller;
                }
            }
        }
        // JS messages are printed only while a MainActivity with an engine is on top. Otherwise
        // the index goes back to 0.
        if (current instanceof MainActivity && ((MainActivity) current).getEngine() != null) {
            List<String> js = ((MainActivity) current).getEngine().scripts;
            for (; scripts < js.size(); scripts++) {
                System.out.println("JS " + js.get(scripts));
            }
        } else {
            scripts = 0;
        }
        // Only the latest toast is printed, even if several appeared since the last settle.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
        StringBuilder screen = new StringBuilder();
        texts(AppHarness.top(current), screen);
        // Prints the activity's simple class name followed by its visible texts.
        System.out.println("screen [" + current.getClass().getSimpleName() + "]" + screen);
    }

    private static View byId(View root, String name) {
        // getIdentifier returns 0 for an unknown name; the caller then falls back to box or text.
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /**
     * Depth-first through child order, collecting visible EditTexts only. The "type" command
     * counts its index in this order.
     */
    private static List<EditText> fields(View view, List<EditText> list) {
        if (view instanceof EditText && view.isShown()) {
            list.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), list);
            }
        }
        return list;
    }

    /**
     * Hidden views are skipped together with their children. Fields print as {text|hint}, buttons
     * as [text] and other non-empty TextViews as plain text. EditText and Button both extend
     * TextView, so they are checked first.
     */
    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText) {
            out.append(" {").append(((EditText) view).getText()).append("|").append(((EditText) view).getHint()).append("}");
        } else if (view instanceof Button) {
            out.append(" [").append(((Button) view).getText()).append("]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
