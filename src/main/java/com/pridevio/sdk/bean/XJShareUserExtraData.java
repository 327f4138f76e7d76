package com.pridevio.sdk.bean;

/**
 * @Desc : 分享参数
 */
public class XJShareUserExtraData {
}
