/*
 * Process-wide singleton of mutable SDK state shared by YJAPI, HttpClient and the dialogs. It
 * holds the package details, which set the two hide flags and drive isInitMediaSDK; the current
 * user, whose uid HttpClient adds to requests; the current page and channel info; and a floating
 * icon added to that page's content view. Values are written through public fields or setters
 * without locking.
 */
package com.fenmevel.core;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenmevel.core.model.PackageDetailBean;
import com.fenmevel.core.model.UserBean;
import com.pridevio.LogoLoader;
import com.pridevio.PayDialog;

/**
 * SDK 运行状态：包详情、当前用户、当前页面和浮标
 */
public class YLManager {

    private static final YLManager instance = new YLManager();

    public YJAPI.SDKCallBack sdkCallBack;
    public PackageDetailBean packageDetailBean;
    public UserBean userBean;
    /**
     * Starts true; while it is true YJAPI.onCreate redirects to the splash page and initSDK does
     * nothing.
     */
    public boolean isSplash = true;
    /**
     * Both flags stay false until setPackageDetailBean derives them.
     */
    public boolean isHidePhoneSupplierRegistration;
    public boolean isHideAccountLogin;

    private Activity activity;
    private String channelId, channelName;
    private YLUserExtraData ylUserExtraData;
    /**
     * Current icon, or null after hideFloat; showFloat checks whether it is still attached.
     */
    private ImageView floatView;

    public static YLManager getInstance() {
        return instance;
    }

    public void setSdkCallBack(YJAPI.SDKCallBack sdkCallBack) {
        this.sdkCallBack = sdkCallBack;
    }

    public PackageDetailBean getPackageDetailBean() {
        return packageDetailBean;
    }

    /**
     * hide_reg_type 中 rapid 为 "1" 时隐藏一键登录，account 为 "1" 时隐藏账号注册
     */
    public void setPackageDetailBean(PackageDetailBean packageDetailBean) {
        this.packageDetailBean = packageDetailBean;
        // "1".equals tolerates a null value, so anything other than "1" keeps the option shown,
        // but packageDetailBean and its hide_reg_type must not be null. Example: rapid "1" and
        // account "0" set only isHidePhoneSupplierRegistration.
        isHidePhoneSupplierRegistration = "1".equals(packageDetailBean.getHide_reg_type().getRapid());
        isHideAccountLogin = "1".equals(packageDetailBean.getHide_reg_type().getAccount());
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    /**
     * Only the user is dropped; package details, page, channel and icon stay.
     */
    public void clear() {
        userBean = null;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setYLUserExtraData(YLUserExtraData ylUserExtraData) {
        this.ylUserExtraData = ylUserExtraData;
    }

    /**
     * 包详情中对应媒体的 reporttype 不为空时初始化该媒体统计
     */
    public boolean isInitMediaSDK(String sdkType) {
        // Before package details are loaded, no media statistics are approved.
        if (packageDetailBean == null) {
            return false;
        }
        PackageDetailBean.SDKType type;
        // A switch on a String throws NullPointerException for null, so sdkType must not be null;
        // unknown names give false.
        switch (sdkType) {
            case "jrtt": type = packageDetailBean.getJRTT(); break;
            case "gdt": type = packageDetailBean.getGDT(); break;
            case "ks": type = packageDetailBean.getKS(); break;
            case "baidu": type = packageDetailBean.getBaiDu(); break;
            case "uc": type = packageDetailBean.getUC(); break;
            case "taptap": type = packageDetailBean.getTaptap(); break;
            case "wechat": type = packageDetailBean.getWechat(); break;
            default: return false;
        }
        // The chosen entry must be non-null; "gdt" with reporttype "" gives false, and any
        // non-empty value gives true.
        return !type.getReporttype().isEmpty();
    }

    public void showFloat() {
        if (activity != null) {
            showFloat(activity);
        }
    }

    /**
     * 浮标显示在页面左上角，已显示时不重复添加
     */
    public void showFloat(Activity activity) {
        // An icon still attached is kept; one that was removed from its parent is replaced by a
        // new view.
        if (floatView != null && floatView.getParent() != null) {
            return;
        }
        floatView = new ImageView(activity);
        LogoLoader.loadLogo(activity, floatView, packageDetailBean == null ? null : packageDetailBean.getFloat_icon());
        // 48 dp converted to pixels: at density 2.0 the icon is 96 by 96 pixels, at 3.0 it is 144
        // by 144.
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatView, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START));
    }

    public void hideFloat() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        // Cleared even when it was not attached, so the next showFloat always builds a fresh view.
        floatView = null;
    }

    /**
     * 支付页面返回（requestCode 50000）
     */
    public void setonActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        PayDialog.onPayReturn(activity, resultCode, intent);
    }
}
