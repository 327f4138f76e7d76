/*
 * Holder for one login result handed to SDKCallBack.onLoginResult: a status code, user id, user
 * name and sign, each written through a setter with no checks.
 */
package com.fenmevel.core;

/**
 * 登录结果：code 0 为成功
 */
public class YJToken {
    /**
     * An int defaults to 0, so a token whose code was never set reads as success.
     */
    private int code;
    private String userID;
    private String username;
    private String sign;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
