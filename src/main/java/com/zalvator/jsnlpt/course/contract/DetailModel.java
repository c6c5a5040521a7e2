/*
 * Marker type for the detail model; it declares nothing beyond BaseModel.
 */
package com.zalvator.jsnlpt.course.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface DetailModel extends BaseModel {
}
