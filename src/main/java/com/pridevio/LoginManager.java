/*
 * Drives the game-facing SDK flow. init stores the game's callback and loads the package details;
 * only once they arrive does it set up ads, one-tap auth, media reporting and the channel. Login,
 * pay, logout and exit each branch on XJChannels.isPrideVioSDK() and the package's official-login
 * or official-pay flags: they either open the built-in dialogs or hand off to the channel SDK,
 * whose callbacks are mapped back into sdkCallBack result codes. loginGuard and beforeNoticeShown
 * are shared across calls. Lifecycle methods forward to XJSDK, and PrideVio builds also register
 * an accelerometer so that a shake shows the floating button.
 */
package com.pridevio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenmevel.core.YJAPI;
import com.fenmevel.core.YJToken;
import com.fenmevel.core.YLManager;
import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.YLUserExtraData;
import com.fenmevel.core.model.PackageDetailBean;
import com.fenmevel.core.model.PayBean;
import com.fenmevel.core.model.UserBean;
import com.fenmevel.core.utils.ToastUtils;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.XJSDK;
import com.pridevio.sdk.base.ReportData;
import com.pridevio.sdk.bean.MiddlewareParams;
import com.pridevio.sdk.bean.XJShareUserExtraData;
import com.pridevio.sdk.callback.ADCallback;
import com.pridevio.sdk.callback.ADDataCallBack;
import com.pridevio.sdk.callback.ExitCallBack;
import com.pridevio.sdk.callback.LoginCallBack;
import com.pridevio.sdk.callback.LoginDataCallBack;
import com.pridevio.sdk.callback.MethodPasserCallback;
import com.pridevio.sdk.callback.PayStatusCallBack;
import com.pridevio.sdk.callback.StatusCallBack;
import com.pridevio.sdk.listener.CustomerServiceListener;
import com.pridevio.sdk.plugins.XJADs;
import com.pridevio.sdk.plugins.XJChannels;
import com.pridevio.sdk.plugins.XJStatistics;
import com.pridevio.sdk.utils.MappingDerUtil;
import com.pridevio.sdk.utils.ThreadPoolUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes init, login, pay and lifecycle calls either to the built-in PrideVio login and pay dialogs
 * or to a channel SDK through XJChannels.
 */
public class LoginManager implements  SdkCallbacks, SensorEventListener {

	/**
	 * Game callback set by init; switchAccount, logout and the PrideVio exit dialog call it
	 * directly, so init must have run before them.
	 */
	public YJAPI.SDKCallBack sdkCallBack;

	@Override
	public void init(Activity activity, YJAPI.SDKCallBack sdkCallBack_) {


		sdkCallBack = sdkCallBack_;
		// Also handed to YLManager, because the channel login callbacks, the pay status callback
		// and loginWithChannel reach the game through YLManager's copy rather than this field.
		YLManager.getInstance().setSdkCallBack(sdkCallBack);

// 获取配置信息
		SdkConfig.getInstance().init(activity);

		// Package details load asynchronously and all remaining setup runs inside the callback, so
		// a null result reports -6 and leaves ads, auth, media and channel uninitialised.
		PackageDetailLoader.getInstance().load(activity, new PackageCallback<PackageDetailBean>() {

			public void onResult(String msg, PackageDetailBean packageBean) {

				if (packageBean !=null){

					YLManager.getInstance().setPackageDetailBean(packageBean);
					// Success is reported to the game before the ad, auth, media and channel setup
					// below has run.
					sdkCallBack.onInitResult(0);

					MiddlewareParams middlewareParams = new MiddlewareParams();

					//激励视频参数
					if (YLManager.getInstance().getPackageDetailBean().getWatchAD() != null ){
						// Reward video ids are copied only when watch-AD has status 1; otherwise
						// the middleware params carry only the share keys.
						if (YLManager.getInstance().getPackageDetailBean().getWatchAD().getStatus() == 1){
							middlewareParams.setAppId(packageBean.getWatchAD().getAppid());
							middlewareParams.setAppKey(packageBean.getWatchAD().getAppkey());
							middlewareParams.setRewardVideoId(packageBean.getWatchAD().getPlacementid());
						}
					}
					middlewareParams.setShare_wx_appId(packageBean.getShare_wxAppId());
					middlewareParams.setShare_wx_appKey(packageBean.getShare_wxAppKey());
					XJSDK.getInstance().initAD(activity,null,middlewareParams);
					OneTapLoginManager.getInstance().initAuth(activity);
					initMediaSdk(activity);
					// initMediaSdk runs before initChannel, and both read the statistics app id
					// and name from SdkConfig.
					initChannel( activity);
				}else {
					sdkCallBack.onInitResult(-6);
				}
			}
		});

	}

