/*
 * Carries callType "Init" and callRet, written as JSON by GParam.ToJson.
 */
package SysaNix;

public class InitParam extends GParam {
    public String callType = "Init";
    public int callRet;
}
