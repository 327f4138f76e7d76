/*
 * Holds a nested PlatformPlayerInfo and two string ids, built from JSON by Parse; null or empty
 * input returns null.
 */
package SysaNix;

import com.google.gson.Gson;

public class AdInfo {
    public PlatformPlayerInfo playerInfo;
    public String adPosId;
    public String cpOrderNo;

    public static AdInfo Parse(String jsonStr) {
        if (jsonStr == null || jsonStr.isEmpty()) {
            return null;
        }

        Gson gson = new Gson();

        return gson.fromJson(jsonStr, AdInfo.class);
    }
}
