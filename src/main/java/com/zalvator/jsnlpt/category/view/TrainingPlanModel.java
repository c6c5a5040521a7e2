/*
 * Marker model with no methods, implemented by TrainingPlanRepository.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface TrainingPlanModel extends BaseModel {
}
