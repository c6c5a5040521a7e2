/*
 * Shows a paged list of training entries, ten per request, inside a pull-to-refresh layout.
 * Refresh and load-more both call loadPage, which updates page and asks TrainingListPresenter.
 * showTrainingList and showListError then close the refresh or load-more state depending on the
 * page held when the reply arrives. A LoginSuccessMessage, or a MainInfoMessage with code 1005,
 * scrolls to the top and reloads from the first page. The fragment registers with EventBus in
 * initViews and unregisters in onDetach.
 */
package com.zalvator.jsnlpt.category.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.adapter.TrainingBaseAdapter;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.MainInfoMessage;
import com.zalvator.jsnlpt.bean.TrainingBaseBean;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.category.presenter.TrainingListPresenter;
import com.zalvator.jsnlpt.category.view.TrainingListView;
import com.zalvator.jsnlpt.databinding.ActivityPageListBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.widget.WhiteSpaceDecoration;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Training Center Home page.
 */
public class TrainingBaseFragment extends BaseLazyMvpFragment<ActivityPageListBinding, TrainingListPresenter>
        implements TrainingListView {
    private TrainingBaseAdapter adapter;
    /**
     * 1-based page of the latest request, lowered again after a failed load-more.
     */
    private int page = 1;

    public static TrainingBaseFragment newInstance() {
        return new TrainingBaseFragment();
    }

    @Override
    protected void initViews() {
        // Register for global messages (e.g., login success) and bind lazy-loading UI.
        EventBus.getDefault().register(this);
        // Retry from the load-state view goes through refreshLayout.autoRefresh() rather than calling
        // loadPage directly.
        setupLoadSir(binding.rv, view -> binding.refreshLayout.autoRefresh(),
                new Callback[]{new ErrorCallback(), new SuccessCallback()});
        // The load layout made by setupLoadSir is taken out and installed as the refresh layout's
        // content, so the state views sit inside the pull-to-refresh container.
        binding.refreshLayout.removeView(loadService.getLoadLayout());
        binding.refreshLayout.setRefreshContent(loadService.getLoadLayout());
        setupRecycler();
    }

    /**
     * Prepare the training list adapter and recycler layout.
     */
    private void setupRecycler() {
        adapter = new TrainingBaseAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.addItemDecoration(new WhiteSpaceDecoration(UiHelper.dpToPx(10.0F)));
        binding.rv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(false);
            }
        });
        // Image loading is paused while the list scrolls and resumed when it becomes idle.
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoaderManager.getInstance().resume(activity);
                } else {
                    ImageLoaderManager.getInstance().pause(activity);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage event) {
        // The scroll is posted to run after pending layout work, and autoRefresh then reloads from
        // page 1.
        binding.rv.post(() -> binding.rv.scrollToPosition(0));
        binding.refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(MainInfoMessage event) {
        // Other MainInfoMessage codes, such as 1003 and 1004 posted by the course page, are
        // ignored here.
        if (1005 == event.getMessage()) {
            binding.rv.post(() -> binding.rv.scrollToPosition(0));
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads training list data from the presenter.
     *
     * @param isRefresh whether this is a refresh request
     */
    public void loadPage(boolean isRefresh) {
        // A refresh restarts at page 1 and turns load-more back on, since an empty or failed first
        // page switches it off.
        if (isRefresh) {
            page = 1;
            binding.refreshLayout.resetNoMoreData(); // 重置上拉加载状态
            binding.refreshLayout.setEnableLoadMore(true); // 重新启用自动加载更多，容错处理
            binding.refreshLayout.setNoMoreData(false); // 重置没有更多数据的状态
        } else {
            page++;
            binding.refreshLayout.setNoMoreData(false);
        }
        // The size 10 matches the checks in showTrainingList, where a shorter page closes
        // load-more.
        getPresenter().loadTrainings(page, 10);
    }

    @Override
    public void showTrainingList(List<TrainingBaseBean> trainingList) {
        // An empty first page shows the ErrorCallback state as a placeholder and leaves the
        // adapter as it was. An empty later page only ends load-more.
        if (trainingList == null || trainingList.isEmpty()) {
            if (page != 1) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData(); // 没有更多数据
            } else {
                binding.refreshLayout.setEnableLoadMore(false); // 重置自动加载更多状态位
                binding.refreshLayout.finishRefreshWithNoMoreData(); // 没有更多数据
                showCallbackType(ErrorCallback.class); // 返回加载状态，显示占位图
            }
        } else {
            // Example: page 2 returning 10 rows appends them and allows another load-more.
            // Returning 4 rows appends them and marks no more data.
            if (page != 1) {
                adapter.addData(trainingList);
                if (trainingList.size() < 10) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData(); // 没有更多数据
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            } else {
                adapter.setData(trainingList);
                if (trainingList.size() < 10) {
                    binding.refreshLayout.finishRefreshWithNoMoreData(); // 没有更多数据
                } else {
                    binding.refreshLayout.finishRefresh();
                }
                showSuccessDelayed();
            }
        }
    }

    @Override
    public void showListError(ApiException e) {
        // A failed load-more steps page back, so the retry asks for the same page. A failed first
        // page disables load-more and shows the SuccessCallback state carrying the error text.
        if (page != 1) {
            binding.refreshLayout.finishLoadMore(false); // 上拉刷新失败的情况下，恢复之前的页码
            page--;
        } else {
            binding.refreshLayout.setEnableLoadMore(false); // 重置状态位
            binding.refreshLayout.finishRefresh(false);
            showCallbackWithMessage(SuccessCallback.class, e.message);
        }
    }

    @Override
    protected void lazyLoad() {
        // The first lazy load goes through autoRefresh, so loading runs through onRefresh and
        // loadPage(true).
        showSuccessDelayed();
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected TrainingListPresenter createPresenter() {
        return new TrainingListPresenter();
    }

    @Override
    protected ActivityPageListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ActivityPageListBinding.inflate(inflater, container, false);
    }
}
