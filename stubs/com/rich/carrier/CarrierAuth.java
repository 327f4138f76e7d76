// Stand-in for the carrier's one-tap login layer on the phone: init, pre-login (masked line number), the auth page and the carrier token.
package com.rich.carrier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rich.oauth.core.UIConfigBuild;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import rich.CheckBoxListener;
import rich.CheckedListener;
import rich.PageEnterCallback;
import rich.ResultHandler;
import rich.RetryHandler;

public class CarrierAuth {
    private static final String KEY = "carrier-stand-in";
    private static Dialog page;
    private static int requestCode;

    public static JSONObject init(Context context, String appId) {
        return appId == null || appId.isEmpty() ? json("resultCode", 102203, "resultDesc", "appId为空") : json("resultCode", 103000, "resultDesc", "成功");
    }

    public static void getPhoneInfo(Context context, ResultHandler handler) {
        handler.handleResult(++requestCode, phoneResult(context, false));
    }

    /**
     * Shows the auth page. Login with the box checked answers the carrier token; the back key
     * answers 200020 (cancelled).
     */
    public static void loginAuth(final Activity activity, final UIConfigBuild c, final ResultHandler handler, PageEnterCallback pageEnter,
                                 final CheckBoxListener checkBoxListener, final CheckedListener checkedListener) {
        final Dialog dialog = new Dialog(activity, c.authPageWindowMode ? c.authPageWindowThemeId : android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        if (c.authContentView != null) {
            root.addView(c.authContentView, new FrameLayout.LayoutParams(-1, -1));
        }
        TextView number = new TextView(activity);
        number.setText(phoneResult(activity, false).optString("securityphone"));
        number.setTextColor(c.numberColor);
        number.setTextSize(c.numberSize);
        number.setTypeface(c.numberBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        root.addView(number, params(activity, -2, -2, Gravity.CENTER_HORIZONTAL | Gravity.TOP, c.numberOffsetX, c.numberOffsetY, 0, 0));

        Button login = new Button(activity);
        login.setText(c.loginBtnText);
        login.setTextSize(c.loginBtnTextSize);
        login.setTextColor(c.loginBtnTextColor);
        login.setTypeface(c.loginBtnTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (c.loginBtnBg != 0) {
            login.setBackgroundResource(c.loginBtnBg);
        }
        root.addView(login, params(activity, dp(activity, c.loginBtnWidth), dp(activity, c.loginBtnHight), Gravity.CENTER_HORIZONTAL | Gravity.TOP,
                c.logBtnMarginLeft, c.logBtnOffsetY, c.logBtnMarginLeft, 0));

        LinearLayout privacy = new LinearLayout(activity);
        privacy.setGravity(c.isGravityCenter ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        final CheckBox box = new CheckBox(activity);
        box.setChecked(c.protocolSelected);
        box.setOnCheckedChangeListener((button, checked) -> checkedListener.onCheckedChanged(checked));
        TextView text = new TextView(activity);
        text.setTextSize(c.privacyTextSize);
        text.setTextColor(c.clauseBaseColor);
        text.setText(privacyText(activity, c));
        text.setMovementMethod(LinkMovementMethod.getInstance());
        privacy.addView(box, dp(activity, c.checkBoxImageWidth), dp(activity, c.checkBoxImageheight));
        privacy.addView(text);
        root.addView(privacy, params(activity, -1, -2, Gravity.BOTTOM, c.privacyMarginLeft, 0, c.privacyMarginLeft, c.privacyOffsetY_B));

        login.setOnClickListener(v -> {
            if (!box.isChecked()) {
                checkBoxListener.onCheckBoxClick(activity, json("isChecked", false));
                return;
            }
            handler.handleResult(++requestCode, phoneResult(activity, true));
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> {
            page = null;
            handler.handleResult(++requestCode, json("resultCode", 200020, "resultDesc", "用户取消登录"));
        });
        if (c.authPageWindowMode) {
            Window window = dialog.getWindow();
            window.setLayout(dp(activity, c.authPageWindowWith), dp(activity, c.authPageWindowHight));
            window.setGravity(c.authPageWindowBottom == 1 ? Gravity.BOTTOM : Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = dp(activity, c.authPageWindowOffsetX);
            attributes.y = dp(activity, c.authPageWindowOffsetY);
            window.setAttributes(attributes);
        }
        dialog.show();
        page = dialog;
        pageEnter.onPageEnter("200087", json("resultCode", "200087", "resultDesc", "授权页已拉起"));
    }

    public static void quitAuthPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    /**
     * The line number a carrier token was issued for, or null when the token is not one of ours.
     */
    public static String numberOf(String token) {
        return verify(KEY, token);
    }

    /**
     * 200022 without an active network, 200005 without a readable line number, else 103000 with
     * the masked number (and the token when asked).
     */
    private static JSONObject phoneResult(Context context, boolean withToken) {
        String number = "";
        try {
            // Reads the number stored for the SIM through TelephonyManager, whereas real one-tap
            // login learns the number from the carrier network.
            number = String.valueOf(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number()).replaceAll("\\D", "");
        } catch (SecurityException e) {
            // no READ_PHONE_STATE permission
        }
        if (number.length() > 11) {
            number = number.substring(number.length() - 11);
        }
        if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
            return json("resultCode", 200022, "resultDesc", "无网络");
        }
        if (number.length() != 11) {
            return json("resultCode", 200005, "resultDesc", "无法读取本机号码");
        }
        String masked = number.substring(0, 3) + "****" + number.substring(7);
        // The token is an HMAC of the number made on the phone under a fixed key, whereas a real
        // carrier token is issued by the carrier's servers.
        return withToken ? json("resultCode", 103000, "resultDesc", "成功", "securityphone", masked, "token", sign(KEY, number))
                : json("resultCode", 103000, "resultDesc", "成功", "securityphone", masked);
    }

    private static CharSequence privacyText(final Activity activity, final UIConfigBuild c) {
        String terms = "《" + ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName() + "认证服务条款》";
        SpannableString text = new SpannableString(c.privacyContentText.replace("$$运营商条款$$", terms));
        int start = text.toString().indexOf(terms);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(c.clauseColor), start, start + terms.length(), 0);
        }
        for (final String[] protocol : new String[][]{{c.protocolName, c.protocolUrl}, {c.secondProtocolName, c.secondProtocolUrl}}) {
            start = protocol[0] == null ? -1 : text.toString().indexOf(protocol[0]);
            if (start < 0) {
                continue;
            }
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    new RetryHandler(activity, c, protocol[0], protocol[1]).show();
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(c.clauseColor);
                }
            }, start, start + protocol[0].length(), 0);
        }
        return text;
    }

    private static FrameLayout.LayoutParams params(Context context, int width, int height, int gravity, int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, gravity);
        params.setMargins(dp(context, left), dp(context, top), dp(context, right), dp(context, bottom));
        return params;
    }

    private static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    static JSONObject json(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /**
     * number + "." + HMAC-SHA256(key, number) in hex.
     */
    static String sign(String key, String number) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder(number).append('.');
            for (byte b : mac.doFinal(number.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String verify(String key, String token) {
        int dot = token == null ? -1 : token.indexOf('.');
        return dot > 0 && token.equals(sign(key, token.substring(0, dot))) ? token.substring(0, dot) : null;
    }
}
