/*
 * Lists training events ten per request, filtered by one of three FilterBean entries picked from a
 * drop-down popup. Pull-to-refresh and load-more both go through loadPage, which sets the shared
 * page counter and asks LivePresenter for that page with the selected filter's id. showLives and
 * showLiveError read the same counter to decide whether to replace or append rows and how to close
 * the indicator. A LoginSuccessMessage, or a MainInfoMessage carrying code 1005, resets the filter
 * to the first entry and refreshes from the top. Registration with EventBus happens in initViews
 * and is undone in onDetach.
 */
package com.zalvator.jsnlpt.category.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.adapter.FilterAdapter;
import com.zalvator.jsnlpt.adapter.TrainingEventAdapter;
import com.zalvator.jsnlpt.bean.FilterBean;
import com.zalvator.jsnlpt.bean.LiveItemBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.MainInfoMessage;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.category.presenter.LivePresenter;
import com.zalvator.jsnlpt.category.view.LiveView;
import com.zalvator.jsnlpt.databinding.FragmentTrainingEventBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.widget.DropDownPopup;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingEventFragment extends BaseLazyMvpFragment<FragmentTrainingEventBinding, LivePresenter> implements LiveView {

    private TrainingEventAdapter eventAdapter;
    private List<FilterBean> filters;
    /**
     * Index into filters; 0 is the first entry, whose id is empty, and it is the value reload
     * restores.
     */
    private int selectedFilter;
    /**
     * Built on first use and reused afterwards. reload clears it so the next opening builds a
     * fresh adapter that starts from the reset selection.
     */
    private DropDownPopup filterPopup;
    private void showFilterPopup(View view) {
        if (filterPopup == null) {
            // The adapter captures the selection at construction time, which is why the popup must
            // be rebuilt after the selection changes outside it.
            FilterAdapter adapter = new FilterAdapter(selectedFilter, filters);
            filterPopup = new DropDownPopup(UiHelper.dpToPx(90.0F), ViewGroup.LayoutParams.WRAP_CONTENT, adapter);
            adapter.setBaseOnItemClickListener(position -> {
                //立即刷新
                if (position != selectedFilter) {
                    selectedFilter = position;
                    adapter.setSelectedPosition(position);
                    binding.tvState.setText(adapter.getData().get(position).getName());
                    binding.refreshLayout.autoRefresh();
                }
                filterPopup.dismissPopup();
            });
        }
        filterPopup.showPopupCentered(view, filters, binding.iconState, true);
    }

    public static TrainingEventFragment newInstance() {

        return new TrainingEventFragment();
    }


    private void initRecyclerView() {

        eventAdapter = new TrainingEventAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.setAdapter(eventAdapter);

    }

    @Override
    protected void initView() {
        super.initView();
        filters = new ArrayList<>();

        // Order matters: selectedFilter indexes this list, and reload falls back to position 0.
        filters.add(new FilterBean("全部", ""));
        filters.add(new FilterBean("最近活动", "1"));
        filters.add(new FilterBean("往期活动", "2"));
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
        // The popup is anchored on the state row, and the popup call also receives the state icon.
        binding.state.setOnClickListener((v) -> {
            showFilterPopup(binding.state);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage data) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(MainInfoMessage data) {
        // Other message codes are ignored.
        if (1005 == data.getMessage()) {
            reload();
        }
    }

    private void reload() {

        // Posting the scroll lets it run after any pending layout pass of the list.
        binding.rv.post(() -> {
            binding.rv.scrollToPosition(0);
        });
        // The filter, its label and the cached popup are reset only when a non-default entry was
        // selected.
        if (selectedFilter != 0) {
            selectedFilter = 0;
            binding.tvState.setText(filters.get(0).getName());
            if (filterPopup != null) {
                filterPopup = null;
            }
        }
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void lazyLoad() {
        showSuccessDelayed();
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        setupLoadSir(binding.rv, v -> binding.refreshLayout.autoRefresh(), new Callback[]{new ErrorCallback(), new SuccessCallback()});
        binding.refreshLayout.removeView(loadService.getLoadLayout());
        binding.refreshLayout.setRefreshContent(loadService.getLoadLayout());
        initRecyclerView();
    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter();
    }

    @Override
    protected FragmentTrainingEventBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTrainingEventBinding.inflate(inflater, container, false);
    }

    @Override
    public void showLiveError(ApiException error) {
        // A failed later page rolls the counter back, so the next load-more asks for the same page
        // again; e.g. if page 3 fails, page returns to 2 and the retry requests 3.
        if (page != 1) {
            binding.refreshLayout.finishLoadMore(false);
            page--;
        } else {
            // A failed first page turns off load-more and shows the error message on a status
            // page.
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.finishRefresh(false);
            showCallbackWithMessage(SuccessCallback.class, error.message);
        }
    }


    /**
     * One-based page number, shared by loadPage, showLives and showLiveError, so only one request
     * should be in flight at a time.
     */
    private int page = 1;

    public void loadPage(boolean refresh) {

        //刷新
        if (refresh) {
            page = 1;
            // A refresh clears the no-more-data state and turns load-more back on, because an
            // empty or failed first page had turned it off.
            binding.refreshLayout.resetNoMoreData();
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            // The counter moves before the request, so the response handlers see the page just
            // asked for; e.g. after page 1, a load-more requests page 2.
            ++page;
            //加载更多
            binding.refreshLayout.setNoMoreData(false);
        }
        //请求数据
        FilterBean filter = filters.get(selectedFilter);
        // The page size of 10 must match the size checks in showLives, which treat a shorter page
        // as the last one.
        getPresenter().loadLiveList(page, 10, filter.getId());
    }

    @Override
    public void showLives(List<LiveItemBean.LiveBean> lives) {
        // An empty later page just ends paging, while an empty first page disables load-more and
        // shows the error page.
        if (lives == null || lives.isEmpty()) {
            if (page != 1) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
                binding.refreshLayout.finishRefreshWithNoMoreData();
                showCallbackType(ErrorCallback.class);

            }
        } else {
            if (page != 1) {
                eventAdapter.addData(lives);
                // Fewer than ten rows means this was the last page; e.g. 7 rows on page 2 ends
                // paging. A full final page costs one more request, which comes back empty and is
                // handled above.
                if (lives.size() < 10) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            } else {
                // A first page replaces all rows, so results from an earlier filter do not remain.
                eventAdapter.setData(lives);
                if (lives.size() < 10) {
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
                showSuccessDelayed();
            }
        }
    }
}
