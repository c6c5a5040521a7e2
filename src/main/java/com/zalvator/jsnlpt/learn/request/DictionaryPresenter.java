/*
 * Fetches one dictionary list, under the fixed key passed below, and hands the whole list to the
 * view, or the ApiException to the view's error method. The subscription is added to the inherited
 * collection alongside any earlier ones.
 */
package com.zalvator.jsnlpt.learn.request;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.learn.contract.DictionaryView;
import com.zalvator.jsnlpt.learn.repository.DictionaryRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public class DictionaryPresenter extends BasePresenter<DictionaryView, DictionaryRepository> {
    public void loadDictionary() {
        // The key is hard-coded, so every call asks for the same dictionary, and callers have no
        // parameter to choose another.
        rx.Subscription subscription = getModel().fetchDictionary("xxlx")
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<DictionaryBean>>() {
                    @Override
                    public void onSuccess(List<DictionaryBean> data) {
                        super.onSuccess(data);
                        // The list is not paged, so it is passed as received, with no getRecords()
                        // unwrapping.
                        getViewProxy().showDictionary(data);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getViewProxy().showDictionaryError(apiException);
                    }
                });
        subscriptions.add(subscription);
    }
}
