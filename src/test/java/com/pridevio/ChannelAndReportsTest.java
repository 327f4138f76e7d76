package com.pridevio;

import static com.pridevio.xjgame.AppHarness.click;
import static com.pridevio.xjgame.AppHarness.find;
import static com.pridevio.xjgame.AppHarness.lastJs;
import static com.pridevio.xjgame.AppHarness.top;
import static com.pridevio.xjgame.AppHarness.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenmevel.core.YJAPI;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.model.PayBean;
import com.pridevio.sdk.activity.PermissionsActivity;
import com.pridevio.sdk.base.MWChannels;
import com.pridevio.sdk.callback.LoginCallBack;
import com.pridevio.sdk.callback.PayStatusCallBack;
import com.pridevio.sdk.plugins.XJChannels;
import com.pridevio.xjgame.AppHarness;
import com.pridevio.xjgame.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import SysaNix.CacheUtils;
@RunWith(RobolectricTestRunner.class)
public class ChannelAndReportsTest {

    private MainActivity game;
    /**
     * Built from nanoTime so that reports and accounts left on the shared test server by earlier
     * tests cannot match this test's lookups.
     */
    private final String name = "u" + System.nanoTime();

    @Before
    public void setUp() throws Exception {
        AppHarness.reset(false);
    }

    @After
    public void tearDown() {
        System.clearProperty("pridevio.routers");
    }

    /**
     * Sets the router property, then reinitialises YJAPI with the Robolectric application, then
     * launches. With false, only the launch happens, on the state reset left.
     */
    private void launch(boolean standIns) throws Exception {
        if (standIns) {
            System.setProperty("pridevio.routers", "channel.StandInRouters");
            YJAPI.getInstance().initApplication(RuntimeEnvironment.getApplication());
        }
        game = AppHarness.launch();
        // Set to false after launch. channelLogin then types into the channel account field
        // without first closing a notice, as LoginTest has to.
        YJAPI.getInstance().getLoginManager().beforeNoticeShown = false;
    }

    private void js(String method, String arg) throws Exception {
        game.getEngine().callNative(method, arg);
    }

    /**
     * Opens login through the bridge, types the shared name into the field hinted 渠道账号 and taps
     * 登录. It then polls until YLManager holds a user, because the login result arrives later.
     */
    private void channelLogin() throws Exception {
        js("Login", null);
        ((EditText) find(top(game), "渠道账号")).setText(name);
        click(top(game), "登录");
        waitFor(() -> YLManager.getInstance().getUserBean() != null);
    }

    /**
     * Logs in or registers, chosen by path, straight over HttpClient with the shared name and a
     * fixed password, bypassing the UI. The result goes through LoginResultHandler to a
     * PhoneLoginTask bound to this game.
     */
    private void login(String path) {
        HashMap<String, String> p = new HashMap<>();
        p.put("username", name);
        p.put("password", "secret1");
        new HttpClient().login(path, p, new LoginResultHandler(new PhoneLoginTask(game, YJAPI.getInstance().getLoginManager())));
    }

    /**
     * roleId carries the shared name so reported() can find the role. uploadInfoType is spliced in
     * unquoted, as a JSON number; the tests use 0 and 2.
     */
    private void upload(int type) throws Exception {
        js("UploadPlayInfo", "{\"roleId\":\"" + name + "\",\"roleLevel\":\"3\",\"vip\":\"1\",\"roleCreateTime\":\"9\",\"uploadInfoType\":" + type + "}");
    }

    /**
     * True if any report of the given kind has field key equal to the shared name and field event
     * equal to event. optString gives an empty string for a missing field, which never equals the
     * non-empty name.
     */
    private boolean reported(String kind, String key, String event) {
        return AppHarness.server.reports(kind).stream().anyMatch(r -> name.equals(r.optString(key)) && event.equals(r.optString("event")));
    }

    /**
     * Taps 确认 and expects System.exit(0). A temporary SecurityManager turns the exit into a
     * SecurityException that carries the status. The finally block puts the previous manager back
     * even when an assertion fails.
     */
    private void assertConfirmEndsApp() {
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission check, so only exit is intercepted while this manager
            // is installed.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(top(game), "确认");
            // Reached only if the tap returns without the app trying to exit.
            fail("app kept running");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
    }

