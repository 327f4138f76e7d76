/*
 * First-launch consent dialog: accepting records the choice through PhoneUtils and closes it,
 * declining finishes the page it was shown on, and the two links open in a browser once setLinks
 * supplies their addresses.
 */
package com.pridevio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

/**
 * 首次启动的用户协议与隐私政策。同意后记住并关闭，不同意则退出应用。
 */
public class AgreementDialog extends SdkDialog {

    /**
     * Until setLinks is called both addresses are null, and tapping a link does nothing.
     */
    private final TextView protocolLink, privacyLink;
    private String protocol, privacy;

    public AgreementDialog(final Activity activity) {
        super(activity, "用户协议与隐私政策");
        text("请阅读并同意《用户协议》和《隐私政策》后开始游戏。");
        protocolLink = link("《用户协议》", true);
        privacyLink = link("《隐私政策》", false);
        button("同意", v -> {
            PhoneUtils.setAcceptedAgreement(AppUtils.getContext());
            dismiss();
        });
        button("不同意", v -> activity.finish());
    }

    private TextView link(String text, final boolean isProtocol) {
        TextView view = text(text);
        view.setTextColor(0xff0085d0);
        view.setOnClickListener(v -> {
            // The address is looked up at tap time, so setLinks also works after the dialog is
            // shown.
            String url = isProtocol ? protocol : privacy;
            if (url != null && !url.isEmpty()) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        return view;
    }

    public void setLinks(String protocol, String privacy) {
        this.protocol = protocol;
        this.privacy = privacy;
        // The addresses also become content descriptions, so accessibility services read them out.
        protocolLink.setContentDescription(protocol);
        privacyLink.setContentDescription(privacy);
    }
}
