/*
 * Serializable, read-only model of a package's configuration with nested settings objects; it has
 * no setters for its own fields. Most getters for nested objects return a new empty instance when
 * the field is null, so callers can chain calls such as getDomain().getSdk() without null checks.
 * getQzf, getShare and getWatchAD are the exceptions and may return null. Plain string getters
 * return the raw value, except getFloat_icon and getUi_logo, which fall back to a fixed URL.
 * AfterNotice is a static nested class. The other nested classes are inner classes, so each
 * instance needs an enclosing PackageDetailBean, which the getters supply.
 */
package com.fenmevel.core.model;

import java.io.Serializable;

public class PackageDetailBean implements Serializable {
    /**
     * Stored instances can be read back only while this value stays unchanged.
     */
    private static final long serialVersionUID = 5738056248099073078L;
    private AfterNotice after_notice;
    private int authtype;
    private SDKType baidu;
    private BeforeNotice before_notice;
    private String csturl;
    private Domain domain;
    private String float_icon;
    private int gameid;
    private SDKType gdt;
    private String h5entry;
    private HideRegType hide_reg_type;
    private int id;
    private SDKType jrtt;
    private SDKType ks;
    private String logurl;
    private String name;
    private int ofilog;
    private int ofipay;
    private String onlinetime;
    private int os;
    private String pkgbnd;
    private String privacy;
    private String protocol;
    private QZF qzf;
    private PhoneSDKData rapid;
    private Share share;
    private String share_wxAppId;
    private String share_wxAppKey;
    private String show_service;
    private String show_unbind;
    private int sort;
    private int status;
    private SDKType taptap;
    private SDKType uc;
    private String ui_logo;
    private String url;
    private WatchAD watch_ad;
    private SDKType wechat;

    /**
     * The fallback is a new object on every call, so setText on it is not kept: a second
     * getAfter_notice() returns another empty notice.
     */
    public AfterNotice getAfter_notice() {
        return this.after_notice == null ? new AfterNotice() : this.after_notice;
    }

    public int getAuthtype() {
        return this.authtype;
    }

    public SDKType getBaiDu() {
        return this.baidu == null ? new SDKType() : this.baidu;
    }

    public BeforeNotice getBefore_notice() {
        return this.before_notice == null ? new BeforeNotice() : this.before_notice;
    }

    public String getCsturl() {
        return this.csturl;
    }

    public Domain getDomain() {
        return this.domain == null ? new Domain() : this.domain;
    }

    public String getFloat_icon() {
        // Treats null and "" the same. For example, float_icon "" returns the fixed URL, while any
        // non-empty value, even whitespace, is returned as it is.
        return (this.float_icon == null || "".equals(this.float_icon)) ? "https://cdn.example/uploads/cos/231213/package_65799fc49af79.xj_login_logo.png" : this.float_icon;
    }

    /**
     * Like the other SDKType getters, it returns a fresh SDKType with reporttype "" and wakestore
     * 0 when the field is absent.
     */
    public SDKType getGDT() {
        return this.gdt == null ? new SDKType() : this.gdt;
    }

    public int getGameid() {
        return this.gameid;
    }

    public String getH5entry() {
        return this.h5entry;
    }

    public HideRegType getHide_reg_type() {
        return this.hide_reg_type == null ? new HideRegType() : this.hide_reg_type;
    }

    public int getId() {
        return this.id;
    }

    public SDKType getJRTT() {
        return this.jrtt == null ? new SDKType() : this.jrtt;
    }

    public SDKType getKS() {
        return this.ks == null ? new SDKType() : this.ks;
    }

    public String getLogurl() {
        return this.logurl;
    }

    public String getName() {
        return this.name;
    }

    public int getOfilog() {
        return this.ofilog;
    }

    public int getOfipay() {
        return this.ofipay;
    }

    public String getOnlinetime() {
        return this.onlinetime;
    }

    public int getOs() {
        return this.os;
    }

    public String getPkgbnd() {
        return this.pkgbnd;
    }

    /**
     * Returns the raw value, which may be null. addPrivacyUrl in the splash activity passes it to
     * the dialog without a check.
     */
    public String getPrivacy() {
        return this.privacy;
    }

    public String getProtocol() {
        return this.protocol;
    }

    /**
     * No empty fallback here, unlike most nested getters, so callers must handle null.
     */
    public QZF getQzf() {
        return this.qzf;
    }

    public PhoneSDKData getRapid() {
        return this.rapid == null ? new PhoneSDKData() : this.rapid;
    }

    public Share getShare() {
        return this.share;
    }

    public String getShare_wxAppId() {
        return this.share_wxAppId;
    }

    public String getShare_wxAppKey() {
        return this.share_wxAppKey;
    }

    public String getShow_service() {
        return this.show_service;
    }

    public String getShow_unbind() {
        return this.show_unbind;
    }

    public int getSort() {
        return this.sort;
    }

