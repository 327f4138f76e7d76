/*
 * Sends the token and operator as login parameters to /user/token through HttpClient.login,
 * passing the caller's callback through unchanged.
 */
package com.pridevio;

import java.util.HashMap;

/**
 * 一键登录：用换取到的 token 在 SDK 服务器登录，新号码由服务器注册
 */
public class TokenLoginRequest {
    public void login(String token, String operator, LoginCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("operator", operator);
        new HttpClient().login("/user/token", params, callback);
    }
}
