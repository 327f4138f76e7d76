/*
 * Carries callType "ExitGame" and callRet, written as JSON by GParam.ToJson.
 */
package SysaNix;

public class ExitGameParam extends GParam {
    public String callType = "ExitGame";
    public int callRet;
}
