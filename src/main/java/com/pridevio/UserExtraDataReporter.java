/*
 * Flattens one role record into string parameters and reports it as a role event whose name
 * carries the data type.
 */
package com.pridevio;

import android.app.Activity;

import com.fenmevel.core.YLUserExtraData;

import java.util.HashMap;

/**
 * 角色数据上报到 SDK 服务器
 */
public class UserExtraDataReporter {
    private final Activity activity;

    public UserExtraDataReporter(Activity activity) {
        this.activity = activity;
    }

    public void report(YLUserExtraData data) {
        HashMap<String, String> params = new HashMap<>();
        // Numbers go through String.valueOf, so every value in the map is a string.
        params.put("dataType", String.valueOf(data.getDataType()));
        params.put("serverId", data.getServerID());
        params.put("serverName", data.getServerName());
        params.put("roleId", data.getRoleID());
        params.put("roleName", data.getRoleName());
        params.put("roleLevel", String.valueOf(data.getRoleLevel()));
        params.put("vip", String.valueOf(data.getVip()));
        // The event name appends the data type, so type 2 gives role2.
        new HttpClient().reportEvent("role", "role" + data.getDataType(), params);
    }
}
