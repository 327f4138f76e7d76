package sdkserver;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import billing.BillingActivity;

/**
 * Stand-in orders of the SDK server (see SdkServer), in memory: created unpaid, paid once the
 * billing stand-in says the payment went through, delivered only when paid.
 */
public class OrderRoutes {

    public static final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger(1);

    OrderRoutes(SdkServer server) {
        server.route("/order/create", p -> {
            if (p.getOrDefault("uid", "").isEmpty()) {
                throw new SdkServer.Failure(4001, "请先登录");
            }
            if (!p.getOrDefault("money", "").matches("[1-9]\\d*")) {
                throw new SdkServer.Failure(4002, "金额错误");
            }
            int id = nextId.getAndIncrement();
            JSONObject order = new JSONObject(p).put("id", id).put("out_trade_no", "XJ" + System.currentTimeMillis() + id)
                    .put("pay_status", 0).put("instime", System.currentTimeMillis() / 1000);
            orders.put(order.getString("out_trade_no"), order);
            return order;
        });
        server.route("/order/verify", OrderRoutes::checked);
        server.route("/order/deliver", p -> {
            JSONObject order = checked(p);
            if (order.getInt("pay_status") != 1) {
                throw new SdkServer.Failure(4005, "订单未支付");
            }
            return order.put("delivered", 1);
        });
    }

    /** The order with its pay_status, asking the billing stand-in while it is unpaid. */
    private static JSONObject checked(Map<String, String> p) throws Exception {
        JSONObject order = orders.get(p.getOrDefault("out_trade_no", ""));
        if (order == null) {
            throw new SdkServer.Failure(4004, "订单不存在");
        }
        if (order.getInt("pay_status") == 0 && BillingActivity.isPaid(order.getString("out_trade_no"))) {
            order.put("pay_status", 1);
        }
        return order;
    }
}
