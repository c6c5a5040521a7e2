/*
 * Empty marker contract for the message detail model, adding nothing to BaseModel.
 */
package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface MessageDetailModel extends BaseModel {

}
