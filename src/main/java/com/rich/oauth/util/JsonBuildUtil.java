/*
 * Builds a JSON string holding a resultCode and a resultDesc.
 */
package com.rich.oauth.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuildUtil {

    public static String getJsonString(int resultCode, String resultDesc) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", resultCode);
            // A null description removes the key, so (0, null) yields {"resultCode":0}, while (0,
            // "ok") gives both keys.
            json.put("resultDesc", resultDesc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
