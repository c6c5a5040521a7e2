package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 数据字典的Models接口
 */
public interface DictionaryModel extends BaseModel {

}
