package com.pridevio;

/**
 * type 为请求类型：2007 登录，4003 订单，3006 账号
 */
public interface FailureListener {
    void onFailure(int type, int code, String message);
}
