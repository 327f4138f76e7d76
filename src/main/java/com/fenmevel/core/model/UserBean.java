/*
 * Serializable model of a user account, with getters for all fields and setters only for auth,
 * isauth and mobile. getAuth and getChannelData return a new empty instance when their field is
 * null, and getToken and ChannelData.getAccessToken return "" instead of null. Other getters
 * return raw values.
 */
package com.fenmevel.core.model;

import java.io.Serializable;

public class UserBean implements Serializable {
    /**
     * Stored instances can be read back only while this value stays unchanged.
     */
    private static final long serialVersionUID = 5273342178641815624L;
    private Auth auth;
    private ChannelData channel_data;
    private long instime;
    private int isauth;
    private int isfst;
    private int isnew;
    private String mobile;
    private String password;
    private int regtype;
    private String sign;
    private String token;
    private String uid;
    private String username;

    public Auth getAuth() {
        // The fallback is a new Auth each call, so setCard or setRealname on it is lost unless the
        // caller passes that object back through setAuth.
        return this.auth == null ? new Auth() : this.auth;
    }

    public ChannelData getChannelData() {
        return this.channel_data == null ? new ChannelData() : this.channel_data;
    }

    public long getInstime() {
        return this.instime;
    }

    public int getIsauth() {
        return this.isauth;
    }

    public int getIsfst() {
        return this.isfst;
    }

    public int getIsnew() {
        return this.isnew;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getPassword() {
        return this.password;
    }

    public int getRegtype() {
        return this.regtype;
    }

    public String getSign() {
        return this.sign;
    }

    public String getToken() {
        // A missing token reads as "", so a caller cannot use this getter to tell an unset token
        // from an empty one.
        return this.token == null ? "" : this.token;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String toString() {
        // Reads the fields directly, so an unset auth prints "null" rather than the empty fallback
        // from getAuth. Auth defines no toString, so a present one prints Object's default text,
        // and channel_data is left out.
        return "UserBean{uid='" + this.uid + '\'' + ", instime=" + this.instime + ", username='" + this.username + '\'' + ", password='" + this.password + '\'' + ", token='" + this.token + '\'' + ", mobile='" + this.mobile + '\'' + ", isauth=" + this.isauth + ", regtype=" + this.regtype + ", isnew=" + this.isnew + ", isfst=" + this.isfst + ", sign='" + this.sign + '\'' + ", auth=" + this.auth + '}';
    }

    /**
     * Static and nested, with its own serialVersionUID. It holds only accessToken.
     */
    public static class ChannelData implements Serializable {
        private static final long serialVersionUID = 2850449968774801100L;
        private String accessToken;

        public String getAccessToken() {
            return this.accessToken == null ? "" : this.accessToken;
        }
    }

    /**
     * Static and nested, with its own serialVersionUID. Its getters return raw values, so card and
     * realname may be null, and its setters are the only way to change them.
     */
    public static class Auth implements Serializable {
        private static final long serialVersionUID = 4331454054492753831L;
        private String card;
        private String realname;

        public String getCard() {
            return this.card;
        }

        public String getRealname() {
            return this.realname;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
