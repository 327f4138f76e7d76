/*
 * Robolectric tests of the pay flow. Each test logs in and sends a Pay bridge call with the PAY
 * JSON, which leads to the pay screen, the billing activity started for a result, and the order
 * kept in OrderRoutes.orders. record() wraps YLManager's SDK callback in a proxy that records each
 * onPayResult code before forwarding every call; it runs after login and before Pay.
 * BillingActivity.setPaid decides whether the billing page reports a payment. tearDown resets it
 * and the router property, because both outlive a single test.
 */
package com.pridevio;

import static com.pridevio.xjgame.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenmevel.core.YJAPI;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.model.PayBean;
import com.pridevio.xjgame.MainActivity;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.stream.Collectors;

import billing.BillingActivity;
import sdkserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Written with single quotes, which are replaced by double quotes to form the JSON. Amount "6"
     * appears on the pay screen as 金额：6元 and in the order as money 6.
     */
    static final String PAY = ("{'productName':'60 gems','productDes':'gems','amount':'6','productCount':'1','productId':'p1','cpOrderNo':'c1','cpExt':'x',"
            + "'playerInfo':{'roleId':'r1','roleName':'Ann','roleLevel':'3','serverId':'s1','serverName':'S1','vip':'0'}}").replace('\'', '"');
    /**
     * onPayResult codes in the order they arrive, one per finished or abandoned Pay.
     */
    private final List<Integer> codes = new ArrayList<>();
    private MainActivity game;
    private View screen;

    @Before
    public void setUp() throws Exception {
        reset(false);
    }

    @After
    public void tearDown() {
        BillingActivity.setPaid(false);
        System.clearProperty("pridevio.routers");
    }

    @Test
    public void payBeforeLoginAsksToLogIn() throws Exception {
        launch().getEngine().callNative("Pay", PAY);
        assertEquals("请先登录游戏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidPaymentFailsAndOrderStaysUnpaid() throws Exception {
        loginAndPay();
        assertNotNull(find(screen, "商品：60 gems"));
        assertNotNull(find(screen, "金额：6元"));
        JSONObject order = payWith("微信支付", true);
        waitFor(() -> find(screen, "支付未完成") != null);
        assertEquals(List.of(-150), codes);
        // money, pay_status and delivered joined by spaces. optInt gives 0 when delivered is
        // absent, so "6 0 0" means an unpaid, undelivered order of 6.
        assertEquals("6 0 0", order.getString("money") + " " + order.getInt("pay_status") + " " + order.optInt("delivered"));
    }

    @Test
    public void paidPaymentIsVerifiedAndDelivered() throws Exception {
        BillingActivity.setPaid(true);
        loginAndPay();
        JSONObject order = payWith("支付宝", true);
        waitFor(() -> find(screen, "支付成功") != null);
        assertEquals(List.of(-153), codes);
        // A verified payment leaves pay_status 1 and delivered 1.
        assertEquals("1 1", order.getInt("pay_status") + " " + order.optInt("delivered"));
    }

    @Test
    public void leavingPayPageOrClosingScreenReportsClosed() throws Exception {
        loginAndPay();
        JSONObject order = payWith("微信支付", false);
        waitFor(() -> find(screen, "支付已取消") != null);
        assertEquals(0, order.getInt("pay_status"));
        // A second Pay, closed with 关闭, records another -1. Leaving the billing page and closing
        // the screen therefore report the same code.
        game.getEngine().callNative("Pay", PAY);
        click(top(game), "关闭");
        assertEquals(List.of(-1, -1), codes);
    }

    @Test
    public void orderWithPayDomainSerializes() throws Exception {
        // A PayBean read from JSON with a nested domain object must serialise without throwing; no
        // other assertion is made.
        PayBean order = HttpClient.fromJson(new JSONObject("{'out_trade_no':'o1','domain':{'pay':'p'}}"), PayBean.class);
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(order);
    }

    @Test
    public void channelPayOrdersUnderChannelAndDeliversOnlyVerified() throws Exception {
        // The same channel setup as ChannelAndReportsTest.launch(true), with the channel login
        // done inline.
        System.setProperty("pridevio.routers", "channel.StandInRouters");
        YJAPI.getInstance().initApplication(RuntimeEnvironment.getApplication());
        game = launch();
        YJAPI.getInstance().getLoginManager().beforeNoticeShown = false;
        game.getEngine().callNative("Login", null);
        String name = "c" + System.nanoTime();
        ((EditText) find(top(game), "渠道账号")).setText(name);
        click(top(game), "登录");
        waitFor(() -> YLManager.getInstance().getUserBean() != null);
        record();
        game.getEngine().callNative("Pay", PAY);
        // The first Pay goes through unpaid. setPaid(true) then applies only to the second Pay.
        waitFor(() -> codes.size() == 1);
        BillingActivity.setPaid(true);
        game.getEngine().callNative("Pay", PAY);
        // Orders under this channel account, sorted by id, must read "0 0, 1 1": the first is
        // unpaid and undelivered, the second is paid and delivered.
        waitFor(() -> OrderRoutes.orders.values().stream().filter(o -> name.equals(o.optString("channelId")))
                .sorted(Comparator.comparingInt(o -> o.optInt("id"))).map(o -> o.optInt("pay_status") + " " + o.optInt("delivered"))
                .collect(Collectors.joining(", ")).equals("0 0, 1 1"));
        assertEquals(List.of(-150, -153), codes);
    }

    private void loginAndPay() throws Exception {
        game = launch();
        // Registers a fresh user over HttpClient, bypassing the login UI, then waits for the
        // session before hooking the callback and paying.
        new HttpClient().login("/user/register", Map.of("username", "pay" + System.nanoTime(), "password", "secret1"), new LoginResultHandler(new PhoneLoginTask(game, YJAPI.getInstance().getLoginManager())));
        waitFor(() -> YLManager.getInstance().getUserBean() != null);
        record();
        game.getEngine().callNative("Pay", PAY);
        // The screen is taken right after Pay, so it is the pay page that payWith and the asserts
        // look in.
        screen = top(game);
    }

    private void record() {
        YJAPI.SDKCallBack app = YLManager.getInstance().sdkCallBack;
        // Every SDKCallBack method passes through to the original callback. onPayResult also has
        // its first argument appended to codes.
        YLManager.getInstance().sdkCallBack = (YJAPI.SDKCallBack) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{YJAPI.SDKCallBack.class}, (p, m, args) -> {
            if (m.getName().equals("onPayResult")) {
                codes.add((Integer) args[0]);
            }
            return m.invoke(app, args);
        });
    }

    /** The host runs the billing page (or the user leaves it) and returns its result. */
    private JSONObject payWith(String way, boolean billingAnswers) throws Exception {
        // Taps the payment method and waits for an activity started for result with request code
        // 50000. The assignment inside the condition captures that intent.
        click(screen, way);
        Intent[] started = new Intent[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(game).getNextStartedActivityForResult();
            return next != null && next.requestCode == 50000 && (started[0] = next.intent) != null;
        });
        // When billing answers, BillingActivity is built from the captured intent and its result
        // code is returned to the game. Otherwise RESULT_CANCELED is returned, as when the user
        // leaves the page.
        Activity billing = billingAnswers ? Robolectric.buildActivity(BillingActivity.class, started[0]).setup().get() : null;
        shadowOf(game).receiveResult(started[0], billing == null ? Activity.RESULT_CANCELED : shadowOf(billing).getResultCode(), null);
        // The order is looked up by the out_trade_no extra of the billing intent.
        return OrderRoutes.orders.get(started[0].getStringExtra("out_trade_no"));
    }
}
