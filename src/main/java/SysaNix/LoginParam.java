/*
 * Carries callType "Login", callRet and the user, session, channel, relogin and extension strings,
 * all written as JSON by GParam.ToJson.
 */
package SysaNix;

public class LoginParam extends GParam {
    public String callType = "Login";
    public int callRet;
    /**
     * sdk的用户id
     */
    public String uid;
    /**
     * sdk的session
     */
    public String session;
    /**
     * sdk的用户username
     */
    public String username;

    /**
     * 当前登录的渠道
     */
    public String channelId;

    public String needRelogin;

    /**
     * 拓展数据
     */
    public String ext;
}
