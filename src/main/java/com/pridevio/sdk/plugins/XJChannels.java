/*
 * Routes the SDK's MWChannels calls to channel plugins held in one shared instance.
 * attachBaseContext loads the plugin list from PluginFactory, and addYyChannels can append more.
 * attachBaseContext, onApplicationInit and init go to every plugin in list order, while every
 * other call goes only to the first plugin. With no plugins each call does nothing,
 * sdkChannelNumber returns an empty string and isSupportMethod returns false. attachBaseContext
 * has to run before the other calls, since it replaces the list they read.
 */
package com.pridevio.sdk.plugins;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.YLUserExtraData;
import com.fenmevel.core.model.PayBean;
import com.pridevio.sdk.base.MWChannels;
import com.pridevio.sdk.base.ReportData;
import com.pridevio.sdk.callback.ExitCallBack;
import com.pridevio.sdk.callback.IGmTopupCallback;
import com.pridevio.sdk.callback.LoginCallBack;
import com.pridevio.sdk.callback.MethodPasserCallback;
import com.pridevio.sdk.callback.PayStatusCallBack;
import com.pridevio.sdk.callback.ServerCanEnterCallBack;
import com.pridevio.sdk.callback.StatusCallBack;
import com.pridevio.sdk.constant.FunctionType;

import java.util.ArrayList;
import java.util.List;

public class XJChannels implements MWChannels {

    /**
     * Registered plugins; index 0 receives every single-target call. It can become null after
     * attachBaseContext, which is why each method checks for null first.
     */
    private List<MWChannels> sdkChannels = new ArrayList<>();

    /**
     * Created eagerly; the private constructor leaves getInstance as the only way to reach it, so
     * all callers share one sdkChannels list.
     */
    private static final XJChannels XJ_CHANNELS=new XJChannels();

    private XJChannels(){}

    public static XJChannels getInstance() {
        return XJ_CHANNELS;
    }

    @Override
    public void attachBaseContext(Application application) {
        // Empties the previous list before it is dropped, so channels added earlier with
        // addYyChannels are discarded. For example, adding channel A and then calling
        // attachBaseContext with a factory that returns [B] leaves only [B].
        if(sdkChannels!=null){
            sdkChannels.clear();
        }
        // The factory result replaces the list outright. A null result leaves sdkChannels null
        // until addYyChannels or isPrideVioSDK creates a new list.
        sdkChannels = PluginFactory.getPluginInstance(MWChannels.class);
        // Only the freshly loaded plugins are attached here; channels appended later with
        // addYyChannels never receive attachBaseContext from this class.
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            for (MWChannels channel : sdkChannels) {
                channel.attachBaseContext(application);
            }
        }
    }

    @Override
    public void onApplicationInit(Application application, String... params) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            for (MWChannels channel : sdkChannels) {
                channel.onApplicationInit(application,params);
            }
        }
    }

    /**
     * Appends to the end of the list. If the factory already supplied [B], adding A gives [B, A],
     * and A then receives only onApplicationInit and init, not login, pay or the lifecycle calls
     * that go to index 0.
     */
    public void addYyChannels(MWChannels mwChannels){
        if (sdkChannels == null) {
            sdkChannels = new ArrayList<>();
        }
        sdkChannels.add(mwChannels);
    }

    /**
     * Returns true when no channel plugin is registered, for example when the factory returned
     * null or an empty list. As a side effect a null list is replaced by an empty one, so later
     * addYyChannels and dispatch calls see a non-null list.
     */
    public boolean isPrideVioSDK(){
        if (sdkChannels == null) {
            sdkChannels = new ArrayList<>();
        }
        return sdkChannels.size()<=0;
    }

    /**
     * Fans out like onApplicationInit: every plugin is initialised with the same arguments in list
     * order, and an exception from one plugin stops the loop before the remaining ones.
     */
    @Override
    public void init(Activity activity, boolean debug, ReportData reportData, String... params) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            for (MWChannels channel : sdkChannels) {
                channel.init(activity, debug, reportData, params);
            }
        }
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        // From here on each method forwards to sdkChannels.get(0) only; the isEmpty check prevents
        // an IndexOutOfBoundsException when nothing is registered.
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).login(activity, loginCallBack);
        }
    }

    @Override
    public void pay(YLPayParams params, PayBean payBean, PayStatusCallBack payStatusCallBack) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).pay(params, payBean, payStatusCallBack);
        }
    }

    @Override
    public void subscriptionProductStatus(Activity activity, YLPayParams params, StatusCallBack statusCallBack) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).subscriptionProductStatus(activity, params, statusCallBack);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void switchAccountLogin() {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).switchAccountLogin();
        }
    }

    @Override
    public void creatingRole(YLUserExtraData ylUserExtraData) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).creatingRole(ylUserExtraData);
        }
    }

    @Override
    public void loginRole(YLUserExtraData ylUserExtraData) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).loginRole(ylUserExtraData);
        }
    }

    @Override
    public void levelLog(YLUserExtraData ylUserExtraData) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).levelLog(ylUserExtraData);
        }
    }

    @Override
    public String sdkChannelNumber() {
        // Returns the first plugin's channel number, or an empty string when no plugin is
        // registered.
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            return sdkChannels.get(0).sdkChannelNumber();
        }
        return "";
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // False with no plugins, so every optional method counts as unsupported until a channel is
        // loaded.
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            return sdkChannels.get(0).isSupportMethod(methodName);
        }
        return false;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // Lifecycle callbacks reach only the first plugin; a second registered channel does not
        // see activity state changes through this class.
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onCreate(activity, savedInstanceState);
        }
    }

    @Override
    public void onStart(Activity activity) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onStart(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onPause(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onStop(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onRestart(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onDestroy(activity);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onNewIntent(intent);
        }
    }

    @Override
    public void exitGame(ExitCallBack exitCallBack) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).exitGame(exitCallBack);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onConfigurationChanged(config);
        }
    }

    @Override
    public void serverCanEnter(String serviceId, String roleId, ServerCanEnterCallBack serverCanEnterCallBack) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).serverCanEnter(serviceId, roleId, serverCanEnterCallBack);
        }
    }

    @Override
    public void openGMStore(FunctionType functionType, Activity activity, IGmTopupCallback iGmTopupCallback) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).openGMStore(functionType, activity, iGmTopupCallback);
        }
    }

    @Override
    public void agreementStatus(boolean agreed) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).agreementStatus(agreed);
        }
    }

    @Override
    public void addChannelRecoveryViewCallback(MethodPasserCallback channelRecoveryViewCallback) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).addChannelRecoveryViewCallback(channelRecoveryViewCallback);
        }
    }
}
