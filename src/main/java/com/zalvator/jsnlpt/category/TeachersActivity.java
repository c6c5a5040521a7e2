/*
 * Shows a paged grid of teachers, three per row, for an id and type taken from the intent, with
 * pull-to-refresh and load-more. loadPage sets pageIndex and asks the presenter for a page of
 * twelve. The presenter answers through showTeachers or showTeacherError, which read the same
 * pageIndex to tell a first page from a later one and to settle the refresh layout's state. The
 * loading-state layout sits inside the refresh layout, so empty and error states appear within the
 * pull-to-refresh area. Image loading pauses while the list scrolls.
 */
package com.zalvator.jsnlpt.category;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.adapter.TrainingDetailTeamAdapter;
import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.category.presenter.TeacherPresenter;
import com.zalvator.jsnlpt.category.view.TeacherListView;
import com.zalvator.jsnlpt.databinding.ActivityPageListBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TeachersActivity extends BaseMvpActivity<ActivityPageListBinding, TeacherPresenter> implements TeacherListView {

    private TrainingDetailTeamAdapter adapter;

    /**
     * 1-based number of the page last requested; both result callbacks depend on it, and the error
     * path steps it back.
     */
    private int pageIndex = 1;

    private String paramId;

    /**
     * Stays 0 when the intent carries no "param_type", the same value start passes.
     */
    private int paramType = 0;


    public static void start(Activity activity, String id) {
        startWithType(activity, id, 0);
    }

    @Override
    public void showTeachers(List<TeacherBean> data) {
        // A page shorter than 12, the size sent by loadPage, is taken as the last one; for
        // example, 7 items on page 2 are appended and load-more is closed with no more data.
        if (data != null && !data.isEmpty()) {
            if (pageIndex != 1) {
                adapter.addData(data);
                if (data.size() < 12) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            } else {
                adapter.setData(data);
                if (data.size() < 12) {
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
                showSuccessDelayed();
            }
        } else {
            // An empty later page only ends load-more; an empty first page clears the grid,
            // disables load-more and shows the error state.
            if (pageIndex != 1) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setData(new ArrayList<>());
                binding.refreshLayout.finishRefreshWithNoMoreData();
                showCallbackType(ErrorCallback.class);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        paramType = getIntent().getIntExtra("param_type", paramType);
        paramId = getIntent().getStringExtra("param_id");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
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

        // Image requests are paused while the list is dragged or flung and resumed once it
        // settles, so images are not fetched mid-scroll.
        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoaderManager.getInstance().resume(TeachersActivity.this);
                } else {
                    ImageLoaderManager.getInstance().pause(TeachersActivity.this);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ItemCell.Builder builder = new ItemCell.Builder(this);
        builder.setLeftIconRes(2131231063);
        builder.setTitle(getString(2131755442));
        builder.showBottom();
        builder.build();

        ImmersionBar.with(this).titleBar(findViewById(R.id.tool_bar))
                .statusBarColor(2131099740)
                .statusBarDarkFont(true)
                .init();

        // The retry action goes through autoRefresh, which reaches loadPage(true) through the
        // refresh listener set in initEvent.
        setupLoadSir(binding.rv, view -> {
            binding.refreshLayout.autoRefresh();
        }, new Callback[]{new ErrorCallback(), new SuccessCallback()});

        // The load layout that LoadSir wrapped around the list is detached and set as the refresh
        // layout's content, so pulling to refresh acts on the view that also shows the empty and
        // error states.
        binding.refreshLayout.removeView(loadService.getLoadLayout());
        binding.refreshLayout.setRefreshContent(loadService.getLoadLayout());
        adapter = new TrainingDetailTeamAdapter();
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rv.setAdapter(adapter);
        // The first load also goes through the refresh listener rather than a direct loadPage
        // call, so the refresh indicator shows.
        binding.refreshLayout.autoRefresh();
    }

    public static void startWithType(Activity activity, String id, int type) {
        Intent intent = new Intent(activity, TeachersActivity.class);
        intent.putExtra("param_id", id);
        intent.putExtra("param_type", type);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityPageListBinding createBinding() {
        return ActivityPageListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected TeacherPresenter createPresenter() {
        return new TeacherPresenter();
    }

    /**
     * A reload resets to page 1 and reopens load-more, which an earlier short or empty page may
     * have closed; otherwise the next page is requested.
     */
    public void loadPage(boolean reload) {
        if (reload) {
            pageIndex = 1;
            binding.refreshLayout.resetNoMoreData();
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            pageIndex++;
            binding.refreshLayout.setNoMoreData(false);
        }
        // Must equal the 12 that showTeachers compares against, or a full page would be read as
        // the last.
        int pageSize = 12;
        getPresenter().loadTeachers(paramId, paramType, pageIndex, pageSize);
    }

    @Override
    public void showTeacherError(ApiException e) {
        // A failed later page rolls pageIndex back, so after a failure on page 3 the next
        // load-more asks for page 3 again; a failed first page empties the grid and shows the
        // error message.
        if (pageIndex != 1) {
            binding.refreshLayout.finishLoadMore(false);
            pageIndex--;
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.finishRefresh(false);
            adapter.setData(new ArrayList<>());
            showCallbackWithMessage(SuccessCallback.class, e.message);
        }
    }
}
