/*
 * Marker contract for the search feature's model; it adds nothing to BaseModel.
 */
package com.zalvator.jsnlpt.search.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface SearchModel extends BaseModel {

}
