/*
 * Marker model with no methods, implemented by TrainingDetailRepository.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface TrainingDetailModel extends BaseModel {
}
