package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 考试成绩的Models接口
 */
public interface ExamItemModel extends BaseModel {

}
