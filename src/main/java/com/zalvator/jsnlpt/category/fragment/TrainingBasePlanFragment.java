/*
 * Lists the training plans of a training base and opens a tapped plan as a PDF preview. Lazy load,
 * pull-to-refresh and the LoadSir retry all reach loadPlans through autoRefresh or the refresh
 * listener. loadPlans asks TrainingPlanPresenter for plans with paramId and the arguments 1 and
 * 100, and since load-more is disabled, no other request is made. Results arrive in showPlans or
 * showPlanError, which stop the refresh, reset the adapter and switch the LoadSir state. initViews
 * must run before initListener, because the click listener is set on the adapter that
 * setupRecyclerView creates.
 */
package com.zalvator.jsnlpt.category.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvator.baselibrary.listener.OnItemClickListener;
import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.adapter.TrainingBasePlanAdapter;
import com.zalvator.jsnlpt.bean.TrainingBasePlanBean;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.category.presenter.TrainingPlanPresenter;
import com.zalvator.jsnlpt.category.view.TrainingPlanView;
import com.zalvator.jsnlpt.databinding.ActivityPageListBinding;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.zalvator.jsnlpt.webview.PdfPreviewActivity;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TrainingBasePlanFragment extends BaseLazyMvpFragment<ActivityPageListBinding, TrainingPlanPresenter> implements TrainingPlanView {
    private String paramId = "";
    private TrainingBasePlanAdapter planAdapter ;

    public static TrainingBasePlanFragment newInstance(String paramId) {
        TrainingBasePlanFragment fragment = new TrainingBasePlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_key_param_id", paramId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TrainingPlanPresenter createPresenter() {
        return new TrainingPlanPresenter();
    }

    private void setupRecyclerView(){
        // With load-more off, the single request made by loadPlans is the only source of rows.
        binding.refreshLayout.setEnableLoadMore(false);


        planAdapter = new TrainingBasePlanAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.setAdapter(planAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPlans();
            }
        });

        // The position indexes the adapter's current list, which showPlans and showPlanError
        // replace. The stored file path is resolved to a full URL before the preview opens, and
        // the plan name is passed along with it.
        planAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TrainingBasePlanBean bean = planAdapter.getData().get(position);
                PdfPreviewActivity.start(activity,UrlBuilder.resolveUrl(bean.getFilePath()),bean.getPlanName());
            }
        }, true);
    }

    @Override
    protected void lazyLoad() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        setupLoadSir(binding.rv, v -> {
            binding.refreshLayout.autoRefresh();
        },new Callback[]{new ErrorCallback(),new SuccessCallback()});
        // Put the LoadSir layout into the refresh layout as its content
        binding.refreshLayout.removeView(loadService.getLoadLayout());
        binding.refreshLayout.setRefreshContent(loadService.getLoadLayout());
        // Creates planAdapter, which initListener dereferences, so this call has to happen before
        // listeners are set.
        setupRecyclerView();

    }

    @Override
    protected ActivityPageListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ActivityPageListBinding.inflate(inflater, container, false);
    }

    public void loadPlans() {
        getPresenter().loadTrainingPlans(paramId,1,100);
    }

    @Override
    public void showPlans(List<TrainingBasePlanBean> data) {
        binding.refreshLayout.finishRefresh();
        // An empty result clears the old rows and shows the error state, so a refresh that returns
        // nothing leaves no stale plans visible.
        if (data == null || data.isEmpty()) {
            planAdapter.setData(new ArrayList<>());
            showCallbackType(ErrorCallback.class);
        } else {
            planAdapter.setData(data);
            showSuccessDelayed();
        }
    }

    @Override
    public void showPlanError(ApiException error) {
        // Passing false ends the refresh marked as failed. The list is cleared for the same reason
        // as with an empty result.
        binding.refreshLayout.finishRefresh(false);
        planAdapter.setData(new ArrayList<>());
        showCallbackWithMessage(SuccessCallback.class,error.message);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null){
            paramId = getArguments().getString("bundle_key_param_id");
        }

    }
}
