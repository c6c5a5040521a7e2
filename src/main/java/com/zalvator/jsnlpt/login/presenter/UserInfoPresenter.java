/*
 * Loads the data the user-info screen needs and saves the user's edits. Four loader methods each
 * start one independent request from UserInfoModel: training-type dictionary, job-type dictionary,
 * company-or-school list and current user info. They are composed with
 * RxTransformers.bindObjectNoLoading. saveUserInfo uses bindObject with true instead. Every
 * request is subscribed with a LoginRedirectCallback whose super handling runs before the matching
 * view callback, and every Subscription goes into the inherited subscriptions collection. The
 * loaders share no state, so they can be called in any order.
 */
package com.zalvator.jsnlpt.login.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.CompanyOrSchoolBean;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.login.contract.UserInfoView;
import com.zalvator.jsnlpt.login.model.UserInfoModel;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

import java.util.List;

/**
 * 用户信息<br>
 *
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView, UserInfoModel> {

    public void loadTrainingTypes() {
        // The dictionary type key "pxzt" is passed as it stands; the result list goes to
        // onTrainingTypesLoaded.
        Subscription subscription = getModel().getDictionaries("pxzt")
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<List<DictionaryBean>>() {
                    @Override
                    public void onSuccess(List<DictionaryBean> result) {
                        super.onSuccess(result);
                        getViewProxy().onTrainingTypesLoaded(result);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        super.onFailure(error);
                        getViewProxy().onTrainingTypesFailure(error);
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadJobTypes() {
        // Same request as loadTrainingTypes with the key "zwlx"; results and errors go to the
        // job-type callbacks instead.
        Subscription subscription = getModel().getDictionaries("zwlx")
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<List<DictionaryBean>>() {
                    @Override
                    public void onSuccess(List<DictionaryBean> result) {
                        super.onSuccess(result);
                        getViewProxy().onJobTypesLoaded(result);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        super.onFailure(error);
                        getViewProxy().onJobTypesFailure(error);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 加载单位/学校列表
     */
    public void getCompanyOrSchools() {
        // The model fixes the parentId, so this call takes no arguments and always yields the same
        // list for the view.
        Subscription subscription = getModel().getCompanies()
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<List<CompanyOrSchoolBean>>() {
                    @Override
                    public void onSuccess(List<CompanyOrSchoolBean> result) {
                        super.onSuccess(result);
                        getViewProxy().onCompaniesLoaded(result);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().onCompaniesFailure(exception);
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadUserInfo() {
        // Loads the current user with no parameters; the bean goes to the view unchanged so the
        // form can be filled.
        Subscription subscription = getModel().getUserInfo()
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean result) {
                        super.onSuccess(result);
                        getViewProxy().onUserInfoLoaded(result);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        super.onFailure(error);
                        getViewProxy().onUserInfoFailure(error);
                    }
                });
        subscriptions.add(subscription);
    }

    public void saveUserInfo(UserInfoBean user) {
        // Unlike the four loaders, the save is composed with bindObject and true.
        Subscription subscription = getModel().saveUserInfo(user)
                .compose(RxTransformers.bindObject(getViewProxy(), true))
                .subscribe(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The String the save request returned is forwarded as-is to the view.
                        getViewProxy().onSaveSuccess(result);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        super.onFailure(error);
                        getViewProxy().onSaveFailure(error);
                    }
                });
        // Like every other request in this presenter, the save's Subscription joins the inherited
        // collection.
        subscriptions.add(subscription);
    }
}
