package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 学习项目的Models接口
 */
public interface LearnProgramModel extends BaseModel {

}
