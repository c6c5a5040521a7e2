/*
 * Shows the plan tab of a training detail: a schedule list and a two-column grid of on-demand
 * courses. A refresh requests schedules first, and showSchedules then requests the course list;
 * both results lead to checkEmpty, which shows the error layer only when both adapters are empty.
 * The sign state comes from a sticky ProgramSignMessage and gates item clicks: 0 shows a not-begun
 * toast, 2 opens live or course detail, and any other value shows an ended toast. Logged-out users
 * are sent to login before any of this.
 */
package com.zalvator.jsnlpt.category.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.listener.OnItemClickListener;
import com.zalvator.baselibrary.common.AppManager;
import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.adapter.TrainingCourseRecommendAdapter;
import com.zalvator.jsnlpt.adapter.TrainingScheduleCourseAdapter;
import com.zalvator.jsnlpt.bean.ProgramSignMessage;
import com.zalvator.jsnlpt.bean.TrainingScheduleBean;
import com.zalvator.jsnlpt.category.presenter.TrainingSchedulePresenter;
import com.zalvator.jsnlpt.category.view.TrainingScheduleView;
import com.zalvator.jsnlpt.course.CourseDetailActivity;
import com.zalvator.jsnlpt.databinding.FragmentTrainingDetailPlanBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.live.LiveDetailActivity;
import com.zalvator.jsnlpt.login.AccountLoginActivity;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.network.exception.ApiException;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import lib.toast.core.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 参训详情之计划列表
 */
