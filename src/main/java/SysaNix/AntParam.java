/*
 * Carries callType "AntiAddiction", an isAdult string and callRet, written as JSON by
 * GParam.ToJson.
 */
package SysaNix;

public class AntParam extends GParam {
    public String callType = "AntiAddiction";

    public String isAdult;

    public int callRet;
}
