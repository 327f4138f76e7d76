/*
 * Creates plugins from route classes named in a bundled text file plus a system property.
 * getPluginInstance has loadRoutes instantiate every named route and fill three fresh maps, then
 * keeps only the values of the requested type from one of them. Nothing is cached, so every call
 * instantiates all routes again.
 */
package com.pridevio.sdk.plugins;

import com.pridevio.sdk.base.MWADs;
import com.pridevio.sdk.base.MWChannels;
import com.pridevio.AppUtils;
import com.pridevio.sdk.connector.IRouteLoad;
import com.pridevio.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Desc : 按路由创建插件。路由类名来自设置：assets/pridevio_routers.txt（每行一个）
 * 以及系统属性 pridevio.routers（逗号分隔，运行时追加）。
 */
public class PluginFactory {

    /**
     * 每次调用都按路由新建插件
     */
    public static <T> List<T> getPluginInstance(Class<T> clazz) {
        HashMap<String, Object> statistics = new HashMap<>(), ads = new HashMap<>(), channels = new HashMap<>();
        loadRoutes(statistics, ads, channels);
        // MWADs picks the ad map and MWChannels the channel map; any other type reads the
        // statistics map.
        HashMap<String, Object> routes = clazz == MWADs.class ? ads : clazz == MWChannels.class ? channels : statistics;
        List<T> list = new ArrayList<>();
        for (Object plugin : routes.values()) {
            if (clazz.isInstance(plugin)) {
                list.add(clazz.cast(plugin));
            }
        }
        return list;
    }

    private static void loadRoutes(HashMap<String, Object> statistics, HashMap<String, Object> ads, HashMap<String, Object> channels) {
        // Property entries such as a.R,b.R become extra lines, so both sources are split the same
        // way.
        String names = AppUtils.readFile(AppUtils.getContext(), "pridevio_routers.txt")
                + "\n" + System.getProperty("pridevio.routers", "").replace(',', '\n');
        for (String name : names.split("\n")) {
            if (name.trim().isEmpty()) {
                continue;
            }
            try {
                IRouteLoad route = (IRouteLoad) Class.forName(name.trim()).getDeclaredConstructor().newInstance();
                route.onInitStatistics(statistics);
                route.onInitADs(ads);
                route.onInitChannels(channels);
            } catch (Exception e) {
                LogUtil.e("route %s: %s", name, e);
            }
        }
    }
}
