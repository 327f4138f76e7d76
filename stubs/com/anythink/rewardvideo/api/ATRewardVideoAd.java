package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

// Stand-in for the reward-video ad SDK (outside code). Shows a placeholder ad, not a real one.
public class ATRewardVideoAd {
    private final Handler a = new Handler(Looper.getMainLooper());
    private final String b;
    private ATRewardVideoListener c;
    private boolean d;

    public ATRewardVideoAd(Context context, String placementId) {
        b = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) { c = listener; }

    public boolean isAdReady() { return d; }

    /**
     * Unlike the real SDK, load fetches no ad; it checks init and the id, then reports on the main
     * thread.
     */
    public void load() {
        a.post(() -> {
            if (!ATSDK.isInited()) {
                c.onRewardedVideoAdFailed(new AdError("2002", "SDK not initialised"));
            } else if (TextUtils.isEmpty(b)) {
                c.onRewardedVideoAdFailed(new AdError("3001", "placement id is empty"));
            } else {
                d = true;
                c.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(b);
        if (!d) {
            c.onRewardedVideoAdPlayFailed(new AdError("4001", "ad not ready"), info);
            return;
        }
        d = false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView ad = new TextView(activity);
        ad.setText("Ad placeholder (" + b + ")");
        ad.setOnClickListener(v -> c.onRewardedVideoAdPlayClicked(info));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(ad);
        root.addView(close);
        dialog.setContentView(root);
        dialog.setOnDismissListener(di -> c.onRewardedVideoAdClosed(info));
        dialog.show();
        c.onRewardedVideoAdPlayStart(info);
        // Reward and play end follow at once, not after a video plays as in the SDK.
        a.post(() -> {
            c.onReward(info);
            c.onRewardedVideoAdPlayEnd(info);
        });
    }
}
