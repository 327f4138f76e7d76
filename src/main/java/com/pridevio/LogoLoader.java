/*
 * Shows a placeholder drawable at once. For http(s) URLs it then downloads the image on a new
 * thread and swaps the image in on the UI thread. Any failure is only logged and leaves the
 * placeholder in place.
 */
package com.pridevio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.pridevio.sdk.utils.MappingDerUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台加载图片，加载不到时显示占位图 xj_logo_placeholder
 */
public class LogoLoader {
    public static void loadLogo(final Activity activity, final ImageView imageView, final String url) {
        imageView.setImageResource(MappingDerUtil.getResource(activity, "drawable", "xj_logo_placeholder"));
        // A null or non-http URL keeps the placeholder; the startsWith check also admits https.
        if (url == null || !url.startsWith("http")) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Sets a 3000 ms connect timeout; timeouts and I/O errors land in the catch
                    // below.
                    conn.setConnectTimeout(3000);
                    try (InputStream in = conn.getInputStream()) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                        // decodeStream returns null for data it cannot decode, which leaves the
                        // placeholder.
                        if (bitmap != null) {
                            // Views may only be changed on the UI thread, so the bitmap is posted
                            // there.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageBitmap(bitmap);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    com.fenmevel.core.common.Log.d("logo " + url + ": " + e);
                }
            }
        }).start();
    }
}
