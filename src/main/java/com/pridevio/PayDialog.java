/*
 * Runs the built-in payment flow. startPay builds an SdkDialog showing the product, the price and
 * one button per payment way. A chosen way creates a server order and launches BillingActivity,
 * whose result is handled by the static onPayReturn. The static current field links that entry
 * point back to the dialog that started paying. The order field, set only once the server has
 * created an order, decides both what the close button reports and whether onPayReturn does
 * anything. Each outcome ends in finish, which updates the status line and reports a code through
 * the SDK callback.
 */
package com.pridevio;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenmevel.core.YLManager;
import com.fenmevel.core.YLPayParams;
import com.fenmevel.core.model.PackageDetailBean;
import com.fenmevel.core.model.PayBean;

import org.json.JSONObject;

import java.util.HashMap;

import billing.BillingActivity;

/**
 * 内置支付页：商品、金额和包详情 qzf.pf 中的支付方式。选一种后在服务器下单并打开支付页
 * （requestCode 50000），返回后由服务器验证订单，已支付才发货。
 */
public class PayDialog {
    /**
     * Set by startPay so the static onPayReturn can reach the dialog waiting for a payment result;
     * a later startPay replaces it.
     */
    private static PayDialog current;
    private final Activity activity;
    private TextView state;
    /**
     * Null until the server creates an order.
     */
    private PayBean order;

    public PayDialog(Activity activity) {
        this.activity = activity;
    }

    public void startPay(final YLPayParams params) {
        current = this;
        final SdkDialog dialog = new SdkDialog(activity, "支付");
        dialog.text("商品：" + params.getProductname());
        dialog.text("金额：" + params.getMoney() + "元");
        state = dialog.text("");
        PackageDetailBean.QZF qzf = YLManager.getInstance().getPackageDetailBean().getQzf();
        // Splits the comma-separated ways, so "a,b" gives two buttons. A missing qzf or pf gives
        // none, which leaves only the close button. Every way button runs the same createOrder
        // with the same params.
        for (String way : qzf == null || qzf.getPf() == null ? new String[0] : qzf.getPf().split(",")) {
            dialog.button(way, v -> createOrder(params));
        }
        dialog.button("关闭", v -> {
            dialog.dismiss();
            // Once an order exists, onPayReturn reports the result, so closing reports -1 only
            // before an order has been created.
            if (order == null) {
                YLManager.getInstance().sdkCallBack.onPayResult(-1);
            }
        });
        dialog.show();
    }

    private void createOrder(YLPayParams params) {
        state.setText("正在下单");
        new HttpClient().createOrder(params, YLManager.getInstance().getChannelId(), new PayCallback() {
            @Override
            public void onChannelOrderCreated(PayBean payBean) {
                // Stored before the page is launched because onPayReturn reads it to verify this
                // order.
                order = payBean;
                state.setText("正在支付");
                // Request code 50000 marks this payment page's result, and the trade number
                // travels as the out_trade_no extra.
                activity.startActivityForResult(new Intent(activity, BillingActivity.class).putExtra("out_trade_no", payBean.getOut_trade_no()), 50000);
            }

            @Override
            public void onFailure(String msg) {
                state.setText(msg);
            }
        });
    }

    /**
     * 请求服务器发货，结果交给 callback 的 onChannelOrderNotified / onFailure；callback 为 null 时失败只提示
     */
    public void deliverOrder(PayBean payBean, PayCallback callback) {
        // An empty anonymous callback keeps the interface defaults, so success is ignored and
        // failure shows a toast.
        final PayCallback result = callback != null ? callback : new PayCallback() {
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("out_trade_no", payBean.getOut_trade_no());
        new HttpClient().request("/order/deliver", params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                result.onChannelOrderNotified(HttpClient.fromJson(data, PayBean.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                result.onFailure(msg);
            }
        });
    }

    /**
     * 支付页返回：取消报 -1；否则服务器验证订单，已支付则发货后报 -153，未支付或失败报 -150
     */
    public static void onPayReturn(Activity activity, int resultCode, Intent intent) {
        final PayDialog pay = current;
        // With no waiting dialog or no created order there is nothing to verify, so nothing is
        // reported.
        if (pay == null || pay.order == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            pay.finish("支付已取消", -1);
            return;
        }
        // Captured so that the verify and deliver callbacks both act on the same order.
        final PayBean order = pay.order;
        new HttpClient().verifyPayment(YLManager.getInstance().getChannelId(), YLManager.getInstance().getChannelName(), order.getOut_trade_no(), order, new PayCallback() {
            @Override
            public void onChannelOrderNotified(PayBean result) {
                // Only pay_status 1 counts as paid; any other value reports -150 without asking
                // the server to deliver.
                if (result.getPay_status() != 1) {
                    pay.finish("支付未完成", -150);
                    return;
                }
                pay.deliverOrder(order, new PayCallback() {
                    @Override
                    public void onChannelOrderNotified(PayBean delivered) {
                        pay.finish("支付成功", -153);
                    }

                    @Override
                    public void onFailure(String msg) {
                        pay.finish(msg, -150);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                pay.finish(msg, -150);
            }
        });
    }

    /**
     * This is the single place where every path after ordering reports its code.
     */
    private void finish(String text, int code) {
        state.setText(text);
        YLManager.getInstance().sdkCallBack.onPayResult(code);
    }
}