public class TrainingDetailPlanFragment extends BaseLazyMvpFragment<FragmentTrainingDetailPlanBinding,
        TrainingSchedulePresenter> implements TrainingScheduleView{

    private String paramId = "";
    private TrainingScheduleCourseAdapter scheduleAdapter;
    private TrainingCourseRecommendAdapter recommendAdapter;
    /**
     * Defaults to 1, which both click handlers treat as ended until a matching sticky message sets
     * another value.
     */
    private int state = 1;
    private void setupAdapters(){
        scheduleAdapter = new TrainingScheduleCourseAdapter();
        binding.rvTrain.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvTrain.setAdapter(scheduleAdapter);
        recommendAdapter = new TrainingCourseRecommendAdapter();
        binding.rvDemandCourse.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.rvDemandCourse.setAdapter(recommendAdapter);
    }

    /**
     * Ends the refresh as failed, clears the schedules and shows the success layer with the
     * message. Courses are not requested on this path, because only showSchedules chains to
     * loadCourseList.
     */
    @Override
    public void showScheduleError(ApiException e) {
        binding.refreshLayout.finishRefresh(false);
        scheduleAdapter.setData(new ArrayList<>());
        showCallbackWithMessage(SuccessCallback.class, e.message);//此时空页面真正的标准展示为日程列表加载失败
    }

    @Override
    protected void lazyLoad() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        // LoadSir wraps the scroll view; its load layout is then moved to become the refresh
        // layout's content, so pull-to-refresh still works over the error and success layers.
        setupLoadSir(binding.scrollview, view -> binding.refreshLayout.autoRefresh(),
                new Callback[]{new ErrorCallback(), new SuccessCallback()});
        binding.refreshLayout.removeView(loadService.getLoadLayout());
        binding.refreshLayout.setRefreshContent(loadService.getLoadLayout());
        setupAdapters();
    }

    public void loadSchedules(){
        //先必须请求日程列表
        getPresenter().loadSchedules(paramId);
    }

    /**
     * A course failure hides the course section and leaves checkEmpty to choose between the error
     * layer and the content.
     */
    @Override
    public void showCourseError(ApiException e) {
        recommendAdapter.setData(new ArrayList<>());
        binding.rvDemandCourse.setVisibility(View.GONE);
        binding.tvDemandCourse.setVisibility(View.GONE);
        checkEmpty();
    }

    /**
     * Because it is sticky, a message posted before registration in initView is still delivered.
     * It only applies when its id equals a non-empty paramId.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void signState(ProgramSignMessage message){
        if (!TextUtils.isEmpty(paramId) && paramId.equals(message.getId())){
            state = message.getState();
        }
    }
    public static TrainingDetailPlanFragment newInstance(String id){
        TrainingDetailPlanFragment fragment = new TrainingDetailPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_key_param_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadSchedules();
            }
        });
        // Image loading is paused while either list scrolls and resumed once it is idle.
        binding.rvTrain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    ImageLoaderManager.getInstance().resume(activity);
                }else{
                    ImageLoaderManager.getInstance().pause(activity);
                }
            }
        });
        binding.rvDemandCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    ImageLoaderManager.getInstance().resume(activity);
                }else{
                    ImageLoaderManager.getInstance().pause(activity);
                }
            }
        });
        // After the login check, only items with trainingWay 1 react; others do nothing.
        scheduleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!AppGlobals.isLoggedIn()){
                    AppManager.getInstance().startActivity(AccountLoginActivity.class);
                    return;
                }
                // In state 2 the item's live id opens the live detail screen.
                TrainingScheduleBean scheduleBean = scheduleAdapter.getData().get(position);
                if (1 == scheduleBean.getTrainingWay()){
                    switch (state){
                        case 0:
                            ToastUtil.show(R.string.training_not_begin);
                            break;
                        case 2:
                            //可以进入直播详情页
                            LiveDetailActivity.start(activity, scheduleBean.getLiveId());
                            break;
                        default:
                            ToastUtil.show(R.string.has_ended);
                            break;
                    }
                }
            }
        }, true);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!AppGlobals.isLoggedIn()){
                    AppManager.getInstance().startActivity(AccountLoginActivity.class);
                    return;
                }
                switch (state){
                    case 0:
                        ToastUtil.show(R.string.training_not_begin);
                        break;
                    case 2:
                        // In state 2 the course name, course id, schedule id and this training's
                        // id are passed as extras to CourseDetailActivity.
                        TrainingScheduleBean.CourseBean courBean = recommendAdapter.getData().get(position);
                        Intent intent = new Intent(activity, CourseDetailActivity.class);
                        intent.putExtra("course_name", courBean.getCourseName());
                        intent.putExtra("id", courBean.getCourseId());
                        intent.putExtra("program_node", courBean.getTrainingScheduleId());
                        intent.putExtra("training_id", paramId);
                        activity.startActivity(intent);
                        break;
                    default:
                        ToastUtil.show(R.string.has_ended);
                        break;
                }
            }
        }, true);
    }

    @Override
    protected TrainingSchedulePresenter createPresenter() {
        return new TrainingSchedulePresenter();
    }

    @Override
    protected FragmentTrainingDetailPlanBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTrainingDetailPlanBinding.inflate(inflater,container,false);
    }

    @Override
    public void showCourses(List<TrainingScheduleBean.CourseBean> courseBeans) {
        if (courseBeans!=null && !courseBeans.isEmpty()){
            showSuccessDelayed();
            binding.tvDemandCourse.setVisibility(View.VISIBLE);
            binding.rvDemandCourse.setVisibility(View.VISIBLE);
            recommendAdapter.setData(courseBeans);
        }else{
            recommendAdapter.setData(new ArrayList<>());
            binding.tvDemandCourse.setVisibility(View.GONE);
            binding.rvDemandCourse.setVisibility(View.GONE);
        }
        checkEmpty();
    }

    /**
     * The null checks cover calls made before setupAdapters. If both schedules and courses are
     * empty, the error layer is shown; if either has rows, content is shown.
     */
    private void checkEmpty(){
        if ((scheduleAdapter==null || scheduleAdapter.getItemCount()==0) && (recommendAdapter==null || recommendAdapter.getItemCount()==0)){
            showCallbackType(ErrorCallback.class);
            return;
        }
        showSuccessDelayed();
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments()!=null){
            paramId = getArguments().getString("bundle_key_param_id");
        }
        EventBus.getDefault().register(this);
    }

    /**
     * The refresh stops here even though courses are still loading. The course request is always
     * sent, even when there are no schedules, so the grid can still fill the page.
     */
    @Override
    public void showSchedules(List<TrainingScheduleBean> scheduleBeans) {
        binding.refreshLayout.finishRefresh();
        if (scheduleBeans !=null && !scheduleBeans.isEmpty()){
            scheduleAdapter.setData(scheduleBeans);
        }else{
            scheduleAdapter.setData(new ArrayList<>());
        }

        getPresenter().loadCourseList(paramId);
    }
}
