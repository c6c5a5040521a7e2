/*
 * Three independent loads back the HomeView: a dictionary list, a paged training list and an
 * unpaged training list. Each one builds a model call, applies RxTransformers.defaultTransformer
 * and subscribes with a LoginRedirectCallback whose super methods run before the view is updated.
 * It then adds the subscription to the inherited subscription set. None depends on another, so
 * they may be called in any order.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.TrainingSimpleBean;
import com.zalvator.jsnlpt.category.api.TrainingListApiImpl;
import com.zalvator.jsnlpt.category.view.HomeView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public class TrainingPresenter extends BasePresenter<HomeView, TrainingListApiImpl> {

    /**
     * 加载字典
     */
    public void loadDictionary() {
        // The dictionary type is the fixed code "pxzt". The returned list goes to the view as
        // received, with no empty check here.
        rx.Subscription disposable = getModel().getDictionaries("pxzt")
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<DictionaryBean>>() {

                    @Override
                    public void onSuccess(List<DictionaryBean> dictionaries) {
                        super.onSuccess(dictionaries);
                        getViewProxy().showDictionaries(dictionaries);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showDictionaryError(exception);
                    }
                });
        subscription.add(disposable);
    }

    /**
     * 加载分页培训列表
     */
    public void loadTrainingPage(int pageNum, int pageSize, String requestBody, String isHads, String samllClassic) {
        // All five arguments, including isHads and samllClassic, are passed to getTrainings
        // unchanged, with no validation here.
        rx.Subscription disposable = getModel().getTrainings(pageNum, pageSize, requestBody, isHads, samllClassic)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<PageBaseBean<HomeTrainBean>>() {

                    @Override
                    public void onSuccess(PageBaseBean<HomeTrainBean> homeTrainBeans) {
                        super.onSuccess(homeTrainBeans);
                        // Only getRecords of the page reaches showHomeTrains, so the view gets a
                        // list without the page wrapper.
                        getViewProxy().showHomeTrains(homeTrainBeans.getRecords());
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showTrainError(exception);
                    }
                });
        subscription.add(disposable);
    }

    /**
     * 加载非分页培训列表
     */
    public void loadTrainingSimpleList() {
        // Uses the no-argument getTrainings overload, which yields a List<TrainingSimpleBean>
        // rather than a page.
        rx.Subscription disposable = getModel().getTrainings()
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<List<TrainingSimpleBean>>() {

                    @Override
                    public void onSuccess(List<TrainingSimpleBean> homeTrainings) {
                        super.onSuccess(homeTrainings);
                        getViewProxy().showSimpleTrainings(homeTrainings);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        // Failures of this load are reported through showHomeError, not
                        // showTrainError, so the view receives them on a separate callback from
                        // the paged load.
                        getViewProxy().showHomeError(exception);
                    }
                });
        subscription.add(disposable);
    }
}
