/*
 * Marker model with no methods, implemented by TrainingDataRepository.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface TrainingDataModel extends BaseModel {
}
