/*
 * Empty interface extending BaseModel; DictionaryApi implements it.
 */
package com.zalvator.jsnlpt.news.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface BaseNewsView extends BaseModel {
}
