/*
 * Marker type for the home model, adding nothing to BaseModel.
 */
package com.zalvator.jsnlpt.home.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface HomeDataSource extends BaseModel {
}
