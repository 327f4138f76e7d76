/*
 * Relays checkbox clicks to the ModelCallback's onCheckBoxChecked, passing the context and the
 * JSON object through unchanged.
 */
package rich;

import android.content.Context;

import com.rich.oauth.callback.ModelCallback;

import org.json.JSONObject;

public class CheckBoxClickHandler implements CheckBoxListener {
    public final ModelCallback callback;

    public CheckBoxClickHandler(SdkInitializer sdkInitializer, ModelCallback modelCallback) {
        this.callback = modelCallback;
    }

    @Override
    public void onCheckBoxClick(Context context, JSONObject jsonObject) {
        // Any exception thrown by the callback propagates to whoever raised the click.
        callback.onCheckBoxChecked(context, jsonObject);
    }
}
