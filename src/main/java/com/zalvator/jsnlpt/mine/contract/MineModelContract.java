/*
 * Adds no members of its own; it exists only as a BaseModel subtype.
 */
package com.zalvator.jsnlpt.mine.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface MineModelContract extends BaseModel {
}
