/*
 * Base page for the SDK login and real-name screens. It is a non-cancellable dialog whose content
 * is a single vertical LinearLayout. Subclasses fill it by calling text, edit and button in
 * display order. open links pages into a back chain by recording the opener and showing the back
 * button. login dismisses the page before sending a request whose result goes to
 * LoginResultHandler.
 */
package com.pridevio;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevel.core.YJAPI;
import com.pridevio.sdk.utils.MappingDerUtil;

/**
 * 登录和实名页面的共用部分：竖排的文字、输入框和按钮；返回键只在被其他页面打开时显示，回到那个页面
 */
class SdkDialog extends Dialog {

    final Activity activity;
    private final LinearLayout root;
    private final Button back;
    /**
     * Set only by open, which is also the call that shows the back button.
     */
    private Dialog opener;

    SdkDialog(Activity activity, String title) {
        this(activity, MappingDerUtil.getResource(activity, "style", "yj_common_dialog"), title);
    }

    SdkDialog(Activity activity, int themeResId, String title) {
        super(activity, themeResId);
        this.activity = activity;
        setCancelable(false);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in pixels.
        root.setPadding(40, 40, 40, 40);
        setContentView(root);
        // Added before the title, so the back button sits above it.
        back = button("返回", v -> {
            dismiss();
            opener.show();
        });
        setBackVisible(false);
        text(title);
    }

    public void setBackVisible(boolean visible) {
        back.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back button, so the system back key does nothing while the button is hidden.
        if (back.getVisibility() == View.VISIBLE) {
            back.performClick();
        }
    }

    /** 关闭本页打开下一页，下一页的返回键回到本页 */
    void open(SdkDialog next) {
        dismiss();
        next.opener = this;
        next.setBackVisible(true);
        next.show();
    }

    TextView text(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        root.addView(view);
        return view;
    }

    EditText edit(String hint, int inputType) {
        EditText view = new EditText(activity);
        view.setHint(hint);
        view.setInputType(inputType);
        root.addView(view);
        return view;
    }

    Button button(String text, View.OnClickListener listener) {
        Button view = new Button(activity);
        view.setText(text);
        view.setOnClickListener(listener);
        root.addView(view);
        return view;
    }

    /** 登录或注册：结果交给 LoginResultHandler，失败时它重新打开登录页 */
    void login(String path, String... keyValues) {
        dismiss();
        // keyValues are alternating names and values, as the callers pass them.
        new HttpClient().login(path, HttpClient.params(keyValues), new LoginResultHandler(new PhoneLoginTask(activity, YJAPI.getInstance().getLoginManager())));
    }
}
