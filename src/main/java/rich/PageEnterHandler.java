/*
 * Logs, under the initSDK tag, one message when the page-enter code is the string "200087" and
 * another for any other code.
 */
package rich;

import com.rich.oauth.util.RichLogUtil;

import org.json.JSONObject;

public class PageEnterHandler implements PageEnterCallback {

    public PageEnterHandler(SdkInitializer sdkInitializer) {
    }

    @Override
    public void onPageEnter(String resultCode, JSONObject jsonObject) {
        // The JSON argument is not read here.
        if (resultCode.equals("200087")){
            RichLogUtil.d("initSDK","page in---------------");
        }else {
            RichLogUtil.d("initSDK","移动未进入授权页面");
        }
    }
}
