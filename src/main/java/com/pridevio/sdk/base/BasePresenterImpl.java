/*
 * Acts as the single listener object for login, payment, privacy-link, account and failure
 * results. It forwards each success to the matching view field and routes failures by request
 * type. The view fields are public and are set from outside. Each callback dereferences its field
 * without a check, so the view for a flow must be assigned before that flow's results can arrive.
 */
package com.pridevio.sdk.base;

import android.content.Context;

import com.fenmevel.core.model.PackageDetailBean;
import com.fenmevel.core.model.PayBean;
import com.fenmevel.core.model.UserBean;
import com.pridevio.AccountInformationView;
import com.pridevio.AccountResultListener;
import com.pridevio.FailureListener;
import com.pridevio.LoginResultListener;
import com.pridevio.LoginView;
import com.pridevio.PayCallback;
import com.pridevio.PayResultListener;
import com.pridevio.PrivacyUrlListener;
import com.pridevio.PrivacyUrlView;

/**
 * @Desc :中间交互类
 */
public class BasePresenterImpl implements LoginResultListener, PayResultListener, PrivacyUrlListener, AccountResultListener, FailureListener {
    public Context context;
    public LoginView loginView;
    public PayCallback payView;
    public PrivacyUrlView privacyUrlView;
    public AccountInformationView accountInformationView;

    @Override
    public void onSuccessChannelLogin(UserBean bean) {
        loginView.onChannelLogin(bean);
    }

    @Override
    public void onSuccessPhoneNumberOperatorLogin(UserBean bean) {
        loginView.onPhoneOperatorLogin(bean);
    }

    @Override
    public void onSuccessChannelCreateOrder(PayBean payBean) {
        payView.onChannelOrderCreated(payBean);
    }

    @Override
    public void onSuccessChannelOrderNotify(PayBean payBean) {
        payView.onChannelOrderNotified(payBean);
    }

    @Override
    public void onSuccessPrivacyUrl(PackageDetailBean bean) {
        privacyUrlView.addPrivacyUrl(bean);
    }

    @Override
    public void onFailure(int type, int code, String message) {
        // type identifies the request that failed
        switch (type) {
            // Each known type goes to one view's onFailure with only the message; the code
            // argument is not passed on, and a type not listed here is dropped without notice.
            case 2007:
                loginView.onFailure(message);
                break;
            case 4003:
                payView.onFailure(message);
                break;
            case 3006:
                accountInformationView.onFailure(message);
                break;
        }
    }

    /**
     * Cancellation and phone change both report to accountInformationView, the same view that
     * receives type 3006 failures.
     */
    @Override
    public void onSuccessAccountCancellation() {
        accountInformationView.onAccountCancelled();
    }

    @Override
    public void onSuccessChangePhone(UserBean bean) {
        accountInformationView.onPhoneChanged(bean);
    }
}
