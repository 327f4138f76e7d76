/*
 * Listener for a channel order being created and later notified, each hook carrying the PayBean.
 */
package com.pridevio;

import com.fenmevel.core.model.PayBean;

public interface PayResultListener {
    void onSuccessChannelCreateOrder(PayBean payBean);

    void onSuccessChannelOrderNotify(PayBean payBean);
}
