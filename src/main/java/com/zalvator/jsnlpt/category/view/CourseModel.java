/*
 * Marker model with no methods, implemented by CourseRepository.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface CourseModel extends BaseModel {
}
