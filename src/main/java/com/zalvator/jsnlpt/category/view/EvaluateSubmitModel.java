package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 评价提交数据接口
 *
 */

public interface EvaluateSubmitModel extends BaseModel {
}
