package billing;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the payment provider's pay page, which can't be had here. Every payment it takes
 * answers unpaid; only a test's own setPaid(true) makes it pay. It keeps each order's outcome,
 * which the server stand-in asks for, as a merchant server asks the provider.
 */
public class BillingActivity extends Activity {

    private static volatile boolean paid;
    private static final Map<String, Boolean> payments = new ConcurrentHashMap<>();

    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Takes the payment of an order: paid only after setPaid(true). */
    public static boolean charge(String outTradeNo) {
        payments.put(outTradeNo, paid);
        return paid;
    }

    public static boolean isPaid(String outTradeNo) {
        return Boolean.TRUE.equals(payments.get(outTradeNo));
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        charge(getIntent().getStringExtra("out_trade_no"));
        setResult(RESULT_OK);
        finish();
    }
}
