/*
 * Drives the profile data screen through the repository: it saves user info, loads two dictionary
 * lists by fixed codes and uploads an avatar as two chained requests. Each request is bound to the
 * view proxy through RxTransformers. Each result goes to the matching DictionaryView method, and
 * each subscription is added to the inherited collection.
 */
package com.zalvator.jsnlpt.mine.presenter;

import android.text.TextUtils;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.UploadUrlBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.mine.contract.DictionaryView;
import com.zalvator.jsnlpt.mine.repository.MineDataRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.base.ErrorSubscriber;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;
import rx.functions.Func1;

import java.io.File;
import java.util.List;

public class MineDataPresenter extends BasePresenter<DictionaryView, MineDataRepository> {
    /**
     * The count argument is not sent to the server. It is only handed back to showCount once the
     * save succeeds. Unlike the dictionary loads, this request uses bindObject with true rather
     * than bindObjectNoLoading.
     */
    public void updateUserInfo(UserInfoBean userInfoBean, int count) {
        Subscription newSubscription = ((MineDataRepository) getModel()).updateUserInfo(userInfoBean).compose(RxTransformers.bindObject(getViewProxy(), true)).subscribe(new LoginRedirectCallback<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ((DictionaryView) MineDataPresenter.this.getViewProxy()).showCount(count);
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                ((DictionaryView) MineDataPresenter.this.getViewProxy()).showListError(e);
            }
        });
        this.subscription.add(newSubscription);
    }

    /**
     * Fetches the dictionary list for code "pxzt". loadRegions has the same shape and differs only
     * in its code and in the view methods it calls.
     */
    public void loadCategories() {
        Subscription newSubscription = ((MineDataRepository) getModel()).getDictionary("pxzt").compose(RxTransformers.bindObjectNoLoading(getViewProxy())).subscribe(new LoginRedirectCallback<List<DictionaryBean>>() {
            @Override
            public void onSuccess(List<DictionaryBean> result) {
                super.onSuccess(result);
                ((DictionaryView) MineDataPresenter.this.getViewProxy()).showCategories(result);
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                ((DictionaryView) MineDataPresenter.this.getViewProxy()).showCategoryError(e);
            }
        });
        this.subscription.add(newSubscription);
    }

    public void loadRegions() {
        Subscription newSubscription = ((MineDataRepository) getModel()).getDictionary("zwlx").compose(RxTransformers.bindObjectNoLoading(getViewProxy())).subscribe(new LoginRedirectCallback<List<DictionaryBean>>() {
            @Override
            public void onSuccess(List<DictionaryBean> result) {
                super.onSuccess(result);
                ((DictionaryView) MineDataPresenter.this.getViewProxy()).showRegions(result);
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                ((DictionaryView) MineDataPresenter.this.getViewProxy()).showRegionError(e);
            }
        });
        this.subscription.add(newSubscription);
    }

    /**
     * Runs two requests in order: first it asks for an upload path for the file name, then it
     * sends the file to that path. On success the view receives the file URL from the first
     * response, not anything from the second.
     */
    public void uploadAvatar(File file) {
        rx.Observable uploadUrlRequest = ((MineDataRepository) getModel()).getUploadUrl(file.getName()).compose(RxTransformers.bindObjectNoLoading(getViewProxy()));
        // Holds the file URL returned with the upload path, reported once the upload finishes
        final String[] urlHolder = new String[1];
        // concatMap starts the upload only after the path response arrives. A null bean or an
        // empty upload path such as "" becomes a ServerException instead, which reaches onFailure
        // and showDetailError.
        Subscription newSubscription = uploadUrlRequest.concatMap((Func1<UploadUrlBean, rx.Observable>) uploadUrlBean -> {
            if (uploadUrlBean != null && !TextUtils.isEmpty(uploadUrlBean.getFileUploadPath())) {
                // The holder is written here, before the upload is subscribed, so it is already
                // set when onSuccess reads it.
                urlHolder[0] = uploadUrlBean.getFileUrl();
                return ((MineDataRepository) getModel()).uploadImage(uploadUrlBean.getFileUploadPath(), file).compose(RxTransformers.bindObjectNoLoading(getViewProxy()));
            }
            return rx.Observable.error(new ApiException.ServerException("000000", "图片上传出错"));
        }).subscribe(new ErrorSubscriber<String>() {
            @Override
            public void onSuccess(String response) {
                ((DictionaryView) MineDataPresenter.this.getViewProxy()).showMessage(urlHolder[0]);
            }

            @Override
            public void onFailure(ApiException e) {
                ((DictionaryView) MineDataPresenter.this.getViewProxy()).showDetailError(e);
            }
        });
        this.subscription.add(newSubscription);
    }
}
