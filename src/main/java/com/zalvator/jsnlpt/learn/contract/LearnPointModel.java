package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 学习积分的Models接口
 */
public interface LearnPointModel extends BaseModel {

}
