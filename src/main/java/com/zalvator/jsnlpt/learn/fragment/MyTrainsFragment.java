/*
 * Shows training programs as a paged list inside a pull-to-refresh layout, filtered by a
 * learning-state drop-down. initView builds the filter list, and selectedFilter indexes into it.
 * loadData sends the selected filter's id to the presenter along with the page and a page size of
 * 10. Picking a new filter, lazy loading, a login event or a status-view retry each start an
 * automatic refresh, which calls loadData(true). The results come back through showPrograms and
 * showProgramsError, which branch on the page counter to either replace or append rows. The
 * EventBus is registered in initView and unregistered in onDetach.
 */
package com.zalvator.jsnlpt.learn.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.adapter.FilterAdapter;
import com.zalvator.jsnlpt.adapter.MyTrainsAdapter;
import com.zalvator.jsnlpt.bean.FilterBean;
import com.zalvator.jsnlpt.bean.LearnProgramBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.databinding.FragmentLearnMyTrainsBinding;
import com.zalvator.jsnlpt.learn.contract.LearnProgramView;
import com.zalvator.jsnlpt.learn.request.ProgramPresenter;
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

public class MyTrainsFragment extends BaseLazyMvpFragment<FragmentLearnMyTrainsBinding, ProgramPresenter> implements LearnProgramView {

    /**
     * Order matters: positions in the popup and selectedFilter both index this list, and index 0
     * is the entry with an empty id. It is filled in initView, so loadData must not run before
     * that.
     */
    private List<FilterBean> filters;


    /**
     * Index into filters, starting at 0.
     */
    private int selectedFilter;


    private MyTrainsAdapter adapter;

    /**
     * Created on the first open and then reused. The login handler sets it to null so the next
     * open builds a fresh adapter.
     */
    private DropDownPopup filterPopup;

    private int page = 1;

    /**
     * The adapter is built once with the selectedFilter of that moment. Tapping the row that is
     * already selected only dismisses the popup. Tapping a new row updates the highlight, the
     * label and selectedFilter, then refreshes, so loadData sends the new filter's id from page 1.
     */
    private void showFilterPopup(View anchor) {
        if (filterPopup == null) {
            FilterAdapter filterAdapter = new FilterAdapter(selectedFilter, filters);
            filterPopup = new DropDownPopup(UiHelper.dpToPx(90.0F), ViewGroup.LayoutParams.WRAP_CONTENT, filterAdapter);
            filterAdapter.setBaseOnItemClickListener(position -> {
                if (position != selectedFilter) {
                    selectedFilter = position;
                    filterAdapter.setSelectedPosition(position);
                    binding.tvState.setText(filterAdapter.getData().get(position).getName());
                    //这里要把刷新聊表
                    binding.refreshLayout.autoRefresh();
                }
                filterPopup.dismissPopup();
            });
        }
        filterPopup.showPopup(anchor, filters, binding.ivState);
    }

    public static MyTrainsFragment newInstance() {

        return new MyTrainsFragment();
    }

    private void initTrainsList() {
        adapter = new MyTrainsAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.setAdapter(adapter);

    }


    /**
     * Same rollback as the exam list: a failed load-more moves the page back by one. A failed
     * first page clears the list, turns off load-more and shows the SuccessCallback status view
     * with the message.
     */
    @Override
    public void showProgramsError(ApiException e) {
        if (page != 1) {
            binding.refreshLayout.finishLoadMore(false);
            page--;
        } else {
            binding.refreshLayout.finishRefresh(false);
            binding.refreshLayout.setEnableLoadMore(false);
            adapter.setData(new ArrayList<>());
            showCallbackWithMessage(SuccessCallback.class, e.message);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        filters = new ArrayList<>();
        // The second argument is the id passed to loadPrograms. The first entry sends an empty id,
        // and the other four send "0" to "3".
        filters.add(new FilterBean("全部", ""));
        filters.add(new FilterBean("未学习", "0"));
        filters.add(new FilterBean("学习中", "1"));
        filters.add(new FilterBean("已学完", "2"));
        filters.add(new FilterBean("已结束", "3"));

        EventBus.getDefault().register(this);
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

        // The popup is anchored to the state area. binding.ivState is passed to showPopup as well.
        binding.state.setOnClickListener(v -> showFilterPopup(binding.state));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage event) {
        // Login resets any non-default filter to index 0 and updates the label. It drops the popup
        // because its adapter still holds the old selection; the next open rebuilds it with 0.
        if (selectedFilter != 0) {
            selectedFilter = 0;
            binding.tvState.setText(filters.get(selectedFilter).getName());
            if (filterPopup != null) {
                filterPopup = null;
            }
        }
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void lazyLoad() {
        binding.refreshLayout.autoRefresh();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);

    }


    @Override
    protected void initViews() {
        // Tapping a status view retries by starting a refresh.
        setupLoadSir(binding.rv, v -> binding.refreshLayout.autoRefresh(),
                new Callback[]{new SuccessCallback(), new ErrorCallback()});
        initTrainsList();
    }

    @Override
    public void showPrograms(List<LearnProgramBean> items) {

        // On page 1, an empty or null result clears the list, turns off load-more and shows the
        // ErrorCallback status view. Past page 1 it only ends paging.
        if (items == null || items.isEmpty()) {
            //请求成功，列表为空
            if (page != 1) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setData(new ArrayList<>());
                binding.refreshLayout.finishRefreshWithNoMoreData();
                showCallbackType(ErrorCallback.class);
            }
        } else {
            //请求成功且列表不为空
            if (page != 1) {
                adapter.addData(items);
                // Fewer than 10 items ends paging. For example, 4 items on page 2 means there is
                // no page 3.
                if (items.size() < 10) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            } else {
                adapter.setData(items);
                //要以items.size()是不是大于10判断。如果数据没有达到10条的情况，那就代表是没有数据了
                if (items.size() < 10) {
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    binding.refreshLayout.finishRefresh();
                }

                // Only a non-empty first page switches the status view back to the list.
                showSuccessDelayed();
            }

        }

    }


    @Override
    protected FragmentLearnMyTrainsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLearnMyTrainsBinding.inflate(inflater, container, false);
    }

    @Override
    protected ProgramPresenter createPresenter() {
        return new ProgramPresenter();
    }

    /**
     * The filter is read on every call. A load-more keeps the current filter, while a refresh
     * after a change uses the new one. The page is reset or raised in the same way as in the exam
     * list, and the page size of 10 must match the "< 10" checks in showPrograms.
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
        FilterBean filterBean = filters.get(selectedFilter);

        getPresenter().loadPrograms(filterBean.getId(), page, 10);
    }

}
