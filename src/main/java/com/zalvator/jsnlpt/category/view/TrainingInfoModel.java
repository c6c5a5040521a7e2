/*
 * Marker model with no methods, implemented by TrainingInfoRepository.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface TrainingInfoModel extends BaseModel {
}
