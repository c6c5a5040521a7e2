/*
 * Shows the material files for one training item, identified by the id passed to newInstance, as a
 * single pull-to-refresh list without paging. A refresh calls loadData, which asks the presenter
 * for that id, and the reply comes back through showTrainingData or showError. Tapping an entry
 * opens its file in PdfPreviewActivity.
 */
package com.zalvator.jsnlpt.category.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvator.baselibrary.listener.OnItemClickListener;
import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.adapter.TrainingDetailDataAdapter;
import com.zalvator.jsnlpt.bean.TrainingDataBean;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.category.presenter.TrainingDataPresenter;
import com.zalvator.jsnlpt.category.view.TrainingDataView;
import com.zalvator.jsnlpt.databinding.ActivityPageListBinding;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.zalvator.jsnlpt.webview.PdfPreviewActivity;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TrainingDetailDataFragment extends BaseLazyMvpFragment<ActivityPageListBinding, TrainingDataPresenter> implements TrainingDataView {
    /**
     * Stays empty unless the arguments set in newInstance hold an id. initView copies it from the
     * same key.
     */
    private String dataId = "";
    private TrainingDetailDataAdapter adapter;

    public static TrainingDetailDataFragment newInstance(String id) {
        TrainingDetailDataFragment fragment = new TrainingDetailDataFragment();
        Bundle args = new Bundle();
        args.putString("bundle_key_param_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecycler() {
        // Load-more is off because loadData requests the list with no page number.
        binding.refreshLayout.setEnableLoadMore(false);
        adapter = new TrainingDetailDataAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.setAdapter(adapter);
    }


    @Override
    protected void initListener() {
        super.initListener();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TrainingDataBean bean = adapter.getData().get(position);
                // The stored file URL is passed through UrlBuilder.resolveUrl before the preview
                // opens, together with the file name.
                PdfPreviewActivity.start(activity, UrlBuilder.resolveUrl(bean.getFileUrl()),bean.getFileName());
            }
        }, true);
    }

    @Override
    protected void lazyLoad() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        setupLoadSir(binding.rv, view -> binding.refreshLayout.autoRefresh(),
                new Callback[]{new ErrorCallback(), new SuccessCallback()});
        // The LoadSir layout that wraps the list is moved in as the refresh layout's content, so
        // pull-to-refresh also works over the status views.
        binding.refreshLayout.removeView(loadService.getLoadLayout());
        binding.refreshLayout.setRefreshContent(loadService.getLoadLayout());
        setupRecycler();
    }

    @Override
    public void showTrainingData(List<TrainingDataBean> data) {
        // Empty or null data clears the list and shows the ErrorCallback view. finishRefresh runs
        // on both branches, so the spinner always stops.
        if (data != null && !data.isEmpty()) {
            adapter.setData(data);
            showSuccessDelayed();
        } else {
            adapter.setData(new ArrayList<>());
            showCallbackType(ErrorCallback.class);
        }
        binding.refreshLayout.finishRefresh();
    }


    @Override
    protected TrainingDataPresenter createPresenter() {
        return new TrainingDataPresenter();
    }

    @Override
    protected ActivityPageListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ActivityPageListBinding.inflate(inflater, container, false);
    }

    @Override
    public void showError(ApiException e) {
        // Stops the refresh as failed, empties the list and shows the error message through the
        // SuccessCallback view.
        binding.refreshLayout.finishRefresh(false);
        adapter.setData(new ArrayList<>());
        showCallbackWithMessage(SuccessCallback.class, e.message);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            // dataId keeps its empty default when no arguments were set.
            dataId = getArguments().getString("bundle_key_param_id");
        }
    }

    public void loadData(){
        getPresenter().loadTrainingData(dataId);
    }
}
