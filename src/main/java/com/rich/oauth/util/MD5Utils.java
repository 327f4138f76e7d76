/*
 * Signs a parameter map with MD5 over its entries, joined in TreeMap key order, with the key
 * appended at the end.
 */
package com.rich.oauth.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class MD5Utils {

    /**
     * Lower-case hex MD5 of "k1=v1&k2=v2&...&" in key order followed by the key.
     */
    public static String getDigest(TreeMap<String, String> map, String key, String charset) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Each pair ends with &, so the key follows directly: {b=2, a=1} with key K hashes
            // "a=1&b=2&K"; null values become "null".
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append(key);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(Charset.forName(charset)))) {
                // %02x prints a signed byte as its unsigned value padded to two lowercase digits,
                // so -1 becomes ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
