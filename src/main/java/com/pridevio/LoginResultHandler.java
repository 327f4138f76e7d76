/*
 * Handles a phone login result for a PhoneLoginTask. A failure toasts the message and reopens the
 * login prompt, while success saves the account, reports a token to the game, then shows real-name
 * auth, the after-login notice or a new-account toast as the user and package flags require.
 */
package com.pridevio;

import android.widget.Toast;

import com.fenmevel.core.YJToken;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.model.UserBean;
import com.fenmevel.core.utils.ToastUtils;
import com.pridevio.sdk.plugins.XJStatistics;

public class LoginResultHandler  implements  LoginCallback {

	public final PhoneLoginTask pending;

	public LoginResultHandler(PhoneLoginTask pending_) {
		pending = pending_;
	}

	@Override
	public void onFailure(String msg) {

		Toast.makeText(pending.activity, msg, Toast.LENGTH_SHORT).show();
		// Goes through retryLogin so the duplicate-open guard is reset before the prompt reopens.
		LoginManager.retryLogin(pending.manager,pending.activity);

	}

	@Override
	public void onLoginSuccess(UserBean uc) {

		// Saved first, so the next login finds a saved account and opens ProtocolDialog.
		PhoneUtils.saveAccount(AppUtils.getContext(), AppUtils.toJson(uc));
		YLManager.getInstance().setUserBean(uc);
		YJToken token = new YJToken();
		token.setCode(0);
		token.setUserID(uc.getUid());
		token.setUsername(uc.getUsername());
		token.setSign(uc.getSign());
		YLManager.getInstance().sdkCallBack.onLoginResult(token);
		// Unverified users get the auth dialog unless auth type is 3; its first flag is true for
		// every type except 1.
		if (uc.getIsauth() == 0){
			if (YLManager.getInstance().packageDetailBean.getAuthtype() != 3 ){
				AuthDialog authDialog = new AuthDialog();
				authDialog.configure(YLManager.getInstance().packageDetailBean.getAuthtype() != 1,-1,false);
				authDialog.open(YLManager.getInstance().getActivity());
			}
		}
		// 未弹实名时显示登录公告，同一键登录
		if ((uc.getIsauth() != 0 || YLManager.getInstance().packageDetailBean.getAuthtype() == 3) && YLManager.getInstance().getPackageDetailBean().getAfter_notice().getState() == 1){
			new NoticeDialog(YLManager.getInstance().getActivity()).show();
		}
		// isfst 1 marks a newly registered phone account, which is also counted as a phoneRegister
		// event.
		if (uc.getIsfst() == 1){
			ToastUtils.toastShow(pending.activity,"当前手机号暂无注册记录，已注册为新账号，如有疑问，请联系客服");
			XJStatistics.getInstance().registered("phoneRegister",uc.getUid());
		}
		YLManager.getInstance().showFloat();
	}
}
