/*
 * Marker model with no methods, implemented by EvaluateQueryRepository.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface EvaluateQueryModel extends BaseModel {
}
