/*
 * Empty marker contract for the statistics model, adding nothing to BaseModel.
 */
package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface StatisticsModel extends BaseModel {
}
