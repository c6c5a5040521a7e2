/*
 * Empty interface extending BaseModel; ResearchResultApi implements it.
 */
package com.zalvator.jsnlpt.news.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface BaseResearchResultView extends BaseModel {
}
