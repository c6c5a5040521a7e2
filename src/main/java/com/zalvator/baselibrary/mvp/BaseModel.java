package com.zalvator.baselibrary.mvp;

/**
 * Marker for the models a BasePresenter creates by reflection.
 */
public interface BaseModel {
}
