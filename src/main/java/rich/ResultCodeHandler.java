/*
 * Logs each operation result and reports it to the ModelCallback. Code 103000 sends the full JSON
 * to onSuccessResult; other codes send a code/resultDesc JSON string to onFailureResult.
 */
package rich;

import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.util.JsonBuildUtil;
import com.rich.oauth.util.RichLogUtil;

import org.json.JSONObject;

public class ResultCodeHandler implements ResultHandler {
    public final ModelCallback callback;

    public ResultCodeHandler(SdkInitializer sdkInitializer, ModelCallback modelCallback) {
        this.callback = modelCallback;
    }

    @Override
    public void handleResult(int subtype, JSONObject jsonObject) {
        RichLogUtil.e( jsonObject.toString());
        int resultCode = jsonObject.optInt("resultCode");
        if (resultCode == 103000){
            callback.onSuccessResult(jsonObject.toString(), 2);
        }else {
            // Code 200020 ends the handling with no callback at all, so the caller is not notified
            // for it.
            if (resultCode == 200020){
                return;
            }
            String resultDesc = jsonObject.optString("resultDesc");
            String result = JsonBuildUtil.getJsonString(resultCode, resultDesc);
            callback.onFailureResult(result, 2);
        }
    }
}