	/**
	 * Cleared by showLoginPrompt and set back by the delayed task it schedules, by retryLogin,
	 * switchAccount and logout; while it is false showLoginPrompt returns at once, so repeated
	 * taps inside that window open no second dialog.
	 */
	public boolean loginGuard = true;  //防重复

	// 显示登录页面
	@Override
	public void login(Activity activity) {
		YLManager.getInstance().setActivity(activity);
		// Login needs init to have delivered the package details; without them only a toast is
		// shown.
		if (YLManager.getInstance().packageDetailBean == null){
            ToastUtils.toastShow(activity,"please init frist");
            return;
		}

		// beforeNoticeShown is cleared before the dialog opens, so the pre-login notice appears at
		// most once per LoginManager, and login continues from the dialog's callback.
		if (YLManager.getInstance().getPackageDetailBean().getBefore_notice().getState() == 1 && beforeNoticeShown) { // 显示通知
			beforeNoticeShown = false;
			new PrivacyNoticeDialog(activity).showNotice( ()->{
				startLogin(activity);
			} );
		} else {
			startLogin( activity );
		}
	}

	// 隐私提示是否显示过
	public boolean beforeNoticeShown = true;

	public final void startLogin(Activity activity) {
		// Three routes: PrideVio builds use the built-in prompt; channel builds with ofilog 1 use
		// official login, opening ProtocolDialog when an account is saved; any other value hands
		// login to the channel SDK.
		if (XJChannels.getInstance().isPrideVioSDK()) { // 什么渠道

			showLoginPrompt(  activity);
		} else {
			if (YLManager.getInstance().getPackageDetailBean().getOfilog() == 1){ // 官方登录
				if (!TextUtils.isEmpty(PhoneUtils.getSavedAccount(activity))){
					new ProtocolDialog(activity,activity,MappingDerUtil.getResource(activity, "style", "yj_common_dialog")).show();
				}else {
					showLoginPrompt(  activity);
				}
			}else { // 选择登录
				XJChannels.getInstance().login(activity, new LoginCallBack() {
					@Override
					public void loginData(String uid, String channelName, String data) {
						// The three-argument variant passes null, so loginWithChannel skips
						// building the openId and accessToken JSON.
						loginWithChannel(uid, channelName, data, null);
					}
					@Override
					public void loginData(String uid, String channelName, String data, LoginDataCallBack loginDataCallBack) {
						loginWithChannel(uid, channelName, data, loginDataCallBack);
					}
					@Override
					public void logoutAccount() {
						// Channel logout and account switch are reported as codes 11 and 10, the
						// same codes logout and switchAccount send on the built-in path.
						YLManager.getInstance().sdkCallBack.onLogoutResult(11);
					}
					@Override
					public void switchAccount() {
						YLManager.getInstance().sdkCallBack.onLogoutResult(10);
					}
					@Override
					public void verificationData(int status, String transaction_id) {
						// No order exists in this callback, so an empty PayBean is passed on to
						// verification and delivery.
						handlePayVerification(status, transaction_id, new PayBean());
					}
				});
			}
		}
	}

	// 登录失败后重新打开登录页
	public static void retryLogin(LoginManager manager, Activity activity) {
		// Resets the guard first so that a retry straight after a failure is not swallowed by the
		// delay started in showLoginPrompt.
		manager.loginGuard = true;
		manager.showLoginPrompt(activity);
	}

