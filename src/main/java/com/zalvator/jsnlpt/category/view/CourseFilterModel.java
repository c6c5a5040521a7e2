/*
 * Marker model with no methods, implemented by CourseFilterRepository.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface CourseFilterModel extends BaseModel {
}
