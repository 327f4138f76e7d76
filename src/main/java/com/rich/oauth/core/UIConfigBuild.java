/*
 * Holds the auth page's appearance and behavior settings as plain public fields, filled through
 * the chained setters of the nested Builder. Each setter writes directly into the single config
 * object the Builder owns. build returns that same object rather than a copy, so setters called
 * after build still change the returned config, and repeated builds return the same instance.
 * Fields that are never set keep their Java defaults: 0, false or null. The config reaches the
 * carrier layer through SdkInitializer.login, and RetryHandler reads the privacy navigation
 * fields.
 */
package com.rich.oauth.core;

import android.view.View;

import rich.CheckedListener;

/**
 * Auth page settings; sizes and offsets are in dp, offsets measured from the top of the page.
 */
public class UIConfigBuild {
    public View authContentView;
    public int statusBarColor;
    public boolean statusBarLightMode;
    /**
     * Phone number text color, size and x/y offsets; setNumberSize sets size and boldness
     * together.
     */
    public int numberColor, numberSize, numberOffsetX, numberOffsetY;
    public boolean numberBold;
    /**
     * Login button background resource id, text size, width, height, text color, vertical offset
     * and left margin, each set by its own setter.
     */
    public int loginBtnBg, loginBtnTextSize, loginBtnWidth, loginBtnHight, loginBtnTextColor, logBtnOffsetY, logBtnMarginLeft;
    public String loginBtnText;
    public boolean loginBtnTextBold;
    public boolean protocolSelected;
    /**
     * Two name/URL pairs; setProtocol and setSecondProtocol each write one pair together.
     */
    public String protocolName, protocolUrl, secondProtocolName, secondProtocolUrl;
    public String privacyContentText;
    /**
     * clauseBaseColor and clauseColor can be written by two setters each; see setPrivacyColor.
     */
    public int privacyOffsetY, privacyOffsetY_B, privacyMarginLeft, privacyTextSize, clauseBaseColor, clauseColor;
    public boolean isGravityCenter;
    public int checkBoxLocation, checkBoxImageWidth, checkBoxImageheight;
    /**
     * RetryHandler uses these for its bar background, text color and text size; that size goes to
     * TextView.setTextSize, which reads the value as sp.
     */
    public int privacyNavBgColor, privacyNavTextColor, privacyNavTextSize;
    public boolean authPageWindowMode;
    /**
     * Window-mode width, height, offsets, theme resource id and bottom value, each stored
     * unchanged by its own setter.
     */
    public int authPageWindowWith, authPageWindowHight, authPageWindowOffsetX, authPageWindowOffsetY, authPageWindowThemeId, authPageWindowBottom;
    /**
     * Enter and exit animation names for two page transitions, filled in pairs by setAuthPageActIn
     * and setAuthPageActOut.
     */
    public String authPageActIn, authPageActInOut, authPageActOut, authPageActOutOut;
    public boolean autoClosAuthPage;
    /**
     * Only stored here and returned by its getter; it stays null until set.
     */
    public CheckedListener checkedChangeListener;

    public boolean isAutoClosAuthPage() {
        return autoClosAuthPage;
    }

