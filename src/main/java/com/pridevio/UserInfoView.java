/*
 * Both hooks default to static helpers in DefaultMethodsHolder, which receive this view.
 */
package com.pridevio;

import com.fenmevel.core.model.UserBean;

public interface UserInfoView {
    default void onEmpty() {
        DefaultMethodsHolder.onEmpty(this);
    }

    default void onUserInfo(UserBean userBean) {
        DefaultMethodsHolder.onUserInfo(this, userBean);
    }
}