	public final void showLoginPrompt(Activity activity)
	{
		// Any existing session is cleared and the float hidden before the guard check, so this
		// happens even when the dialog is then suppressed.
		if (YLManager.getInstance().getUserBean() !=null){
			YLManager.getInstance().clear();
			YLManager.getInstance().hideFloat();

		}
		if (!loginGuard)
			return;

		loginGuard = false;
		// Reopens the guard after the delay of 3 given to ThreadPoolUtil, whether or not a login
		// completes.
		ThreadPoolUtil.cancelableSchedule(new Runnable() {
			@Override
			public void run() {
				loginGuard = true;
			}
		}, 3);
        // With a SIM card the phone routes are used: the phone dialog when supplier registration
        // is hidden, otherwise one-tap pre-login with account login as fallback.
        if (DeviceUtils.hasSimCard()){
			// 一键登录
			if (YLManager.getInstance().isHidePhoneSupplierRegistration){
				PhoneLoginDialog phoneDialog = PhoneLoginDialog.create(activity);
				phoneDialog.setBackVisible(false);
				phoneDialog.show();
			}else {
				// When one-tap pre-login cannot proceed, the account dialog opens instead with its
				// back button hidden.
				OneTapLoginManager.getInstance().checkPreLogin(activity, new LoginFallbackCallback() {
					@Override
					public void onFallback() {
						AccountLoginDialog dialog = new AccountLoginDialog(activity);
						dialog.setBackVisible(false);
						dialog.show();
					}
				});
			}

		}else {

            // Without a SIM card, a saved account goes straight to ProtocolDialog; otherwise
            // isHideAccountLogin chooses between the account dialog and the simple dialog.
            if (!TextUtils.isEmpty(PhoneUtils.getSavedAccount(activity))){
                new ProtocolDialog(activity ,activity ,MappingDerUtil.getResource(activity, "style", "yj_common_dialog")).show();
            }else {
                if (YLManager.getInstance().isHideAccountLogin){

                    AccountLoginDialog accountDialog = new AccountLoginDialog(activity);
                    accountDialog.setBackVisible(false);
                    accountDialog.show();
                }else {

                    SimpleLoginDialog dialog = SimpleLoginDialog.create(activity);
                    dialog.setBackVisible(false);
                    dialog.show();
                }

            }

		}
	}


	public final void initChannel(final Activity activity) {

		// SdkConfig returns an empty string in place of a null id, so the channel always receives
		// a string here.
		String statisticsAppId = SdkConfig.getInstance().getStatisticsAppId();

		XJSDK.getInstance().initChannel(activity,true, new ReportData() {
			@Override
			public void report(String event, HashMap<String, String> map) {

				new HttpClient().reportEvent("behavior",event,map); // 行为上报
			}
		},statisticsAppId, SdkConfig.getInstance().getStatisticsAppName());
	}



	public final void initMediaSdk(final Activity activity) {

		// The media SDK is set up only when YLManager enables the current statistics SDK type; its
		// events are reported under mediaReport and the app channel is passed as well.
		if (YLManager.getInstance().isInitMediaSDK(XJStatistics.getInstance().sdkType())){
				XJSDK.getInstance().initMediaSDK(activity,true,new ReportData() {
					@Override
					public void report(String event, HashMap<String, String> params) {

						new HttpClient().reportEvent("mediaReport",event,params);
					}
				},SdkConfig.getInstance().getStatisticsAppId(),SdkConfig.getInstance().getStatisticsAppName(), AppUtils.getChannel());
		}
	}