    @Test
    public void channelPluginLogsInSwitchesAndExits() throws Exception {
        launch(true);
        channelLogin();
        assertTrue(lastJs(game, "InitPlatformSDK", 1).contains("\"username\":\"standin_" + name + "\""));
        waitFor(() -> reported("behavior", "uid", "channelLogin"));
        js("ChangeAccout", null);
        // ChangeAccout opens a choice. Tapping 切换账号 must produce a second InitPlatformSDK message
        // with callType LoginOut.
        click(top(game), "切换账号");
        assertTrue(lastJs(game, "InitPlatformSDK", 2).contains("\"callType\":\"LoginOut\""));
        // A role upload before ExitGame; the channel's own confirm text must then be on screen.
        upload(0);
        js("ExitGame", null);
        assertNotNull(find(top(game), "确认退出游戏？"));
        assertConfirmEndsApp();
    }

    @Test
    public void playerInfoReachesRoleHooksStatisticsAndServerAfterLogin() throws Exception {
        launch(true);
        // Before login the upload is refused, and the latest toast carries exactly this text.
        upload(0);
        assertEquals("please login frist", ShadowToast.getTextOfLatestToast());
        channelLogin();
        upload(0);
        // Uploads of type 0 and 2 must together yield role events role2 and role3 and media events
        // createRole and loginRole. Which type yields which event is left open here.
        upload(2);
        waitFor(() -> reported("role", "roleId", "role2") && reported("role", "roleId", "role3"));
        waitFor(() -> reported("mediaReport", "roleId", "createRole") && reported("mediaReport", "roleId", "loginRole"));
    }

    @Test
    public void exitSubmitsRoleLoginThenConfirmDialogCancelsOrEndsApp() throws Exception {
        launch(false);
        login("/user/register");
        // The returned message is not used; the call makes the test go on only once the first
        // login message has reached JS.
        lastJs(game, "InitPlatformSDK", 1);
        upload(0);
        js("ExitGame", null);
        // ExitGame itself submits a role3 report while the confirm dialog is still open.
        waitFor(() -> reported("role", "roleId", "role3"));
        // Cancel must close the dialog. The second ExitGame then ends the app once it is
        // confirmed.
        click(top(game), "取消");
        assertNull(find(top(game), "确认要退出游戏吗？"));
        js("ExitGame", null);
        assertConfirmEndsApp();
    }

    @Test
    public void deleteAccountCancelsItLogsOutAndFailsWhenLoggedOut() throws Exception {
        launch(false);
        login("/user/register");
        lastJs(game, "InitPlatformSDK", 1);
        // Deleting while logged in must log out, which sends the second message as LoginOut, and
        // must toast success.
        js("DeleteAccount", null);
        assertTrue(lastJs(game, "InitPlatformSDK", 2).contains("\"callType\":\"LoginOut\""));
        assertTrue(ShadowToast.showedToast("注销成功"));
        // Logging in again with the deleted account is refused with 账号已注销. The DeleteAccount that
        // follows finds no session and toasts 请先登录.
        login("/user/login");
        waitFor(() -> ShadowToast.showedToast("账号已注销"));
        js("DeleteAccount", null);
        waitFor(() -> ShadowToast.showedToast("请先登录"));
    }

    @Test
    public void permissionScreenAsksForItsPermissionAndPassesTheResultOn() {
        // A one-element array, so the anonymous channel below can store the request code it
        // receives.
        int[] passed = {0};
        // Registers a channel whose only working method records the code passed to
        // onRequestPermissionsResult.
        XJChannels.getInstance().addYyChannels(new MWChannels() {
            public void login(Activity activity, LoginCallBack callBack) {}
            public void switchAccountLogin() {}
            public void pay(YLPayParams params, PayBean payBean, PayStatusCallBack callBack) {}
            public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
                passed[0] = code;
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionsActivity.class).putExtra("permission", Manifest.permission.READ_PHONE_STATE);
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        // Answers with result 0, which is PackageManager.PERMISSION_GRANTED, using the exact code
        // and permissions the screen requested.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        // The screen must store state 1, pass code 100101 on to the registered channel and finish
        // itself.
        assertEquals(1, PermissionState.getState());
        assertEquals(100101, passed[0]);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void clearCacheLogsAndDeletesEveryEntryOfTheTree() throws Exception {
        File root = Files.createTempDirectory("cache").toFile();
        // Builds the tree a/b/c.txt under a fresh temporary root.
        new File(root, "a/b").mkdirs();
        new File(root, "a/b/c.txt").createNewFile();
        CacheUtils.ClearCache(root.getPath());
        List<String> logs = ShadowLog.getLogsForTag("LayaBox").stream().map(l -> l.msg).collect(Collectors.toList());
        // The LayaBox log must name a, b and c.txt in that order, so each directory is logged
        // before its contents. The root itself is kept but left empty.
        assertEquals(List.of("deleteRecursive: a", "deleteRecursive: b", "deleteRecursive: c.txt"), logs);
        assertArrayEquals(new String[0], root.list());
    }
}
