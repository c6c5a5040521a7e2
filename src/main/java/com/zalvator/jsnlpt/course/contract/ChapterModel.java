/*
 * Marker type for the chapter model; it declares nothing beyond BaseModel.
 */
package com.zalvator.jsnlpt.course.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface ChapterModel extends BaseModel {
}
