/*
 * Holds process-wide SDK configuration in one shared instance. init stores the activity and, on
 * its first call only, parses pridevio_config.json into the id fields, reads package info and,
 * below Android 6.0, the telephony device id. The fields start as empty strings or "0" until the
 * file is read. A parse failure is only printed, so keys read before the failing one keep their
 * new values and the rest keep their defaults.
 */
package com.pridevio;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

/**
 * Process-wide configuration read from the bundled pridevio_config.json. The getters below return
 * an empty string in place of a null field.
 */
public class SdkConfig {

    /**
     * Created eagerly, so every caller shares the same values for the whole process.
     */
    public static SdkConfig instance = new SdkConfig();

    public static SdkConfig getInstance() {
        return instance;
    }
    public Activity activity;
    public String gameId, deviceId, adId, pkgId;
    public String statisticsAppId, statisticsAppName, statisticsSerialNumber;

    public SdkConfig() {
        gameId = "";
        deviceId = "";
        adId = "";
        pkgId = "";
        // Statistics values start as "0" instead of empty until the config file is read.
        statisticsAppId = "0";
        statisticsAppName = "0";
        statisticsSerialNumber = "0";
    }

    /**
     * Unlike the other getters, this one returns a null field as null.
     */
    public String getAdId() {
        return adId;
    }

    public String getGameId() {
        return gameId == null ? "" : gameId;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getStatisticsAppId() {
        return statisticsAppId == null ? "" : statisticsAppId;
    }

    public String getStatisticsAppName() {
        return statisticsAppName == null ? "" : statisticsAppName;
    }

    public String getStatisticsSerialNumber() {
        return statisticsSerialNumber == null ? "" : statisticsSerialNumber;
    }

    public String getPkgId() {
        return pkgId == null ? "" : pkgId;
    }


    // true until init has run once
    public static boolean firstInit = true;

    /**
     * 初始化SDK配置
     */
    public void init(Activity activity) {
        this.activity = activity;
        // The static flag makes the file and device reads happen once per process, even across
        // later activities; later calls only replace the stored activity.
        if (firstInit) {

            loadConfig(activity);

            readPackageName(activity);
            readVersionInfo(activity);
            

            // Depends on this.activity being set above, because loadDeviceId reads the telephony
            // service from it.
            initLegacyDevice(activity);
            firstInit = false;
        }
    }

    public final void initLegacyDevice(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            initDeviceInfo();
        }
    }

    public final void readPackageName(Activity activity) {
        activity.getPackageName();
    }

    public final void readVersionInfo(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        try {
            String versionName = pm.getPackageInfo(activity.getPackageName(), 0).versionName;
            String displayName = String.valueOf(activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化DeviceID
     */
    public void initDeviceInfo() {
        loadDeviceId();
    }

    /**
     * 初始化DeviceID
     */
    public final void loadDeviceId() {
        // Below Android 10 the telephony id is read; on newer versions deviceId keeps its current
        // value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            TelephonyManager telephonyManager = (TelephonyManager) this.activity.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = telephonyManager.getDeviceId();
        }
    }

    /**
     * 加载JSON格式配置
     *
     * @param context Any Context
     */
    public void loadConfig(Context context) {

        String ret =  AppUtils.readFile(context, "pridevio_config.json");

        try {
            JSONObject proConfig = new JSONObject(ret);
            // getString throws on a missing key, and the keys are read in this order: a file
            // without pkgId still sets gameId and adId, but all statistics fields keep their
            // defaults.
            gameId = proConfig.getString("gameid");
            adId = proConfig.getString("adId");
            pkgId = proConfig.getString("pkgId");
            String pId = proConfig.getString("pId");
            statisticsAppId = proConfig.getString("statisticsAppId");
            statisticsAppName = proConfig.getString("statisticsAppName");
            statisticsSerialNumber = proConfig.getString("statisticsSerialNumber");
            String csjAppId = proConfig.getString("csjAppId");
            String csjRewardVideoId = proConfig.getString("csjRewardVideoId");
            String txAppId = proConfig.getString("txAppId");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
