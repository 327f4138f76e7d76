/*
 * Connects a Laya game's script side to the YJAPI platform SDK inside one activity. onCreate
 * starts the SDK, whose callback object reports init, login, logout and exit results back to the
 * script as JSON through SendToJs under the "InitPlatformSDK" tag. Script requests for login,
 * account switch, logout, payment, role data and reward ads become YJAPI calls, most of them
 * posted to the UI thread. Ad results go back under the "PlayAd" tag. Most activity lifecycle and
 * result callbacks are passed on to YJAPI after the superclass handles them.
 */
package com.pridevio.xjgame;

import SysaNix.AdInfo;
import SysaNix.AdParam;
import SysaNix.ExitGameParam;
import SysaNix.LoginOutParam;
import SysaNix.LoginParam;
import SysaNix.PayInfo;
import SysaNix.PlatformPlayerInfo;
import SysaNix.SDKLayaActivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.fenmevel.core.YJAPI;
import com.fenmevel.core.YJToken;
import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.YLUserExtraData;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.callback.ADCallback;

public class MainActivity extends SDKLayaActivity {

    private boolean isInit = false;
    /**
     * Set by the last onRewardArrived(String) callback and never reset, so later close, skip or
     * error events report this same ID until another reward arrives; before any reward it is
     * empty.
     */
    private String adPosID="";
    /**
     * UID from a successful onLoginResult; LoginOutBack sets it back to empty.
     */
    private String userId = "";
    /**
     * Raw player JSON from the last UploadPlayInfo; ExitGame parses it again, so ExitGame relies
     * on UploadPlayInfo having run first.
     */
    private String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YJAPI.getInstance().onCreate(this, savedInstanceState);
        // InitSDK runs after both the superclass and YJAPI have handled onCreate for this
        // activity.
        InitSDK();
    }

    @Override
    public void InitPlatformSDK() {

    }

    @Override
    protected void InitSDK() {

        //是否开启调试日志
        YJAPI.getInstance().setLogDebug(false);
        YJAPI.getInstance().setScreenOrientation(0);
        //初始化SDK
        YJAPI.getInstance().initSDK(this, new YJAPI.SDKCallBack() {
            @Override
            public void onInitResult(int code) {
                // Code 0 means success and starts the Laya engine. Any other code calls InitSDK
                // again, which registers a new callback and retries at once, with no counter or
                // delay.
                if (code == 0) {
                    isInit = true;
                    Log.d("MainActivity", "初始化成功");
                    InitLaya();
                } else {
                    InitSDK();
                }
            }

            @Override
            public void onLoginResult(YJToken token) {
                final LoginParam loginParam = new LoginParam();
                Log.i("登录1=","code");
                // On failure only callRet is set to 1, and the other LoginParam fields keep their
                // defaults. On success userId records the UID for the session.
                if (token.getCode()==0) {
                    loginParam.callRet = 0;
                    loginParam.needRelogin = "";
                    loginParam.channelId = YJAPI.getInstance().getPkgId();
                    Log.i("channelId=",loginParam.channelId);
                    loginParam.uid = token.getUserID();
                    loginParam.session = token.getSign();
                    loginParam.username = token.getUsername();
                    loginParam.ext = "";
                    userId = loginParam.uid;
                } else {
                    loginParam.callRet = 1;
                }
                //向js发送数据
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() { Log.d("MainActivity",loginParam.ToJson());
                        SendToJs("InitPlatformSDK", loginParam.ToJson());
                        Log.e("MainActivity", "初始化引擎的东西");
                    }
                });


            }

            @Override
            public void onLogoutResult(int code) {
                Log.i("MainActivity","logout "+ "success");
                // Codes 10 and 11 both end in LoginOutBack; any other code only produces the log
                // line above.
                if (code == 10) {
                    LoginOutBack();
                } else if (code == 11) {
                    LoginOutBack();
                }
            }

            @Override
            public void onExit() {
                ExitGameParam exit = new ExitGameParam();
                exit.callRet = 0;
                System.exit(0);
                SendToJs("InitPlatformSDK", exit.ToJson());
            }

            @Override
            public void onPayResult(int code) {

            }
        });
    }

    /**
     * Reports a successful logout (callRet 0) to the script and forgets the logged-in UID.
     */
    private void LoginOutBack() {
        LoginOutParam loginOutParam = new LoginOutParam();
        loginOutParam.callRet = 0;
        userId = "";
        SendToJs("InitPlatformSDK", loginOutParam.ToJson());
    }

    @Override
    public String GetChildId() {
        return YJAPI.getInstance().getPkgId();
    }

    @Override
    public void Login() {
        // self captures the activity for the Runnable, so the SDK login call is made on the UI
        // thread whichever thread Login is called from; ChangeAccout and LoginOut follow the same
        // pattern.
        final MainActivity self = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                YJAPI.getInstance().login(self);
            }
        });
    }

    @Override
    public void ChangeAccout() {
        final MainActivity self = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YJAPI.getInstance().switchAccount(self);
            }
        });
    }

    @Override
    public void LoginOut() {
        final MainActivity self = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YJAPI.getInstance().logout(self);
            }
        });
    }

    @Override
    public void ExitGame() {
        // Submits role data with type 3, built from the JSON saved by UploadPlayInfo, and then
        // asks YJAPI to exit.
        YLUserExtraData info = GetInfo(3, PlatformPlayerInfo.Parse(this.info));
        YJAPI.getInstance().submitExtendData(this, info);
        YJAPI.getInstance().exit(this);
    }


    @Override
    public void Pay(String json) {
        // amount and playerInfo.roleLevel go through Integer.parseInt, so they must be decimal
        // integer strings such as "600"; anything else throws NumberFormatException before any SDK
        // call. The callback URL is always empty.
        PayInfo payInfo = PayInfo.Parse(json);
        YLPayParams params = new YLPayParams();
        params.setMoney(Integer.parseInt(payInfo.amount));
        params.setCburl("");
        params.setAttach(payInfo.cpExt);
        params.setSid(payInfo.playerInfo.serverId);
        params.setServername(payInfo.playerInfo.serverName);
        params.setRoleid(payInfo.playerInfo.roleId);
        params.setRolename(payInfo.playerInfo.roleName);
        params.setRoleLevel(Integer.parseInt(payInfo.playerInfo.roleLevel));
        params.setProductid(payInfo.productId);
        params.setProductdesc(payInfo.productDes);
        params.setProductname(payInfo.productName);
        params.setVip(payInfo.playerInfo.vip);
        Log.e("MainActivity", "Pay: 开始支付"+json );
        final MainActivity self = this;
        // onPayResult in the init callback is empty, so this class sends no payment result to the
        // script.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YJAPI.getInstance().pay(self, params);
            }
        });


    }

    @Override
    public void UploadPlayInfo(String json) {
        PlatformPlayerInfo playerInfo = PlatformPlayerInfo.Parse(json);
        // Maps the script's uploadInfoType to the SDK data type: 0 becomes 2, 1 stays 1, 2 becomes
        // 3, 3 becomes 5, and anything else becomes 4. For example, an uploadInfoType of 2 is
        // submitted as type 3, the same type ExitGame uses.
        int type = 4;
        if(playerInfo.uploadInfoType==0){
            type = 2;
        }
        else if(playerInfo.uploadInfoType==1){
            type = 1;
        }
        else if(playerInfo.uploadInfoType==2){
            type = 3;
        }
        else if(playerInfo.uploadInfoType==3){
            type = 5;
        }else {
            type = 4;
        }
        this.info = json;
        YLUserExtraData info = GetInfo(type, playerInfo);
        YJAPI.getInstance().submitExtendData(this, info);
    }

    @Override
    public void PlayAd(String json) {
        // Role level must be an integer string. The goods ID carries the ad position ID, while the
        // order ID, goods name and extra params are sent empty.
        AdInfo adInfo = AdInfo.Parse(json);
        ADParams adParams = new ADParams();
        adParams.setCpOrderId("");
        adParams.setGoodsId(adInfo.adPosId);
        adParams.setGoodsName("");
        adParams.setLevel(Integer.parseInt(adInfo.playerInfo.roleLevel));
        adParams.setRoleId(adInfo.playerInfo.roleId);
        adParams.setRoleName(adInfo.playerInfo.roleName);
        adParams.setServerId(adInfo.playerInfo.serverId);
        adParams.setServerName(adInfo.playerInfo.serverName);
        adParams.setExtendParams("");
        Log.e("MainActivity", "Pay: 播放广告"+json );
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ad events map to result codes for the script: bar click 5, skip 2, close 8,
                // error 0 and reward 1. Show, video completion and the no-argument reward callback
                // send nothing.
                YJAPI.getInstance().showRewardVideoAd(adParams, new ADCallback() {
                    @Override
                    public void onAdShow() {
                        Log.d("MainActivity", "onAdShow");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("MainActivity", "onVideoComplete");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("MainActivity", "onAdVideoBarClick");
                        SendPlayAd(5);
                    }

                    @Override
                    public void onSkippedVideo() {

                        SendPlayAd(2);
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("MainActivity", "onAdClose");
                        SendPlayAd(8);
                    }

                    @Override
                    public void onError(String msg) {

                        SendPlayAd(0);
                    }

                    @Override
                    public void onRewardArrived(String adPosId) {
                        // The ID is stored before SendPlayAd so the reward message carries it; it
                        // must be a decimal integer string, or the parse in SendPlayAd throws.
                        MainActivity.this.adPosID = adPosId;
                        SendPlayAd(1);

                    }

                    @Override
                    public void onRewardArrived() {

                    }
                });
            }
        });
    }

    private void SendPlayAd(int code) {
        AdParam adParam = new AdParam();
        adParam.callRet = code;
        // A null or empty ID is sent as 0; a value such as "12" becomes 12.
        if (adPosID != null && !adPosID.isEmpty()) {
            adParam.adPosId = Integer.parseInt(adPosID);
        } else {
            adParam.adPosId = 0;
        }
        SendToJs("PlayAd", adParam.ToJson());
    }

    /**
     * Builds the role record from parsed player data. roleLevel, roleCreateTime and vip go through
     * Integer.parseInt and must be integer strings. partyId and partyLevel are turned into strings
     * by concatenation, and the guild leader is always empty.
     */
    private YLUserExtraData GetInfo(int type, PlatformPlayerInfo playerInfo) {
        YLUserExtraData userData = new YLUserExtraData();
        //上传数据类型
        userData.setDataType(type);
        //当前玩家角色所在的区服ID
        userData.setServerID(playerInfo.serverId);
        //当前登录玩家角色所在的区服名称
        userData.setServerName(playerInfo.serverName);
        //当前登录玩家角色名
        userData.setRoleName(playerInfo.roleName);
        //当前角色等级
        userData.setRoleLevel(Integer.parseInt(playerInfo.roleLevel));
        //当前角色ID
        userData.setRoleID(playerInfo.roleId);
        //玩家角色所拥有的游戏币数量
        userData.setMoneyNum(playerInfo.remMoney);
        //玩家角色注册时间
        userData.setRoleCreateTime(Integer.parseInt(playerInfo.roleCreateTime));
        //公会ID
        userData.setGuildId(playerInfo.partyId + "");
        //公会名称
        userData.setGuildName(playerInfo.party);
        //对应游戏内公会工会等级
        userData.setGuildLevel(playerInfo.partyLevel + "");
        //对应游戏内公会会长
        userData.setGuildLeader("");
        //战斗力
        userData.setPower(playerInfo.power);
        //职业id
        userData.setProfessionid(playerInfo.professionroleid);
        //职业名称
        userData.setProfession(playerInfo.professionname);
        //性别
        userData.setGender(playerInfo.gender);
        //游戏内职务等级Id
        userData.setProfessionroleid(playerInfo.jobId);
        //游戏内职务
        userData.setProfessionrolename(playerInfo.jobName);
        //玩家 vip 等级
        userData.setVip(Integer.parseInt(playerInfo.vip));
        //玩家帮派角色id
        userData.setGuildroleid(playerInfo.guildroleid);
        //玩家帮派角色
        userData.setGuildrolename(playerInfo.guildrolename);
        return userData;
    }

    /**
     * Each lifecycle override lets the superclass run first and then forwards the same event to
     * YJAPI along with this activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        YJAPI.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        YJAPI.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YJAPI.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        YJAPI.getInstance().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        YJAPI.getInstance().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        YJAPI.getInstance().onDestroy(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YJAPI.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YJAPI.getInstance().onNewIntent(this, intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes are not passed on to YJAPI.
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        YJAPI.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        YJAPI.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YJAPI.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        YJAPI.getInstance().onRestoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void DeleteAccount() {
        // Account deletion is left to YJAPI, and no result is sent to the script from here.
        YJAPI.getInstance().deleteAccount();
    }

}
