/*
 * Subscriber base that ignores successful results and reacts to one error code. When an
 * ApiException carries the code string "000001", it opens AccountLoginActivity through AppManager,
 * unless that activity is already tracked.
 */
package com.zalvator.jsnlpt.api;

import com.zalvator.baselibrary.common.AppManager;
import com.zalvator.jsnlpt.login.AccountLoginActivity;
import com.zalvator.network.base.ErrorSubscriber;
import com.zalvator.network.exception.ApiException;

/**
 * 包含重定向登录
 *
 * @param <T> t
 */
public class LoginRedirectCallback<T> extends ErrorSubscriber<T> {

    /**
     * Empty on purpose: subclasses override it to use the data.
     */
    @Override
    public void onSuccess(T data) {

    }

    /**
     * Null exceptions and any other code do nothing here. A subclass that overrides this without
     * calling super loses the redirect.
     */
    @Override
    public void onFailure(ApiException e) {
        if (e != null && "000001".equals(e.code)) {
            if (AppManager.getInstance().getActivity(AccountLoginActivity.class) == null) {
                //防止重复启动登录重定向
                synchronized (AppManager.class) {
                    // Checked again under the lock, because another failure may have opened the
                    // login screen between the first check and taking the lock.
                    if (AppManager.getInstance().getActivity(AccountLoginActivity.class) == null) {
                        AppManager.getInstance().startActivity(AccountLoginActivity.class);
                    }
                }
            }
        }
    }
}
