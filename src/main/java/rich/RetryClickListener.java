/*
 * Handles a click by stopping the RetryHandler's WebView load and then calling its close method,
 * reaching both through the handler given at construction.
 */
package rich;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final RetryHandler retryHandler;

    public RetryClickListener(RetryHandler retryHandler) {
        this.retryHandler = retryHandler;
    }

    @Override
    public void onClick(View v) {
        retryHandler.webView.stopLoading();
        retryHandler.close();
    }

    public interface RetryAction {
    }
}