	// 登录
	public final void loginWithChannel(String openId, String platformId, String accessToken, LoginDataCallBack loginDataCallBack) {
		// Channel id and name are stored before the request because createOrder and verifyPay read
		// them from YLManager later.
		YLManager.getInstance().setChannelId(openId);
		YLManager.getInstance().setChannelName(platformId);

		new HttpClient().channelLogin(openId, platformId, accessToken, new LoginView() {

			// On success the user is stored and a token with code 0 goes to the game; then the
			// optional callback receives a JSON string with openId and accessToken, and a
			// JSONException there is only printed and does not undo the login.
			public void onChannelLogin(UserBean uc) {
				YLManager.getInstance().setUserBean(uc);
				YJToken token = new YJToken();
				token.setCode(0);
				token.setUserID(uc.getUid());
				token.setUsername(uc.getUsername());
				token.setSign(uc.getSign());
				YLManager.getInstance().sdkCallBack.onLoginResult(token);
				if (loginDataCallBack != null){
					try {
						JSONObject json = new JSONObject();
						json.put("openId",uc.getUsername());
						json.put("accessToken",uc.getChannelData().getAccessToken());
						loginDataCallBack.userUidReturn(json.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				//登录完成  登录后通知
				if (YLManager.getInstance().getPackageDetailBean().getAfter_notice().getState() == 1){
					// The after-login notice opens on YLManager's stored activity, the one login
					// saved, and only when the package's after-notice state is 1.
					new NoticeDialog(YLManager.getInstance().getActivity()).show();
				}

			}




		});
	}

	// 支付
	@Override
	public void pay(Activity activity, YLPayParams yLPayParams) {

		// Built-in pay is used on PrideVio builds or when ofipay is 1; it needs a logged-in user
		// and non-null arguments. Every other case creates a server order and hands it to the
		// channel SDK.
		if (XJChannels.getInstance().isPrideVioSDK() || YLManager.getInstance().getPackageDetailBean().getOfipay() == 1){
			if (YLManager.getInstance().getUserBean() == null){
				ToastUtils.toastShow(activity,"请先登录游戏");
				return;
			}
			if (activity ==null || yLPayParams ==null )
				return;
			new PayDialog(activity).startPay(yLPayParams);
			return;
		}

		// Channel pay starts only after the server order exists; on failure the message is toasted
		// and nothing is reported to sdkCallBack.
		new HttpClient().createOrder(yLPayParams,YLManager.getInstance().getChannelId(),new PayCallback(){

			public void onChannelOrderCreated(PayBean payBean) {

				XJChannels.getInstance().pay(yLPayParams, payBean, createPayStatusCallback(payBean));
			}

			@Override
			public void onFailure(String msg) {
				Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
			}
		});

	}

	// 角色信息上报
	public void submitExtraData(Activity activity, YLUserExtraData yLUserExtraData) {

		// Role data is dropped until a user is logged in.
		if (YLManager.getInstance().getUserBean() == null) {
			ToastUtils.toastShow(activity,"please login frist");
			return;
		}

		YLManager.getInstance().setYLUserExtraData(yLUserExtraData);

		// Data types 2, 4 and 3 go to role creation, level and role-login tracking; any other type
		// skips tracking but is still stored and passed to UserExtraDataReporter.
		if (yLUserExtraData.getDataType() == 2) { //	创建角色
			XJSDK.getInstance().creatingRole(yLUserExtraData);
		} else if (yLUserExtraData.getDataType() == 4){ // 等级上传
			XJSDK.getInstance().levelLog(yLUserExtraData);
		} else if (yLUserExtraData.getDataType() == 3 ){ // 角色登录
			XJSDK.getInstance().loginRole(yLUserExtraData);
		}
		// 渠道其他处理
		new UserExtraDataReporter(activity).report(yLUserExtraData);
	}

	// 是否已登录
	@Override
	public boolean isLoggedIn() {
		// True while YLManager holds a user, which both the built-in and the channel login paths
		// set.
		return YLManager.getInstance().userBean != null;
	}

	// 分享
	@Override
	public void share(Activity activity, XJShareUserExtraData extraData) {
		// onPass is empty, so the game gets no signal when sharing ends.
		XJADs.getInstance().shareUrl(activity,extraData,new MethodPasserCallback() { //分享回调
			@Override
			public void onPass() {

			}
		});
	}

	public void switchAccount(Activity activity) {

		// Resets the guard so the login prompt reopened below is not suppressed by an earlier
		// attempt.
		loginGuard = true;

		// Channel builds without official login let the channel SDK switch account; otherwise the
		// session is cleared, built-in login reopened and code 10 reported directly.
		if (!XJChannels.getInstance().isPrideVioSDK() && YLManager.getInstance().getPackageDetailBean().getOfilog() != 1 ){

			XJChannels.getInstance().switchAccountLogin();
		}else {


			YLManager.getInstance().clear();
			YLManager.getInstance().hideFloat();
			login(activity);
			sdkCallBack.onLogoutResult(10);
		}

		// The ad plugin is notified in both branches.
		XJADs.getInstance().switchAccountLogin();

	}

	@Override
	public void logout(Activity activity) {

		// Resets the guard so the next login call can open the prompt at once.
		loginGuard = true;

		// Same branch as switchAccount, but the built-in path only clears the session and reports
		// 11 without reopening login.
		if (!XJChannels.getInstance().isPrideVioSDK() && YLManager.getInstance().getPackageDetailBean().getOfilog() != 1 ){

			XJChannels.getInstance().switchAccountLogin();
		}else {

			YLManager.getInstance().clear();
			YLManager.getInstance().hideFloat();
			sdkCallBack.onLogoutResult(11);
		}

		XJADs.getInstance().switchAccountLogin();

	}

	@Override
	public void openTapTapReview() {
		XJADs.getInstance().openTapTapReview();
	}

	@Override
	public void exit(Activity activity) {
		// PrideVio builds confirm exit with their own dialog; channel builds let the channel SDK
		// decide and then report onExit through YLManager's callback.
		if (XJChannels.getInstance().isPrideVioSDK()){

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("温馨提示");
			builder.setMessage("确认要退出游戏吗？");

			builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					sdkCallBack.onExit();
				}
			});

			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			builder.show();
		}else {
			XJChannels.getInstance().exitGame(new ExitCallBack() {
				@Override
				public void exit() {
					YLManager.getInstance().sdkCallBack.onExit();
				}
			});
		}


	}


