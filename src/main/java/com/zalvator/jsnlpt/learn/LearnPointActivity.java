/*
 * Shows a paged list of point records with pull-to-refresh. The refresh layout's listener turns a
 * pull-down into refresh(true) and a pull-up into refresh(false). refresh sets the shared page
 * field and asks the presenter for that page with a page size of 10. The presenter answers through
 * showLearnPoints or showLearnPointsError, and both read page to decide whether the answer
 * replaces the list (page 1) or extends it, so page must still hold the requested value when they
 * run.
 */
package com.zalvator.jsnlpt.learn;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.adapter.LearnMyPointAdapter;
import com.zalvator.jsnlpt.bean.LearnPointBean;
import com.zalvator.jsnlpt.callback.RetryCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.databinding.ActivityLearnPointBinding;
import com.zalvator.jsnlpt.learn.contract.LearnPointView;
import com.zalvator.jsnlpt.learn.request.LearnPointPresenter;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LearnPointActivity extends BaseMvpActivity<ActivityLearnPointBinding, LearnPointPresenter> implements LearnPointView {

    /**
     * Assigned in initPresenter; until then it is null.
     */
    private LearnMyPointAdapter adapter;

    /**
     * Number of the page last requested, starting at 1; refresh sets it and both presenter
     * callbacks read it.
     */
    private int page = 1;

    @Override
    public void showLearnPointsError(ApiException exception) {
        // A failed load-more undoes the increment, so the next pull-up asks for the same page
        // again: a failure on page 3 sets page back to 2, and the next refresh(false) requests 3
        // again.
        if (this.page != 1) {
            this.binding.refreshLayout.finishLoadMore(false);
            this.page--;
        } else {
            // A failed first page disables load-more, empties the list and switches the LoadSir
            // view to the SuccessCallback state, passing the exception message.
            this.binding.refreshLayout.setEnableLoadMore(false);
            this.binding.refreshLayout.finishRefresh(false);
            this.adapter.setData(new ArrayList<>());
            this.showCallbackWithMessage(SuccessCallback.class, exception.message);
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        this.binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LearnPointActivity.this.refresh(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LearnPointActivity.this.refresh(false);
            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ItemCell.Builder builder = new ItemCell.Builder(this);
        builder.setLeftIconRes(R.drawable.ic_back);
        builder.setTitle(this.getString(R.string.integral_records));
        builder.showBottom();
        builder.build();
        ImmersionBar.with(this)
                .titleBar(this.findViewById(R.id.header_layout))
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Retry from a LoadSir state first puts the success state back, then starts the same
        // automatic refresh as the first load.
        this.setupLoadSir(this.binding.refreshLayout, view -> {
            this.showSuccessDelayed();
            this.binding.refreshLayout.autoRefresh();
        }, new Callback[]{new SuccessCallback(), new RetryCallback()});
        this.adapter = new LearnMyPointAdapter();
        this.binding.rv.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rv.setAdapter(this.adapter);
        // autoRefresh reaches onRefresh of the listener set in initEvent, so the first request
        // goes through refresh(true) with page 1.
        this.showSuccessDelayed();
        this.binding.refreshLayout.autoRefresh();
    }

    @Override
    protected ActivityLearnPointBinding createBinding() {
        return ActivityLearnPointBinding.inflate(this.getLayoutInflater());
    }

    @Override
    protected LearnPointPresenter createPresenter() {
        return new LearnPointPresenter();
    }

    // true reloads from the first page, false requests the next page
    public void refresh(boolean isRefresh) {
        if (isRefresh) {
            this.page = 1;
            // Clearing the no-more-data flag and re-enabling load-more undoes what an earlier
            // short page, empty page or first-page error left behind.
            this.binding.refreshLayout.resetNoMoreData();
            this.binding.refreshLayout.setEnableLoadMore(true);
            this.binding.refreshLayout.setNoMoreData(false);
        } else {
            this.page++;
            this.binding.refreshLayout.setNoMoreData(false);
        }
        this.getPresenter().loadLearnPoints(this.page, 10);
    }

    @Override
    public void showLearnPoints(List<LearnPointBean> data) {
        // A null list is handled the same as an empty one.
        if (data == null || data.isEmpty()) {
            // An empty later page only ends the load-more; rows already shown stay.
            if (this.page != 1) {
                this.binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                this.binding.refreshLayout.setEnableLoadMore(false);
                this.adapter.setData(new ArrayList<>());
                this.binding.refreshLayout.finishRefreshWithNoMoreData();
                // An empty first page clears the list, turns off load-more and shows the
                // RetryCallback state.
                this.showCallbackType(RetryCallback.class);
            }
        } else {
            if (this.page != 1) {
                this.adapter.addData(data);
                // A page shorter than the page size of 10 is taken as the last one: with 10 rows
                // load-more stays open, with 7 it closes.
                if (data.size() < 10) {
                    this.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    this.binding.refreshLayout.finishLoadMore();
                }
            } else {
                this.adapter.setData(data);
                if (data.size() < 10) {
                    this.binding.refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    this.binding.refreshLayout.finishRefresh();
                }
                // Only a non-empty first page switches the LoadSir view back to success here.
                this.showSuccessDelayed();
            }
        }
    }
}
