/*
 * Results of account actions: a finished cancellation, or a phone change with the updated user.
 */
package com.pridevio;

import com.fenmevel.core.model.UserBean;

public interface AccountResultListener {
    void onSuccessAccountCancellation();

    void onSuccessChangePhone(UserBean bean);
}
