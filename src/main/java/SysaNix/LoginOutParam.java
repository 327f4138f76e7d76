/*
 * Carries callType "LoginOut" and callRet, written as JSON by GParam.ToJson.
 */
package SysaNix;

public class LoginOutParam extends GParam {
    public String callType = "LoginOut";
    public int callRet;
}
