/*
 * Shows the home tab of a training base with three sections: recommended trainings, good courses
 * and a three-column grid of senior teachers. All three are fetched through CourseListPresenter
 * using the id from the arguments. The first lazy load and each pull-to-refresh call loadData,
 * which requests all three lists. The presenter answers through the HomeCoursesView callbacks, and
 * each result or error goes to a show method that hides its section when the list is null or
 * empty. Adapters are created on the first non-empty result and reused afterwards.
 */
package com.zalvator.jsnlpt.category.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.adapter.GoodCourseAdapter;
import com.zalvator.jsnlpt.adapter.TrainingDetailTeamAdapter;
import com.zalvator.jsnlpt.adapter.TrainingProgramAdapter;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.jsnlpt.bean.TrainingBaseJumpMessage;
import com.zalvator.jsnlpt.category.TeachersActivity;
import com.zalvator.jsnlpt.category.presenter.CourseListPresenter;
import com.zalvator.jsnlpt.category.view.HomeCoursesView;
import com.zalvator.jsnlpt.databinding.FragmentTrainingBaseHomeBinding;
import com.zalvator.network.exception.ApiException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingBaseHomeFragment extends BaseLazyMvpFragment<FragmentTrainingBaseHomeBinding, CourseListPresenter> implements HomeCoursesView {
    /**
     * Read from the arguments in initView and passed unchanged to every presenter request and to
     * TeachersActivity; stays null if no arguments were set.
     */
    private String paramId;
    private TrainingProgramAdapter trainProgramAdapter;
    private GoodCourseAdapter goodCourseAdapter;
    private TrainingDetailTeamAdapter teamAdapter;

    /**
     * Stores the id under the same bundle key that initView reads, so the two keys must stay in
     * sync.
     */
    public static TrainingBaseHomeFragment newInstance(String paramId) {
        TrainingBaseHomeFragment fragment = new TrainingBaseHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_key_param_id", paramId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null or empty data, which is also what showCourseError passes, hides both the section header
     * and the list. Otherwise both are shown and the adapter receives the new list.
     */
    private void showGoodCourses(List<CourseItemBean> data){
        if (data == null || data.size() == 0){
            binding.layoutGoodCourse.setVisibility(View.GONE);
            binding.rvGoodCourse.setVisibility(View.GONE);
        }else {
            binding.layoutGoodCourse.setVisibility(View.VISIBLE);
            binding.rvGoodCourse.setVisibility(View.VISIBLE);
            // The adapter and layout manager are attached only on the first non-empty result;
            // later loads just replace the adapter's data.
            if (goodCourseAdapter == null){
                goodCourseAdapter = new GoodCourseAdapter();
                binding.rvGoodCourse.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvGoodCourse.setAdapter(goodCourseAdapter);
            }
            goodCourseAdapter.setData(data);
        }

    }

    private void showSeniorTeachers(List<TeacherBean> data){
        if (data == null || data.size() == 0){
            binding.layoutSeniorTeacher.setVisibility(View.GONE);
            binding.rvSeniorTeacher.setVisibility(View.GONE);
        }else {
            binding.layoutSeniorTeacher.setVisibility(View.VISIBLE);
            binding.rvSeniorTeacher.setVisibility(View.VISIBLE);
            if (teamAdapter == null){
                teamAdapter = new TrainingDetailTeamAdapter();
                // Teachers are laid out three per row.
                binding.rvSeniorTeacher.setLayoutManager(new GridLayoutManager(activity,3));
                binding.rvSeniorTeacher.setAdapter(teamAdapter);
            }
            teamAdapter.setData(data);
        }

    }

    private void showTrainRecommend(List<HomeTrainBean> data){
        // Only this section ends the refresh animation. The spinner therefore stops when the
        // trainings response or its error arrives, whether or not courses and teachers have
        // returned yet.
        binding.refreshLayout.finishRefresh();
        if (data == null || data.size() == 0){
            binding.layoutTrainRecommend.setVisibility(View.GONE);
            binding.rvTrainRecommend.setVisibility(View.GONE);
        }else {
            binding.layoutTrainRecommend.setVisibility(View.VISIBLE);
            binding.rvTrainRecommend.setVisibility(View.VISIBLE);
            if (trainProgramAdapter == null){
                trainProgramAdapter = new TrainingProgramAdapter();
                binding.rvTrainRecommend.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvTrainRecommend.setAdapter(trainProgramAdapter);
            }
            trainProgramAdapter.setData(data);
        }

    }


    @Override
    protected FragmentTrainingBaseHomeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTrainingBaseHomeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pull-to-refresh reloads all three sections; lazyLoad reaches the same path through
        // autoRefresh.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        binding.trainMore.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The trainings button posts code 1 and the courses button posts code 2, so any
                // subscriber can tell the two apart by that code.
                EventBus.getDefault().post(new TrainingBaseJumpMessage(1));
            }
        });

        binding.teacherMore.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Unlike the other two buttons, this one opens an activity directly, passing the
                // same paramId used for the requests.
                TeachersActivity.start(activity,paramId);
            }
        });

        binding.courseMore.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EventBus.getDefault().post(new TrainingBaseJumpMessage(2));
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        // Arguments are null when the fragment was created without newInstance, and paramId then
        // stays null.
        if (getArguments() != null){
            paramId = getArguments().getString("bundle_key_param_id");
        }

    }


    /**
     * Errors are not reported to the user; the affected section simply disappears, as it does for
     * an empty list.
     */
    @Override
    public void showCourseError(ApiException error) {
        showGoodCourses(null);
    }

    @Override
    public void showCourses(List<CourseItemBean> items) {
        showGoodCourses(items);
    }

    @Override
    protected void lazyLoad() {
        // Shows the refresh header and fires the OnRefreshListener set in initListener, which
        // calls loadData.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * The three requests are issued back to back without waiting. Their responses may arrive in
     * any order, and each one updates only its own section.
     */
    public void loadData() {
        getPresenter().loadTrainings(paramId);
        getPresenter().loadCourses(paramId);
        getPresenter().loadTeachers(paramId);
    }

    @Override
    public void showTeachers(List<TeacherBean> beans) {
        showSeniorTeachers(beans);
    }

    @Override
    public void showHomeError(ApiException error) {
        showTrainRecommend(null);
    }

    @Override
    protected CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void showTeacherError(ApiException error) {
        showSeniorTeachers(null);
    }

    @Override
    public void showHomeTrains(List<HomeTrainBean> items) {
        showTrainRecommend(items);
    }
}
