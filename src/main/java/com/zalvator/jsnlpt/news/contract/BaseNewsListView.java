/*
 * Empty interface extending BaseModel; NewsListApi implements it.
 */
package com.zalvator.jsnlpt.news.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface BaseNewsListView extends BaseModel {
}
