/*
 * Opens an asset as a stream and turns any failure into null; the caller must check for null and
 * close the stream.
 */
package com.pridevio;

import android.content.Context;

import java.io.InputStream;

public class AssetUtils {
    /**
     * 不存在时返回 null
     */
    public static InputStream openAsset(Context context, String name) {
        try {
            return context.getAssets().open(name);
        } catch (Exception e) {
            return null;
        }
    }
}
