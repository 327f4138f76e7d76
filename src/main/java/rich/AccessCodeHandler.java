/*
 * Turns an access-code JSON result into one call on the stored ModelCallback. Result code 103000
 * passes the token to the success method. Any other code passes a JSON string built from the code
 * and its resultDesc to the failure method.
 */
package rich;

import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.util.JsonBuildUtil;

import org.json.JSONObject;

public class AccessCodeHandler implements ResultHandler {
    public final ModelCallback callback;

    public AccessCodeHandler(SdkInitializer sdkInitializer, ModelCallback modelCallback) {
        this.callback = modelCallback;
    }

    @Override
    public void handleResult(int subtype, JSONObject jsonObject) {
        // optInt yields 0 when resultCode is absent, so such a result takes the failure branch.
        int resultCode = jsonObject.optInt("resultCode");
        String token = jsonObject.optString("token");
        if (resultCode == 103000) {
            callback.onGetAccessCodeSuccessResult(token, 2);
        } else {
            String resultDesc = jsonObject.optString("resultDesc");
            String result = JsonBuildUtil.getJsonString(resultCode, resultDesc);
            callback.onGetAccessCodeFailureResult(result, 2);
        }
    }
}
