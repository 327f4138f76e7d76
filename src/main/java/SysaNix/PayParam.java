/*
 * Carries callType "Pay" and callRet, written as JSON by GParam.ToJson.
 */
package SysaNix;

public class PayParam extends GParam {
    public String callType = "Pay";
    public int callRet;
}
