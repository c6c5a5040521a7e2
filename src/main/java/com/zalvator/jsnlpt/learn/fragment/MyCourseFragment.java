/*
 * Shows a paged list of the user's courses, filtered by a drop-down with two entries: in progress
 * or finished. Every load goes through the refresh layout: a refresh calls loadCourses(true),
 * which resets pageIndex to 1, and a load-more calls loadCourses(false), which advances it.
 * selectedIndex decides which presenter method is used, each with a page size of 10. Results come
 * back through showCourses or showCoursesError, which compare pageIndex with 1 to tell the first
 * page from later pages. A LoginSuccessMessage resets the filter to its first entry and reloads.
 */
package com.zalvator.jsnlpt.learn.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.adapter.FilterAdapter;
import com.zalvator.jsnlpt.adapter.MyCourseAdapter;
import com.zalvator.jsnlpt.bean.FilterBean;
import com.zalvator.jsnlpt.bean.LearnCourseBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.databinding.FragmentLearnMyCourseBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.learn.contract.LearnCourseView;
import com.zalvator.jsnlpt.learn.request.CoursePresenter;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.widget.WhiteSpaceDecoration;
import com.zalvator.jsnlpt.widget.DropDownPopup;
import com.zalvator.network.exception.ApiException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCourseFragment extends BaseLazyMvpFragment<FragmentLearnMyCourseBinding, CoursePresenter> implements LearnCourseView {
    // 课程排序适配器
    private MyCourseAdapter courseAdapter;
    // 筛选项弹窗
    private DropDownPopup filterPopup;
    // 筛选项
    private List<FilterBean> filters;
    // 选中项坐标
    private int selectedIndex;
    // 页码索引
    private int pageIndex = 1;

    /**
     * 展示筛选项弹窗
     */
    private void showFilterPopup(View v) {
        // The popup and its adapter are built once and reused; its width is 80dp and it holds the
        // two entries made in initView.
        if (filterPopup == null) {
            FilterAdapter filterAdapter = new FilterAdapter(selectedIndex, filters);
            filterPopup = new DropDownPopup(UiHelper.dpToPx(80.0F), LinearLayout.LayoutParams.WRAP_CONTENT, filterAdapter);
            filterAdapter.setBaseOnItemClickListener(t -> {
                // Tapping the entry already selected only closes the popup.
                if (t != selectedIndex) {
                    selectedIndex = t;
                    filterAdapter.setSelectedPosition(selectedIndex);
                    mViewBinding.tvState.setText(filterAdapter.getData().get(selectedIndex).getName());
                    mViewBinding.refreshLayout.autoRefresh();
                }

                filterPopup.dismissPopup();
            });
        }
        filterPopup.showPopup(v, filters, mViewBinding.ivState);
    }

    public static MyCourseFragment newInstance() {
        MyCourseFragment fragment = new MyCourseFragment();
        return fragment;
    }

    private void initCourseList() {
        courseAdapter = new MyCourseAdapter();
        mViewBinding.rv.setLayoutManager(new LinearLayoutManager(activity));
        mViewBinding.rv.addItemDecoration(new WhiteSpaceDecoration(UiHelper.dpToPx(16.0F)));
        mViewBinding.rv.setAdapter(courseAdapter);
    }

    @Override
    public void showCoursesError(ApiException e) {
        // Example: if page 3 fails, pageIndex goes back to 2, and the next load-more asks for 3
        // again. A failed first page turns off load-more, clears the list and shows the message.
        if (pageIndex != 1) {
            mViewBinding.refreshLayout.finishLoadMore(false);
            pageIndex--;
        } else {
            mViewBinding.refreshLayout.setEnableLoadMore(false);
            mViewBinding.refreshLayout.finishRefresh(false);
            courseAdapter.setData(new ArrayList<LearnCourseBean>());
            showCallbackWithMessage(SuccessCallback.class, e.message);
        }
    }


    @Override
    protected void initView() {
        super.initView();
        // Only the position of each entry is used in this class; loadCourses picks the request by
        // selectedIndex, not by id.
        filters = new ArrayList<>();
        filters.add(new FilterBean("正在学", "0"));
        filters.add(new FilterBean("已学完", "1"));
        // Pairs with the unregister call in onDetach.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCourses(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCourses(false);
            }
        });
        mViewBinding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        mViewBinding.state.setOnClickListener(v -> showFilterPopup(mViewBinding.state));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage loginSuccessMessage) {
        // Dropping the popup means the next tap builds a new one with the first entry selected;
        // autoRefresh then reloads page 1.
        if (selectedIndex != 0) {
            selectedIndex = 0;
            mViewBinding.tvState.setText(filters.get(selectedIndex).getName());
            if (filterPopup != null) {
                filterPopup = null;
            }
        }
        mViewBinding.refreshLayout.autoRefresh();
    }

    @Override
    protected void lazyLoad() {
        // The first visible load goes through the refresh listener, so it starts at page 1.
        mViewBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        // The load-state wrapper covers the list, and its retry action reloads through the refresh
        // layout.
        setupLoadSir(mViewBinding.rv, v -> mViewBinding.refreshLayout.autoRefresh(), new SuccessCallback(), new ErrorCallback());
        initCourseList();
    }

    /**
     * 展示分页数据
     */
    @Override
    public void showCourses(List<LearnCourseBean> mlist) {
        if (mlist != null && !mlist.isEmpty()) {
            // A later page is appended. Fewer than 10 items marks it as the last page; for
            // example, 7 items means no more data.
            if (pageIndex != 1) {
                courseAdapter.addData(mlist);
                if (mlist.size() < 10) {
                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mViewBinding.refreshLayout.finishLoadMore();
                }
                return;
            }
            // The second argument is true only when the finished entry (index 1) is selected.
            courseAdapter.setDataWithState(mlist, selectedIndex == 0 ? false: true);
            if (mlist.size() < 10) {
                mViewBinding.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                mViewBinding.refreshLayout.finishRefresh();
            }
            showSuccessDelayed();
        } else {
            // An empty later page only ends paging. An empty first page turns off load-more,
            // clears the list and shows the error layout.
            if (pageIndex != 1) {
                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mViewBinding.refreshLayout.setEnableLoadMore(false);
                courseAdapter.setData(new ArrayList<LearnCourseBean>());
                mViewBinding.refreshLayout.finishRefreshWithNoMoreData();
                showCallbackType(ErrorCallback.class);
            }
        }
    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter();
    }

    @Override
    protected FragmentLearnMyCourseBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLearnMyCourseBinding.inflate(inflater, container, false);
    }

    /**
     * 加载课程列表，refresh为true时从第一页重新加载
     */
    public void loadCourses(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            // A refresh turns load-more back on, since an empty or failed first page turned it
            // off.
            mViewBinding.refreshLayout.resetNoMoreData();
            mViewBinding.refreshLayout.setEnableLoadMore(true);
            mViewBinding.refreshLayout.setNoMoreData(false);
        } else {
            pageIndex++;
            mViewBinding.refreshLayout.setNoMoreData(false);
        }
        //0:正在学
        if (selectedIndex == 0) {
            getPresenter().loadMyCourses(pageIndex, 10);
        } else {
            getPresenter().loadCourses(pageIndex, 10);
        }
    }
}
