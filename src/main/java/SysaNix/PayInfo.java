/*
 * Holds product, amount and order fields plus a nested PlatformPlayerInfo, read from JSON by Parse
 * through Gson; null or empty input returns null without parsing.
 */
package SysaNix;

import com.google.gson.Gson;

public class PayInfo {
    public String productName;
    public String productDes;
    public String amount;
    public String productCount;
    public String productId;
    public String cpOrderNo;
    public String cpExt;
    public String gameNotify;
    public PlatformPlayerInfo playerInfo;

    public static PayInfo Parse(String jsonStr) {
        if (jsonStr == null || jsonStr.isEmpty()) {
            return null;
        }

        Gson gson = new Gson();

        return gson.fromJson(jsonStr, PayInfo.class);
    }
}
