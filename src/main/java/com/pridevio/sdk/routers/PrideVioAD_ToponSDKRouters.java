/*
 * Registers ad routes for TopOn: onInitADs stores a new TopOnSDK object under the key "TopOnSDK",
 * while the statistics and channel hooks add nothing.
 */
package com.pridevio.sdk.routers;

import com.pridevio.oher.sdk.TopOnSDK;
import com.pridevio.sdk.connector.IRouteLoad;

import java.util.HashMap;

public class PrideVioAD_ToponSDKRouters implements IRouteLoad {

    @Override
    public void onInitStatistics(HashMap<String,Object> routes) {

    }

    @Override
    public void onInitADs(HashMap<String, Object> routes) {
        routes.put("TopOnSDK",new TopOnSDK());
    }

    @Override
    public void onInitChannels(HashMap<String,Object> routes) {

    }
}
