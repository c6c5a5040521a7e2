/*
 * Searches several kinds of content by keyword, with a type filter and paged results in a
 * pull-to-refresh list. Every load goes through the refresh layout: search(), the clear button,
 * reload and the filter popup call autoRefresh(), whose listener runs loadData(). loadData() sets
 * pageIndex and asks SearchPresenter for the chosen kind, and the presenter answers through
 * showResults() or onError(). filterIndex, pageIndex and typeChanged are shared by these steps,
 * and each filter id keeps its own lazily created adapter. Pages hold 10 rows, and a shorter page
 * ends loading.
 */
package com.zalvator.jsnlpt.search;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.jsnlpt.adapter.FilterAdapter;
import com.zalvator.jsnlpt.adapter.ResearchResultAdapter;
import com.zalvator.jsnlpt.adapter.SearchAllAdapter;
import com.zalvator.jsnlpt.adapter.TrainingBaseAdapter;
import com.zalvator.jsnlpt.adapter.TrainingCourseAdapter;
import com.zalvator.jsnlpt.adapter.TrainingEventAdapter;
import com.zalvator.jsnlpt.adapter.TrainingProgramAdapter;
import com.zalvator.jsnlpt.bean.FilterBean;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.databinding.ActivitySearchBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.search.contract.SearchView;
import com.zalvator.jsnlpt.search.presenter.SearchPresenter;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.widget.DropDownPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvator.jsnlpt.R;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.zalvator.network.exception.ApiException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<ActivitySearchBinding, SearchPresenter> implements SearchView {
    /**
     * This is the trimmed text captured by search() and sent with every page request until the
     * next search, so editing the box alone does not change the results.
     */
    private String keyword;
    /**
     * This indexes filterList; it starts at 0, the entry with id "0", which selects the unpaged
     * search-all request.
     */
    private int filterIndex;
    private DropDownPopup filterPopup;
    private List<FilterBean> filterList;
    /**
     * Page numbers start at 1: a refresh sets 1, load-more adds one, and onError takes one back
     * when a later page fails.
     */
    private int pageIndex;
    /**
     * This is set when the filter changes and cleared by the next showResults(), so the list swaps
     * to the new adapter only when results for the new type arrive.
     */
    private boolean typeChanged = false;
    private TrainingBaseAdapter baseAdapter;
    private TrainingProgramAdapter programAdapter;
    private TrainingCourseAdapter courseAdapter;
    private TrainingEventAdapter eventAdapter;
    private ResearchResultAdapter researchAdapter;
    private SearchAllAdapter searchAllAdapter;
    /**
     * This wraps the refresh layout and switches it between the list and the error or message
     * views.
     */
    private LoadService listLoadService;


    /**
     * The keyword is taken before autoRefresh(), so the refresh triggered here reads the new value
     * in loadData().
     */
    private void search() {
        keyword = binding.et.getText().toString().trim();
        binding.refreshLayout.autoRefresh();
    }

    /**
     * The clear button is hidden first and shown again only when the box has text and focus, so
     * losing focus hides it even with text present.
     */
    private void updateClearButton() {
        binding.clear.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(binding.et.getText().toString()) && binding.et.hasFocus()) {
            binding.clear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        filterList = new ArrayList<>();
        // The ids "0" to "5" here are the keys that showResults() and loadData() switch on, and
        // the list order must match filterIndex positions.
        filterList.add(new FilterBean("全部", "0"));
        filterList.add(new FilterBean("专区", "1"));
        filterList.add(new FilterBean("项目", "2"));
        filterList.add(new FilterBean("课程", "3"));
        filterList.add(new FilterBean("活动", "4"));
        filterList.add(new FilterBean("成果", "5"));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.et.setOnEditorActionListener((v, actionId, event) -> {
            // Only action id 3 starts a search, but every action returns true and is consumed.
            if (3 == actionId) {
                search();
            }
            return true;
        });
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
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list moves and resumed once it stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滚动图片
                    ImageLoaderManager.getInstance().resume(SearchActivity.this);
                } else {
                    ImageLoaderManager.getInstance().pause(SearchActivity.this);
                }
            }
        });
        binding.tvType.setOnClickListener(v -> {
            showFilterPopup(binding.tvType);
        });
        binding.cancel.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                KeyboardUtils.hideSoftInput(binding.et);
                finish();
            }
        });
        binding.et.setOnFocusChangeListener((v, hasFocus) -> {
            updateClearButton();
        });
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateClearButton();
            }
        });
        binding.clear.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Clearing the box also runs search(), so the list is refreshed with an empty
                // keyword.
                binding.et.setText("");
                search();
            }
        });
    }

    @Override
    protected void preInit() {
        ImmersionBar.with(this)
                .statusBarView(binding.searchStatusView)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The search-all adapter is attached up front because the initial filter is "0" and
        // typeChanged starts false, so showResults() would not attach it otherwise.
        searchAllAdapter = new SearchAllAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rv.setAdapter(searchAllAdapter);
        listLoadService = new LoadSir.Builder()
                .addCallback(new SuccessCallback())
                .addCallback(new ErrorCallback())
                .build()
                .register(binding.refreshLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // Reload from an error view goes through the same refresh path as a pull.
                        binding.refreshLayout.autoRefresh();
                    }
                });
        // Posting to the edit box's queue delays showing the keyboard until the view is attached
        // and laid out.
        binding.et.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.et);
            }
        });
    }

    /**
     * The popup and its adapter are built once and reused; later calls only show it again.
     */
    private void showFilterPopup(View v) {
        if (filterPopup == null) {
            FilterAdapter adapter = new FilterAdapter(filterIndex, filterList);
            filterPopup = new DropDownPopup(UiHelper.dpToPx(80.0F), ViewGroup.LayoutParams.WRAP_CONTENT, adapter);
            adapter.setBaseOnItemClickListener(position -> {
                // Picking the already selected type only closes the popup; a new type updates the
                // label, marks typeChanged and reloads from page 1.
                if (position != filterIndex) {
                    filterIndex = position;
                    adapter.setSelectedPosition(position);
                    binding.tvType.setText(adapter.getData().get(position).getName());
                    typeChanged = true;
                    binding.refreshLayout.autoRefresh();
                }
                filterPopup.dismissPopup();
            });
        }
        filterPopup.showPopupCentered(v, filterList, binding.ivType, true);
    }

    @Override
    protected ActivitySearchBinding createBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public <T> void showResults(List<T> data) {
        BaseRvAdapter adapter;
        // the "all" search is never paged
        boolean isEnd = false;
        // Each case reuses its adapter or creates it on first use, so switching back to a type
        // keeps one adapter instance per type.
        switch (filterList.get(filterIndex).getId()) {
            case "1":
                if (baseAdapter == null) {
                    baseAdapter = new TrainingBaseAdapter();
                }
                adapter = baseAdapter;
                break;
            case "2":
                if (programAdapter == null) {
                    programAdapter = new TrainingProgramAdapter();
                }
                adapter = programAdapter;
                break;
            case "3":
                if (courseAdapter == null) {
                    courseAdapter = new TrainingCourseAdapter();
                }
                adapter = courseAdapter;
                break;
            case "4":
                if (eventAdapter == null) {
                    eventAdapter = new TrainingEventAdapter();
                }
                adapter = eventAdapter;
                break;
            case "5":
                if (researchAdapter == null) {
                    researchAdapter = new ResearchResultAdapter();
                }
                adapter = researchAdapter;
                break;
            default:
                if (searchAllAdapter == null) {
                    searchAllAdapter = new SearchAllAdapter();
                }
                adapter = searchAllAdapter;
                isEnd = true;
                break;
        }
        if (typeChanged) {
            binding.rv.setAdapter(adapter);
        }
        typeChanged = false;
        // With 10 rows per page, a later page of 7 rows is appended and ends load-more, while a
        // full page of 10 keeps it open.
        if (data != null && !data.isEmpty()) {
            if (pageIndex != 1) {
                adapter.addData(data);
                if (data.size() < 10) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            } else {
                // showSuccess() is posted through a Handler, so it runs after this call returns
                // rather than inside it.
                if (null != listLoadService) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            listLoadService.showSuccess();
                        }
                    }, 0);
                }
                adapter.setData(data);
                // A first page shorter than 10 rows, or any search-all result, marks the list as
                // complete.
                if (data.size() < 10 || isEnd) {
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
            }
        } else {
            // An empty later page simply ends load-more; an empty first page disables load-more,
            // shows the error view and clears the adapter.
            if (pageIndex != 1) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
                listLoadService.showCallback(ErrorCallback.class);
                adapter.setData(new ArrayList());
                binding.refreshLayout.finishRefreshWithNoMoreData();
            }
        }
    }

    /**
     * Hiding the keyboard and clearing focus also hides the clear button through the focus
     * listener.
     */
    public void loadData(boolean isRefresh) {
        KeyboardUtils.hideSoftInput(binding.et);
        binding.et.clearFocus();
        if (isRefresh) {
            // A refresh restarts at page 1 and re-enables load-more, which an empty or failed
            // first page turned off.
            pageIndex = 1;
            binding.refreshLayout.resetNoMoreData();
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            pageIndex++;
            binding.refreshLayout.setNoMoreData(false);
        }
        switch (filterList.get(filterIndex).getId()) {
            case "1":
                // The page size of 10 here matches the 10-row threshold that showResults() uses to
                // detect the last page.
                getPresenter().loadTraining(keyword, pageIndex, 10);
                break;
            case "2":
                // This presenter method takes page and size before the keyword, unlike the others.
                getPresenter().loadHomeTrain(pageIndex, 10, keyword);
                break;
            case "3":
                getPresenter().loadCourse(keyword, pageIndex, 10);
                break;
            case "4":
                getPresenter().loadLive(keyword, pageIndex, 10);
                break;
            case "5":
                getPresenter().loadResearch(keyword, pageIndex, 10);
                break;
            default:
                // Search-all sends only the keyword, and pageIndex is not passed.
                getPresenter().searchAll(keyword);
                break;
        }
    }

    @Override
    public void onError(ApiException error) {
        // A failed load-more rolls pageIndex back, so the next pull asks for the same page again;
        // for example, a failed page 3 leaves pageIndex at 2, and the next load-more tries 3.
        if (pageIndex != 1) {
            binding.refreshLayout.finishLoadMore(false);
            pageIndex--;
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.finishRefresh(false);
            // When the error carries no message, a fixed fallback text is shown instead.
            final String message = TextUtils.isEmpty(error.message) ? "搜索失败，请稍后重试" : error.message;
            // The transport writes the message into the content view of the SuccessCallback layout
            // before that view is shown.
            listLoadService.setCallBack(SuccessCallback.class, new Transport() {
                @Override
                public void order(Context context, View v) {
                    TextView content = v.findViewById(R.id.content);
                    content.setText(message);
                }
            });
            listLoadService.showCallback(SuccessCallback.class);
        }
    }
}
