/*
 * request is the core: it copies the parameters and adds the package id and the logged-in uid. It
 * then posts them as a form on a new thread, reads the code, msg and data envelope, and calls back
 * on the main thread. login and loadPackageDetail turn data into beans for their own callbacks,
 * while channel login, orders and account cancellation first store the caller's view on the shared
 * presenter and then report to it, so a later call replaces an earlier stored view. Failures
 * reported to the presenter carry a type: 2007 login, 4003 order, 3006 account.
 */
package com.pridevio;

import android.os.Handler;
import android.os.Looper;

import com.fenmevel.core.YJAPI;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.model.PackageDetailBean;
import com.fenmevel.core.model.PayBean;
import com.fenmevel.core.model.UserBean;
import com.google.gson.Gson;
import com.pridevio.sdk.base.BasePresenterImpl;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * SDK 服务器请求。地址取系统属性 pridevio.server，没有时取 pridevio_config.json 的 server。
 * 请求在后台线程发出，结果回到主线程；服务器回 {"code":0,"msg":"","data":{}}，code 非 0 为失败。
 */
public class HttpClient {

    /**
     * Called on the main thread, exactly once per request; onSuccess runs only for code 0.
     */
    public interface ResultCallback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }

    /**
     * Bound to the main looper, so results land on the UI thread whichever thread started the
     * request.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * One shared Gson instance, usable from several threads.
     */
    private static final Gson GSON = new Gson();

    public static String baseUrl() {
        // Evaluated on every request, so the config file is read again each time the property is
        // absent. An empty result leaves just the path, such as "/user/login", which URL rejects
        // for having no protocol, and the request fails as a network error.
        String url = System.getProperty("pridevio.server");
        if (url == null || url.isEmpty()) {
            try {
                url = new JSONObject(AppUtils.readFile(AppUtils.getContext(), "pridevio_config.json")).optString("server");
            } catch (Exception e) {
                // An unreadable or invalid config file also gives "".
                url = "";
            }
        }
        return url;
    }

    private BasePresenterImpl presenter() {
        return YJAPI.getInstance().getmPresenter();
    }

    /**
     * 每个请求都带上包 id，登录后再带上 uid
     */
    public void request(final String path, final Map<String, String> params, final ResultCallback callback) {
        // Copied so the caller's map is untouched; any pkgId the caller passes is replaced by the
        // configured one.
        final Map<String, String> body = new HashMap<>(params);
        body.put("pkgId", SdkConfig.getInstance().getPkgId());
        UserBean user = YLManager.getInstance().getUserBean();
        // A uid the caller passes wins; with no user logged in, none is added.
        if (user != null && !body.containsKey("uid")) {
            body.put("uid", user.getUid());
        }
        // One new thread per request, with no pool or cancellation; the callback runs even if the
        // page that started it has closed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                JSONObject data = null;
                try {
                    JSONObject json = new JSONObject(post(baseUrl() + path, body));
                    // A reply without code counts as -1, which is a failure.
                    code = json.optInt("code", -1);
                    msg = json.optString("msg");
                    // Missing or non-object data becomes an empty object, so onSuccess never
                    // receives null.
                    data = json.optJSONObject("data");
                    if (data == null) {
                        data = new JSONObject();
                    }
                } catch (Exception e) {
                    // Timeouts, bad addresses and non-JSON replies all end here with code -1, a
                    // fixed message and no data.
                    code = -1;
                    msg = "网络异常，请稍后重试";
                }
                final int finalCode = code;
                final String finalMsg = msg;
                final JSONObject finalData = data;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only 0 is success: {"code":1001,"msg":"x"} calls onFailure(1001, "x").
                        if (finalCode == 0) {
                            callback.onSuccess(finalData);
                        } else {
                            callback.onFailure(finalCode, finalMsg);
                        }
                    }
                });
            }
        }).start();
    }

    private static String post(String url, Map<String, String> params) throws Exception {
        // Form encoding: key "name" with value "a b&c" becomes name=a+b%26c, a null value becomes
        // name=, and pairs follow HashMap order, so their order is not fixed.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Waits up to 5 seconds to connect and 10 seconds for data; either timeout ends as the
        // network-error failure in request.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        // From status 400 up the error body is read, so the server's envelope is still parsed; the
        // outcome is decided by its code, not by the HTTP status.
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            return AppUtils.read(in);
        }
    }

    public static <T> T fromJson(JSONObject data, Class<T> clazz) {
        return GSON.fromJson(data.toString(), clazz);
    }

    static HashMap<String, String> params(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        // Arguments are key, value pairs: params("a", "1", "b") gives {a=1}, dropping the trailing
        // key, and a repeated key keeps the later value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * 账号、手机号和一键登录：成功时交给 LoginCallback.onLoginSuccess
     */
    public void login(String path, Map<String, String> params, final LoginCallback callback) {
        request(path, params, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onLoginSuccess(fromJson(data, UserBean.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                // The numeric failure code is dropped; only the message reaches
                // LoginCallback.onFailure.
                callback.onFailure(msg);
            }
        });
    }

    public void loadPackageDetail(final PackageCallback<PackageDetailBean> callback) {
        request("/package/detail", params(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                // Success gives an empty message and a bean, failure gives the message and null,
                // so callers test the bean.
                callback.onResult("", fromJson(data, PackageDetailBean.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onResult(msg, null);
            }
        });
    }

    /**
     * 隐私协议和用户协议的链接来自包详情
     */
    public void setView(PrivacyUrlView view) {
        // The view is stored before loading; on failure the presenter is not told.
        presenter().privacyUrlView = view;
        loadPackageDetail(new PackageCallback<PackageDetailBean>() {
            @Override
            public void onResult(String msg, PackageDetailBean bean) {
                if (bean != null) {
                    presenter().onSuccessPrivacyUrl(bean);
                }
            }
        });
    }

    public void reportEvent(String kind, String event, HashMap<String, String> map) {
        // Copies the map, or starts empty for null, and overwrites any "event" key. Kind "ad" with
        // event "show" posts event=show to /report/ad.
        HashMap<String, String> body = map == null ? new HashMap<String, String>() : new HashMap<>(map);
        body.put("event", event);
        request("/report/" + kind, body, new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
            }

            @Override
            public void onFailure(int code, String msg) {
                // Report failures are only logged, through Log.e, which prints even when debug is
                // off.
                com.fenmevel.core.common.Log.e("XJ_SDK", "report " + event + ": " + msg);
            }
        });
    }

    public void channelLogin(String openId, String platformId, String accessToken, LoginView view) {
        // Stored first, replacing any earlier login view on the shared presenter.
        presenter().loginView = view;
        request("/user/channel", params("openId", openId, "platformId", platformId, "accessToken", accessToken), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                presenter().onSuccessChannelLogin(fromJson(data, UserBean.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures go to the presenter with type 2007 and the server's code.
                presenter().onFailure(2007, code, msg);
            }
        });
    }

    public void createOrder(YLPayParams p, String channelId, PayCallback callback) {
        presenter().payView = callback;
        // Numbers are sent as decimal text: money 6 and role level 35 become "6" and "35"; unset
        // strings become empty values.
        request("/order/create", params("channelId", channelId, "money", String.valueOf(p.getMoney()),
                "productid", p.getProductid(), "productname", p.getProductname(), "productdesc", p.getProductdesc(),
                "attach", p.getAttach(), "cburl", p.getCburl(), "sid", p.getSid(), "servername", p.getServername(),
                "roleid", p.getRoleid(), "rolename", p.getRolename(), "rolelevel", String.valueOf(p.getRoleLevel()),
                "vip", p.getVip()), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                presenter().onSuccessChannelCreateOrder(fromJson(data, PayBean.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                presenter().onFailure(4003, code, msg);
            }
        });
    }

    public void verifyPayment(String channelId, String channelName, String orderId, PayBean payBean, PayCallback callback) {
        // Shares payView with createOrder; payBean must be non-null, and its out_trade_no is sent
        // with the order id.
        presenter().payView = callback;
        request("/order/verify", params("channelId", channelId, "channelName", channelName, "orderId", orderId,
                "out_trade_no", payBean.getOut_trade_no()), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                presenter().onSuccessChannelOrderNotify(fromJson(data, PayBean.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                presenter().onFailure(4003, code, msg);
            }
        });
    }

    public void cancelAccount(AccountInformationView view) {
        presenter().accountInformationView = view;
        // No parameters here; request adds the uid when a user is logged in, and failures go to
        // the presenter with type 3006.
        request("/user/cancel", params(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                presenter().onSuccessAccountCancellation();
            }

            @Override
            public void onFailure(int code, String msg) {
                presenter().onFailure(3006, code, msg);
            }
        });
    }
}
