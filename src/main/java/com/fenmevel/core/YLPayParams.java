/*
 * Mutable bean for one purchase; HttpClient.createOrder sends every field as a form parameter of
 * the order request, money and roleLevel as decimal text and unset strings as empty values.
 */
package com.fenmevel.core;

/**
 * 支付参数，金额单位为元
 */
public class YLPayParams {
    /**
     * Whole yuan only since it is an int: 6 is sent as "6", a fractional price such as 0.5 cannot
     * be expressed, and it is 0 if never set.
     */
    private int money;
    /**
     * cburl and attach go to the server unchanged with the order.
     */
    private String cburl;
    private String attach;
    private String sid;
    private String servername;
    private String roleid;
    private String rolename;
    /**
     * Sent under the key "rolelevel".
     */
    private int roleLevel;
    /**
     * productid, productname and productdesc are sent under the same names.
     */
    private String productid;
    private String productdesc;
    private String productname;
    /**
     * A String here, unlike the int vip in YLUserExtraData.
     */
    private String vip;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getCburl() {
        return cburl;
    }

    public void setCburl(String cburl) {
        this.cburl = cburl;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