    public int getStatus() {
        return this.status;
    }

    public SDKType getTaptap() {
        return this.taptap == null ? new SDKType() : this.taptap;
    }

    public SDKType getUC() {
        return this.uc == null ? new SDKType() : this.uc;
    }

    public String getUi_logo() {
        // Same fallback rule as getFloat_icon and the same URL, so an unset logo and an unset
        // float icon return equal strings.
        return (this.ui_logo == null || "".equals(this.ui_logo)) ? "https://cdn.example/uploads/cos/231213/package_65799fc49af79.xj_login_logo.png" : this.ui_logo;
    }

    public String getUrl() {
        return this.url;
    }

    public WatchAD getWatchAD() {
        return this.watch_ad;
    }

    public SDKType getWechat() {
        return this.wechat == null ? new SDKType() : this.wechat;
    }

    /**
     * Static, so it can be built without a PackageDetailBean. The three-argument constructor sets
     * state, close and close_time. text is set only through setText.
     */
    public static class AfterNotice implements Serializable {
        private int close;
        private String close_time;
        private int state;
        private String text;

        public AfterNotice() {
        }

        public AfterNotice(int state, int close, String closeTime) {
            this.state = state;
            this.close = close;
            this.close_time = closeTime;
        }

        public int getClose() {
            return this.close;
        }

        public String getClose_time() {
            return this.close_time;
        }

        public int getState() {
            return this.state;
        }

        /**
         * A null text reads as "", so callers can test the text's length directly.
         */
        public String getText() {
            return this.text == null ? "" : this.text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * An inner class, created by getBefore_notice from within the enclosing bean when the field is
     * null.
     */
    public class BeforeNotice implements Serializable {
        private int close;
        private String game_version;
        private int state;
        private String text;
        private String url;

        public int getClose() {
            return this.close;
        }

        public String getGame_version() {
            // Defaults to "1" rather than "" when game_version is unset.
            return this.game_version == null ? "1" : this.game_version;
        }

        public int getState() {
            return this.state;
        }

        public String getText() {
            return this.text == null ? "" : this.text;
        }

        public String getUrl() {
            return this.url == null ? "" : this.url;
        }
    }

    /**
     * Every getter turns null into "", so an absent domain yields three empty strings rather than
     * nulls.
     */
    public class Domain implements Serializable {
        private String pay;
        private String report;
        private String sdk;

        public String getPay() {
            return this.pay == null ? "" : this.pay;
        }

        public String getReport() {
            return this.report == null ? "" : this.report;
        }

        public String getSdk() {
            return this.sdk == null ? "" : this.sdk;
        }
    }

    /**
     * All four fields read as "" when unset, which is also what the empty fallback from
     * getHide_reg_type returns.
     */
    public class HideRegType implements Serializable {
        private String account;
        private String mobile;
        private String rapid;
        private String web;

        public String getAccount() {
            return this.account == null ? "" : this.account;
        }

        public String getMobile() {
            return this.mobile == null ? "" : this.mobile;
        }

        public String getRapid() {
            return this.rapid == null ? "" : this.rapid;
        }

        public String getWeb() {
            return this.web == null ? "" : this.web;
        }
    }

    public class PhoneSDKData implements Serializable {
        private String appid;

        public String getAppid() {
            return this.appid == null ? "" : this.appid;
        }
    }

    /**
     * Its getters return raw values with no defaults; string fields may be null and int fields
     * read 0 when unset.
     */
    public class QZF implements Serializable {
        private String condition;
        private int enable;
        private String pf;
        private int pmid_1;

        public String getCondition() {
            return this.condition;
        }

        public int getEnable() {
            return this.enable;
        }

        public String getPf() {
            return this.pf;
        }

        public int getPmid_1() {
            return this.pmid_1;
        }
    }

    /**
     * The field initializers set reporttype to "" and wakestore to 0 on construction. The getter
     * still guards against null because deserialized data can overwrite the initializer.
     */
    public class SDKType implements Serializable {
        private String reporttype = "";
        private int wakestore = 0;

        public String getReporttype() {
            return this.reporttype == null ? "" : this.reporttype;
        }

        public int getWakestore() {
            return this.wakestore;
        }
    }

    /**
     * Returned as is by getShare, so both the object and its strings may be null.
     */
    public class Share implements Serializable {
        private String img;
        private String type;
        private String url;

        public String getImg() {
            return this.img;
        }

        public String getType() {
            return this.type;
        }

        public String getUrl() {
            return this.url;
        }
    }

    /**
     * getStatus reads 0 when unset; the string getters may return null.
     */
    public class WatchAD implements Serializable {
        private String appid;
        private String appkey;
        private String placementid;
        private int status;

        public String getAppid() {
            return this.appid;
        }

        public String getAppkey() {
            return this.appkey;
        }

        public String getPlacementid() {
            return this.placementid;
        }

        public int getStatus() {
            return this.status;
        }
    }
}
