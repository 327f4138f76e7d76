/*
 * Accounts sit in one map keyed by username, so a phone login stores the number itself as the
 * username, and uids count up from 100001 in each instance; nothing survives a restart.
 */
package sdkserver;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in accounts of the SDK server (see SdkServer): registered, checked on login, real-name
 * verified and cancelled, all in memory.
 */
public class AccountRoutes {

    static class Account {
        String uid, username, password, mobile, realname, card;
        boolean cancelled;
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 100001;

    AccountRoutes(SdkServer server) {
        server.route("/user/register", p -> {
            String username = p.getOrDefault("username", "").trim();
            String password = p.getOrDefault("password", "");
            if (username.length() < 4 || password.length() < 6) {
                throw new SdkServer.Failure(1001, "账号至少4位，密码至少6位");
            }
            if (accounts.containsKey(username)) {
                throw new SdkServer.Failure(1002, "账号已存在");
            }
            return user(create(username, password, null), 1, 0);
        });
        server.route("/user/login", p -> {
            Account account = accounts.get(p.getOrDefault("username", "").trim());
            if (account == null || !account.password.equals(p.get("password"))) {
                throw new SdkServer.Failure(1003, "账号或密码错误");
            }
            return user(active(account), 0, 0);
        });
        server.route("/sms/send", p -> {
            String mobile = mobile(p);
            // The six-digit code, 100000 to 999999, is only printed to standard output; no text
            // message is sent, and a new request replaces the previous code.
            String code = String.valueOf(100000 + random.nextInt(900000));
            smsCodes.put(mobile, code);
            System.out.println("[sms] " + mobile + " code " + code);
            return new JSONObject();
        });
        server.route("/user/mobile", p -> {
            String mobile = mobile(p);
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(p.get("code"))) {
                throw new SdkServer.Failure(1005, "验证码错误");
            }
            smsCodes.remove(mobile);
            return byMobile(mobile);
        });
        server.route("/user/token", p -> {
            String mobile = com.rich.carrier.TokenExchangeServer.numberFor(p.getOrDefault("token", ""));
            if (mobile == null) {
                throw new SdkServer.Failure(1009, "一键登录失败，请使用其他方式登录");
            }
            return byMobile(mobile);
        });
        server.route("/user/channel", p -> {
            String openId = p.getOrDefault("openId", "");
            if (openId.isEmpty()) {
                throw new SdkServer.Failure(1006, "渠道账号为空");
            }
            String username = p.getOrDefault("platformId", "") + "_" + openId;
            Account account = accounts.get(username);
            int isnew = account == null ? 1 : 0;
            if (account == null) {
                account = create(username, token(), null);
            }
            return user(active(account), isnew, 0).put("channel_data", new JSONObject().put("accessToken", p.getOrDefault("accessToken", "")));
        });
        server.route("/user/auth", p -> {
            Account account = byUid(p.get("uid"));
            String card = p.getOrDefault("card", "");
            if (p.getOrDefault("realname", "").trim().isEmpty() || !card.matches("\\d{17}[\\dXx]")) {
                throw new SdkServer.Failure(1007, "请输入正确的姓名和身份证号");
            }
            account.realname = p.get("realname").trim();
            account.card = card;
            return user(account, 0, 0);
        });
        server.route("/user/cancel", p -> {
            byUid(p.get("uid")).cancelled = true;
            return new JSONObject();
        });
    }

    /** Logs the phone number in, registering it when new (isnew and isfst 1). */
    JSONObject byMobile(String mobile) throws Exception {
        Account account = accounts.get(mobile);
        if (account == null) {
            return user(create(mobile, token().substring(0, 10), mobile), 1, 1);
        }
        return user(active(account), 0, 0);
    }

    private Account create(String username, String password, String mobile) {
        Account account = new Account();
        account.uid = String.valueOf(nextUid++);
        account.username = username;
        account.password = password;
        account.mobile = mobile;
        accounts.put(username, account);
        return account;
    }

    private static Account active(Account account) throws SdkServer.Failure {
        if (account.cancelled) {
            throw new SdkServer.Failure(1008, "账号已注销");
        }
        return account;
    }

    private Account byUid(String uid) throws SdkServer.Failure {
        for (Account account : accounts.values()) {
            if (account.uid.equals(uid)) {
                return active(account);
            }
        }
        throw new SdkServer.Failure(3006, "请先登录");
    }

    private static String mobile(Map<String, String> p) throws SdkServer.Failure {
        String mobile = p.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            throw new SdkServer.Failure(1004, "请输入正确的手机号");
        }
        return mobile;
    }

    private String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** isnew 1: an account registered by this call; isfst 1: a phone number registered by it. */
    private JSONObject user(Account account, int isnew, int isfst) throws Exception {
        // sign and token are fresh random hex on each call and are never stored, so no later
        // request is checked against them.
        return new JSONObject().put("uid", account.uid).put("username", account.username)
                .put("password", account.password).put("mobile", account.mobile)
                .put("isauth", account.card == null ? 0 : 1).put("isfst", isfst).put("isnew", isnew)
                .put("sign", token()).put("token", token()).put("instime", System.currentTimeMillis() / 1000);
    }
}
