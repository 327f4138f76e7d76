package com.pridevio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridevio.sdk.utils.MappingDerUtil;

/**
 * 首次启动的用户协议与隐私政策。同意后记住并关闭，不同意则退出应用。
 */
public class AgreementDialog extends Dialog {

    private final Activity activity;
    private final TextView protocolLink, privacyLink;
    private String protocol, privacy;

    public AgreementDialog(final Activity activity) {
        super(activity, MappingDerUtil.getResource(activity, "style", "yj_common_dialog"));
        this.activity = activity;
        setCancelable(false);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        TextView title = new TextView(activity);
        title.setText("用户协议与隐私政策");
        TextView message = new TextView(activity);
        message.setText("请阅读并同意《用户协议》和《隐私政策》后开始游戏。");
        protocolLink = link("《用户协议》", true);
        privacyLink = link("《隐私政策》", false);
        Button agree = new Button(activity);
        agree.setText("同意");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.setAcceptedAgreement(AppUtils.getContext());
                dismiss();
            }
        });
        Button decline = new Button(activity);
        decline.setText("不同意");
        decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        for (View view : new View[]{title, message, protocolLink, privacyLink, agree, decline}) {
            root.addView(view);
        }
        setContentView(root);
    }

    private TextView link(String text, final boolean isProtocol) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(0xff0085d0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = isProtocol ? protocol : privacy;
                if (url != null && !url.isEmpty()) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        return view;
    }

    public void setLinks(String protocol, String privacy) {
        this.protocol = protocol;
        this.privacy = privacy;
        protocolLink.setContentDescription(protocol);
        privacyLink.setContentDescription(privacy);
    }
}
