/*
 * Exchanges a token through an HTTPS call. requestToken builds a randomized URL, signs six sorted
 * parameters, puts the same values plus the sign into a JSON body, and queues a TokenRequest on
 * RichAuth's shared request queue. Results arrive asynchronously through two listeners, and each
 * of their paths ends in exactly one getTokenSuccess or getTokenFailure call on the supplied
 * TokenResultCallback.
 */
package rich;

import com.rich.oauth.callback.TokenResultCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.MD5Utils;
import com.rich.oauth.util.TimeUtil;

import java.security.SecureRandom;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TokenRequester 负责构造 HTTP 请求所需的签名参数、创建 TokenRequest 实例并发起网络调用。
 */
public class TokenRequester {

    /**
     * Returns after queuing, before any response arrives, so results reach the caller only through
     * resultCallback.
     */
    public void requestToken(final String appId, final String token, final String taskId, final String operator, final TokenResultCallback resultCallback) {
        // 安全防护：防止回调为空导致空指针
        if (resultCallback == null) {
            return;
        }
        // 生成请求时间戳
        String timeTemp = TimeUtil.getTime();
        // 生成随机数
        Random random = new SecureRandom();
        // Each nextInt(89999) + 10000 lies in 10000..99998, so two five-digit parts join into a
        // ten-digit value; for example, 48213 and 10077 give "4821310077".
        String rand = String.valueOf(random.nextInt(89999) + 10000)
                + String.valueOf(random.nextInt(89999) + 10000);

        // 构造 URL
        String url = "https://nvs.im.tencent.cn/v5/rapidauth/querytoken?sdkappid=" + appId + "&random=" + rand;

        // 构造必需参数，用 TreeMap 保证确定性排序以便生成签名
        TreeMap map = new TreeMap<>();
        // TreeMap keeps keys in natural string order, so the digest always sees appId, param,
        // serviceType, systemType, taskId, timeStamp whatever the insertion order. appId is also
        // passed again as the digest's second argument.
        map.put("appId", appId);
        map.put("systemType", "2");
        map.put("timeStamp", timeTemp);
        map.put("serviceType", operator);
        map.put("taskId", taskId);
        map.put("param", token);
        // 生成请求的 sign
        String sign = MD5Utils.getDigest(map, appId, "utf-8");
        // 构造 JSON 请求体
        JSONObject obj = new JSONObject();
        // The body carries the same six values as the signed map plus the sign. If a put fails,
        // the exception is only printed and the request is still sent with whatever was added.
        try {
            obj.put("appId", appId);
            obj.put("systemType", 2);
            obj.put("timeStamp", timeTemp);
            obj.put("serviceType", operator);
            obj.put("taskId", taskId);
            obj.put("param", token);
            obj.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 使用自定义的 TokenRequest 发起网络请求
        TokenRequest tokenRequest = new TokenRequest(url, obj,
                new HttpRequests.ResponseListener() {

                    @Override
                    public void onResponse(Object jsonObject) {
                        // Status 0 sends the token field, or an empty string if it is absent, to
                        // getTokenSuccess. Any other status becomes a failure JSON; for example,
                        // status 1001 with msg "x" is built into one string for getTokenFailure.
                        JSONObject json = (JSONObject) jsonObject;
                        String data = "";
                        if (json != null) {
                            int status = json.optInt("status");
                            String msg = json.optString("msg");
                            String tokenStr = json.optString("token");
                            if (status == 0) {
                                // 换取 token 成功，回调 token 字符串
                                resultCallback.getTokenSuccess(tokenStr);
                            } else {
                                data = JsonBuildUtil.getJsonString(status, msg);
                                resultCallback.getTokenFailure(data);
                            }
                        } else {
                            // token 换取返回的 json 为空
                            data = JsonBuildUtil.getJsonString(55556, "token换取token返回的json为null");
                            resultCallback.getTokenFailure(data);
                        }
                    }
                },
                new HttpRequests.ErrorListener() {

                    @Override
                    public void onErrorResponse(TokenNetResponse error) {

                        String data = "";
                        // A missing networkResponse is reported as 81010 and returns before any
                        // body is read.
                        if (error.networkResponse == null) {
                            data = JsonBuildUtil.getJsonString(81010, "无网络，token换取失败，请打开网络，并稍后进行登录");
                            resultCallback.getTokenFailure(data);
                            return;
                        }

                        byte[] b = error.networkResponse.data;
                        // new String(b) decodes with the platform default charset; a body that
                        // parses reports its own status and msg.
                        String errorStr = new String(b);
                        JSONObject objectError;
                        try {
                            objectError = new JSONObject(errorStr);
                            int status = objectError.optInt("status");
                            String msg = objectError.optString("msg");
                            data = JsonBuildUtil.getJsonString(status, msg);
                            resultCallback.getTokenFailure(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An error body that is not JSON is reported as 55556, like a success answer that is not JSON.
                            resultCallback.getTokenFailure(JsonBuildUtil.getJsonString(55556, errorStr));
                        }
                    }
                });

        // 设置重试策略
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000,
                1, 1.0f);
        // The policy is assigned before the request is added to the queue.
        tokenRequest.retryPolicy = retryPolicy;
        // 将请求加入到 RichAuth 持有的请求队列中
        RichAuth.getInstance().getRequestQueue().add(tokenRequest);
    }

}
