/*
 * Robolectric tests of one-tap login by phone number, with the token exchange answered locally by
 * TokenExchangeServer. setUp gives every test the same start: READ_PHONE_STATE granted, a random
 * 139 number, a SIM operator and a connected mobile network. It then launches the game, calls
 * Login and closes the notice, which leaves the carrier auth page as the latest dialog. page()
 * reads the latest dialog's decor view, so after a fall-back it sees the account login page shown
 * in its place.
 */
package com.pridevio;

import static com.pridevio.xjgame.AppHarness.click;
import static com.pridevio.xjgame.AppHarness.find;
import static com.pridevio.xjgame.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import com.fenmevel.core.YLManager;
import com.pridevio.xjgame.AppHarness;
import com.pridevio.xjgame.MainActivity;
import com.rich.carrier.TokenExchangeServer;
import com.rich.oauth.core.RichAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import rich.AuthResultCallback;
import rich.TokenRequester;

@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {

    private MainActivity game;

    @Before
    public void setUp() throws Exception {
        TokenExchangeServer.start();
        AppHarness.reset(true);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // 139 followed by eight digits between 10000000 and 99999998, giving an 11-digit number.
        shadowOf(tm).setLine1Number("139" + (10000000 + (int) (Math.random() * 89999999)));
        shadowOf(tm).setSimOperator("46000");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        game = AppHarness.launch();
        game.getEngine().callNative("Login", null);
        click(AppHarness.top(game), "关闭");
    }

    private View page() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private void assertAccountLogin() throws Exception {
        // The account page appears later; the wait ends as soon as 注册 is present.
        waitFor(() -> find(page(), "注册") != null);
        assertNotNull(find(page(), "账号登录"));
    }

    @Test
    public void authPageLogsTheNumberInAsNewAccountOnce() throws Exception {
        assertNotNull(find(page(), "手机认证服务由中国移动提供"));
        String number = ((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        // The page masks the fourth to seventh digits: for a number 13912345678 it shows
        // 139****5678.
        assertNotNull(find(page(), number.substring(0, 3) + "****" + number.substring(7)));
        // The page's check box is ticked before the one-tap button is pressed.
        AppHarness.box(page()).setChecked(true);
        click(page(), "本机号码一键登录");
        assertTrue(AppHarness.lastJs(game, "InitPlatformSDK", 1).contains("\"callRet\":0"));
        assertEquals(number, YLManager.getInstance().getUserBean().getMobile());
        assertEquals("当前手机号暂无注册记录，已注册为新账号，如有疑问，请联系客服", ShadowToast.getTextOfLatestToast());
        // Toast count after the first login. The repeat login with the same number must leave it
        // unchanged, so the new-account toast is shown only once.
        int toasts = ShadowToast.shownToastCount();
        game.getEngine().callNative("LoginOut", null);
        game.getEngine().callNative("Login", null);
        AppHarness.box(page()).setChecked(true);
        click(page(), "本机号码一键登录");
        // Third message, since the logout produced the second.
        AppHarness.lastJs(game, "InitPlatformSDK", 3);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void otherWayAndBackFallBackToAccountLogin() throws Exception {
        click(page(), "其他方式登录");
        assertAccountLogin();
        // After dismissing, checkPreLogin reopens the auth page directly. Its navigation return
        // button must also fall back to account login.
        ShadowDialog.getLatestDialog().dismiss();
        OneTapLoginManager.getInstance().checkPreLogin(game, OneTapLoginManager.getInstance().fallbackCallback);
        page().findViewById(com.pridevio.xjgame.R.id.cmcc_ouath_navi_return).performClick();
        assertAccountLogin();
    }

    @Test
    public void preLoginAndTokenExchangeFailuresFallBackToAccountLogin() throws Exception {
        Dialog auth = ShadowDialog.getLatestDialog();
        // Sends a token the exchange cannot accept. The failure must close the auth dialog and
        // show account login.
        new TokenRequester().requestToken("1400000001", "not-a-carrier-token", "t1", "2", new AuthResultCallback(RichAuth.getInstance()));
        assertAccountLogin();
        assertTrue(!auth.isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // With no line number set, pre-login itself fails and also falls back.
        shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(null);
        OneTapLoginManager.getInstance().checkPreLogin(game, OneTapLoginManager.getInstance().fallbackCallback);
        assertAccountLogin();
    }
}
