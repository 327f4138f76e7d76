package channel;

import com.pridevio.sdk.connector.IRouteLoad;

import java.util.HashMap;

/**
 * Stand-in router for the channel and media statistics stand-ins; only a run's pridevio.routers
 * setting names it, so the shipped app keeps the TopOn router alone.
 */
public class StandInRouters implements IRouteLoad {

    @Override
    public void onInitStatistics(HashMap<String, Object> routes) {
        routes.put("StandInStatistics", new StandInStatistics());
    }

    @Override
    public void onInitADs(HashMap<String, Object> routes) {
    }

    @Override
    public void onInitChannels(HashMap<String, Object> routes) {
        routes.put("StandInChannel", new StandInChannel());
    }
}
