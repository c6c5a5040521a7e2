/*
 * Callbacks the user-info presenter calls on the screen, one success/failure pair per request:
 * training-type and job-type dictionaries, the company-or-school list, the current user's info,
 * and saving edited info.
 */
package com.zalvator.jsnlpt.login.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.CompanyOrSchoolBean;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

/**
 * 用户信息View<br>
 *
 */
public interface UserInfoView extends MvpView {

    void onTrainingTypesLoaded(List<DictionaryBean> result);

    void onTrainingTypesFailure(ApiException e);

    void onJobTypesLoaded(List<DictionaryBean> result);

    void onJobTypesFailure(ApiException e);

    void onCompaniesLoaded(List<CompanyOrSchoolBean> result);

    void onCompaniesFailure(ApiException exception);

    void onUserInfoLoaded(UserInfoBean result);

    void onUserInfoFailure(ApiException e);

    /**
     * Receives the String body the save request returned, passed through unchanged.
     */
    void onSaveSuccess(String result);

    void onSaveFailure(ApiException error);
}
