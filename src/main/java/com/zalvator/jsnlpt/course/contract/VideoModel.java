package com.zalvator.jsnlpt.course.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * Marker type for the video model; it declares no methods itself.
 */
public interface VideoModel extends BaseModel {
}