    public CheckedListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public static class Builder {
        /**
         * The single instance that every setter mutates; build returns this same object.
         */
        private final UIConfigBuild c = new UIConfigBuild();

        public Builder setAuthContentView(View view) { c.authContentView = view; return this; }

        /**
         * Color and light-mode flag are always written together.
         */
        public Builder setStatusBar(int color, boolean lightMode) { c.statusBarColor = color; c.statusBarLightMode = lightMode; return this; }

        public Builder setNumberColor(int color) { c.numberColor = color; return this; }

        public Builder setNumberSize(int size, boolean bold) { c.numberSize = size; c.numberBold = bold; return this; }

        public Builder setNumberOffsetX(int x) { c.numberOffsetX = x; return this; }

        public Builder setNumberOffsetY(int y) { c.numberOffsetY = y; return this; }

        public Builder setLoginBtnBg(int resId) { c.loginBtnBg = resId; return this; }

        public Builder setLoginBtnText(String text) { c.loginBtnText = text; return this; }

        public Builder setLoginBtnTextSize(int size) { c.loginBtnTextSize = size; return this; }

        public Builder setLoginBtnTextBold(boolean bold) { c.loginBtnTextBold = bold; return this; }

        public Builder setLoginBtnWidth(int width) { c.loginBtnWidth = width; return this; }

        public Builder setLoginBtnHight(int height) { c.loginBtnHight = height; return this; }

        public Builder setLoginBtnTextColor(int color) { c.loginBtnTextColor = color; return this; }

        public Builder setLogBtnOffsetY(int y) { c.logBtnOffsetY = y; return this; }

        public Builder setLogBtnMarginLeft(int margin) { c.logBtnMarginLeft = margin; return this; }

        public Builder setProtocolSelected(boolean selected) { c.protocolSelected = selected; return this; }

        public Builder setProtocol(String name, String url) { c.protocolName = name; c.protocolUrl = url; return this; }

        public Builder setSecondProtocol(String name, String url) { c.secondProtocolName = name; c.secondProtocolUrl = url; return this; }

        public Builder setPrivacyContentText(String text) { c.privacyContentText = text; return this; }

        /**
         * The first argument goes to clauseColor and the second to clauseBaseColor. setClauseColor
         * and setClauseBaseColor write the same fields, so the last call wins:
         * setPrivacyColor(red, gray) then setClauseColor(blue) leaves the clause blue and the base
         * gray.
         */
        public Builder setPrivacyColor(int clauseColor, int baseColor) { c.clauseColor = clauseColor; c.clauseBaseColor = baseColor; return this; }

        public Builder setPrivacyOffsetY(int y) { c.privacyOffsetY = y; return this; }

        public Builder setPrivacyOffsetY_B(int y) { c.privacyOffsetY_B = y; return this; }

        public Builder setPrivacyMarginLeft(int margin) { c.privacyMarginLeft = margin; return this; }

        public Builder setPrivacyTextSize(int size) { c.privacyTextSize = size; return this; }

        public Builder setClauseBaseColor(int color) { c.clauseBaseColor = color; return this; }

        public Builder setClauseColor(int color) { c.clauseColor = color; return this; }

        public Builder setIsGravityCenter(boolean center) { c.isGravityCenter = center; return this; }

        public Builder setCheckBoxLocation(int location) { c.checkBoxLocation = location; return this; }

        public Builder setCheckBoxImageWidth(int width) { c.checkBoxImageWidth = width; return this; }

        public Builder setCheckBoxImageheight(int height) { c.checkBoxImageheight = height; return this; }

        public Builder setPrivacyNavBgColor(int color) { c.privacyNavBgColor = color; return this; }

        public Builder setPrivacyNavTextColor(int color) { c.privacyNavTextColor = color; return this; }

        public Builder setPrivacyNavTextSize(int size) { c.privacyNavTextSize = size; return this; }

        public Builder setAuthPageWindowMode(boolean windowMode) { c.authPageWindowMode = windowMode; return this; }

        public Builder setAuthPageWindowWith(int width) { c.authPageWindowWith = width; return this; }

        public Builder setAuthPageWindowHight(int height) { c.authPageWindowHight = height; return this; }

        public Builder setAuthPageWindowOffsetX(int x) { c.authPageWindowOffsetX = x; return this; }

        public Builder setAuthPageWindowOffsetY(int y) { c.authPageWindowOffsetY = y; return this; }

        public Builder setAuthPageWindowThemeId(int themeId) { c.authPageWindowThemeId = themeId; return this; }

        public Builder setAuthPageWindowBottom(int bottom) { c.authPageWindowBottom = bottom; return this; }

        /**
         * enterAnim goes to authPageActIn and exitAnim to authPageActInOut; setAuthPageActOut
         * fills authPageActOut and authPageActOutOut the same way.
         */
        public Builder setAuthPageActIn(String enterAnim, String exitAnim) { c.authPageActIn = enterAnim; c.authPageActInOut = exitAnim; return this; }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) { c.authPageActOut = enterAnim; c.authPageActOutOut = exitAnim; return this; }

        public Builder setAutoClosAuthPage(boolean autoClose) { c.autoClosAuthPage = autoClose; return this; }

        /**
         * Returns the live object, so later setter calls on this Builder still change it.
         */
        public UIConfigBuild build() {
            return c;
        }
    }
}
