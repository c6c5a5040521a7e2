/*
 * Searches organizations by keyword and hands the CompanyOrSchoolView a list built from the server
 * response. Failures go to showCompanyOrSchoolError after the LoginRedirectCallback handling, and
 * the subscription joins the inherited collection.
 */
package com.zalvator.jsnlpt.mine.presenter;

import android.text.TextUtils;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.jsnlpt.api.LoginRedirectCallback;
import com.zalvator.jsnlpt.bean.CompanyOrSchoolBean;
import com.zalvator.jsnlpt.mine.contract.CompanyOrSchoolView;
import com.zalvator.jsnlpt.mine.repository.SchoolRepository;
import com.zalvator.jsnlpt.util.RxTransformers;
import com.zalvator.network.exception.ApiException;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class SchoolPresenter extends BasePresenter<CompanyOrSchoolView, SchoolRepository> {
    public void loadSchools(String keyword) {
        Subscription newSubscription = ((SchoolRepository) getModel()).searchSchools(keyword).compose(RxTransformers.bindObjectNoLoading(getViewProxy())).subscribe(new LoginRedirectCallback<List<CompanyOrSchoolBean>>() {
            @Override
            public void onSuccess(List<CompanyOrSchoolBean> response) {
                super.onSuccess(response);
                // A fresh list is built so the placeholder can come ahead of the results. For an
                // empty keyword and three results, the view gets four entries with the id "0"
                // entry first. A non-empty keyword with a null or empty response gives an empty
                // list, which is still shown.
                List<CompanyOrSchoolBean> responseRes = new ArrayList<>();
                // Without a search keyword the list starts with a "no organization" entry
                if (TextUtils.isEmpty(keyword)) {
                    CompanyOrSchoolBean unlimitedBean = new CompanyOrSchoolBean();
                    unlimitedBean.setOrgName("无组织");
                    unlimitedBean.setId("0");
                    unlimitedBean.setAddressPrefixName("");
                    responseRes.add(0, unlimitedBean);
                }
                // A null response is treated like an empty one, so showCompanyOrSchools always
                // receives a non-null list.
                if (response != null && response.size() > 0) {
                    responseRes.addAll(response);
                }
                ((CompanyOrSchoolView) SchoolPresenter.this.getViewProxy()).showCompanyOrSchools(responseRes);
            }

            @Override
            public void onFailure(ApiException e) {
                super.onFailure(e);
                ((CompanyOrSchoolView) SchoolPresenter.this.getViewProxy()).showCompanyOrSchoolError(e);
            }
        });
        this.subscription.add(newSubscription);
    }
}
