/*
 * Shows the introduction of a training base as a web page embedded in a child WebViewFragment. On
 * lazy load it asks TrainingInfoPresenter for the base's info using the id from the arguments. The
 * presenter answers through showTrainingInfo or showInfoError. A LoadSir layout over the frame
 * layout switches between the success and error states, and its retry action runs lazyLoad again.
 */
package com.zalvator.jsnlpt.category.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.category.presenter.TrainingInfoPresenter;
import com.zalvator.jsnlpt.category.view.TrainingInfoView;
import com.zalvator.jsnlpt.databinding.FragmentTrainingDetailIntroduceBinding;
import com.zalvator.jsnlpt.webview.WebViewFragment;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;

public class TrainingBaseIntroduceFragment extends BaseLazyMvpFragment<FragmentTrainingDetailIntroduceBinding, TrainingInfoPresenter> implements TrainingInfoView {
    /**
     * Defaults to empty so lazyLoad skips the request when no id was given. A null read from the
     * arguments also fails the isEmpty check.
     */
    private String paramId = "";
    private WebViewFragment webFragment;

    public static TrainingBaseIntroduceFragment newInstance(String paramId) {
        TrainingBaseIntroduceFragment fragment = new TrainingBaseIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_key_param_id", paramId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        if (!TextUtils.isEmpty(paramId))
            getPresenter().loadTrainingInfo(paramId);
    }

    @Override
    protected TrainingInfoPresenter createPresenter() {
        return new TrainingInfoPresenter();
    }

    @Override
    protected void initViews() {
        // Tapping the LoadSir view retries the same load.
        setupLoadSir(binding.frameLayout, v -> {
            lazyLoad();
        }, new Callback[]{new SuccessCallback(), new ErrorCallback()});


    }

    @Override
    protected FragmentTrainingDetailIntroduceBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTrainingDetailIntroduceBinding.inflate(inflater, container, false);
    }

    @Override
    public void showInfoError(ApiException error) {
        showCallbackWithMessage(SuccessCallback.class, error.message);
    }

    @Override
    public void showTrainingInfo(TrainingBaseBean bean) {
        // A missing bean or empty recommend text shows the error state instead of an empty page.
        if (bean == null || TextUtils.isEmpty(bean.getBaseRecommend())){
            showCallbackType(ErrorCallback.class);
        }else {
            // Each successful load replaces any earlier child in fl_container with a new
            // WebViewFragment built from the recommend text and argument 1. commitNow runs the
            // transaction immediately, and the state-loss variant lets it commit even after state
            // was saved.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_container, webFragment = WebViewFragment.newInstance(bean.getBaseRecommend(), 1)).commitNowAllowingStateLoss();
            showSuccessDelayed();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null){
            paramId = getArguments().getString("bundle_key_param_id");
        }
    }
}
