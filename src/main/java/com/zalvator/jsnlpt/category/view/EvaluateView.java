/*
 * Callbacks for an evaluation screen. Each of the three results from EvaluateQueryRepository (the
 * analysis, the user's own evaluation and the evaluation list) has its own error callback taking
 * an ApiException.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.jsnlpt.bean.EvaluateAnalysisBean;
import com.zalvator.jsnlpt.bean.EvaluateBean;
import com.zalvator.jsnlpt.bean.MyEvaluateBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface EvaluateView extends MvpView {
    void showAnalysis(EvaluateAnalysisBean analysis);

    void showAnalysisError(ApiException throwable);

    void showMyEvaluate(MyEvaluateBean evaluate);

    void showMyEvaluateError(ApiException throwable);

    void showEvaluates(List<EvaluateBean> items);

    void showEvaluatePageError(ApiException throwable);
}
