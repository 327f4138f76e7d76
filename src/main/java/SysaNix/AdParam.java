/*
 * Serializes with Gson to JSON holding callType "Ad", callRet and an int adPosId, taken from the
 * runtime object.
 */
package SysaNix;

import com.google.gson.Gson;

public class AdParam extends GParam {
    public String callType = "Ad";
    public int callRet;
    public int adPosId;

    @Override
    public String ToJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
