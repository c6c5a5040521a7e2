/*
 * Shows a paged list of training courses that the user can sort and filter, reloaded through a
 * pull-to-refresh layout and a presenter. Every load goes through loadCourses, which builds the
 * request from the current page, the chosen sort item and the selected filter entries; the
 * presenter answers through showCourses or showCourseError. The sort drop-down and the side filter
 * popup each change their part of that state and call autoRefresh only when the choice actually
 * changed. Filter groups come from course configs delivered to showConfigs. EventBus messages
 * reset sort, filters and scroll position and then refresh the list.
 */
package com.zalvator.jsnlpt.category.fragment;

import android.graphics.drawable.BitmapDrawable;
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
import com.zalvator.jsnlpt.bean.CategoryJumpMessage;
import com.zalvator.jsnlpt.bean.CourseConfigBean;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.FilterBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.MainInfoMessage;
import com.zalvator.jsnlpt.bean.TrainingFilterBean;
import com.zalvator.jsnlpt.category.presenter.CourseConfigPresenter;
import com.zalvator.jsnlpt.category.view.CourseConfigView;
import com.zalvator.jsnlpt.databinding.FragmentTrainingCourseBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.widget.DropDownPopup;
import com.zalvator.jsnlpt.widget.FilterPopupWindow;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingCourseFragment extends BaseLazyMvpFragment<FragmentTrainingCourseBinding, CourseConfigPresenter>
        implements CourseConfigView {
    /**
     * Number of the last requested page, starting at 1. loadCourses sets or increments it before
     * each request, and showCourseError steps it back when a later page fails.
     */
    private int page = 1;
    private TrainingCourseAdapter courseAdapter;
    /**
     * Null until showConfigs runs. showFilterPopup uses null to decide whether to call loadConfig
     * and whether the popup must be rebuilt later.
     */
    private List<CourseConfigBean> courseConfigs;
    private List<FilterBean> sortItems;
    /**
     * Index into sortItems. 0 is the default that resetList restores.
     */
    private int sortIndex = 0;
    /**
     * Built lazily by showSortPopup with the sortIndex current at that moment, so it is discarded
     * whenever sortIndex is reset elsewhere.
     */
    private DropDownPopup sortPopup;
    private TrainingFilterAdapter filterAdapter;
    private FilterPopupWindow filterPopup;
    /**
     * Filter entries last confirmed in the popup, compared against the adapter's selection on each
     * dismiss. It is created in initView, so it is non-null once the view is set up.
     */
    private List<DictionaryBean> selectedFilters;
    /**
     * Set by loadConfig and cleared by showConfigs or showConfigError, so repeated taps on the
     * filter while configs are missing do not repeat the call.
     */
    private boolean loadingConfig;


    public static TrainingCourseFragment newInstance() {
        return new TrainingCourseFragment();
    }


    private void setupRecycler() {
        courseAdapter = new TrainingCourseAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.setAdapter(courseAdapter);
    }

    /**
     * Returns early while loadingConfig is set. Only showConfigs and showConfigError clear the
     * flag.
     */
    private void loadConfig() {
        if (loadingConfig) {
            return;
        }
        loadingConfig = true;
        getPresenter().unsubscribe();
    }


    /**
     * Restores the default list state and reloads. It scrolls to the top after the current layout
     * pass, puts sort back to the first item, clears any selected filters and their arrow icon,
     * then calls autoRefresh, which reaches loadCourses(true).
     */
    private void resetList() {
        binding.rv.post(() -> binding.rv.scrollToPosition(0));
        if (sortIndex != 0) {
            sortIndex = 0;
            binding.sort.setText(sortItems.get(0).getName());
            if (sortPopup != null) {
                // Discarded so the next showSortPopup builds a new adapter whose selected position
                // matches index 0.
                sortPopup = null;
            }
        }
        if (selectedFilters != null && selectedFilters.size() > 0) {
            // Both the adapter's selection and the confirmed list are cleared. If only
            // selectedFilters were cleared, the next dismiss would see the old adapter selection
            // as a change and reload with it.
            filterAdapter.clear();
            selectedFilters.clear();
            binding.iconFilter.setImageResource(R.drawable.arrow_down);
        }
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Hides the foreground overlay and posts MainInfoMessage code 1003. showMask is its
     * counterpart and posts 1004.
     */
    private void hideMask() {
        binding.foreground.setVisibility(View.GONE);
        EventBus.getDefault().post(new MainInfoMessage(1003));
    }

    /**
     * The popup's filter groups come from courseConfigs as they stand when it is built, and an
     * empty list is used while configs are still null. It is built again once the configs arrive.
     */
    private void showFilterPopup() {
        // Missing configs start loadConfig, but the popup still opens now, with no filter groups.
        if (courseConfigs == null) {
            loadConfig();
        }
        if (filterPopup != null && filterPopup.isShowing()) {
            return;
        }
        // Rebuilds when there is no popup yet, or when configs have arrived with more groups than
        // the adapter holds. For example, a popup first built while configs were null has 0
        // groups; once 3 configs arrive, 0 < 3 forces a new popup. A rebuild creates a new
        // adapter, so selections made in the old one are lost.
        if (filterPopup == null || courseConfigs != null && filterAdapter.getItemCount() < courseConfigs.size()) {
            View view = View.inflate(activity, R.layout.popup_filter_training_course, null);
            RecyclerView recycler = view.findViewById(R.id.rvFilter);
            TextView clearButton = view.findViewById(R.id.clear_button);
            TextView confirmButton = view.findViewById(R.id.confirm_button);
            recycler.setLayoutManager(new LinearLayoutManager(activity));
            List<TrainingFilterBean> filters = new ArrayList<>();
            if (courseConfigs != null && courseConfigs.size() > 0) {
                for (CourseConfigBean config : courseConfigs) {
                    TrainingFilterBean filterBean = new TrainingFilterBean();
                    filterBean.setTitle(config.getShowTitle());
                    List<CourseConfigBean.ItemListBean> itemList = config.getItemList();
                    List<DictionaryBean> dictionaries = new ArrayList<>();
                    if (itemList != null && itemList.size() > 0) {
                        for (CourseConfigBean.ItemListBean item : itemList) {
                            DictionaryBean dictionary = new DictionaryBean();
                            dictionary.setSelected(false);
                            dictionary.setDictionaryValue(item.getDictionaryValue());
                            // Every entry carries its group's key, so a selected entry on its own
                            // identifies the config it belongs to.
                            dictionary.setDictionaryKey(config.getKey());
                            dictionary.setId(item.getId());
                            dictionaries.add(dictionary);
                        }
                    }
                    filterBean.setItems(dictionaries);
                    filters.add(filterBean);
                }
            }
            filterAdapter = new TrainingFilterAdapter(filters, true);
            recycler.setAdapter(filterAdapter);
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //清空
                    filterAdapter.clear();
                }
            });

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //确认
                    filterPopup.dismiss();
                }
            });
            // The popup is 80% of the screen width and full height. The background drawable
            // together with the outside-touchable flag lets a tap outside dismiss it.
            filterPopup = new FilterPopupWindow(view, (int) (UiHelper.getScreenWidth(AppGlobals.getAppContext()) * 0.8), ViewGroup.LayoutParams.MATCH_PARENT);
            filterPopup.setBackgroundDrawable(new BitmapDrawable());
            filterPopup.setFocusable(true);
            filterPopup.setOutsideTouchable(true);
            filterPopup.setAnimationStyle(R.style.anim_popup_filter);
        }
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        filterPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        filterPopup.showAsDropDown(binding.anchor);
        showMask();
        // The listener is set on every show and runs on each dismiss, whether that comes from the
        // confirm button or a touch outside.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideMask();
                boolean refresh = true;
                List<DictionaryBean> list = filterAdapter.getSelectedItems();
                // Checking containment in both directions compares the lists regardless of order.
                // For example, [A,B] against [B,A] counts as unchanged, and the reload is skipped.
                boolean contain = selectedFilters.containsAll(list) && list.containsAll(selectedFilters);
                if (contain) {
                    refresh = false;
                } else {
                    selectedFilters.clear();
                    selectedFilters.addAll(list);
                }
                // The arrow icon shows whether any filter is active: up when at least one entry is
                // selected, down otherwise.
                if (selectedFilters != null && selectedFilters.size() > 0) {
                    binding.iconFilter.setImageResource(R.drawable.arrow_up);
                } else {
                    binding.iconFilter.setImageResource(R.drawable.arrow_down);
                }
                if (refresh) {
                    showSuccessDelayed();
                    binding.refreshLayout.autoRefresh();
                }

            }
        });
    }


    private void showMask() {
        binding.foreground.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MainInfoMessage(1004));
    }

    @Override
    public void showConfigError(ApiException e) {
        loadingConfig = false;
        Logger.d(e.message);
    }

    /**
     * Resets the list only for position 2. Any other position is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jump(CategoryJumpMessage message) {
        if (2 == message.getPosition()) {
            resetList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage message) {
        resetList();
    }

    /**
     * Acts only on code 1005. The mask codes this class posts itself (1003 and 1004) also arrive
     * here but are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(MainInfoMessage message) {
        if (1005 == message.getMessage()) {
            resetList();
        }
    }

    /**
     * Runs on first load and as the LoadSir retry set in initViews. It shows the content, calls
     * loadConfig and refreshes the list through loadCourses(true).
     */
    @Override
    protected void lazyLoad() {
        showSuccessDelayed();
        loadConfig();
        binding.refreshLayout.autoRefresh();

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in initView, so the fragment stops receiving posts once it
        // is detached.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        // LoadSir wraps the refresh layout, and tapping one of its status views calls lazyLoad
        // again.
        setupLoadSir(binding.refreshLayout, view -> lazyLoad(),
                new Callback[]{new SuccessCallback(), new ErrorCallback()});
        setupRecycler();
        // The view starts with the overlay hidden, which also posts code 1003.
        hideMask();
    }

    /**
     * Choosing an item other than the current sortIndex updates the label and reloads from page 1.
     * Choosing the current item only closes the popup.
     */
    private void showSortPopup(View view) {
        if (sortPopup == null) {
            FilterAdapter adapter;
            adapter = new FilterAdapter(sortIndex, sortItems);
            sortPopup = new DropDownPopup(UiHelper.dpToPx(110.0F), ViewGroup.LayoutParams.WRAP_CONTENT, adapter);
            adapter.setBaseOnItemClickListener(position -> {
                if (position != sortIndex) {
                    sortIndex = position;
                    adapter.setSelectedPosition(position);
                    binding.sort.setText(adapter.getData().get(position).getName());
                    showSuccessDelayed();
                    binding.refreshLayout.autoRefresh();
                }
                sortPopup.dismissPopup();
            });
        }
        sortPopup.showPopupCentered(view, sortItems, binding.iconSort, true);
    }

    @Override
    protected void initView() {
        super.initView();
        // resetList, loadCourses and showSortPopup all index into sortItems, so it must be filled
        // here. Index 0 is the default sort.
        selectedFilters = new ArrayList<>();
        sortItems = new ArrayList<>();
        sortItems.add(new FilterBean("最新", "1"));
        sortItems.add(new FilterBean("最热", "2"));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCourses(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCourses(false);
            }
        });
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list scrolls or flings and resumed once it
                // comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoaderManager.getInstance().resume(activity);
                } else {
                    ImageLoaderManager.getInstance().pause(activity);
                }
            }
        });
        binding.groupSort.setOnClickListener((view) -> {
            showSortPopup(binding.groupSort);
        });
        binding.groupFilter.setOnClickListener(view -> showFilterPopup());
    }


    @Override
    protected CourseConfigPresenter createPresenter() {
        return new CourseConfigPresenter();
    }

    @Override
    protected FragmentTrainingCourseBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTrainingCourseBinding.inflate(inflater, container, false);
    }

    @Override
    public void showCourseError(ApiException e) {
        // A failed later page steps page back, so the next load-more asks for the same page again.
        // For example, if page 3 fails, page returns to 2 and the next pull requests 3. A failed
        // first page disables load-more and empties the list.
        if (page != 1) {
            binding.refreshLayout.finishLoadMore(false);
            page--;
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.finishRefresh(false);
            courseAdapter.setData(new ArrayList<>());
            showCallbackWithMessage(SuccessCallback.class, e.message);
        }
    }


    /**
     * A refresh restarts at page 1 and re-enables load-more, while load-more moves to the next
     * page. The request always carries the current filters, the sort id and a page size of 10,
     * which showCourses relies on to detect the last page.
     */
    public void loadCourses(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            binding.refreshLayout.resetNoMoreData();
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            page++;
            binding.refreshLayout.setNoMoreData(false);
        }
        FilterBean bean = sortItems.get(sortIndex);
        final String sortId;
        if (bean != null) {
            sortId = bean.getId();
        } else {
            sortId = null;
        }
        getPresenter().loadCourses(selectedFilters,
                sortId,
                page, 10);
    }


    /**
     * Page 1 replaces the list and later pages are appended. A page with fewer than 10 items, the
     * size loadCourses requests, marks the end: 7 items stops further loading, while 10 leaves
     * load-more on. An empty first page clears the list and shows the ErrorCallback view.
     */
    @Override
    public void showCourses(List<CourseItemBean> lists) {
        if (lists == null || lists.isEmpty()) {
            if (page != 1) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
                courseAdapter.setData(new ArrayList<>());
                binding.refreshLayout.finishRefreshWithNoMoreData();
                showCallbackType(ErrorCallback.class);
            }
        } else {
            if (page != 1) {
                courseAdapter.addData(lists);
                if (lists.size() < 10) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            } else {
                courseAdapter.setData(lists);
                if (lists.size() < 10) {
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
                showSuccessDelayed();
            }
        }
    }

    @Override
    public void showConfigs(List<CourseConfigBean> configs) {
        // Stored for the filter popup, which is built again with them if it was built without.
        courseConfigs = configs;
        loadingConfig = false;
    }
}
