/*
 * Sink through which plugins send a named event with string parameters.
 */
package com.pridevio.sdk.base;

import java.util.HashMap;

/**
 * @Desc : 插件数据上报
 */
public interface ReportData {
    void report(String event, HashMap<String, String> params);
}
