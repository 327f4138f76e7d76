/*
 * Static helpers sharing one application context stored by init, which YJAPI.initApplication
 * calls, plus channel lookup, Gson serialization and UTF-8 text reading.
 */
package com.pridevio;

import android.content.Context;

import com.google.gson.Gson;
import com.pridevio.sdk.plugins.XJChannels;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AppUtils {

    private static Context context;

    public static void init(Context appContext) {
        // getApplicationContext keeps no page alive even when an Activity is passed in.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 渠道号来自渠道插件，没有渠道插件时为空串
     */
    public static String getChannel() {
        return XJChannels.getInstance().sdkChannelNumber();
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * 读取 assets 下的文本文件，不存在时为空串
     */
    public static String readFile(Context context, String name) {
        // Any failure, a missing file included, yields ""; HttpClient then fails to parse it and
        // falls back to an empty server address.
        try (InputStream in = context.getAssets().open(name)) {
            return read(in);
        } catch (Exception e) {
            return "";
        }
    }

    public static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        // Bytes are decoded only after all reads finish, so a multi-byte character split across
        // two 4096-byte reads stays intact.
        return out.toString("UTF-8");
    }
}
