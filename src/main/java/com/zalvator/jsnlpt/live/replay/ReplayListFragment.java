/*
 * Shows the replay records of one live id in a pull-to-refresh list and tells the hosting
 * LiveReplayActivity which record to play. The first time the fragment becomes visible, lazyLoad
 * starts a refresh; the refresh listener asks the presenter for the list, and the result comes
 * back through showReplayList or showReplayError. On a non-empty result the first record is marked
 * selected, its description and room id are posted as a sticky EventBus message, and it is handed
 * to the activity to play. A tap on another row moves the selection flag, redraws both rows and
 * sends the new record id, while selectedIndex tracks the marked row.
 */
package com.zalvator.jsnlpt.live.replay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvator.baselibrary.listener.OnItemClickListener;
import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.adapter.ReplayListAdapter;
import com.zalvator.jsnlpt.bean.CommonIntroduceMessage;
import com.zalvator.jsnlpt.bean.LiveReplayBean;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.databinding.ActivityPageListBinding;
import com.zalvator.jsnlpt.live.presenter.ReplayListPresenter;
import com.zalvator.jsnlpt.live.contract.LiveReplayView;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 直播回放列表
 * </pre>
 */
public class ReplayListFragment extends BaseLazyMvpFragment<ActivityPageListBinding, ReplayListPresenter> implements LiveReplayView {


    /**
     * Set from the fragment arguments in initView and sent as the only argument of every list
     * request; stays empty until then.
     */
    private String replayId = "";

    private ReplayListAdapter adapter;

    /**
     * 当前选中的 index
     */
    private int selectedIndex = -1;

    /**
     * 构造器
     *
     * @param liveId 直播id
     * @return 当前界面
     */
    public static ReplayListFragment newInstance(String liveId) {
        // The id goes into the argument bundle under the same key that initView reads, so it
        // survives when the system recreates the fragment.
        ReplayListFragment fragment = new ReplayListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_key_param_id", liveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * init views
     */
    private void initList() {
        // Only pull-to-refresh is used, because the request takes no page argument and returns the
        // whole list at once.
        binding.refreshLayout.setEnableLoadMore(false);
        adapter = new ReplayListAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.rv.setAdapter(adapter);
    }

    // region 回调

    @Override
    public void showReplayError(ApiException e) {
        // Ends the refresh as failed and clears the rows, then shows the SuccessCallback layout
        // with the error message text.
        binding.refreshLayout.finishRefresh(false);
        adapter.setData(new ArrayList<>());
        showCallbackWithMessage(SuccessCallback.class, e.message);
    }

    // endregion

    // region override methods

    @Override
    protected void initListener() {
        super.initListener();
        // Every pull reloads the full list, as do lazyLoad and the retry click on the load-state
        // layout, since both call autoRefresh.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadReplayList();
            }
        });
        // 点击某一个 item
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping the row that is already selected does nothing, so the same record is not
                // sent again. Example: with selectedIndex 0 and a tap on row 2, row 0 is cleared
                // and redrawn, row 2 is marked and redrawn, row 2's id is sent with isPlay false,
                // and selectedIndex becomes 2.
                LiveReplayBean bean = adapter.getData().get(position);
                if (!bean.isSelect()) {
                    if (selectedIndex != -1) {
                        adapter.getData().get(selectedIndex).setSelect(false);
                        adapter.notifyItemChanged(selectedIndex);
                    }
                    bean.setSelect(true);
                    adapter.notifyItemChanged(position);
                    String id = bean.getId();
                    playReplay(id, false);
                    selectedIndex = position;
                }
            }
        }, true);
    }

    @Override
    protected void lazyLoad() {
        // Starts the refresh animation, whose listener calls loadReplayList, so the first request
        // waits until the fragment is first shown.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        // Wraps the list with an error state and a success state; clicking a state layout retries
        // by starting another refresh.
        setupLoadSir(binding.rv, v -> binding.refreshLayout.autoRefresh(), new Callback[]{new ErrorCallback(), new SuccessCallback()});
        // 把 loadService 的布局移入刷新布局中
        binding.refreshLayout.removeView(this.loadService.getLoadLayout());
        // Placing the load-state layout as the refresh content keeps the pull gesture working over
        // the error state as well as over the list.
        binding.refreshLayout.setRefreshContent(this.loadService.getLoadLayout());
        // initListener sets the click listener on adapter, so it relies on this call having
        // created the adapter first.
        initList();
    }

    /**
     *  请求接口
     */
    public void loadReplayList() {
        // The answer arrives through showReplayList on success or showReplayError on failure.
        getPresenter().getReplayList(replayId);
    }

    @Override
    protected ReplayListPresenter createPresenter() {
        return new ReplayListPresenter();
    }

    @Override
    protected ActivityPageListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ActivityPageListBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    protected void initView() {
        super.initView();
        if (null != getArguments()) {
            // If the bundle has no such key, getString returns null and replaces the empty
            // default.
            replayId = getArguments().getString("bundle_key_param_id");
        }
    }

    // endregion

    /**
     * @param recordId 录制id
     */
    private void playReplay(String recordId, boolean isPlay) {
        ((LiveReplayActivity) activity).onRecordSelected(recordId, isPlay);
    }

    /**
     * @param information 数据
     */
    @Override
    public void showReplayList(List<LiveReplayBean> information) {
        // A null or empty list goes to the else branch and shows the error layout.
        if (null != information && !information.isEmpty()) {
            LiveReplayBean bean = information.get(0);
            bean.setSelect(true);
            selectedIndex = 0;
            // 简介
            EventBus.getDefault().postSticky(new CommonIntroduceMessage(bean.getDesc(), bean.getRoomId()));
            // 初始化播放
            playReplay(bean.getId(), true);
            // The selection flag is set before setData, so the first row is drawn as selected
            // right away.
            adapter.setData(information);
            showSuccessDelayed();
        } else {
            adapter.setData(new ArrayList<>());
            showCallbackType(ErrorCallback.class);
        }
        // Both branches end the refresh as successful, so the spinner stops even when the list is
        // empty.
        binding.refreshLayout.finishRefresh();
    }
}
