/*
 * Routes the outcome of a token exchange to the TokenCallback held by a RichAuth instance, then
 * closes the authorization page when the UI config asks for it. Each callback method first
 * notifies the TokenCallback if one is set and then checks the config, so the page closes even
 * when no TokenCallback is registered. The nested AuthInfo is a plain holder of app identifiers, a
 * key string and a service type.
 */
package rich;

import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.callback.TokenResultCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;

public class AuthResultCallback implements TokenResultCallback {

    public final RichAuth richAuth;

    public AuthResultCallback(RichAuth richAuth){
        this.richAuth = richAuth;
    }

    @Override
    public void getTokenFailure(String data) {
        TokenCallback tokenCallback = richAuth.tokenCallback;
        if (null != tokenCallback) {
            tokenCallback.onTokenFailureResult(data);
        }
        UIConfigBuild uiConfigBuild = richAuth.uiConfigBuild;
        if(null != uiConfigBuild && uiConfigBuild.isAutoClosAuthPage()){
            richAuth.closeOauthPage();
        }
    }

    @Override
    public void getTokenSuccess(String token) {
        TokenCallback tokenCallback = richAuth.tokenCallback;
        if (null != tokenCallback) {
            RichLogUtil.e(richAuth.operatorType);
            // operatorType "1" is reported as telecom, "2" as mobile and "3" as unicom; any other
            // value is reported as unknown. For example, "2" gives onTokenSuccessResult(token,
            // "mobile").
            tokenCallback.onTokenSuccessResult(token, richAuth.operatorType.equals("1") ? "telecom" : richAuth.operatorType.equals("2") ? "mobile" : richAuth.operatorType.equals("3") ? "unicom" : "unknown");
        }
        UIConfigBuild uiConfigBuild = richAuth.uiConfigBuild;
        if(null != uiConfigBuild && uiConfigBuild.isAutoClosAuthPage()){
            richAuth.closeOauthPage();
        }
    }

    public static class AuthInfo{
        public String appId;
        public String appSecret;
        public int serviceType;
        public String rsaKey;

        @Override
        public String toString() {
            return "Info{" +
                    "appId='" + appId + '\'' +
                    ", appSecret='" + appSecret + '\'' +
                    ", serviceType=" + serviceType +
                    ", rsaKey='" + rsaKey + '\'' +
                    '}';
        }
    }
}
