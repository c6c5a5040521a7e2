/*
 * Lists the courses of one channel page by page, ten per request, with a sort choice and a
 * category filter that both restart paging. Pull-to-refresh and load-more call loadCourses, which
 * moves page and asks CoursePresenter. showCourses and showCourseError then settle the refresh
 * layout according to the page number held at that moment. Filter categories are fetched
 * separately through requestFilters into filterDictionaries, and the filter popup can only be
 * built after they arrive. A TrainingBaseJumpMessage with position 2 resets scroll, sort and
 * filter and reloads.
 */
package com.zalvator.jsnlpt.category.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.adapter.FilterAdapter;
import com.zalvator.jsnlpt.adapter.TrainingCourseAdapter;
import com.zalvator.jsnlpt.adapter.TrainingFilterAdapter;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.FilterBean;
import com.zalvator.jsnlpt.bean.MainInfoMessage;
import com.zalvator.jsnlpt.bean.TrainingBaseJumpMessage;
import com.zalvator.jsnlpt.bean.TrainingFilterBean;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.category.presenter.CoursePresenter;
import com.zalvator.jsnlpt.category.view.CourseView;
import com.zalvator.jsnlpt.databinding.FragmentTrainingCourseBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.widget.DropDownPopup;
import com.zalvator.jsnlpt.widget.FilterPopupWindow;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Training Center Course page.
 */
