/*
 * Empty marker contract for the learning plan model, adding nothing to BaseModel.
 */
package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface LearnPlanModel extends BaseModel {
}
