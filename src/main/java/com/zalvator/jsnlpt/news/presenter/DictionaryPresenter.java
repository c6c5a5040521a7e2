/*
 * Loads the dictionary list for the fixed code "xwdt" and forwards the result or the error to
 * DictionaryView. The request runs through RxTransformers.defaultTransformer. Each callback lets
 * LoginRedirectCallback handle the outcome first, then informs the view.
 */
package com.zalvator.jsnlpt.news.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.news.contract.DictionaryView;
import com.zalvator.jsnlpt.news.model.DictionaryApi;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

import java.util.List;

public class DictionaryPresenter extends BasePresenter<DictionaryView, DictionaryApi> {

    public void loadDictionary() {
        Subscription request = getModel().fetchDictionary("xwdt").compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<DictionaryBean>>() {
                    @Override
                    public void onSuccess(List<DictionaryBean> response) {
                        super.onSuccess(response);
                        getView().showDictionaries(response);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        super.onFailure(apiException);
                        getView().showError(apiException);
                    }
                });
        // Keeps this request in the inherited subscription along with the presenter's other
        // requests.
        subscription.add(request);
    }
}
