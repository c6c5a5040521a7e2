/*
 * Shows one paged news list for a category id read from the fragment's arguments. Loading is lazy:
 * lazyLoad starts a pull-to-refresh, whose listener calls loadNews, which resets or advances the
 * page counter and asks NewsListPresenter for 10 items. showNewsList and showError read the same
 * page field to decide whether to replace or append rows and how to close the refresh or load-more
 * state; a page shorter than 10 marks the end. LoadSir wraps the RecyclerView, and its layout is
 * moved into the refresh layout as content. Image loading pauses while the list scrolls and
 * resumes when it stops.
 */
package com.zalvator.jsnlpt.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.adapter.HomeNewsAdapter;
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.jsnlpt.databinding.FragmentLearnMyExamBinding;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.news.contract.NewsListView;
import com.zalvator.jsnlpt.news.presenter.NewsListPresenter;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseLazyMvpFragment<FragmentLearnMyExamBinding, NewsListPresenter> implements NewsListView {

    /**
     * initView replaces this with the argument value, which is null for the recommended tab.
     */
    private String categoryId = "";
    /**
     * 1-based page counter shared by loadNews and the result callbacks. It is incremented before a
     * load-more request and stepped back if that request fails.
     */
    private int page = 1;
    private HomeNewsAdapter adapter;

    /**
     * 获取类的实例
     *
     * @param categoryId 资讯id
     */
    public static NewsListFragment newInstance(String categoryId) {
        // Stores the id under bundle_key_param_id, the key initView reads back.
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("bundle_key_param_id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        adapter = new HomeNewsAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both gestures go through loadNews; the boolean chooses between restarting at page 1 and
        // fetching the next page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadNews(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNews(false);
            }
        });

        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当列表滑动到停止状态时，重新加载图片
                    ImageLoaderManager.getInstance().resume(activity);
                } else {
                    //列表在滑动的时候(惯性滑动时)禁止加载图片，停止图片加载
                    ImageLoaderManager.getInstance().pause(activity);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh plays the refresh animation and fires onRefresh, so the first load takes the
        // same path as a manual pull.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        // Retry also goes through autoRefresh. Here ErrorCallback serves as the empty-state
        // screen: showNewsList shows it when the first page is empty, while real failures show
        // their message on SuccessCallback.
        setupLoadSir(binding.rv, v -> binding.refreshLayout.autoRefresh(), new Callback[]{new ErrorCallback(), new SuccessCallback()});
        // LoadSir puts its load layout where rv was, inside the refresh layout. Moving it out and
        // setting it as refresh content lets the refresh gestures work over every LoadSir state.
        binding.refreshLayout.removeView(loadService.getLoadLayout());
        binding.refreshLayout.setRefreshContent(loadService.getLoadLayout());
        // The adapter is created after LoadSir has wrapped rv, and it must exist before any result
        // callback touches it.
        setupRecyclerView();
    }

    @Override
    public void showError(ApiException e) {
        // A failed load-more steps the counter back, so the next load-more retries the same page.
        // For example, if page 3 fails, page returns to 2 and the next pull asks for 3 again.
        if (page != 1) {
            binding.refreshLayout.finishLoadMore(false);
            page--;
        } else {
            // On a failed first page, load-more is disabled, the rows are cleared, and the message
            // is shown over the success layout.
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.finishRefresh(false);
            adapter.setData(new ArrayList<>());
            showCallbackWithMessage(SuccessCallback.class, e.message);
        }
    }

    @Override
    public void showNewsList(List<NewsBean> data) {
        // An empty result on a later page only ends load-more. On page 1 it clears the list,
        // blocks load-more and switches to the ErrorCallback layout as the empty state.
        if (data == null || data.isEmpty()) {
            if (page != 1) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setData(new ArrayList<>());
                binding.refreshLayout.finishRefreshWithNoMoreData();
                showCallbackType(ErrorCallback.class);
            }
        } else {
            if (page != 1) {
                adapter.addData(data);
                // A page shorter than the requested 10 is taken as the last one. For example, 7
                // rows on page 3 are appended and load-more stops, while exactly 10 rows leave
                // load-more open.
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
                // Only the first page switches LoadSir back to success, because later pages arrive
                // while it is already showing.
                showSuccessDelayed();
            }
        }
    }

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter();
    }

    @Override
    protected FragmentLearnMyExamBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLearnMyExamBinding.inflate(inflater, container, false);
    }

    /**
     * 刷新
     * 初始化加载数据
     * 加载更多
     */
    public void loadNews(boolean isRefresh) {
        // Refresh restarts at page 1 and re-enables load-more, undoing the no-more-data and
        // disabled states left by an earlier short or failed first page.
        if (isRefresh) {
            page = 1;
            binding.refreshLayout.resetNoMoreData();
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            // Load-more advances before the request, and showError undoes this if the request
            // fails.
            page++;
            binding.refreshLayout.setNoMoreData(false);
        }
        // The page size of 10 is also the threshold showNewsList uses to detect the last page, so
        // the two must change together.
        getPresenter().loadNewsList(page, 10, categoryId);

    }

    @Override
    protected void initView() {
        super.initView();
        // Bundle.getString returns null when null was stored, so categoryId can end up null rather
        // than the empty default.
        if (getArguments() != null) {
            categoryId = getArguments().getString("bundle_key_param_id");
        }
    }
}
