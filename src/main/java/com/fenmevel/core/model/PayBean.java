/*
 * Serializable, read-only model of a payment order, holding order fields plus two nested objects.
 * getChannel_data and getDomain return a new empty instance when their field is null; every other
 * getter returns the raw value. ChannelData is a flat set of string fields, each with its own
 * getter, and none has a default. Several of them differ only in naming style, such as notifyUrl
 * and notify_url or productId and product_id. Each is a separate field, so a caller gets a value
 * only from the one the incoming data actually fills.
 */
package com.fenmevel.core.model;

import java.io.Serializable;

public class PayBean implements Serializable {
    /**
     * Stored instances can be read back only while this value stays unchanged.
     */
    private static final long serialVersionUID = 4830935099751061666L;

    private ChannelData channel_data;
    private Domain domain;
    private String dtorid;
    private int id;
    /**
     * A long that reads 0 when unset; updtime follows the same rule.
     */
    private long instime;
    private String ip;
    /**
     * Kept as a String, not a number. ChannelData also carries its own money, game_money, amount
     * and total_price strings, each independent of this one.
     */
    private String money;
    private String out_trade_no;
    private int pay_status;
    private String pkgbnd;
    private String qzfUrl;
    private String uid;
    private long updtime;
    private String versioncode;

    public String getUid() {
        return uid;
    }

    public String getMoney() {
        return money;
    }

    public String getPkgbnd() {
        return pkgbnd;
    }

    public String getIp() {
        return ip;
    }

    public String getDtorid() {
        return dtorid;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public long getInstime() {
        return instime;
    }

    public long getUpdtime() {
        return updtime;
    }

    public int getId() {
        return id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getQzfUrl() {
        return qzfUrl;
    }

    public int getPay_status() {
        return pay_status;
    }

    public ChannelData getChannel_data() {
        // The fallback is a new ChannelData whose getters all return null, so the nesting is
        // null-safe but the values inside are not.
        return this.channel_data == null ? new ChannelData() : this.channel_data;
    }

    public Domain getDomain() {
        return this.domain == null ? new Domain() : this.domain;
    }

    /**
     * Holds only a pay address. It is a different class from PackageDetailBean.Domain, which also
     * has report and sdk.
     */
    public class Domain implements Serializable {
        private String pay;

        public String getPay() {
            // A missing pay address reads as "", matching the null handling in
            // PackageDetailBean.Domain.
            return this.pay == null ? "" : this.pay;
        }
    }

    /**
     * An inner class, so instances are created through an enclosing PayBean, as getChannel_data
     * does for its fallback.
     */
    public class ChannelData implements Serializable {
        private String accessToken;
        private String accountId;
        private String amount;
        private String auto_pay_protocol;
        private String callback_url;
        private String cpOrderId;
        private String cp_order_sign;
        private String create_time;
        private String data_timestamp;
        private String extension;
        private String game_money;
        private String money;
        private String notifyUrl;
        /**
         * A separate field from notifyUrl; the two getters never fall back to each other.
         */
        private String notify_url;
        private String out_trade_no;
        private String productId;
        private String product_body;
        private String product_des;
        /**
         * A separate field from productId, with the same no-fallback rule as the notify URL pair.
         */
        private String product_id;
        private String product_name;
        private String product_subject;
        private String product_unit;
        /**
         * A separate field from cp_order_sign, each returned as is.
         */
        private String sign;
        private String signType;
        private String token;
        private String total_price;
        private String url_params;
        private String user_info;
        private String user_ip;

        public String getCallback_url() {
            return this.callback_url;
        }

        public String getProductId() {
            return this.productId;
        }

        public String getAccountId() {
            return this.accountId;
        }

        public String getNotifyUrl() {
            return this.notifyUrl;
        }

        public String getCpOrderId() {
            return this.cpOrderId;
        }

        public String getAmount() {
            return this.amount;
        }

        public String getSignType() {
            return this.signType;
        }

        public String getSign() {
            return this.sign;
        }

        public String getToken() {
            return this.token;
        }

        public String getUrl_params() {
            return this.url_params;
        }

        public String getGame_money() {
            return this.game_money;
        }

        public String getMoney() {
            return this.money;
        }

        public String getNotify_url() {
            return this.notify_url;
        }

        public String getOut_trade_no() {
            return this.out_trade_no;
        }

        public String getAuto_pay_protocol() {
            return this.auto_pay_protocol;
        }

        public String getProduct_id() {
            return this.product_id;
        }

        public String getProduct_subject() {
            return this.product_subject;
        }

        public String getProduct_body() {
            return this.product_body;
        }

        public String getTotal_price() {
            return this.total_price;
        }

        public String getCreate_time() {
            return this.create_time;
        }

        public String getProduct_unit() {
            return this.product_unit;
        }

        public String getUser_info() {
            return this.user_info;
        }

        public String getProduct_name() {
            return this.product_name;
        }

        public String getProduct_des() {
            return this.product_des;
        }

        public String getData_timestamp() {
            return this.data_timestamp;
        }

        public String getCp_order_sign() {
            return this.cp_order_sign;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getUser_ip() {
            return this.user_ip;
        }

        public String getExtension() {
            return this.extension;
        }
    }
}
