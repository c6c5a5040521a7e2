/*
 * Shows a paged, pull-to-refresh list of training items, narrowed by a sort choice, an optional
 * zone and an optional type, and reloads page one whenever one of those changes. Refresh and
 * load-more callbacks call loadPage, which sends pageIndex, the sort id, channelId and typeId to
 * the presenter. The presenter answers through the HomeView callbacks, which fill the adapter and
 * end the refresh or load-more state. The zone and type lists for the filter popup are fetched
 * only when needed, and guard flags stop repeat requests until a result or error callback clears
 * them. EventBus messages received between onStart and onStop reset the filters and reload.
 */
package com.zalvator.jsnlpt.category.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zalvator.jsnlpt.adapter.TrainingFilterAdapter;
import com.zalvator.jsnlpt.adapter.TrainingProgramAdapter;
import com.zalvator.jsnlpt.bean.CategoryJumpMessage;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.FilterBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.MainInfoMessage;
import com.zalvator.jsnlpt.bean.TrainingBaseJumpMessage;
import com.zalvator.jsnlpt.bean.TrainingFilterBean;
import com.zalvator.jsnlpt.bean.TrainingSimpleBean;
import com.zalvator.jsnlpt.category.view.HomeView;
import com.zalvator.jsnlpt.category.presenter.TrainingPresenter;
import com.zalvator.jsnlpt.databinding.FragmentTrainingCourseBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.widget.DropDownPopup;
import com.zalvator.jsnlpt.widget.WhiteSpaceDecoration;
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
 * Filter state (sortIndex, channelId, typeId) lives in these fields and is read by loadPage on
 * every request, so any change must be followed by a refresh to reach the list.
 */
public class TrainingProgramFragment extends BaseLazyMvpFragment<FragmentTrainingCourseBinding, TrainingPresenter> implements HomeView {
    // 筛选适配器
    private TrainingFilterAdapter filterAdapter;
    // 列表
    private TrainingProgramAdapter adapter;
    // 当前页
    private int pageIndex = 1;

    // 专区ID
    private String channelId;
    // 类型ID
    private String typeId;

    // 专区列表
    private List<TrainingSimpleBean> trainingList;
    // 类型列表
    private List<DictionaryBean> typeList;

    // 排序集合
    private List<FilterBean> sortFilters;
    // 当前排序
    private int sortIndex = 0;

    // 排序
    private DropDownPopup sortPopup;
    // 筛选
    private FilterPopupWindow filterPopup;

    // 分页大小
    private static final int PAGE_SIZE = 10;

    // 专区列表加载中
    private boolean loadingZones;
    // 类型加载中
    private boolean loadingTypes;

    // 是否由参数指定了专区
    private boolean channelMode = false;

    /**
     * Passes an empty id, which initView treats as no channel, so channelMode stays false and the
     * zone section is offered in the filter.
     */
    public static TrainingProgramFragment newInstance() {
        return newInstanceWithChannel("");
    }

