/*
 * Full-screen light dialog that shows a protocol page: a bar holding a back label and the protocol
 * name, above a WebView that loads url. The bar's background, text color and text size come from
 * the UIConfigBuild privacy navigation fields. Clicks on the back label go to a RetryClickListener
 * that receives this dialog, and close dismisses it.
 */
package rich;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rich.oauth.core.UIConfigBuild;

/**
 * Protocol page opened from the auth page: a navigation bar (back, protocol name) over a WebView.
 */
public class RetryHandler extends Dialog {
    public WebView webView;

    public RetryHandler(Context context, UIConfigBuild uiConfigBuild, String name, String url) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout nav = new LinearLayout(context);
        nav.setGravity(Gravity.CENTER_VERTICAL);
        nav.setBackgroundColor(uiConfigBuild.privacyNavBgColor);
        TextView back = new TextView(context);
        back.setText("  <  ");
        TextView title = new TextView(context);
        title.setText(name);
        // Both labels get the same color and size, and they are added to the bar in this order:
        // back first, then title.
        for (TextView text : new TextView[]{back, title}) {
            text.setTextColor(uiConfigBuild.privacyNavTextColor);
            text.setTextSize(uiConfigBuild.privacyNavTextSize);
            nav.addView(text);
        }
        back.setOnClickListener(new RetryClickListener(this));
        // The bar height is 48 dp converted to pixels; at density 2.0 it is 96 px.
        root.addView(nav, LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * context.getResources().getDisplayMetrics().density));
        webView = new WebView(context);
        webView.loadUrl(url);
        // A zero height with weight 1 makes the WebView take all the space left below the bar.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    public void close() {
        dismiss();
    }
}
