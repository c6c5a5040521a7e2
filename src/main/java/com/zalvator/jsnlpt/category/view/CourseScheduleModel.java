/*
 * Marker model interface adding no methods to BaseModel.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface CourseScheduleModel extends BaseModel {
}