	public void subscriptionProductStatus(Activity activity, YLPayParams yLPayParams, StatusCallBack statusCallBack) {
		XJChannels.getInstance().subscriptionProductStatus(activity,yLPayParams,statusCallBack);
	}

	@Override
	public String getPkgId() {
		return SdkConfig.getInstance().getPkgId();
	}

	public Context wrapContext(Context context) {

		// Copies the current configuration so the context's own is untouched, then sets font scale
		// to 1 so resources from the returned context ignore the system font-size setting.
		Configuration configuration = new Configuration(context.getResources().getConfiguration());
		configuration.fontScale = 1;  // 1 表示系统默认
		return context.createConfigurationContext(configuration);
	}

	// 创建支付状态
	public PayStatusCallBack createPayStatusCallback(final PayBean payBean) {
		// Maps channel pay outcomes to game codes: success -153, failure -150, closed -1;
		// verification uses the order captured here.
		return new PayStatusCallBack() {

			public void paySuccessful() { // 支付成功回调
				YLManager.getInstance().sdkCallBack.onPayResult(-153);
			}

			public void payFailed() { // 支付失败回调
				YLManager.getInstance().sdkCallBack.onPayResult(-150);
			}

			@Override
			public void closePay() { // 关闭支付回调
				YLManager.getInstance().sdkCallBack.onPayResult(-1);
			}

			@Override
			public void verificationData(int status, String transaction_id) { // 支付验证
				handlePayVerification(status, transaction_id, payBean);
			}
		};
	}

	@Override
	public void onSaveInstanceState(Activity activity, Bundle state) {
		XJSDK.getInstance().onSaveInstanceState(state);
	}

	@Override
	public void deleteAccount() {

		// After the server confirms cancellation, a toast shows and the full YJAPI logout runs on
		// YLManager's stored activity.
		new HttpClient().cancelAccount(new AccountInformationView() {
			@Override
			public void onAccountCancelled() {
				//如果注销成功
				Toast.makeText(YLManager.getInstance().getActivity(),"注销成功" , Toast.LENGTH_SHORT).show();
				YJAPI.getInstance().logout(YLManager.getInstance().getActivity());
			}
		});
	}

	public void handlePayVerification(int status, String transactionId, PayBean payBean) {
		// Status 0 delivers at once, status 1 asks the server to verify first, and any other
		// status is ignored.
		switch (status) {
			case 0:
				deliverPay(payBean);
				break;
			case 1: // 二次验证
				verifyPay(transactionId, payBean);
				break;
		}

	}
	// 请求验证
	public void verifyPay(String orderId, PayBean payBean) {

		new HttpClient().verifyPayment(YLManager.getInstance().getChannelId(), YLManager.getInstance().getChannelName(), orderId, payBean, new PayCallback(){

			public void onChannelOrderNotified(PayBean result) {
				// Delivery happens only when the server reports pay_status 1; any other result
				// ends here without a report.
				if (result.getPay_status() == 1){
					deliverPay(payBean);}
			}
		});
	}

