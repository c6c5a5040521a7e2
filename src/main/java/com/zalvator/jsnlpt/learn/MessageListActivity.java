/*
 * Shows a paged, pull-to-refresh list of messages of one type. initView reads the title and type
 * filter from the Intent. initPresenter builds the header, the LoadSir states and the adapter,
 * then starts an automatic refresh. initEvent wires pull-down to refresh(true), pull-up to
 * refresh(false) and row taps to opening MessageActivity. refresh stores the requested page in
 * page, which showMessages and showMessagesError read to tell a first page from a later one.
 */
package com.zalvator.jsnlpt.learn;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.adapter.MessageListAdapter;
import com.zalvator.jsnlpt.bean.MessageListBean;
import com.zalvator.jsnlpt.callback.ServerErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.databinding.ActivityPageListBinding;
import com.zalvator.jsnlpt.learn.contract.MessageListView;
import com.zalvator.jsnlpt.learn.request.MessageListPresenter;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseMvpActivity<ActivityPageListBinding, MessageListPresenter> implements MessageListView {

    /**
     * Sent with every request as the type filter; it stays null if the Intent has no
     * "message_type" extra.
     */
    private String messageType;
    private String title;

    /**
     * Number of the page last requested, starting at 1.
     */
    private int page = 1;

    private MessageListAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        this.title = this.getIntent().getStringExtra("message_title");
        this.messageType = this.getIntent().getStringExtra("message_type");
        // A null or empty extra falls back to the generic message title string.
        if (TextUtils.isEmpty(this.title)) {
            this.title = this.getString(R.string.message);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        this.binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                MessageListActivity.this.refresh(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                MessageListActivity.this.refresh(false);
            }
        });
        // This reads adapter, which is only assigned in initPresenter, so initPresenter must
        // already have run when initEvent runs.
        this.adapter.setBaseOnItemClickListener(position -> {
            // position indexes the adapter's current data; the cast expects every item to be a
            // MessageListBean.
            MessageListBean bean = (MessageListBean) this.adapter.getData().get(position);
            Intent intent = new Intent(this, MessageActivity.class);
            // These extra keys are the ones MessageActivity.initView reads.
            intent.putExtra("id", bean.getId());
            intent.putExtra("message_title", bean.getTitle());
            this.startActivity(intent);
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ItemCell.Builder builder = new ItemCell.Builder(this);
        builder.setLeftIconRes(R.drawable.ic_back);
        // Set from the field, so initView must have run first to fill it.
        builder.setTitle(this.title);
        builder.showBottom();
        builder.build();
        ImmersionBar.with(this)
                .titleBar(this.findViewById(R.id.header_layout))
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Retry from a LoadSir state puts the success state back and reloads from page 1 through
        // the same automatic refresh.
        this.setupLoadSir(this.binding.refreshLayout, view -> {
            this.showSuccessDelayed();
            this.binding.refreshLayout.autoRefresh();
        }, new Callback[]{new ServerErrorCallback(), new SuccessCallback()});
        this.adapter = new MessageListAdapter();
        this.binding.rv.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rv.setAdapter(this.adapter);
        this.showSuccessDelayed();
        // autoRefresh reaches onRefresh of the listener set in initEvent, which calls
        // refresh(true), so the first request is page 1.
        this.binding.refreshLayout.autoRefresh();
    }

    @Override
    protected ActivityPageListBinding createBinding() {
        return ActivityPageListBinding.inflate(this.getLayoutInflater());
    }

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter();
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
        // The page size 10 must match the size checks in showMessages. The user id is read again
        // on every request.
        this.getPresenter().loadMessages(this.page, 10, AppGlobals.getUserId(), this.messageType);
    }

    @Override
    public void showMessages(List<MessageListBean> data) {
        // A null list is handled the same as an empty one.
        if (data == null || data.isEmpty()) {
            if (this.page != 1) {
                // An empty later page only closes load-more; rows already shown stay.
                this.binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                this.binding.refreshLayout.setEnableLoadMore(false);
                this.adapter.setData(new ArrayList<>());
                this.binding.refreshLayout.finishRefreshWithNoMoreData();
                // An empty first page clears the list, disables load-more and shows the
                // ServerErrorCallback state.
                this.showCallbackType(ServerErrorCallback.class);
            }
        } else {
            if (this.page != 1) {
                this.adapter.addData(data);
                // Fewer than 10 rows marks the last page: page 2 with 4 rows appends them and
                // closes load-more, while 10 rows keep it open.
                if (data.size() < 10) {
                    this.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    this.binding.refreshLayout.finishLoadMore();
                }
            } else {
                // Page 1 replaces the rows instead of appending them, so a pull-down does not
                // duplicate the rows already shown.
                this.adapter.setData(data);
                if (data.size() < 10) {
                    this.binding.refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    this.binding.refreshLayout.finishRefresh();
                }
            }
        }
    }

    @Override
    public void showMessagesError(ApiException exception) {
        if (this.page != 1) {
            // A failed load-more decrements page, so the next pull-up requests the same page
            // again; a failure on page 4 leaves page at 3.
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
}
