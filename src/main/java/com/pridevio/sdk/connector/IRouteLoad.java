/*
 * Contract for route classes that fill three name-keyed plugin maps: statistics, ads and channels.
 */
package com.pridevio.sdk.connector;

import java.util.HashMap;

/**
 * @Desc : 插件路由，把插件按名字放入对应的表
 */
public interface IRouteLoad {
    void onInitStatistics(HashMap<String, Object> routes);

    void onInitADs(HashMap<String, Object> routes);

    void onInitChannels(HashMap<String, Object> routes);
}
