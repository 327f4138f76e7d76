/*
 * Forwards checked-state changes to the ModelCallback's onCheckedChangeListener with the same
 * boolean.
 */
package rich;

import com.rich.oauth.callback.ModelCallback;

public class CheckedChangeListener implements CheckedListener {
    public final ModelCallback callback;

    public CheckedChangeListener(SdkInitializer sdkInitializer, ModelCallback modelCallback) {
        this.callback = modelCallback;
    }

    @Override
    public void onCheckedChanged(boolean isCheck) {
        callback.onCheckedChangeListener(isCheck);
    }
}
