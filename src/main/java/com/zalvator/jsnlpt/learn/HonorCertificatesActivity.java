/*
 * Shows the user's certificates in a paged RecyclerView with pull-to-refresh and load-more, ten
 * items per page. Refresh and load-more both go through loadCertificates, which sets pageIndex and
 * asks the presenter for that page. The presenter answers through showCertificates or
 * showCertificatesError, which read the same pageIndex to tell the first page (replace the list,
 * switch LoadSir pages) from a later one (append). Image loading is paused while the list scrolls.
 */
package com.zalvator.jsnlpt.learn;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.adapter.CertificateAdapter;
import com.zalvator.jsnlpt.bean.CertificateBean;
import com.zalvator.jsnlpt.callback.EmptyCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.databinding.ActivityPageListBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.learn.contract.CertificateView;
import com.zalvator.jsnlpt.learn.request.CertificatePresenter;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HonorCertificatesActivity extends BaseMvpActivity<ActivityPageListBinding, CertificatePresenter> implements CertificateView {
    private CertificateAdapter adapter;
    /**
     * The 1-based page last requested; it is raised before a load-more request and lowered again
     * if that request fails.
     */
    private int pageIndex = 1;

    @Override
    public void showCertificatesError(ApiException e) {
        // A later page failed: mark load-more as failed and step pageIndex back, so the next
        // load-more asks for the same page again; for example, a failed page 3 leaves pageIndex at
        // 2.
        if (pageIndex != 1) {
            binding.refreshLayout.finishLoadMore(false);
            pageIndex--;
        } else {
            // The first page failed: stop load-more and empty the list before handing the error's
            // message to the LoadSir page.
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.finishRefresh(false);
            adapter.setData(new ArrayList<>());
            showCallbackWithMessage(SuccessCallback.class, e.message);
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCertificates(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCertificates(false);
            }
        });
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image requests for this activity are paused while the list is dragged or
                // flinging, and resumed once it settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoaderManager.getInstance().resume(HonorCertificatesActivity.this);
                } else {
                    ImageLoaderManager.getInstance().pause(HonorCertificatesActivity.this);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ItemCell.Builder builder = new ItemCell.Builder(this);
        builder.setLeftIconRes(R.drawable.back);
        builder.setTitle(getString(R.string.app_117));
        builder.showBottom();
        builder.build();
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.topLayout))
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The reload action goes back to the list and starts autoRefresh, which fires onRefresh
        // and so reloads page 1; only the success and empty pages are registered.
        setupLoadSir(binding.refreshLayout, view -> {
            showSuccessDelayed();
            binding.refreshLayout.autoRefresh();
        }, new Callback[]{new SuccessCallback(), new EmptyCallback()});
        adapter = new CertificateAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        // The first load takes the same path as a reload.
        showSuccessDelayed();
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected ActivityPageListBinding createBinding() {
        return ActivityPageListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CertificatePresenter createPresenter() {
        return new CertificatePresenter();
    }

    public void loadCertificates(boolean isRefresh) {
        // A refresh restarts at page 1 and clears any earlier no-more-data state, so load-more
        // works again; a load-more moves to the next page. The page size of 10 must match the < 10
        // checks in showCertificates.
        if (isRefresh) {
            pageIndex = 1;
            binding.refreshLayout.resetNoMoreData();
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            pageIndex++;
            binding.refreshLayout.setNoMoreData(false);
        }
        getPresenter().loadCertificates(pageIndex, 10);
    }

    @Override
    public void showCertificates(List<CertificateBean> data) {
        // No items: on a later page this only ends load-more, while on page 1 the list is emptied
        // and the empty page is shown.
        if (data == null || data.isEmpty()) {
            if (pageIndex != 1) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setData(new ArrayList<>());
                binding.refreshLayout.finishRefreshWithNoMoreData();
                showCallbackType(EmptyCallback.class);
            }
            return;
        }
        if (pageIndex != 1) {
            adapter.addData(data);
            // A short page is the last one: 7 items end load-more for good, while exactly 10 leave
            // it open.
            if (data.size() < 10) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        } else {
            adapter.setData(data);
            if (data.size() < 10) {
                binding.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                binding.refreshLayout.finishRefresh();
            }
            showSuccessDelayed();
        }
    }
}
