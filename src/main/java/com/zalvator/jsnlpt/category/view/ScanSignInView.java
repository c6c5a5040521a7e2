/*
 * Callbacks for scan sign-in. Loading the detail and submitting the sign-in have separate error
 * callbacks, and finishSignIn marks a completed sign-in.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.ScanSignInBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

public interface ScanSignInView extends MvpView {

    void showScanSignIn(ScanSignInBean sign);

    void showDetailError(ApiException throwable);

    void showSignInError(ApiException throwable);

    void finishSignIn();
}
