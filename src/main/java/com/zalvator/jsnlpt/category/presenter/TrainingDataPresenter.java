/*
 * Fetches the data list for one training from a TrainingDataRepository and hands the whole list,
 * or the error, to a TrainingDataView. It uses the no-loading binding transformer and a
 * LoginRedirectCallback.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.TrainingDataBean;
import com.zalvator.jsnlpt.category.api.TrainingDataRepository;
import com.zalvator.jsnlpt.category.view.TrainingDataView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public class TrainingDataPresenter extends BasePresenter<TrainingDataView, TrainingDataRepository> {

    public void loadTrainingData(String trainingId) {
        // trainingId goes to fetchTrainingData unchanged. The result is a plain list, not
        // unwrapped from a page like the paged loaders.
        rx.Subscription subscription = getModel().fetchTrainingData(trainingId)
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<List<TrainingDataBean>>() {
                    @Override
                    public void onSuccess(List<TrainingDataBean> beans) {
                        super.onSuccess(beans);
                        getViewProxy().showTrainingData(beans);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        // The base handler runs before the error reaches showError.
                        getViewProxy().showError(e);
                    }
                });
        // The subscription is kept in the inherited composite with the other requests.
        compositeSubscription.add(subscription);
    }
}
