/*
 * Reports register, role and level events, tagged with the first init parameter as appId, through
 * the ReportData given at init; before init, events are dropped.
 */
package channel;

import android.app.Activity;

import com.fenmevel.core.YLUserExtraData;
import com.pridevio.sdk.base.MWStatistics;
import com.pridevio.sdk.base.ReportData;

import java.util.HashMap;

/**
 * Stand-in for a media statistics SDK (type jrtt), which can't be had here: it sends each event
 * through the ReportData it got at init, and nothing before init.
 */
public class StandInStatistics implements MWStatistics {

    private ReportData reportData;
    private String appId;

    @Override
    public String sdkType() {
        return "jrtt";
    }

    @Override
    public void init(Activity activity, boolean debug, ReportData reportData, String... params) {
        this.reportData = reportData;
        appId = params.length > 0 ? params[0] : "";
    }

    @Override
    public void registered(String type, String uid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("uid", uid);
        send("register", map);
    }

    @Override
    public void creatingRole(YLUserExtraData data) {
        send("createRole", role(data));
    }

    @Override
    public void loginRole(YLUserExtraData data) {
        send("loginRole", role(data));
    }

    @Override
    public void levelLog(YLUserExtraData data) {
        send("levelUp", role(data));
    }

    private static HashMap<String, String> role(YLUserExtraData data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("roleId", data.getRoleID());
        map.put("serverId", data.getServerID());
        map.put("roleLevel", String.valueOf(data.getRoleLevel()));
        return map;
    }

    private void send(String event, HashMap<String, String> map) {
        if (reportData != null) {
            map.put("appId", appId);
            reportData.report(event, map);
        }
    }
}
