/*
 * Marker model with no methods, implemented by HomeTrainRepository.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface HomeTrainModel extends BaseModel {
}
