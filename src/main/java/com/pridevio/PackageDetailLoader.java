/*
 * Holds one shared instance whose load starts a package-detail request on a new HttpClient and
 * passes the callback straight through to it.
 */
package com.pridevio;

import android.app.Activity;

import com.fenmevel.core.model.PackageDetailBean;

/**
 * 从 SDK 服务器取包详情，失败时结果为 null
 */
public class PackageDetailLoader {
    private static final PackageDetailLoader instance = new PackageDetailLoader();

    public static PackageDetailLoader getInstance() {
        return instance;
    }

    public void load(Activity activity, PackageCallback<PackageDetailBean> callback) {
        new HttpClient().loadPackageDetail(callback);
    }
}
