/*
 * Marker model with no methods, implemented by HomeRepository.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface HomeModel extends BaseModel {
}
