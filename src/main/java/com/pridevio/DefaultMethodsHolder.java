package com.pridevio;

import com.fenmevel.core.model.UserBean;

/**
 * Empty default bodies for UserInfoView callbacks, which take the view as their first argument.
 */
public final class DefaultMethodsHolder{

    public static  void onEmpty(UserInfoView view) {

    }
    public static  void onUserInfo(UserInfoView view, UserBean userBean) {

    }

}