public class TrainingBaseCourseFragment extends BaseLazyMvpFragment<FragmentTrainingCourseBinding, CoursePresenter>
        implements CourseView {

    private TrainingCourseAdapter courseAdapter;
    private DropDownPopup sortPopup;
    private List<FilterBean> sortItems;
    /**
     * 1-based page of the latest request: reset to 1 on refresh, raised on load-more, and lowered
     * again when a load-more fails.
     */
    private int page = 1;
    /**
     * Index into sortItems. 0 is the first option and the one resetAndRefresh returns to.
     */
    private int sortPosition = 0;
    private String channelId = "";
    private FilterPopupWindow filterPopup;
    private TrainingFilterAdapter filterAdapter;
    /**
     * Id of the applied category, or null for none. It is only set in the filter popup's dismiss
     * listener, so filterAdapter exists whenever this is non-null.
     */
    private String selectedFilterId;
    private List<DictionaryBean> filterDictionaries;
    /**
     * True while a dictionary request is outstanding; showDictionaries and showDictionaryError
     * clear it.
     */
    private boolean filterLoading;

    public static TrainingBaseCourseFragment createWithId(String id) {
        TrainingBaseCourseFragment fragment = new TrainingBaseCourseFragment();
        Bundle args = new Bundle();
        args.putString("bundle_key_param_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // The load-state retry calls lazyLoad, which refreshes the list and requests the filters
        // again.
        setupLoadSir(binding.refreshLayout, view -> lazyLoad(),
                new Callback[]{new SuccessCallback(), new ErrorCallback()});
        setupList();
        // Hides the dimming overlay at start, which also posts the matching MainInfoMessage.
        hideForeground();
    }

    /**
     * Initialize the course list and its adapter.
     */
    private void setupList() {
        courseAdapter = new TrainingCourseAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.setAdapter(courseAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadCourses(true);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadCourses(false);
            }
        });
        // Image loading is paused while the list moves and resumed once it settles idle.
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
        binding.groupSort.setOnClickListener(v -> showSortPopup(binding.groupSort));
        binding.groupFilter.setOnClickListener(v -> showFilterPopup());
    }

    /**
     * Load course data from the presenter.
     *
     * @param isRefresh whether this is a refresh request
     */
    public void loadCourses(boolean isRefresh) {
        // A refresh restarts at page 1 and re-enables load-more, which showCourses or
        // showCourseError may have switched off after an empty or failed first page.
        if (isRefresh) {
            page = 1;
            binding.refreshLayout.resetNoMoreData(); // 重置上拉加载状态
            binding.refreshLayout.setEnableLoadMore(true); // 重新启用自动加载更多，容错处理
            binding.refreshLayout.setNoMoreData(false); // 重置没有更多数据的状态
        } else {
            page++;
            binding.refreshLayout.setNoMoreData(false);
        }
        // sortItems is filled in initView, so this must run after it; the sort sent is the id "1"
        // or "2" from that list.
        FilterBean selectedSort = sortItems.get(sortPosition);
        String sort = selectedSort != null ? selectedSort.getId() : null;
        // Page size 10 must match the size checks in showCourses, which treat a shorter page as
        // the last one.
        getPresenter().loadCourses(channelId, selectedFilterId, sort, page, 10);
    }

    @Override
    public void showCourses(List<CourseItemBean> list) {
        // page is read when the response arrives, and it decides whether the rows replace the list
        // or are appended.
        if (list == null || list.isEmpty()) {
            if (page != 1) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData(); // 没有更多数据
            } else {
                binding.refreshLayout.setEnableLoadMore(false); // 重置自动加载更多状态位
                courseAdapter.setData(new ArrayList<>());
                binding.refreshLayout.finishRefreshWithNoMoreData(); // 没有更多数据
                showCallbackType(ErrorCallback.class); // 返回加载状态，显示占位图
            }
        } else {
            // Example: page 3 returns 7 rows, so they are appended and load-more ends with no more
            // data. A full page of 10 keeps load-more open.
            if (page != 1) {
                courseAdapter.addData(list);
                if (list.size() < 10) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData(); // 没有更多数据
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            } else {
                // A first page replaces the list, and fewer than 10 rows also close load-more for
                // this query.
                courseAdapter.setData(list);
                if (list.size() < 10) {
                    binding.refreshLayout.finishRefreshWithNoMoreData(); // 没有更多数据
                } else {
                    binding.refreshLayout.finishRefresh();
                }
                showSuccessDelayed();
            }
        }
    }

    @Override
    public void showDictionaryError(ApiException e) {
        // Clearing the flag lets a later tap on the filter request the dictionaries again.
        filterLoading = false;
        Logger.d(e.message);
    }

    @Override
    public void showCourseError(ApiException e) {
        // A failed load-more steps page back, e.g. from 4 to 3, so the next load-more asks for
        // page 4 again. A failed first page empties the list and turns off load-more until the
        // next refresh.
        if (page != 1) {
            binding.refreshLayout.finishLoadMore(false); // 上拉刷新失败的情况下，恢复之前的页码
            page--;
        } else {
            binding.refreshLayout.setEnableLoadMore(false); // 重置状态位
            binding.refreshLayout.finishRefresh(false);
            courseAdapter.setData(new ArrayList<>());
            showCallbackWithMessage(SuccessCallback.class, e.message);
        }
    }

    /**
     * Create the sort options popup for the course list.
     *
     * @param v the anchor view used to position the popup
     */
    private void showSortPopup(View v) {
        // The popup and its adapter are made once, using the sort position at that time.
        // resetAndRefresh drops the popup, so the next show rebuilds it with position 0.
        if (null == sortPopup) {
            final FilterAdapter adapter = new FilterAdapter(sortPosition, sortItems);
            sortPopup = new DropDownPopup(
                    UiHelper.dpToPx(110.0F),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    adapter);
            adapter.setBaseOnItemClickListener(position -> {
                // Picking the current option only closes the popup. A new option updates the label
                // and triggers autoRefresh, whose onRefresh reloads from page 1 with the new sort.
                if (position != sortPosition) {
                    sortPosition = position;
                    adapter.setSelectedPosition(position);
                    FilterBean item = (FilterBean) adapter.getData().get(position);
                    binding.sort.setText(item.getName());
                    showSuccessDelayed();
                    binding.refreshLayout.autoRefresh();
                }
                sortPopup.dismissPopup();

            });
        }
        sortPopup.showPopupCentered(v, sortItems, binding.iconSort, true);

    }


    @Override
    protected void lazyLoad() {
        // The first lazy load starts both the list refresh and the filter dictionary request.
        showSuccessDelayed();
        binding.refreshLayout.autoRefresh();
        requestFilters();
    }

    @Override
    protected FragmentTrainingCourseBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTrainingCourseBinding.inflate(inflater, container, false);
    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            channelId = getArguments().getString("bundle_key_param_id");
        }
        // The sort list is fixed at two entries, whose ids 1 and 2 are sent as the sort parameter.
        sortItems = new ArrayList<>();
        sortItems.add(new FilterBean("最新", "1"));
        sortItems.add(new FilterBean("最热", "2"));
        // Registered here and unregistered in onDetach, so that baseJump receives
        // TrainingBaseJumpMessage.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    private void showFilterPopup() {
        // A tap before the dictionaries have loaded only starts the request and returns. The user
        // must tap again once showDictionaries has run.
        if (filterDictionaries == null) {
            requestFilters();
        }
        if (filterPopup != null && filterPopup.isShowing()) {
            return;
        }
        if (filterPopup == null) {
            if (filterDictionaries == null) {
                // 类型数据尚未加载完成
                return;
            }
            View view = View.inflate(activity, R.layout.popup_layout_filter, null);
            RecyclerView recyclerView = view.findViewById(R.id.rv);
            TextView btnReset = view.findViewById(R.id.btn_reset);
            TextView btnConfirm = view.findViewById(R.id.btn_confirm);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            List<TrainingFilterBean> filterBeans = new ArrayList<>();

            // An empty dictionary list yields a popup with no sections. The single section has
            // type 2, the key read back in the dismiss listener.
            if (filterDictionaries.size() > 0) {
                TrainingFilterBean categoryFilter = new TrainingFilterBean();
                categoryFilter.setTitle("类型");
                categoryFilter.setType(2);
                categoryFilter.setItems(filterDictionaries);
                filterBeans.add(categoryFilter);
            }

            filterAdapter = new TrainingFilterAdapter(filterBeans, true);
            recyclerView.setAdapter(filterAdapter);
            // Reset only clears the adapter's selection; the choice is applied when the popup
            // closes.
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterAdapter.clear();
                }
            });
            // Confirm just dismisses. Every way of closing the popup, including a touch outside,
            // runs the dismiss listener that applies the selection.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterPopup.dismiss();
                }
            });

            // Example: a screen 1080 px wide gives a popup 864 px wide.
            int popupWidth = (int) (UiHelper.getScreenWidth(AppGlobals.getAppContext()) * 0.8);
            filterPopup = new FilterPopupWindow(
                    view,
                    popupWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // 设置背景
            filterPopup.setBackgroundDrawable(new BitmapDrawable());
            // 获得焦点
            filterPopup.setFocusable(true);
            // 点击外部隐藏
            filterPopup.setOutsideTouchable(true);
            // 设置弹出窗体的动画效果
            filterPopup.setAnimationStyle(R.style.RightSlideAnimation);
        }
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        filterPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        filterPopup.showAsDropDown(binding.anchor);
        showForeground();
        // The listener is set again on each show, replacing the previous one.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideForeground();
                // Only the first selected type-2 item counts. Example: with "a" applied, pressing
                // Reset and closing gives null, which differs from "a", so the icon reverts and
                // the list reloads. Closing with "a" still selected changes nothing.
                List<DictionaryBean> categories = (List) filterAdapter.getSelectedByType().get(2);
                String newFilterId = null;
                if (categories != null && categories.size() > 0) {
                    newFilterId = categories.get(0).getId();
                }
                boolean filterChanged = !Objects.equals(selectedFilterId, newFilterId);
                if (filterChanged) {
                    selectedFilterId = newFilterId;
                }

                // 更新筛选图标状态
                if (selectedFilterId != null) {
                    binding.iconFilter.setImageResource(R.drawable.ic_filter_selected);
                } else {
                    binding.iconFilter.setImageResource(R.drawable.ic_filter);
                }

                // 只有在筛选条件改变时才刷新列表
                if (filterChanged) {
                    showSuccessDelayed();
                    binding.refreshLayout.autoRefresh();
                }
            }
        });
    }

    private void requestFilters() {
        // A new request is skipped only when one is marked running and dictionaries are already
        // held. With no dictionaries yet, each call asks the presenter again.
        if (filterLoading && filterDictionaries != null) {
            return;
        }
        filterLoading = true;
        getPresenter().loadDictionaries();

    }

    /**
     * Shows the dimming overlay and posts MainInfoMessage code 1004; hideForeground mirrors this
     * with code 1003.
     */
    private void showForeground() {
        binding.foreground.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MainInfoMessage(1004));
    }

    private void hideForeground() {
        binding.foreground.setVisibility(View.GONE);
        EventBus.getDefault().post(new MainInfoMessage(1003));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseJump(TrainingBaseJumpMessage message) {
        // Only position 2 resets this page; other positions are ignored.
        if (2 == message.getPosition()) {
            resetAndRefresh();
        }
    }

    private void resetAndRefresh() {
        // 重置滚动位置到第一个
        binding.rv.post(() -> binding.rv.scrollToPosition(0));
        // Dropping sortPopup makes showSortPopup build a fresh FilterAdapter whose selection
        // matches position 0.
        if (0 != sortPosition) {
            sortPosition = 0;
            binding.sort.setText(sortItems.get(sortPosition).getName());
            if (sortPopup != null) {
                sortPopup = null;
            }
        }
        // filterAdapter is non-null here because selectedFilterId is only set after the filter
        // popup has been built.
        if (selectedFilterId != null) {
            filterAdapter.clear();
            selectedFilterId = null;
            binding.iconFilter.setImageResource(R.drawable.ic_filter);
        }

        // autoRefresh runs onRefresh, which reloads page 1 with the reset sort and filter.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void showDictionaries(List<DictionaryBean> dictionaries) {
        // Stored for the next showFilterPopup. A popup that is already built keeps the list it was
        // built with.
        filterDictionaries = dictionaries;
        filterLoading = false;

    }
}
