/*
 * MvpView contract that receives either a list of CompanyOrSchoolBean results through
 * showCompanyOrSchools or an ApiException through showCompanyOrSchoolError.
 */
package com.zalvator.jsnlpt.mine.contract;

import com.zalvator.jsnlpt.bean.CompanyOrSchoolBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.exception.ApiException;

import java.util.List;

public interface CompanyOrSchoolView extends MvpView {
    void showCompanyOrSchools(List<CompanyOrSchoolBean> data);
    void showCompanyOrSchoolError(ApiException e);
}
