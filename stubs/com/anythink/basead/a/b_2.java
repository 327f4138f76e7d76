package com.anythink.basead.a;

import android.content.Context;
import android.content.Intent;

// Stand-in for the ad library (outside code). Opens an installed app by package; false when it has no launcher.
public class b_2 {
    public static boolean a(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                return false;
            }
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
