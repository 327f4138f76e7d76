/*
 * Drives a carrier one-tap phone login through RichAuth and hands off to another login path
 * whenever it cannot finish. initAuth must succeed first, because checkPreLogin only tries a
 * pre-login when initSuccess is set and the active network is mobile data. A passed pre-login
 * opens the dialog-style authorization page that openLoginPage builds around the custom view from
 * createLoginView. The carrier token from that page is exchanged through TokenLoginRequest, and a
 * good result saves the account, notifies the SDK callback and opens any follow-up dialog. Each
 * failure, back press or other-way click calls the fallbackCallback that checkPreLogin stored.
 */
package com.pridevio;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmevel.core.YJToken;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.common.Log;
import com.fenmevel.core.model.UserBean;
import com.fenmevel.core.utils.ToastUtils;
import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.RichLogUtil;
import com.pridevio.sdk.plugins.XJStatistics;
import com.pridevio.sdk.utils.LogUtil;
import com.pridevio.sdk.utils.MappingDerUtil;

/**
 * 一键登录管理类
 */
public class OneTapLoginManager {

    public static OneTapLoginManager instance = new OneTapLoginManager();
    /**
     * Set only from the RichAuth init success callback and never reset here; while it is false,
     * checkPreLogin goes straight to the fallback.
     */
    public boolean initSuccess = false;
    /**
     * Replaced on each checkPreLogin call and read later by the token, back-button and other-way
     * handlers, so those handlers report to the most recent caller.
     */
    public LoginFallbackCallback fallbackCallback;

    public static OneTapLoginManager getInstance() {
        return instance;
    }

    // 初始Auth
    public void initAuth(Activity activity) {
        // An empty appid skips RichAuth init entirely, which leaves initSuccess false, so every
        // later one-tap attempt falls back.
        if (YLManager.getInstance().getPackageDetailBean().getRapid().getAppid().length() > 0) {
            RichAuth.getInstance().init(activity, YLManager.getInstance().getPackageDetailBean().getRapid().getAppid(), new InitCallback() {
                @Override
                public void onInitSuccess() {
                    initSuccess = true;
                }

                @Override
                public void onInitFailure(String result) {
                    // Failure is only logged and initSuccess keeps its value.
                    Log.e("XJ_SDK", "TXPhone InitFailure:" + result);
                }
            });
        }
    }

