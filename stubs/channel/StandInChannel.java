/*
 * Implements the channel interface with plain Android dialogs. login takes a non-empty account id,
 * reports it, and answers with a random UUID. pay succeeds only when the billing class records the
 * order as paid. Switch, logout and exit go through AlertDialogs.
 */
package channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.model.PayBean;
import com.pridevio.sdk.base.MWChannels;
import com.pridevio.sdk.base.ReportData;
import com.pridevio.sdk.callback.ExitCallBack;
import com.pridevio.sdk.callback.LoginCallBack;
import com.pridevio.sdk.callback.PayStatusCallBack;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for a channel login/pay SDK, which can't be had here: a plain account screen, pay
 * through the billing stand-in (unpaid unless a test sets it paid), switch/logout and exit dialogs.
 */
public class StandInChannel implements MWChannels {

    private Activity activity;
    private ReportData reportData;
    private LoginCallBack loginCallBack;

    @Override
    public void init(Activity activity, boolean debug, ReportData reportData, String... params) {
        this.activity = activity;
        this.reportData = reportData;
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        this.activity = activity;
        this.loginCallBack = loginCallBack;
        Dialog dialog = new Dialog(activity);
        dialog.setTitle("渠道登录");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText account = new EditText(activity);
        account.setHint("渠道账号");
        Button button = new Button(activity);
        button.setText("登录");
        button.setOnClickListener(v -> {
            String uid = account.getText().toString().trim();
            if (uid.isEmpty()) {
                account.setError("请输入账号");
                return;
            }
            dialog.dismiss();
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", uid);
            reportData.report("channelLogin", map);
            loginCallBack.loginData(uid, "standin", UUID.randomUUID().toString());
        });
        layout.addView(account);
        layout.addView(button);
        dialog.setContentView(layout);
        dialog.show();
    }

    @Override
    public void switchAccountLogin() {
        if (loginCallBack == null) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage("渠道账号")
                .setPositiveButton("切换账号", (d, w) -> loginCallBack.switchAccount())
                .setNegativeButton("退出登录", (d, w) -> loginCallBack.logoutAccount()).show();
    }

    @Override
    public void pay(YLPayParams params, PayBean payBean, PayStatusCallBack payStatusCallBack) {
        if (!billing.BillingActivity.charge(payBean.getOut_trade_no())) {
            payStatusCallBack.payFailed();
            return;
        }
        payStatusCallBack.paySuccessful();
        payStatusCallBack.verificationData(1, "standin-" + payBean.getOut_trade_no());
    }

    @Override
    public void exitGame(ExitCallBack exitCallBack) {
        new AlertDialog.Builder(activity).setMessage("确认退出游戏？")
                .setPositiveButton("确认", (d, w) -> exitCallBack.exit())
                .setNegativeButton("取消", null).show();
    }
}
