/*
 * Checks the PlayAd native call after a full launch. With ads enabled, the JS side gets callRet 1
 * once the ad dialog shows, 5 after the ad is clicked and 8 after Close. With watch_ad switched
 * off in the server data, the answer is callRet 0.
 */
package com.pridevio.xjgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    /**
     * The ad request sends position "1001" as a string plus player info; the first reply echoes
     * adPosId as the number 1001.
     */
    private static final String AD = "{\"adPosId\":\"1001\",\"playerInfo\":{\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"3\",\"serverId\":\"s1\",\"serverName\":\"S1\",\"vip\":\"0\"}}";

    @Before
    public void setUp() throws Exception {
        AppHarness.reset(false);
    }

    @Test
    public void playAdRewardsWithThePositionThenReportsTheClose() throws Exception {
        MainActivity game = AppHarness.launch();
        game.getEngine().callNative("PlayAd", AD);
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("{\"callType\":\"Ad\",\"callRet\":1,\"adPosId\":1001}", json(AppHarness.lastJs(game, "PlayAd", 1)));
        AppHarness.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ad placeholder (p1001)");
        assertTrue(AppHarness.lastJs(game, "PlayAd", 2).contains("\"callRet\":5"));
        AppHarness.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close");
        assertTrue(AppHarness.lastJs(game, "PlayAd", 3).contains("\"callRet\":8"));
    }

    @Test
    public void playAdWithWatchAdOffAnswersError() throws Exception {
        SdkServer server = AppHarness.server();
        String detail = server.packageDetail;
        // The server's package detail JSON text is edited before launch and restored in finally.
        // The replace needs an exact text match, spacing included; if nothing matches, the test
        // runs with ads still on.
        server.packageDetail = detail.replace("\"watch_ad\": {\"status\": 1", "\"watch_ad\": {\"status\": 0");
        try {
            MainActivity game = AppHarness.launch();
            game.getEngine().callNative("PlayAd", AD);
            assertTrue(AppHarness.lastJs(game, "PlayAd", 1).contains("\"callRet\":0"));
        } finally {
            server.packageDetail = detail;
        }
    }

    /**
     * Keeps the text from the first '{' through the last '}', so a script like f("PlayAd",{...})
     * yields just the JSON object.
     */
    private static String json(String script) {
        return script.substring(script.indexOf('{'), script.lastIndexOf('}') + 1);
    }
}