	//请求发货
	public void deliverPay(PayBean payBean) {
		// Delivery runs through PayDialog on YLManager's stored activity, with no completion
		// callback.
		new PayDialog(YLManager.getInstance().getActivity()).deliverOrder(payBean,null);

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
		// Only request code 50000 is passed to YLManager; every result still reaches XJSDK.
		if (requestCode == 50000){
			YLManager.getInstance().setonActivityResult(activity,requestCode,resultCode,intent);
		}
		XJSDK.getInstance().onActivityResult(requestCode, resultCode, intent);

	}
	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		// XJSDK is called first in every build; the sensor setup after it is only for PrideVio
		// builds.
		XJSDK.getInstance().onCreate(activity, savedInstanceState);
		if (!XJChannels.getInstance().isPrideVioSDK()){
			return;
		}
		// The accelerometer is set up only on PrideVio builds from Android 6.0. Otherwise
		// sensorManager stays null, and onResume and onPause skip the listener.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			sensorManager = (SensorManager) activity.getSystemService(Activity.SENSOR_SERVICE);
			if (sensorManager != null) {
				accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			}
		}

	}



	@Override
	public void onStart(Activity activity) {
		XJSDK.getInstance().onStart(activity);
	}




	@Override
	public void onStop(Activity activity) {
		XJSDK.getInstance().onStop(activity);
	}

	@Override
	public void onConfigurationChanged(Activity activity, Configuration configuration) {
		XJSDK.getInstance().onConfigurationChanged(configuration);

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		XJSDK.getInstance().onNewIntent(intent);
	}

	@Override
	public void onRestart(Activity activity) {
		XJSDK.getInstance().onRestart(activity);
	}
	
	@Override
	public void onResume(Activity activity) {
		XJSDK.getInstance().onResume(activity);
		if (!XJChannels.getInstance().isPrideVioSDK()){
			return;
		}
		if (sensorManager != null) {
			// Registered on each resume and removed in onPause, so shakes are detected only while
			// the activity is in the foreground.
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	public void onPause(Activity activity) {
		XJSDK.getInstance().onPause(activity);
		if (!XJChannels.getInstance().isPrideVioSDK()){
			return;
		}
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		XJSDK.getInstance().onDestroy(activity);
	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		XJSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void requestScene(Activity activity, String source_scene_key, SceneParams jsonObject, RequestResultCallBack requestResultCallBack, String... paramNames) {

	}

	@Override
	public void onBackPressed(Activity activity) {

	}

	@Override
	public boolean isSceneEnabled(String scene) {
		// No scene is ever enabled here, and requestScene ignores its arguments.
		return false;
	}

	@Override
	public void openCustomerService(Activity activity, YLUserExtraData yLUserExtraData) {
		XJADs.getInstance().openCustomerService(activity, yLUserExtraData);
	}

	@Override
	public void setCustomerServiceListener(CustomerServiceListener listener) {
		XJADs.getInstance().setCustomerServiceListener(listener);
	}

	@Override
	public void addChannelRecoveryViewCallback(MethodPasserCallback callback) {
		XJChannels.getInstance().addChannelRecoveryViewCallback(callback);
	}

	@Override
	public void notifyState(int state) {

	}

	// 摇一摇显示浮标
	public SensorManager sensorManager;
	/**
	 * Stays null when setup was skipped or the device has none; onSensorChanged then ignores every
	 * event.
	 */
	public Sensor accelerometer;
	/**
	 * Time in milliseconds of the last shake that showed the float; starts at 0, so the first
	 * strong shake always passes.
	 */
	public long lastShakeTime;
	/**
	 * Compared with the full acceleration magnitude, which includes gravity of about 9.8 at rest,
	 * so only a sharp shake exceeds 25.
	 */
	private static final int SHAKE_THRESHOLD = 25 ;
	/**
	 * Minimum gap in milliseconds between two float displays.
	 */
	private static final int SHAKE_INTERVAL = 1000 ;
	@Override
	public void onSensorChanged(SensorEvent event) {
		//判断当前是加速度传感器
		if (accelerometer !=null && event.sensor ==accelerometer) {
			//获取XYZ三个方向的加速度
			float xVal = event.values[0];
			float yVal =  event.values[1];
			float zVal =  event.values[2];

			// Vector magnitude: x=15, y=15, z=9.8 gives about 23.4 and is ignored, while x=20,
			// y=15, z=9.8 gives about 26.9 and counts as a shake.
			double acceleration = Math.sqrt(xVal * xVal +
					yVal * yVal +
					zVal * zVal);
			if (acceleration > SHAKE_THRESHOLD) {
				long currentTime = System.currentTimeMillis();
				// Shakes within 1000 ms of the last accepted one are ignored: accepted at t=5000,
				// one at t=5800 is skipped, one at t=6200 shows the float again.
				if (currentTime - lastShakeTime > SHAKE_INTERVAL) {
					lastShakeTime = currentTime;
					if (YLManager.getInstance().getActivity() != null){
						YLManager.getInstance().showFloat(YLManager.getInstance().getActivity());
					}
				}
			}

		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void showRewardVideoAd(ADParams adParams, ADCallback adCallback) {
		// Ad data notifications are received but ignored; the game only hears results through
		// adCallback.
		XJADs.getInstance().showRewardVideoAd(adParams,adCallback,new ADDataCallBack() {
			@Override
			public void sdkNotify(String status, String msg) {
			}
		});
	}

}
