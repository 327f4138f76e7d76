/*
 * Robolectric tests of the SDK's own login flow, driven through the JS bridge of MainActivity.
 * Each test checks the InitPlatformSDK messages sent to JS, YLManager's user, toasts, alert
 * messages and the number of children under the content view. call() invokes a bridge method with
 * a null argument and then does one waitFor on a condition that is already true. Views are found
 * by hint or text through AppHarness. The SMS test changes the shared server's package detail and
 * System.out, and restores both in a finally block.
 */
package com.pridevio;

import static com.pridevio.xjgame.AppHarness.click;
import static com.pridevio.xjgame.AppHarness.find;
import static com.pridevio.xjgame.AppHarness.lastJs;
import static com.pridevio.xjgame.AppHarness.top;
import static com.pridevio.xjgame.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevel.core.YLManager;
import com.fenmevel.core.model.UserBean;
import com.pridevio.xjgame.AppHarness;
import com.pridevio.xjgame.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private MainActivity a;

    @Before
    public void setUp() throws Exception {
        AppHarness.reset(false);
    }

    private void call(String name) throws Exception {
        a.getEngine().callNative(name, null);
        // The condition holds at once; the call is there only for what waitFor does on a pass
        // before the caller continues.
        waitFor(() -> true);
    }

    private void type(String hint, String text) {
        ((TextView) find(top(a), hint)).setText(text);
    }

    /**
     * String.valueOf turns a null message into the text "null" instead of throwing.
     */
    private String alert() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * The tests expect 2 here while the float is attached next to the game view, and 1 once it is
     * removed.
     */
    private int content() {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount();
    }

    /** Login (notice first) → quick register → LoginParam, real-name, float; LoginOut; Login → saved account in one tap. */
    @Test
    public void registerVerifyLogoutThenSavedAccountOneTap() throws Exception {
        a = AppHarness.launch();
        call("Login");
        assertEquals("欢迎来到游戏，开服活动进行中。", alert());
        click(top(a), "关闭");
        click(top(a), "一键注册");
        String login = lastJs(a, "InitPlatformSDK", 1);
        UserBean user = YLManager.getInstance().getUserBean();
        // callRet must be 0 and the uid must be that of the user YLManager now holds. The login
        // string serves as the failure message.
        assertTrue(login, login.contains("\"callRet\":0") && login.contains("\"uid\":\"" + user.getUid() + "\""));
        // The float is attached, and there is no 稍后认证 button, so real-name entry cannot be
        // postponed in this setup.
        assertEquals(2, content());
        assertNull(find(top(a), "稍后认证"));
        type("真实姓名", "张三");
        type("身份证号", "11010519491231002X");
        click(top(a), "提交");
        // Submission completes later, so the test polls the same UserBean until isauth becomes 1.
        waitFor(() -> user.getIsauth() == 1);
        call("LoginOut");
        assertTrue(lastJs(a, "InitPlatformSDK", 2).contains("\"callType\":\"LoginOut\",\"callRet\":0"));
        assertNull(YLManager.getInstance().getUserBean());
        // Logging out must also remove the float.
        assertEquals(1, content());
        call("Login");
        click(top(a), "进入游戏");
        // One tap on 进入游戏 logs the saved account in again; the third message carries the same uid,
        // and a different notice is shown.
        assertTrue(lastJs(a, "InitPlatformSDK", 3).contains("\"uid\":\"" + user.getUid() + "\""));
        assertEquals("今日 20:00 维护 30 分钟。", alert());
    }

    /** A wrong password and an empty account each end in the server's message and the login screen again. */
    @Test
    public void wrongPasswordAndEmptyAccountShowMessageAndLoginAgain() throws Exception {
        a = AppHarness.launch();
        call("Login");
        click(top(a), "关闭");
        // Opens account login, goes back once, then reopens it to register a new account.
        click(top(a), "账号登录");
        click(top(a), "返回");
        click(top(a), "账号登录");
        String name = "u" + System.nanoTime();
        type("账号", name);
        type("密码", "secret1");
        click(top(a), "注册");
        lastJs(a, "InitPlatformSDK", 1);
        call("LoginOut");
        // Runs once with the registered name and once with an empty account. Both must end in the
        // same toast and bring back the screen that has 进入游戏.
        for (String account : new String[]{name, ""}) {
            call("Login");
            click(top(a), "其他方式登录");
            click(top(a), "账号登录");
            type("账号", account);
            type("密码", "wrong12");
            click(top(a), "登录");
            waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()) && find(top(a), "进入游戏") != null);
            // Clears the toasts so the second pass cannot succeed on the toast left by the first.
            ShadowToast.reset();
        }
        assertNull(YLManager.getInstance().getUserBean());
    }

    /** ChangeAccout clears the session and float, tells JS and reopens login; a shake shows the float again. */
    @Test
    public void switchAccountReopensLoginAndShakeShowsFloat() throws Exception {
        // The accelerometer is registered before launch, so it already exists when the app starts.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        a = AppHarness.launch();
        call("Login");
        click(top(a), "关闭");
        click(top(a), "一键注册");
        lastJs(a, "InitPlatformSDK", 1);
        call("ChangeAccout");
        assertTrue(lastJs(a, "InitPlatformSDK", 2).contains("LoginOut"));
        assertNull(YLManager.getInstance().getUserBean());
        assertTrue(find(top(a), "进入游戏").isShown());
        assertEquals(1, content());
        // Readings of 20, 15 and 5 on the accelerometer must bring the float back, giving two
        // content children again.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{20, 15, 5}).build());
        assertEquals(2, content());
    }

    /** With a SIM and rapid hidden: SMS code from the server, then login registers the number; authtype 1 lets the user close real-name. */
    @Test
    public void phoneSmsLoginWithSim() throws Exception {
        // reset(true), unlike the other tests, which gives this test the SIM setup named in its
        // description.
        AppHarness.reset(true);
        SdkServer server = AppHarness.server();
        String detail = server.packageDetail;
        // Switches rapid to 1 and authtype from 2 to 1 by text replacement. The JSON must contain
        // these exact spellings, with one space after each colon, or nothing changes.
        server.packageDetail = detail.replace("\"rapid\": \"0\"", "\"rapid\": \"1\"").replace("\"authtype\": 2", "\"authtype\": 1");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            a = AppHarness.launch();
            call("Login");
            click(top(a), "关闭");
            // In this setup the phone page hides its 返回 button.
            assertEquals(View.GONE, find(top(a), "返回").getVisibility());
            // 139 followed by the first eight digits of nanoTime gives an 11-digit number.
            String mobile = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
            type("手机号", mobile);
            // Output goes to printed from here until the finally block. The server prints
            // "<mobile> code <digits>", which the pattern below extracts.
            System.setOut(new PrintStream(printed, true));
            click(top(a), "获取验证码");
            Pattern sms = Pattern.compile(mobile + " code (\\d+)");
            waitFor(() -> sms.matcher(printed.toString()).find());
            Matcher m = sms.matcher(printed.toString());
            m.find();
            type("验证码", m.group(1));
            click(top(a), "登录");
            assertTrue(lastJs(a, "InitPlatformSDK", 1).contains("\"username\":\"" + mobile + "\""));
            // The number had no account yet, so the toast opens with the new-account text.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前手机号暂无注册记录"));
            // With authtype 1 the real-name page offers 稍后认证, and tapping it closes that page.
            click(top(a), "稍后认证");
        } finally {
            System.setOut(out);
            server.packageDetail = detail;
        }
    }
}
