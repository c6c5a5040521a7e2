/*
 * Shows a team's teachers in a three-column grid, fed either by a presenter request or, when built
 * with the from-parent flag, by a sticky EventBus TeacherListMessage whose id matches the team id.
 * Arguments supply the id and the flag, initViews wraps the list in a load-status layout used as
 * the refresh content and registers for events, and lazyLoad starts a refresh whose listener calls
 * loadTeachers. Both showTeachers and showTeacherError close the refresh indicator and replace the
 * adapter's data, and onDestroy drops the EventBus registration.
 */
package com.zalvator.jsnlpt.category.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.adapter.TrainingDetailTeamAdapter;
import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.jsnlpt.bean.TeacherListMessage;
import com.zalvator.jsnlpt.category.presenter.TeacherPresenter2;
import com.zalvator.jsnlpt.category.view.TeacherView;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.databinding.ActivityPageListBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingDetailTeamFragment extends BaseLazyMvpFragment<ActivityPageListBinding, TeacherPresenter2> implements TeacherView {
    private TrainingDetailTeamAdapter teamAdapter;
    /**
     * Team whose teachers are shown; it is compared with each TeacherListMessage id and sent to
     * the presenter.
     */
    private String teamId = "";
    /**
     * True when the parent page supplies the data, which turns off pull-to-refresh and the request
     * in loadTeachers.
     */
    private boolean fromParent = false;

    /**
     * Standalone variant that loads its own data through the presenter.
     */
    public static TrainingDetailTeamFragment newInstance(String teamId) {
        return newInstanceWithArgs( teamId,false);
    }

    private void initRecyclerView() {
        if (fromParent) {
            binding.refreshLayout.setEnableRefresh(false);
        }
        // The whole list arrives in one response, so paging is never offered.
        binding.refreshLayout.setEnableLoadMore(false);
        teamAdapter = new TrainingDetailTeamAdapter();
        binding.rv.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.rv.setAdapter(teamAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadTeachers();
            }
        });

        // Image loading pauses during any scroll or fling and resumes once the list is idle, which
        // avoids decoding images for rows that are flying past.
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
    }

    @Override
    protected void lazyLoad() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // Tapping a status page retries by starting a refresh.
        setupLoadSir(binding.rv, v -> binding.refreshLayout.autoRefresh(), new Callback[]{new ErrorCallback(), new SuccessCallback()});
        // A view can have only one parent, so the load layout is detached before it becomes the
        // refresh layout's content; the status pages then sit inside the pull-to-refresh
        // container.
        binding.refreshLayout.removeView(loadService.getLoadLayout());
        binding.refreshLayout.setRefreshContent(loadService.getLoadLayout());
        initRecyclerView();
        // A sticky event is delivered as soon as the fragment registers, so this comes after the
        // adapter exists, because setData touches it.
        EventBus.getDefault().register(this);
    }

    // When opened from the parent page, teachers arrive through a sticky event instead of a request
    public void loadTeachers() {
        if (fromParent) {
            return;
        }
        getPresenter().loadTeachers(teamId);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(TeacherListMessage data) {
        // Messages for other teams are ignored, and so is every message in standalone mode; an
        // empty team id matches nothing, so e.g. a message with id "7" is shown only when teamId
        // is "7".
        if (fromParent && !TextUtils.isEmpty(teamId) && teamId.equals(data.getId())) {
            showTeachers(data.getTeachers());
        }
    }

    @Override
    public void showTeachers(List<TeacherBean> teachers) {
        binding.refreshLayout.finishRefresh();
        // A null or empty list clears stale rows and switches to the error page.
        if (teachers == null || teachers.isEmpty()) {
            teamAdapter.setData(new ArrayList<>());
            showCallbackType(ErrorCallback.class);
        } else {
            teamAdapter.setData(teachers);
            showSuccessDelayed();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            // These keys must match those written in newInstanceWithArgs.
            teamId = getArguments().getString("bundle_key_param_id");
            fromParent = getArguments().getBoolean("bundle_key_param_from");
        }
    }

    @Override
    protected TeacherPresenter2 createPresenter() {
        return new TeacherPresenter2();
    }

    /**
     * The id and flag go into the arguments bundle, which initView reads back.
     */
    public static TrainingDetailTeamFragment newInstanceWithArgs(String id,boolean isFromParent) {
        TrainingDetailTeamFragment fragment = new TrainingDetailTeamFragment();
        Bundle args = new Bundle();
        args.putString("bundle_key_param_id", id);
        args.putBoolean("bundle_key_param_from", isFromParent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ActivityPageListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ActivityPageListBinding.inflate(inflater, container, false);
    }

    @Override
    public void showTeacherError(ApiException e) {
        // Passing false marks the refresh as failed. The adapter is cleared so no outdated
        // teachers stay under the message.
        binding.refreshLayout.finishRefresh(false);
        teamAdapter.setData(new ArrayList<>());
        showCallbackWithMessage(SuccessCallback.class, e.message);
    }
}
