package com.pridevio;

import com.fenmevel.core.model.UserBean;

/**
 * Empty default bodies for UserInfoView callbacks, which take the view as $this.
 */
public final class DefaultMethodsHolder{

    public static  void onEmpty(UserInfoView $this) {

    }
    public static  void onUserInfo(UserInfoView $this, UserBean userBean) {

    }

}
