/*
 * Marker interface for the version model; it adds nothing to BaseModel, and VersionModel
 * implements it.
 */
package com.zalvator.jsnlpt.version.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface VersionContract extends BaseModel {

}
