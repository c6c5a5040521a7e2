/*
 * Callbacks a learning program screen implements: one receives the LearnProgramBean list, the
 * other the ApiException raised instead.
 */
package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.LearnProgramBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

/**
 * 学习项目的View接口
 */
public interface LearnProgramView extends MvpView {

    void showPrograms(List<LearnProgramBean> programs);

    void showProgramsError(ApiException e);
}
