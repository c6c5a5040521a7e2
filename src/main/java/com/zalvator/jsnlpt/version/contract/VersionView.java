/*
 * View callback that the version presenter calls with the result of a successful version check.
 */
package com.zalvator.jsnlpt.version.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.jsnlpt.bean.AppVersionBean;

public interface VersionView extends MvpView {
    void showVersion(AppVersionBean data);
}
