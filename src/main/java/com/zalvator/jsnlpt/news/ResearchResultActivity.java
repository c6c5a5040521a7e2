/*
 * Shows a paged list of research results with pull-to-refresh and load-more. Both gestures call
 * loadData, which sets the shared page counter and asks ResearchResultPresenter for that page with
 * a size of 10. The presenter answers through showResearchResults or showError, which read the
 * same counter to tell a first-page reload from an appended page. initPresenter builds the adapter
 * before the first loadData(true), so the callbacks always have a list to fill.
 */
package com.zalvator.jsnlpt.news;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.adapter.ResearchResultAdapter;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.databinding.ActivityPageListBinding;
import com.zalvator.jsnlpt.news.contract.ResearchResultView;
import com.zalvator.jsnlpt.news.presenter.ResearchResultPresenter;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ResearchResultActivity extends BaseMvpActivity<ActivityPageListBinding, ResearchResultPresenter> implements ResearchResultView {

    /**
     * Rows on screen: replaced on page 1, appended on later pages.
     */
    private ResearchResultAdapter adapter;
    /**
     * 1-based number of the page last requested. Refresh resets it to 1 and load-more raises it
     * before the request. A failed load-more lowers it again.
     */
    private int page = 1;

    @Override
    protected ActivityPageListBinding createBinding() {
        return ActivityPageListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Both gestures route into loadData, so page bookkeeping lives in one place.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();

        ItemCell.Builder builder = new ItemCell.Builder(this);
        builder.setLeftIconRes(2131231063);
        builder.setTitle(getString(2131755158));
        builder.showBottom();
        builder.build();

        // Uses the top bar view as ImmersionBar's title bar and dark status-bar text.
        ImmersionBar.with(this).titleBar(findViewById(R.id.top_bar_layout)).statusBarColor(2131099740).statusBarDarkFont(true).init();

        adapter = new ResearchResultAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);

        loadData(true);
    }

    /**
     * Refresh turns load-more back on and clears the no-more-data flag, because an empty or failed
     * first page turns load-more off. The size of 10 must match the size checks in
     * showResearchResults.
     */
    public void loadData(boolean isRefresh){
        if (isRefresh){
            page = 1;
            binding.refreshLayout.resetNoMoreData();
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            page ++;
            binding.refreshLayout.setNoMoreData(false);
        }
        // Example: after a refresh and two load-mores, page is 3, so the request asks for page 3
        // of size 10.
        getPresenter().loadResearchResults(page, 10);
    }

    @Override
    protected ResearchResultPresenter createPresenter() {
        return new ResearchResultPresenter();
    }

    @Override
    public void showResearchResults(List<ResearchResultBean> data) {
        if (data == null || data.isEmpty()){
            if (page != 1){
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setData(new ArrayList<>());
                binding.refreshLayout.finishRefreshWithNoMoreData();
            }
            return;
        }

        if (page != 1){
            adapter.addData(data);
            if (data.size() < 10){
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        } else {
            adapter.setData(data);
            if (data.size() < 10){
                binding.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                binding.refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showError(ApiException error) {
        // A failed load-more lowers page so the next pull asks for the same page again: a failure
        // on page 3 leaves page at 2, and the retry requests 3. A failed first page empties the
        // list.
        if (page != 1){
            binding.refreshLayout.finishLoadMore(false);
            page --;
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.finishRefresh(false);
            adapter.setData(new ArrayList<>());
        }
    }
}
