/*
 * Wraps the private xj_sdk SharedPreferences file, which holds one string key for the saved
 * account and one boolean key for the agreement.
 */
package com.pridevio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本机保存的账号（UserBean 的 JSON）和协议同意状态
 */
public class PhoneUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xj_sdk", Context.MODE_PRIVATE);
    }

    public static String getSavedAccount(Context context) {
        // Returns an empty string when no account has been saved.
        return prefs(context).getString("account", "");
    }

    public static void saveAccount(Context context, String accountJson) {
        // apply writes asynchronously, and a later save replaces the earlier account.
        prefs(context).edit().putString("account", accountJson).apply();
    }

    public static boolean hasAcceptedAgreement(Context context) {
        // False until setAcceptedAgreement is called.
        return prefs(context).getBoolean("agreement", false);
    }

    public static void setAcceptedAgreement(Context context) {
        prefs(context).edit().putBoolean("agreement", true).apply();
    }
}
