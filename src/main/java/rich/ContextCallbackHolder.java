/*
 * Holds a ModelCallback and a Context together in final fields, as a ContextListener, for code
 * that needs both.
 */
package rich;

import android.content.Context;

import com.rich.oauth.callback.ModelCallback;

public class ContextCallbackHolder implements ContextListener {
    public final ModelCallback callback;
    public final Context context;

    public ContextCallbackHolder(SdkInitializer sdkInitializer, ModelCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }
}
