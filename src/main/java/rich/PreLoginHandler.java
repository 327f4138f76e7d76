/*
 * Maps a pre-login JSON result onto the ModelCallback, making one success or one failure call per
 * result. Code 103000 forwards the whole JSON text. Every other case, including a null input,
 * becomes a failure JSON string built from a code and a description.
 */
package rich;

import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.util.JsonBuildUtil;

import org.json.JSONObject;

public class PreLoginHandler implements ResultHandler {
    public final ModelCallback callback;

    public PreLoginHandler(SdkInitializer sdkInitializer, ModelCallback modelCallback) {
        this.callback = modelCallback;
    }

    @Override
    public void handleResult(int subtype, JSONObject jsonObject) {
        String result = "";
        int resultCode = 0;
        // A null result is reported with code 55552 through the shared failure call at the end.
        if (jsonObject != null) {
            resultCode = jsonObject.optInt("resultCode");
            if (resultCode == 103000) {
                callback.onPreLoginSuccessResult(jsonObject.toString(), 2);
                return;
            } else {
                // Codes 200005 and 200022 get fixed descriptions and fall through to the final
                // failure call. Any other code uses its own resultDesc and returns early. For
                // example, 200022 builds its result here and is sent by the last statement.
                if (resultCode == 200005) {
                    result = JsonBuildUtil.getJsonString(resultCode, "用户未授权（READ_PHONE_STATE）");
                } else if (resultCode == 200022) {
                    result = JsonBuildUtil.getJsonString(resultCode, "无网络");
                } else {
                    String resultDesc = jsonObject.optString("resultDesc");
                    result = JsonBuildUtil.getJsonString(resultCode, resultDesc);
                    callback.onPreLoginFailuresResult(result, 2);
                    return;
                }
            }
        } else {
            result = JsonBuildUtil.getJsonString(55552, "移动预登陆接口json为空");
        }
        callback.onPreLoginFailuresResult(result, 2);
    }
}
