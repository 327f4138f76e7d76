/*
 * Keeps the ModelCallback passed to its constructor in a final field, as a CallbackWrapper.
 */
package rich;

import com.rich.oauth.callback.ModelCallback;

public class CallbackHolder implements CallbackWrapper {
    public final ModelCallback callback;

    public CallbackHolder(SdkInitializer sdkInitializer, ModelCallback modelCallback) {
        this.callback = modelCallback;
    }
}
