/*
 * Marker model with no methods, implemented by SignInRepository.
 */
package com.zalvator.jsnlpt.category.view;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface SignInModel extends BaseModel {
}
