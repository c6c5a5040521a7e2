/*
 * Declares no members of its own; it only names a BaseModel subtype.
 */
package com.zalvator.jsnlpt.live.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface LivePresenter extends BaseModel {

}
