/*
 * Shows the current user's exam items as a paged list inside a pull-to-refresh layout. The refresh
 * layout's listener calls loadData, which sets the page counter and asks the presenter for 10
 * items for the user id from AppGlobals. The view callbacks showExamItems and showExamItemsError
 * then branch on that same page counter: they either replace or append rows and finish the
 * matching refresh or load-more gesture. Lazy loading, a login event and the status-view retry all
 * start an automatic refresh, which runs loadData(true).
 */
package com.zalvator.jsnlpt.learn.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.adapter.MyExamAdapter;
import com.zalvator.jsnlpt.bean.ExamItemBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.callback.NoNetworkCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.databinding.FragmentLearnMyExamBinding;
import com.zalvator.jsnlpt.learn.contract.ExamItemView;
import com.zalvator.jsnlpt.learn.request.ExamItemPresenter;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.widget.WhiteSpaceDecoration;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试项目的界面
 */
public class MyExamFragment extends BaseLazyMvpFragment<FragmentLearnMyExamBinding, ExamItemPresenter> implements ExamItemView {

    private MyExamAdapter adapter;

    /**
     * Page of the request in flight, counted from 1. A value of 1 means a refresh, and anything
     * higher means a load-more. It is changed before the request is sent and read again when the
     * result arrives.
     */
    private int page = 1;


    public static MyExamFragment newInstance() {
        return new MyExamFragment();
    }

    private void initExamList() {
        adapter = new MyExamAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.addItemDecoration(new WhiteSpaceDecoration(UiHelper.dpToPx(16.0F)));
        binding.rv.setAdapter(adapter);

    }

    @Override
    public void showExamItemsError(ApiException e) {
        // A failed load-more steps the page back, so the next load-more asks for the same page
        // again. For example, if page 3 fails, page becomes 2 and the next swipe requests 3 again.
        if (page != 1) {
            binding.refreshLayout.finishLoadMore(false);
            page--;
        } else {
            // A failed first page clears the list and turns load-more off until loadData(true)
            // turns it back on. It then shows the SuccessCallback status view with the exception's
            // message.
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.finishRefresh(false);
            adapter.setData(new ArrayList<>());
            showCallbackWithMessage(SuccessCallback.class, e.message);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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

    /**
     * Delivered on the main thread so the UI calls are allowed. The refresh reloads the list, and
     * loadData reads AppGlobals.getUserId() again on that request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage event) {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void lazyLoad() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in initViews. Without it, the bus would keep a reference to
        // this fragment and keep delivering login events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        // Tapping a status view retries by starting a refresh, which goes through the same
        // listener and loadData(true).
        setupLoadSir(binding.rv, v -> binding.refreshLayout.autoRefresh(),
                new Callback[]{new SuccessCallback(), new NoNetworkCallback()});
        // LoadSir's wrapper around rv sits inside the refresh layout. It is removed and set back
        // as the refresh content, so the pull gesture acts on the wrapper.
        binding.refreshLayout.removeView(loadService.getLoadLayout());
        binding.refreshLayout.setRefreshContent(loadService.getLoadLayout());
        initExamList();
    }

    @Override
    protected FragmentLearnMyExamBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLearnMyExamBinding.inflate(inflater, container, false);
    }

    @Override
    protected ExamItemPresenter createPresenter() {
        return new ExamItemPresenter();
    }


    /**
     * A refresh resets the page to 1 and re-enables load-more, which an empty or failed first page
     * turns off. It also clears the no-more-data state. A load-more raises the page before the
     * request. The page size of 10 must match the "< 10" checks in showExamItems.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            binding.refreshLayout.resetNoMoreData();
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            page++;
            binding.refreshLayout.setNoMoreData(false);
        }
        getPresenter().loadExamItems(page, 10, AppGlobals.getUserId());
    }

    @Override
    public void showExamItems(List<ExamItemBean> items) {
        // A null list is treated like an empty one. Past page 1 it just ends paging. On page 1 it
        // clears the list, turns off load-more and shows the NoNetworkCallback status view.
        if (items == null || items.isEmpty()) {
            //请求成功，列表为空
            if (page != 1) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setData(new ArrayList<>());
                binding.refreshLayout.finishRefreshWithNoMoreData();
                showCallbackType(NoNetworkCallback.class);
            }
        } else {
            //请求成功且列表不为空
            if (page != 1) {
                adapter.addData(items);
                // A short page marks the end. For example, 7 items on page 3 ends paging. Exactly
                // 10 items keeps load-more on, and if the next page then comes back empty, the
                // empty branch ends paging.
                if (items.size() < 10) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            } else {
                adapter.setData(items);
                if (items.size() < 10) {
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    binding.refreshLayout.finishRefresh();
                }

                // Only a non-empty first page swaps the status view back to the list content.
                showSuccessDelayed();
            }
        }
    }
}
