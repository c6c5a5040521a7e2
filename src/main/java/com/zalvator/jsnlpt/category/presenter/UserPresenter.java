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

/**
 * Presenter for the user profile. It loads and saves user info and fetches home training and
 * training status. Each request reports failure through its own view callback.
 */
public class UserPresenter extends BasePresenter<UserView, TrainingApiImpl> {

    /**
     * 加载我的个人信息
     */
    public void loadUserInfo() {
        i.i_2 disposable = getModel().getMyOrgInfo()
                .a(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .a(new LoginRedirectCallback<UserInfoBean>() {

                    @Override
                    public void onSuccess(UserInfoBean result) {
                        super.onSuccess(result);
                        // The bean reaches the view as returned, with no null check here.
                        getViewProxy().showUserInfo(result);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showAvatarError(exception);
                    }
                });
        subscription.a(disposable);
    }

    /**
     * The edited fields are sent as separate arguments in this order. The returned string goes to
     * the view unchanged.
     */
    public void submitInfo(String trueName, String sex, String birthday, String cropUrl, String signature, String phone) {
        i.i_2 disposable = getModel().registerTraining(trueName, sex, birthday, cropUrl, signature, phone)
                .a(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .a(new LoginRedirectCallback<String>() {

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
        subscription.a(disposable);
    }

    /**
     * 保存用户信息
     */
    public void updateUserInfo(UserInfoBean userInfoBean) {
        // Unlike the other requests here, this one uses bindObject with true, and success ends
        // with hideLoading on the view. The returned string is not used.
        i.i_2 disposable = getModel().completeBaseData(userInfoBean)
                .a(RxTransformers.bindObject(getViewProxy(), true))
                .a(new LoginRedirectCallback<String>() {
                    @Override
                    public void onSuccess(String hasBind) {
                        super.onSuccess(hasBind);
                        getViewProxy().hideLoading();
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showSaveError(exception);
                    }
                });
        subscription.a(disposable);
    }

    /**
     * Both callbacks only call the base callback, so neither the result nor a failure reaches the
     * view.
     */
    public void login(String trainingId, String channel) {
        i.i_2 disposable = getModel().submitTextbookQuiz(trainingId, channel)
                .a(RxTransformers.defaultTransformer())
                .a(new LoginRedirectCallback<String>() {

                    @Override
                    public void onSuccess(String appId) {
                        super.onSuccess(appId);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                    }
                });
        subscription.a(disposable);
    }

    /**
     * 加载首页培训
     * @param requestBody requestBody
     */
    public void loadHomeTrain(String requestBody) {
        i.i_2 disposable = getModel().getProgramsInfo(requestBody)
                .a(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .a(new LoginRedirectCallback<HomeTrainBean>() {

                    @Override
                    public void onSuccess(HomeTrainBean homeTrain) {
                        super.onSuccess(homeTrain);
                        // The home training bean is handed to the view unchanged.
                        getViewProxy().showHomeTrain(homeTrain);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showUserError(exception);
                    }
                });
        subscription.a(disposable);
    }

    public void loadTrainStatus(String requestBody) {
        i.i_2 disposable = getModel().getTrainStatus(requestBody)
                .a(RxTransformers.bindObjectNoLoading(getViewProxy()))
                .a(new LoginRedirectCallback<TrainStatusBean>() {

                    @Override
                    public void onSuccess(TrainStatusBean trainStatus) {
                        super.onSuccess(trainStatus);
                        getViewProxy().showTrainStatus(trainStatus);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        getViewProxy().showProfileError(exception);
                    }
                });
        subscription.a(disposable);
    }
}
