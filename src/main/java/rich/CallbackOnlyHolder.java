/*
 * Keeps the ModelCallback passed to its constructor in a final field, as a CallbackBase
 * implementation.
 */
package rich;

import com.rich.oauth.callback.ModelCallback;

public class CallbackOnlyHolder implements CallbackBase {
    public final ModelCallback callback;

    public CallbackOnlyHolder(SdkInitializer sdkInitializer, ModelCallback modelCallback) {
        this.callback = modelCallback;
    }
}