    /**
     * 判断预登陆
     */
    public void checkPreLogin(Activity activity, LoginFallbackCallback fallbackCallback) {
        this.fallbackCallback = fallbackCallback;
        ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // One-tap needs the carrier data connection, so Wi-Fi, no network or an unfinished init
        // all take the else branch and fall back at once.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && initSuccess) {
            RichAuth.getInstance().preLogin(activity, new PreLoginCallback() {

                @Override
                public void onPreLoginSuccess() {
                    // Only a successful pre-login leads to the authorization page.
                    openLoginPage(activity);
                }

                @Override
                public void onPreLoginFailure(String result) {
                    LogUtil.e("Phone error:%s", result);
                    fallbackCallback.onFallback();
                }
            });
        } else {
            fallbackCallback.onFallback();
        }
    }

    /**
     * 打开登录页
     */
    public final void openLoginPage(Activity activity) {
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        // The inflated layout becomes the page body; its logo, back button, provider text and
        // other-way button are looked up by resource name through MappingDerUtil, so those names
        // must exist in that layout.
        View view = createLoginView(activity, MappingDerUtil.getResource(activity, "layout", "xj_oauth_root_view"));
        builder.setAuthContentView(view);

        ImageView imageView = view.findViewById(MappingDerUtil.getResource(activity, "id", "cmcc_ouath_image_logo"));
        LogoLoader.loadLogo(activity, imageView, YLManager.getInstance().packageDetailBean.getUi_logo());
        builder.setStatusBar(0, false);
        //手机号码字体颜色
        builder.setNumberColor(0xff57a9ff);
        //手机号码字体大小
        builder.setNumberSize(20, true);
        //手机号码字体对齐
        builder.setNumberOffsetX(0);
        //手机号码偏移
        builder.setNumberOffsetY(110);
        //登录按钮背景
        builder.setLoginBtnBg(MappingDerUtil.getResource(activity, "drawable", "xj_phone_login_button_bg"));
        //设置登录按钮文字
        builder.setLoginBtnText("本机号码一键登录");
        //设置登录按钮文字大小
        builder.setLoginBtnTextSize(15);
        //设置登录按钮文字粗体
        builder.setLoginBtnTextBold(false);
        //设置登录按钮宽度
        builder.setLoginBtnWidth(200);
        //设置登录按钮高度
        builder.setLoginBtnHight(50);
        //设置登录按钮文字颜色
        builder.setLoginBtnTextColor(0xff000000);
        //登录按钮距离本机号码高度
        builder.setLogBtnOffsetY(150);
        //登录按钮左右边距
        builder.setLogBtnMarginLeft(50);

        //设置协议选框默认不选
        builder.setProtocolSelected(false);

        // Both links come from the package details held by YLManager, and the privacy text set
        // below names these two protocols.
        builder.setProtocol("隐私政策", YLManager.getInstance().getPackageDetailBean().getPrivacy());
        builder.setSecondProtocol("用户协议", YLManager.getInstance().getPackageDetailBean().getProtocol());

        //协议详情
        builder.setPrivacyContentText("阅读并同意$$运营商条款$$ 、隐私政策、用户协议");
        //基本文字颜色，协议名称颜色
        builder.setPrivacyColor(0xff0085d0, 0xff666666);
        //协议偏移按钮距离
        builder.setPrivacyOffsetY(10);
        //协议偏移距离底部高度
        builder.setPrivacyOffsetY_B(15);
        //左右边距
        builder.setPrivacyMarginLeft(50);
        builder.setPrivacyTextSize(12);
        //协议基本文字颜色
        builder.setClauseBaseColor(0xff666666);
        //选择协议颜色
        builder.setClauseColor(0xff0085d0);
        //勾选框隐私
        builder.setIsGravityCenter(false);
        builder.setCheckBoxLocation(1);
        builder.setCheckBoxImageWidth(15);
        builder.setCheckBoxImageheight(15);

        //隐私条款的导航栏背景颜色
        builder.setPrivacyNavBgColor(0xff00ff00);
        //隐私条款的导航栏字体颜色
        builder.setPrivacyNavTextColor(0xff0000ff);
        //隐私条款的导航栏字体大小
        builder.setPrivacyNavTextSize(15);

        // Window mode shows the page as a 300 by 320 dialog styled by the xj_phone_login_Dialog
        // theme instead of a full-screen page.
        builder.setAuthPageWindowMode(true)
                .setAuthPageWindowWith(300)
                .setAuthPageWindowHight(320)
                .setAuthPageWindowOffsetX(0)
                .setAuthPageWindowOffsetY(0)
                .setAuthPageWindowThemeId(MappingDerUtil.getResource(activity, "style", "xj_phone_login_Dialog"))
                .setAuthPageWindowBottom(0);

        // 进入授权页面动画
        builder.setAuthPageActIn("in_activity", "out_activity");
        // 退出授权页面动画
        builder.setAuthPageActOut("in_activity", "out_activity");
        //自动关闭授权页面  true为自动关闭，false为不会自动关闭
        builder.setAutoClosAuthPage(true);
        UIConfigBuild uiConfigBuild = builder.build();
        // RichAuth shows the page built from uiConfigBuild and returns a carrier token and
        // operator name once the user taps login; that token is then traded for an account by
        // TokenLoginRequest.
        RichAuth.getInstance().login(activity, uiConfigBuild, new TokenCallback() {
            @Override
            public void onTokenSuccessResult(String token, String operatorName) {
                new TokenLoginRequest().login(token, operatorName, new LoginCallback() {
                    @Override
                    public void onLoginSuccess(UserBean user) {
                        // The account is cached and set on YLManager before the YJToken with code
                        // 0 reaches sdkCallBack, and the dialogs and the float are shown only
                        // after that.
                        PhoneUtils.saveAccount(AppUtils.getContext(), AppUtils.toJson(user));
                        YLManager.getInstance().setUserBean(user);
                        YJToken yjToken = new YJToken();
                        yjToken.setCode(0);
                        yjToken.setUserID(user.getUid());
                        yjToken.setUsername(user.getUsername());
                        yjToken.setSign(user.getSign());
                        YLManager.getInstance().sdkCallBack.onLoginResult(yjToken);

                        // An unverified user gets AuthDialog unless authtype is 3. authtype 1
                        // passes false as the auto-induct flag and any other value passes true;
                        // for example, isauth 0 with authtype 2 opens the dialog with true. A
                        // verified user, or authtype 3, sees NoticeDialog only when the
                        // after_notice state is 1.
                        if (user.getIsauth() == 0 && YLManager.getInstance().packageDetailBean.getAuthtype() != 3) { // 未认证
                            boolean autoInduct = YLManager.getInstance().packageDetailBean.getAuthtype() != 1;
                            AuthDialog authGuide = new AuthDialog();
                            authGuide.configure(autoInduct, -1, false);
                            authGuide.open(YLManager.getInstance().getActivity());
                        } else {
                            if (YLManager.getInstance().getPackageDetailBean().getAfter_notice().getState() == 1) { // 登录公告
                                NoticeDialog noticeDialog = new NoticeDialog(YLManager.getInstance().getActivity());
                                noticeDialog.show();
                            }
                        }
                        // An isfst value of 1 marks a newly created account: the user is told, and
                        // a phoneRegister event is recorded with the uid.
                        if (user.getIsfst() == 1) { // 新注册账号
                            ToastUtils.toastShow(activity, "当前手机号暂无注册记录，已注册为新账号，如有疑问，请联系客服");
                            XJStatistics.getInstance().registered("phoneRegister", user.getUid());
                        }
                        // Runs after every successful login, whichever dialog branch was taken.
                        YLManager.getInstance().showFloat();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed account login shows its message and still falls back, so the
                        // user can pick another method.
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        fallbackCallback.onFallback();
                    }
                });
            }

            @Override
            public void onTokenFailureResult(String result) {
                // A token failure ends the one-tap attempt with a toast and the fallback.
                LogUtil.e("TokenFailure:%s", result);
                Toast.makeText(activity, "获取手机号失败，跳转其他登录方式", Toast.LENGTH_SHORT).show();
                fallbackCallback.onFallback();
            }
        });

    }

    /**
     * 创建自定义View
     */
    public final View createLoginView(Activity context, int resource) {
        // The RelativeLayout only serves as the parent passed to inflate so the root's layout
        // params resolve; attachToRoot is false, so the inflated view is returned on its own.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeLayoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relativeLayoutparams);
        LayoutInflater mInflater = LayoutInflater.from(context);
        RelativeLayout view = (RelativeLayout) mInflater.inflate(resource, relativeLayout, false);

        //返回按钮点击事件
        ImageView returnBtn = view.findViewById(MappingDerUtil.getResource(context, "id", "cmcc_ouath_navi_return"));
        // Back closes the RichAuth page before falling back, so the page does not stay on top of
        // the other login path.
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
                fallbackCallback.onFallback();
            }
        });
        TextView text = view.findViewById(MappingDerUtil.getResource(context, "id", "cmcc_ouath_state_text"));

        // Maps the operator type string from RichAuth to a provider line; any other value leaves
        // the text as the layout defines it.
        switch (RichAuth.getInstance().getOperatorType(context)) {
            case "1":
                text.setText("手机认证服务由中国电信提供");
                break;
            case "2":
                text.setText("手机认证服务由中国移动提供");
                break;
            case "3":
                text.setText("手机认证服务由中国联通提供");
                break;
            default:

                break;
        }
        View otherLoginBtn = view.findViewById(MappingDerUtil.getResource(context, "id", "cmcc_ouath_other_way"));
        // Behaves like the back button: close the page first, then fall back.
        otherLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
                fallbackCallback.onFallback();
            }
        });
        return view;
    }

}
