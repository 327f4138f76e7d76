/*
 * Forwards checked-state changes to the listener held by a UIConfigBuild.
 */
package rich;

import com.rich.oauth.core.UIConfigBuild;

public class CheckedChangeForwarder implements CheckedListener {
    public final UIConfigBuild build;

    public CheckedChangeForwarder(SdkInitializer sdkInitializer, UIConfigBuild uiConfigBuild) {
        this.build = uiConfigBuild;
    }

    @Override
    public void onCheckedChanged(boolean isCheck) {
        // The listener is fetched from the build on every call, so one set on the build later is
        // still reached.
        build.getCheckedChangeListener().onCheckedChanged(isCheck);
    }
}
