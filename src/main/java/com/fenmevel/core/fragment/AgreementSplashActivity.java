/*
 * Shows asset images as full-window backgrounds, gates entry on the agreement dialog, then hands
 * off to the activity named in the launch intent. onCreate finishes at once if YJAPI has no
 * presenter. Otherwise it shows the agreement dialog when the agreement is not yet accepted, and
 * goes straight to setSplash when it is. Dismissing the dialog also calls setSplash, so both paths
 * enter the same chain: setSplash, then announcementSplash, then finish and jump. Each splash
 * stage waits 3000 ms on its image, or moves on at once if the image asset cannot be opened.
 */
package com.fenmevel.core.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;

import com.fenmevel.core.YJAPI;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.common.Log;
import com.fenmevel.core.model.PackageDetailBean;
import com.pridevio.AgreementDialog;
import com.pridevio.AppUtils;
import com.pridevio.AssetUtils;
import com.pridevio.HttpClient;
import com.pridevio.PhoneUtils;
import com.pridevio.PrivacyUrlView;

import java.io.IOException;
import java.io.InputStream;

public class AgreementSplashActivity extends Activity implements PrivacyUrlView {
    /**
     * Stays null when onCreate finishes early for a missing presenter. addPrivacyUrl dereferences
     * it, so that callback must come after onCreate has built the dialog.
     */
    public AgreementDialog agreementDialog;

    /**
     * Second splash stage and end of the chain. With both images present, the main activity starts
     * about 6000 ms after setSplash begins.
     */
    private void announcementSplash() {
        InputStream inputStream = AssetUtils.openAsset(this, "xj_announcement_splash_bg.png");
        if (inputStream != null) {
            Bitmap bm = BitmapFactory.decodeStream(inputStream);
            // The bitmap is fully decoded by this point, so the stream can be closed before the
            // image is used.
            try { inputStream.close(); } catch (IOException ignored) { }
            getWindow().setBackgroundDrawable(new BitmapDrawable(getResources(), bm));
            // The Runnable runs on the looper of the thread that created the Handler, which is the
            // UI thread during these lifecycle callbacks.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                    jump();
                }
            }, 3000);
        } else {
            finish();
            jump();
        }
    }

    /**
     * Copies the current configuration and pins fontScale to 1.0, so a system font size of, say,
     * 1.3 does not enlarge text here. The original configuration is left unchanged.
     */
    private static Context getConfigurationContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        return context.createConfigurationContext(configuration);
    }

    /**
     * Starts the class named by the "mainActivityName" extra. If that extra is missing or names no
     * activity, the exception is caught and logged, and nothing starts.
     */
    private void jump() {
        try {
            // Cleared before the launch attempt, so it is false even when the launch fails.
            YLManager.getInstance().isSplash = false;
            Intent mainIntent = new Intent();
            Log.d("jumpActivity:" + getIntent().getStringExtra("mainActivityName"));
            mainIntent.setComponent(new ComponentName(this, getIntent().getStringExtra("mainActivityName")));
            // An activity started from a context that is not an Activity needs this flag, and the
            // context returned by AppUtils.getContext() is used for the launch.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.getContext().startActivity(mainIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(e.getMessage());
        }
    }

    /**
     * First splash stage. It always continues to announcementSplash, either after the 3000 ms
     * delay or at once when its asset is missing.
     */
    private void setSplash() {
        InputStream inputStream = AssetUtils.openAsset(this, "xj_splash_bg.png");
        if (inputStream != null) {
            Bitmap bm = BitmapFactory.decodeStream(inputStream);
            try { inputStream.close(); } catch (IOException ignored) { }
            getWindow().setBackgroundDrawable(new BitmapDrawable(getResources(), bm));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    announcementSplash();
                }
            }, 3000);
        } else {
            announcementSplash();
        }
    }

    /**
     * PrivacyUrlView callback. It passes the protocol and privacy strings to the dialog exactly as
     * received, so either may be null.
     */
    public void addPrivacyUrl(PackageDetailBean packageDetailBean) {
        this.agreementDialog.setLinks(packageDetailBean.getProtocol(), packageDetailBean.getPrivacy());
    }

    /**
     * Wraps the base context before any resources load, so the fixed font scale applies to the
     * whole activity.
     */
    public void attachBaseContext(Context context) {
        super.attachBaseContext(getConfigurationContext(context));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a background straight away, so the window is not blank while the agreement check
        // runs.
        InputStream inputStream = AssetUtils.openAsset(this, "yl_splash_bg.png");
        if (inputStream != null) {
            getWindow().setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeStream(inputStream)));
            try { inputStream.close(); } catch (IOException ignored) { }
        }
        if (YJAPI.getInstance().getmPresenter() == null) {
            finish();
            return;
        }
        agreementDialog = new AgreementDialog(this);
        // Registers this activity as the HttpClient's view, which is the route by which
        // addPrivacyUrl can be called.
        new HttpClient().setView(this);
        // Both accepting and closing the dialog end in a dismissal, so either one continues into
        // the splash chain.
        agreementDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                setSplash();
            }
        });
        if (!PhoneUtils.hasAcceptedAgreement(AppUtils.getContext())) {
            agreementDialog.show();
        } else {
            setSplash();
        }
    }
}
