/*
 * Passes init, pre-login, login and closing of the auth page on to CarrierAuth. init reports its
 * result synchronously from the JSON that CarrierAuth returns. preLogin and login hand CarrierAuth
 * handler objects built around this initializer; every handler except the page-enter one also gets
 * the caller's ModelCallback.
 */
package rich;

import android.app.Activity;
import android.content.Context;

import com.rich.carrier.CarrierAuth;
import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;

import org.json.JSONObject;

/**
 * Talks to the carrier layer and hands its answers to the result handlers.
 */
public class SdkInitializer {

    public void init(Context context, String appId, InitCallback initCallback) {
        JSONObject result = CarrierAuth.init(context, appId);
        // Only a resultCode of 103000 counts as success; a missing code reads as 0 and fails, and
        // the whole JSON is passed to onInitFailure.
        if (result.optInt("resultCode") == 103000) {
            initCallback.onInitSuccess();
        } else {
            initCallback.onInitFailure(result.toString());
        }
    }

    public void preLogin(Context context, ModelCallback callback) {
        CarrierAuth.getPhoneInfo(context, new PreLoginHandler(this, callback));
    }

    public void login(Activity activity, UIConfigBuild uiConfigBuild, ModelCallback callback) {
        CarrierAuth.loginAuth(activity, uiConfigBuild, new ResultCodeHandler(this, callback), new PageEnterHandler(this),
                new CheckBoxClickHandler(this, callback), new CheckedChangeListener(this, callback));
    }

    public void closeAuthPage() {
        CarrierAuth.quitAuthPage();
    }
}
