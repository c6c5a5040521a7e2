/*
 * Marker model with no methods, implemented by TeacherRepository.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface TeacherModel extends BaseModel {
}