    /**
     * The argument key must match the one read back in initView.
     */
    public static TrainingProgramFragment newInstanceWithChannel(String channelId) {
        TrainingProgramFragment fragment = new TrainingProgramFragment();
        Bundle args = new Bundle();
        args.putString("bundle_key_param_channel_id", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs from initViews before any refresh, because showHomeTrains and showTrainError write to
     * this adapter.
     */
    private void initRecyclerView() {
        adapter = new TrainingProgramAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.addItemDecoration(new WhiteSpaceDecoration(UiHelper.dpToPx(10.0F)));
        binding.rv.setAdapter(adapter);
    }

    /**
     * loadingTypes is cleared only by showDictionaries or showDictionaryError, so taps made while
     * a request is in flight do not start another.
     */
    private void requestTypes() {
        if (loadingTypes) {
            return;
        }
        loadingTypes = true;
        getPresenter().loadDictionary();
    }

    /**
     * loadingZones is cleared by showSimpleTrainings or showHomeError, the same pattern as
     * requestTypes.
     */
    private void requestZones() {
        if (loadingZones) {
            return;
        }
        loadingZones = true;
        getPresenter().loadTrainingSimpleList();
    }

    /**
     * 重置列表状态
     */
    private void resetList() {
        // Posted so the scroll runs after the work already queued on the list view rather than
        // inside the current call.
        binding.rv.post(() -> binding.rv.scrollToPosition(0));

        if (sortIndex != 0) {
            sortIndex = 0;
            // Index 0 is the default sort, so the label goes back to the first entry.
            binding.sort.setText(sortFilters.get(0).getName());
            if (sortPopup != null) {
                // Dropping the popup makes showSortPopup build a new FilterAdapter from sortIndex
                // 0; the old one still marks the previous choice as selected.
                sortPopup = null;
            }
        }

        // In channel mode channelId stays non-null, so this branch runs on every reset and clears
        // only the type.
        if (typeId != null || channelId != null) {
            if (filterAdapter != null) {
                // The popup and its adapter are kept, so clearing the selections here keeps the
                // next opening in step with the cleared ids.
                filterAdapter.clear();
            }

            typeId = null;
            if (!channelMode) {
                channelId = null;
            }
            binding.iconFilter.setImageResource(R.drawable.ic_filter_select);
        }

        // autoRefresh ends in onRefresh, which calls loadPage(true) with the cleared filters.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Hides the dimming overlay shown while the filter popup is open and posts code 1003; logout
     * ignores every code except 1005, so this does not trigger a reset here.
     */
    private void hideForeground() {
        binding.foreground.setVisibility(View.GONE);
        EventBus.getDefault().post(new MainInfoMessage(1003));
    }

    private void showFilterPopup() {
        // These requests are asynchronous, so the popup shown by this call may still lack the
        // section; it is added on a later opening.
        if (!channelMode && trainingList == null) {
            // 拉取专区数据
            requestZones();
        }

        if (typeList == null) {
            // 拉取类型
            requestTypes();
        }

        if (filterPopup != null && filterPopup.isShowing()) {
            return;
        }

        // The popup is built with the zone and type lists loaded by then, and built again once a
        // list it left out has arrived. A section is left out when its list is still null or empty.
        int sections = (!channelMode && trainingList != null && trainingList.size() > 0 ? 1 : 0)
                + (typeList != null && typeList.size() > 0 ? 1 : 0);
        // Example: the first opening has zones but the types are still null, so sections is 1 and
        // one section is built; once types arrive, sections is 2, the item count of 1 is lower,
        // and the popup is rebuilt with a new adapter, dropping earlier selections.
        if (filterPopup == null || filterAdapter.getItemCount() < sections) {
            View content = View.inflate(activity, R.layout.window_training_filter, null);
            RecyclerView rv = content.findViewById(R.id.rv);
            TextView reset = content.findViewById(R.id.btn_reset);
            TextView confirm = content.findViewById(R.id.btn_confirm);

            rv.setLayoutManager(new LinearLayoutManager(activity));
            List<TrainingFilterBean> beans = new ArrayList<>();
            // Each zone is turned into a DictionaryBean, its short name shown and its id kept, so
            // both sections share one item type.
            if (!channelMode && trainingList != null && trainingList.size() > 0) {
                TrainingFilterBean bean = new TrainingFilterBean();
                bean.setTitle("\u4e13\u533a");
                // Type 0 is the key the dismiss listener uses to read the zone selection back.
                bean.setType(0);
                List<DictionaryBean> zones = new ArrayList<>();
                for (int i = 0; i < trainingList.size(); i++) {
                    TrainingSimpleBean simpleBean = trainingList.get(i);
                    DictionaryBean zone = new DictionaryBean();
                    zone.setDictionaryValue(simpleBean.getBaseShort());
                    zone.setId(simpleBean.getId());
                    zones.add(zone);
                }
                bean.setItems(zones);
                beans.add(bean);
            }

            if (typeList != null && typeList.size() > 0) {
                TrainingFilterBean bean = new TrainingFilterBean();
                bean.setTitle("\u7c7b\u578b");
                // Type 1 is the key the dismiss listener uses to read the type selection.
                bean.setType(1);
                bean.setItems(typeList);
                beans.add(bean);
            }
            filterAdapter = new TrainingFilterAdapter(beans, true);
            rv.setAdapter(filterAdapter);

            reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears selections only; the ids change when the popup is dismissed.
                    filterAdapter.clear();
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming just dismisses; the dismiss listener applies the selection, so
                    // closing by an outside touch applies it too.
                    filterPopup.dismiss();
                }
            });
            // Width is 80% of the screen, e.g. 1080 px wide gives 864 px.
            filterPopup = new FilterPopupWindow(content,
                    (int) (UiHelper.getScreenWidth(AppGlobals.getAppContext()) * 0.8),
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // A non-null background lets an outside touch dismiss the popup together with
            // setOutsideTouchable.
            filterPopup.setBackgroundDrawable(new BitmapDrawable());
            filterPopup.setFocusable(true);
            filterPopup.setOutsideTouchable(true);
            filterPopup.setAnimationStyle(R.style.LeftToRightAnimation);
        }

        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        }

        // 键盘弹出时平移窗口内容
        filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Lets the popup receive keyboard input while keeping the window panned as set above.
        filterPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        filterPopup.showAsDropDown(binding.anchor);
        // Paired with hideForeground in the dismiss listener, so the overlay lasts exactly as long
        // as the popup.
        showForeground();

        // Set on every opening, replacing the earlier listener; it reads the current
        // filterAdapter, which may have just been rebuilt.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideForeground();

                boolean refresh = false;
                // In channel mode the zone is fixed by the arguments, so the zone selection is not
                // read.
                if (!channelMode) {
                    List<DictionaryBean> zones = (List<DictionaryBean>) filterAdapter.getSelectedByType().get(0);
                    String newZoneId = null;
                    if (zones != null && zones.size() > 0) {
                        // Only the first selected zone is used; with none selected the id becomes
                        // null, meaning no zone filter.
                        newZoneId = zones.get(0).getId();
                    }

                    // Objects.equals treats two nulls as equal, so dismissing with nothing changed
                    // does not reload.
                    if (!Objects.equals(channelId, newZoneId)) {
                        refresh = true;
                        channelId = newZoneId;
                    }
                }

                List<DictionaryBean> types = (List<DictionaryBean>) filterAdapter.getSelectedByType().get(1);
                String newTypeId = null;
                if (types != null && types.size() > 0) {
                    newTypeId = types.get(0).getId();
                }

                if (!Objects.equals(typeId, newTypeId)) {
                    refresh = true;
                    typeId = newTypeId;
                }

                // In channel mode the highlighted icon reflects only the type, since the zone
                // cannot be changed.
                if (channelMode) {
                    if (typeId != null) {
                        binding.iconFilter.setImageResource(R.drawable.ic_filter_selected);
                    } else {
                        binding.iconFilter.setImageResource(R.drawable.ic_filter_select);
                    }
                } else {
                    if (channelId != null || typeId != null) {
                        binding.iconFilter.setImageResource(R.drawable.ic_filter_selected);
                    } else {
                        binding.iconFilter.setImageResource(R.drawable.ic_filter_select);
                    }
                }

                if (refresh) {
                    // Switches the page back to the success view first, in case an earlier empty
                    // result left the error view showing.
                    showSuccessDelayed();
                    binding.refreshLayout.autoRefresh();
                }
            }
        });
    }

    private void showForeground() {
        binding.foreground.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new MainInfoMessage(1004));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseJump(TrainingBaseJumpMessage message) {
        // Only messages with position 1 reset this list.
        if (1 == message.getPosition()) {
            resetList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jump(CategoryJumpMessage message) {
        if (1 == message.getPosition()) {
            resetList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage message) {
        // 清理排序、专区、类型等重置
        resetList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(MainInfoMessage message) {
        // Only message code 1005 resets; other MainInfoMessage codes, including those this
        // fragment posts, are ignored.
        if (1005 == message.getMessage()) {
            resetList();
        }
    }

    @Override
    public void showHomeError(ApiException e) {
        // Only the zone flag is cleared, so a later filter opening can ask for zones again.
        loadingZones = false;
        Logger.d(e.message);
    }

    @Override
    public void showSimpleTrainings(List<TrainingSimpleBean> list) {
        // A null list leaves trainingList null, so showFilterPopup will request zones again next
        // time.
        trainingList = list;
        loadingZones = false;
    }

    @Override
    public void showDictionaries(List<DictionaryBean> dictionaries) {
        typeList = dictionaries;
        loadingTypes = false;
    }

    @Override
    public void showDictionaryError(ApiException e) {
        loadingTypes = false;
        Logger.d(e.message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so messages posted while stopped never reach the
        // subscribers above.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void lazyLoad() {
        // Also the retry action given to setupLoadSir, so a retry reloads the list and any lookup
        // lists not yet loading.
        showSuccessDelayed();
        binding.refreshLayout.autoRefresh();
        if (!channelMode) {
            requestZones();
        }
        requestTypes();
    }

    @Override
    protected FragmentTrainingCourseBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTrainingCourseBinding.inflate(inflater, container, false);
    }

    @Override
    protected TrainingPresenter createPresenter() {
        return new TrainingPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            channelId = getArguments().getString("bundle_key_param_channel_id");
        }
        // Null and empty ids both leave channelMode false.
        if (!TextUtils.isEmpty(channelId)) {
            channelMode = true;
        }

        // sortIndex indexes this list, and loadPage and resetList read from it, so it must be
        // filled before any refresh; the second value of each entry is the sort id sent to the
        // presenter.
        sortFilters = new ArrayList<>();
        sortFilters.add(new FilterBean("\u6700\u65b0", "1"));
        sortFilters.add(new FilterBean("\u6700\u70ed", "2"));
    }

    @Override
    protected void initViews() {
        // A retry tap on a callback view reruns lazyLoad.
        setupLoadSir(binding.refreshLayout, v -> lazyLoad(),
                new Callback[]{new SuccessCallback(), new ErrorCallback()});
        initRecyclerView();
        // Starts with the overlay hidden; it also posts code 1003 as hideForeground always does.
        hideForeground();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadPage(true);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadPage(false);
            }
        });
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused during scrolling and resumed once the list is idle.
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

    private void showSortPopup(View anchor) {
        if (sortPopup == null) {
            // Built once with the sortIndex of that moment; later choices update it through
            // setSelectedPosition, and resetList drops it so a fresh one starts at 0.
            FilterAdapter adapter = new FilterAdapter(sortIndex, sortFilters);
            sortPopup = new DropDownPopup(UiHelper.dpToPx(110.0F), ViewGroup.LayoutParams.WRAP_CONTENT, adapter);
            adapter.setBaseOnItemClickListener(position -> {
                // Picking the current sort only closes the popup without reloading.
                if (position != sortIndex) {
                    sortIndex = position;
                    adapter.setSelectedPosition(position);
                    binding.sort.setText(((FilterBean) adapter.getData().get(position)).getName());
                    showSuccessDelayed();
                    binding.refreshLayout.autoRefresh();
                }
                sortPopup.dismissPopup();
            });
        }
        sortPopup.showPopupCentered(anchor, sortFilters, binding.iconSort, true);
    }

    @Override
    public void showHomeTrains(List<HomeTrainBean> list) {
        if (list != null && !list.isEmpty()) {
            // pageIndex tells a load-more result from a refresh result, since both come through
            // this callback.
            if (pageIndex != 1) {
                adapter.addData(list);
                // A short page marks the end, e.g. page 2 returning 7 of 10 items stops further
                // load-more.
                if (list.size() < PAGE_SIZE) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            } else {
                adapter.setData(list);
                if (list.size() < PAGE_SIZE) {
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
                showSuccessDelayed();
            }
        } else {
            if (pageIndex != 1) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // An empty first page disables load-more, clears old rows and shows the error
                // callback view.
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setData(new ArrayList<>());
                binding.refreshLayout.finishRefreshWithNoMoreData();
                showCallbackType(ErrorCallback.class);
            }
        }
    }

    @Override
    public void showTrainError(ApiException e) {
        if (pageIndex != 1) {
            binding.refreshLayout.finishLoadMore(false);
            // Rolls back the increment from loadPage, e.g. a failed page 3 sets pageIndex to 2, so
            // the next load-more asks for page 3 again.
            pageIndex--;
        } else {
            // A failed first page empties the list and disables load-more until the next refresh
            // enables it again.
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.finishRefresh(false);
            adapter.setData(new ArrayList<>());
            showCallbackWithMessage(SuccessCallback.class, e.message);
        }
    }

    /**
     * true restarts at page 1 and clears the no-more-data state; false asks for the next page,
     * which showTrainError rolls back on failure.
     */
    public void loadPage(boolean isFirst) {
        if (isFirst) {
            pageIndex = 1;
            binding.refreshLayout.resetNoMoreData();
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            pageIndex++;
            binding.refreshLayout.setNoMoreData(false);
        }

        // 加载培训列表
        FilterBean sortBean = sortFilters.get(sortIndex);
        String sortId = null;
        if (sortBean != null) {
            sortId = sortBean.getId();
        }
        getPresenter().loadTrainingPage(pageIndex, PAGE_SIZE, sortId, channelId, typeId);
    }

}
