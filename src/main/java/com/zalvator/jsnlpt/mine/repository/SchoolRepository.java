/*
 * Searches organizations under parent id 0 by keyword, using the ApiService getOrgByParentId call
 * and the ApiClient transform.
 */
package com.zalvator.jsnlpt.mine.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.CompanyOrSchoolBean;
import com.zalvator.jsnlpt.mine.contract.MinePresenterBase;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolRepository implements MinePresenterBase {
    public rx.Observable<List<CompanyOrSchoolBean>> searchSchools(String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", 0);
        // The keyword is put in unchecked, even when empty. SchoolPresenter prepends its
        // placeholder entry in that case.
        params.put("key", keyword);
        return ApiClient.getOkHttpClient().transform(ApiClient.createService(ApiService.class).getOrgByParentId(ParamsBuilder.build(params)));
    }
}
