/*
 * Backs UserView with six model calls on TrainingApiImpl: loading user info, submitting
 * registration fields, saving user info, a quiz submission named login, loading home training info
 * and loading training status. Every method follows the same path: build the model observable,
 * compose an RxTransformers variant, and subscribe with a LoginRedirectCallback whose super method
 * runs first. It then updates the view and adds the subscription to the inherited set. Most use
 * bindObjectNoLoading; updateUserInfo uses bindObject with true, and login uses
 * defaultTransformer.
 */
package com.zalvator.jsnlpt.category.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.TrainStatusBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.category.api.TrainingApiImpl;
import com.zalvator.jsnlpt.category.view.UserView;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

public class UserPresenter extends BasePresenter<UserView, TrainingApiImpl> {

    /**
     * 加载我的个人信息
     */
    public void loadUserInfo() {
        // getMyOrgInfo supplies the UserInfoBean. A failure is reported through showAvatarError.
        rx.Subscription disposable = getModel().getMyOrgInfo()
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<UserInfoBean>() {

                    @Override
                    public void onSuccess(UserInfoBean result) {
                        super.onSuccess(result);
                        getViewProxy().showUserInfo(result);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showAvatarError(exception);
                    }
                });
        // The method returns right after subscribing; the view is updated only when the callback
        // fires.
        subscription.add(disposable);
    }

    public void submitInfo(String trueName, String sex, String birthday, String cropUrl, String signature, String phone) {
        // The six arguments are forwarded to registerTraining in the same order. The String
        // result, named hasBind, is passed to showAvatar.
        rx.Subscription disposable = getModel().registerTraining(trueName, sex, birthday, cropUrl, signature, phone)
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<String>() {

                    @Override
                    public void onSuccess(String hasBind) {
                        super.onSuccess(hasBind);
                        getViewProxy().showAvatar(hasBind);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showStatusError(exception);
                    }
                });
        subscription.add(disposable);
    }

    /**
     * 保存用户信息
     */
    public void updateUserInfo(UserInfoBean userInfoBean) {
        // The whole UserInfoBean is sent through completeBaseData, with bindObject(getViewProxy(),
        // true) instead of the no-loading variant.
        rx.Subscription disposable = getModel().completeBaseData(userInfoBean)
                .compose(RxTransformers.bindObject(getViewProxy(), true))
                .subscribe(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String hasBind) {
                        super.onSuccess(hasBind);
                        // Success only calls hideLoading. The returned string is not used, and the
                        // saved bean is not passed back to the view.
                        getViewProxy().hideLoading();
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showSaveError(exception);
                    }
                });
        subscription.add(disposable);
    }

    public void login(String trainingId, String channel) {
        // Calls submitTextbookQuiz with trainingId and channel. Both callbacks only run their
        // super methods, so the view is not notified and the appId result is discarded.
        rx.Subscription disposable = getModel().submitTextbookQuiz(trainingId, channel)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(new LoginRedirectCallback<String>() {

                    @Override
                    public void onSuccess(String appId) {
                        super.onSuccess(appId);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                    }
                });
        subscription.add(disposable);
    }

    /**
     * 加载首页培训
     * @param requestBody requestBody
     */
    public void loadHomeTrain(String requestBody) {
        rx.Subscription disposable = getModel().getProgramsInfo(requestBody)
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<HomeTrainBean>() {

                    @Override
                    public void onSuccess(HomeTrainBean homeTrain) {
                        super.onSuccess(homeTrain);
                        // getProgramsInfo yields one HomeTrainBean, which is shown whole; failures
                        // go to showUserError.
                        getViewProxy().showHomeTrain(homeTrain);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showUserError(exception);
                    }
                });
        subscription.add(disposable);
    }

    public void loadTrainStatus(String requestBody) {
        rx.Subscription disposable = getModel().getTrainStatus(requestBody)
                .compose(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .subscribe(new LoginRedirectCallback<TrainStatusBean>() {

                    @Override
                    public void onSuccess(TrainStatusBean trainStatus) {
                        super.onSuccess(trainStatus);
                        // The getTrainStatus result goes to showTrainStatus, and failures go to
                        // showProfileError.
                        getViewProxy().showTrainStatus(trainStatus);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showProfileError(exception);
                    }
                });
        subscription.add(disposable);
    }
}
