/*
 * Unit tests for the carrier one-click login classes: the two result handlers, the auth result
 * callback, the checked-change forwarder, the token request error path and the retry page. A
 * dynamic-proxy ModelCallback records each call as "methodName firstArg" in calls, and each test
 * compares that list against the expected sequence. JUnit creates a new instance per test, so
 * calls and activity start fresh each time.
 */
package rich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.callback.TokenResultCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RichLibraryTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * The proxy accepts any ModelCallback method without implementing each one, and logs its name
     * and first argument.
     */
    private final ModelCallback callback = (ModelCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{ModelCallback.class}, (proxy, method, args) -> {
                calls.add(method.getName() + " " + args[0]);
                return null;
            });
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds {"resultCode":code,"resultDesc":"d"}; a "d" left in a result shows the handler kept
     * the description, and another text shows it replaced it.
     */
    private static JSONObject result(int code) throws Exception {
        return new JSONObject().put("resultCode", code).put("resultDesc", "d");
    }

    @Test
    public void preLoginHandlerReportsEachResultCode() throws Exception {
        PreLoginHandler handler = new PreLoginHandler(null, callback);
        for (int code : new int[]{103000, 200005, 200022, 200010}) {
            handler.handleResult(1, result(code));
        }
        handler.handleResult(1, null);
        assertEquals(Arrays.asList(
                "onPreLoginSuccessResult {\"resultCode\":103000,\"resultDesc\":\"d\"}",
                "onPreLoginFailuresResult {\"resultCode\":200005,\"resultDesc\":\"用户未授权（READ_PHONE_STATE）\"}",
                "onPreLoginFailuresResult {\"resultCode\":200022,\"resultDesc\":\"无网络\"}",
                "onPreLoginFailuresResult {\"resultCode\":200010,\"resultDesc\":\"d\"}",
                "onPreLoginFailuresResult {\"resultCode\":55552,\"resultDesc\":\"移动预登陆接口json为空\"}"), calls);
    }

    @Test
    public void resultCodeHandlerPassesTokenAndDropsCancel() throws Exception {
        ResultCodeHandler handler = new ResultCodeHandler(null, callback);
        for (int code : new int[]{103000, 200020, 200005}) {
            handler.handleResult(1, result(code));
        }
        assertEquals(Arrays.asList("onSuccessResult {\"resultCode\":103000,\"resultDesc\":\"d\"}",
                "onFailureResult {\"resultCode\":200005,\"resultDesc\":\"d\"}"), calls);
    }

    @Test
    public void authResultNamesSimCarrierAndClosesPageOnlyWhenAutoClose() {
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator("46000");
        TokenCallback tokenCallback = new TokenCallback() {
            @Override
            public void onTokenSuccessResult(String token, String operatorName) {
                calls.add(token + " " + operatorName);
            }

            @Override
            public void onTokenFailureResult(String result) {
                calls.add(result);
            }
        };
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder().setPrivacyContentText("同意$$运营商条款$$").setAutoClosAuthPage(true);
        RichAuth.getInstance().login(activity, builder.build(), tokenCallback);
        Dialog page = ShadowDialog.getLatestDialog();
        new AuthResultCallback(RichAuth.getInstance()).getTokenSuccess("t");
        assertFalse(page.isShowing());

        RichAuth.getInstance().login(activity, builder.setAutoClosAuthPage(false).build(), tokenCallback);
        new AuthResultCallback(RichAuth.getInstance()).getTokenFailure("e");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RichAuth.getInstance().closeOauthPage();
        assertEquals(Arrays.asList("t mobile", "e"), calls);
    }

    @Test
    public void checkedChangeForwarderPassesStateToTheConfiguredListener() {
        UIConfigBuild build = new UIConfigBuild.Builder().build();
        // The forwarder reads checkedChangeListener from the config it is given and passes the
        // checked state on; the null first arguments play no part here.
        build.checkedChangeListener = new CheckedChangeListener(null, callback);
        new CheckedChangeForwarder(null, build).onCheckedChanged(true);
        assertEquals(Arrays.asList("onCheckedChangeListener true"), calls);
    }

    @Test
    public void tokenErrorAnswerThatIsNotJsonIsReportedAsFailure() throws Exception {
        List<TokenRequest> sent = new ArrayList<>();
        Field queue = RichAuth.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        Object real = queue.get(RichAuth.getInstance());
        queue.set(RichAuth.getInstance(), new HttpRequests() {
            @Override
            public void add(TokenRequest request) {
                sent.add(request);
            }
        });
        try {
            new TokenRequester().requestToken("app", "t", "task", "2", new TokenResultCallback() {
                @Override
                public void getTokenFailure(String data) {
                    calls.add(data);
                }

                @Override
                public void getTokenSuccess(String token) {
                    calls.add("success " + token);
                }
            });
        } finally {
            queue.set(RichAuth.getInstance(), real);
        }
        sent.get(0).errorListener.onErrorResponse(new TokenNetResponse(new TokenNetResponse.NetworkResponse("Bad Gateway".getBytes())));
        assertEquals(Arrays.asList("{\"resultCode\":55556,\"resultDesc\":\"Bad Gateway\"}"), calls);
    }

    @Test
    public void retryClickStopsLoadingThenCloses() {
        RetryHandler page = new RetryHandler(activity, new UIConfigBuild.Builder().build(), "隐私政策", "about:blank") {
            @Override
            public void close() {
                calls.add("close");
                super.close();
            }
        };
        page.webView = new WebView(activity) {
            @Override
            public void stopLoading() {
                calls.add("stop");
            }
        };
        page.show();
        new RetryClickListener(page).onClick(null);
        assertEquals(Arrays.asList("stop", "close"), calls);
        assertFalse(page.isShowing());
    }
}
