/*
 * Callbacks an exam screen implements: one receives the ExamItemBean list, the other the
 * ApiException raised instead.
 */
package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.ExamItemBean;
import com.zalvator.network.exception.ApiException;

import java.util.List;

/**
 * 考试成绩的View接口
 */
public interface ExamItemView extends MvpView {

    void showExamItems(List<ExamItemBean> examItems);

    void showExamItemsError(ApiException e);
}
