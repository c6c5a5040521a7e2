/*
 * Empty interface extending BaseModel; NewsDetailApi implements it.
 */
package com.zalvator.jsnlpt.news.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface BaseNewsDetailView extends BaseModel {
}
