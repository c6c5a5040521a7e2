package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 在线课程的Models接口
 */
public interface LearnCourseModel extends BaseModel {

}
