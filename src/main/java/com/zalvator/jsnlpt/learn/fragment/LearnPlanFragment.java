/*
 * Shows a learning plan for one training program: a list of the user's schedules and a two-column
 * grid of recommended courses, with a drop-down to choose the program. The presenter delivers
 * program choices through showFilters, which adds an all-programs entry with an empty id at the
 * front. selectedIndex points into that list, and loadSelectedCourses turns it into the id passed
 * to loadLearnPlan. Every reload goes through the refresh layout's autoRefresh, and the presenter
 * answers through showLearnPlan or showLearnPlanError. A program id stored in SpUtils under
 * learn_program_id preselects a program when the page first loads and on each LearnJumpMessage,
 * and a LoginSuccessMessage resets the selection and fetches everything again.
 */
package com.zalvator.jsnlpt.learn.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.listener.OnItemClickListener;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.adapter.FilterAdapter;
import com.zalvator.jsnlpt.adapter.LearnPlanCourseAdapter;
import com.zalvator.jsnlpt.adapter.TrainingCourseRecommendAdapter;
import com.zalvator.jsnlpt.bean.FilterBean;
import com.zalvator.jsnlpt.bean.LearnJumpMessage;
import com.zalvator.jsnlpt.bean.LearnPlanBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.TrainingScheduleBean;
import com.zalvator.jsnlpt.callback.NoDataCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.course.CourseDetailActivity;
import com.zalvator.jsnlpt.databinding.FragmentLearnPlanBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.learn.contract.LearnPlanView;
import com.zalvator.jsnlpt.learn.request.LearnPlanPresenter;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.widget.DropDownPopup;
import com.zalvator.network.exception.ApiException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class LearnPlanFragment extends BaseLazyMvpFragment<FragmentLearnPlanBinding, LearnPlanPresenter> implements LearnPlanView {
    // 课程适配器
    private LearnPlanCourseAdapter programAdapter;
    // 推荐课程适配器
    private TrainingCourseRecommendAdapter recommendAdapter;
    // 筛选项弹窗筛选项适配器
    private FilterAdapter filterAdapter;
    // 筛选项弹窗
    private DropDownPopup filterPopup;
    // 筛选选项
    private List<FilterBean> filters;
    // 是否正在加载数据
    private boolean requesting;
    // 选中项坐标
    private int selectedIndex;
    // 项目id
    private String programId;

    public static LearnPlanFragment newInstance() {
        LearnPlanFragment fragment = new LearnPlanFragment();
        return fragment;
    }

    /**
     * 读取保存的项目id：为空时选中全部培训项目，
     * 不为空时选中对应的筛选项并刷新
     */
    private void applySavedProgram() {
        // Reading the key and then blanking it means a stored id is used only once; a later lazy
        // load or jump message without a new value falls back to all programs.
        programId = SpUtils.getInstance().getString("learn_program_id", "");
        SpUtils.getInstance().putString("learn_program_id", "");
        // With no id, index 0 is the all-programs entry; loadFilters does nothing if the list is
        // already loaded or being requested.
        if (TextUtils.isEmpty(programId)) {
            selectedIndex = 0;
            if (filterAdapter != null) {
                filterAdapter.setSelectedPosition(selectedIndex);
                mViewBinding.tvTrain.setText(filterAdapter.getData().get(selectedIndex).getName());
            } else {
                mViewBinding.tvTrain.setText("全部培训项目");
            }
            mViewBinding.refreshLayout.autoRefresh();
            loadFilters();
        } else if (filters != null) {
            for (int i = 0; i < filters.size(); i++) {
                FilterBean stateBean = filters.get(i);
                if (!programId.equals(stateBean.getId())) {
                    continue;
                }
                selectedIndex = i;
                if (filterAdapter != null) {
                    filterAdapter.setSelectedPosition(selectedIndex);
                }
                mViewBinding.tvTrain.setText(stateBean.getName());
            }
            mViewBinding.refreshLayout.autoRefresh();
        } else {
            // The filters are not loaded yet, so the id stays in the field and showFilters applies
            // it when the list arrives.
            loadFilters();
        }
    }

    private void initProgramList() {
        programAdapter = new LearnPlanCourseAdapter();
        mViewBinding.rvTrain.setLayoutManager(new LinearLayoutManager(activity));
        mViewBinding.rvTrain.setAdapter(programAdapter);
    }

    /**
     * 刷新界面
     */
    private void loadSelectedCourses() {
        // A local variable, separate from the field; it stays empty until filters exist, so before
        // loading, or for index 0, the presenter gets an empty id. Example: filters [all "", A
        // "p1"] with selectedIndex 1 sends "p1".
        String programId = "";
        if (filters != null) {
            FilterBean stateBean = filters.get(selectedIndex);
            if (stateBean != null) {
                programId = stateBean.getId();
            }
        }
        getPresenter().loadLearnPlan(programId);
    }

    /**
     * 加载筛选项数据
     */
    private void loadFilters() {
        // Together these guards allow only one filter request in flight and no request once a list
        // is held.
        if (requesting) {
            return;
        }
        if (filters != null) {
            return;
        }
        requesting = true;
        getPresenter().loadFilters();
    }

    @Override
    public void showFiltersError(ApiException e) {
        // Clearing the flag lets the next loadFilters call, such as a popup tap, try again.
        requesting = false;
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Both a pull-to-refresh and every autoRefresh call in this class reload the plan through
        // this listener.
        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadSelectedCourses();
            }
        });

        // Image loading is paused while a list scrolls and resumed when it comes to rest; the
        // recommended grid below uses the same rule.
        mViewBinding.rvTrain.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

        mViewBinding.rvDemandCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

        // If no filter list is held yet, a tap only starts a filter request and no popup opens.
        mViewBinding.state.setOnClickListener(v -> showFilterPopup(mViewBinding.state));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jump(LearnJumpMessage jumpMessage) {
        applySavedProgram();
    }

    /**
     * 填充筛选项数据
     */
    @Override
    public void showFilters(List<FilterBean> mlist) {
        // The size is checked before the all-programs entry is added, so a single program hides
        // the selector. Two programs leave it visible with three entries.
        if (mlist != null && mlist.size() > 1) {
            mViewBinding.state.setVisibility(View.VISIBLE);
            // The list object passed in is kept and changed in place, so index 0 in the stored
            // list is always the all-programs entry.
            filters = mlist;
            mlist.add(0, new FilterBean("全部培训项目", ""));
            requesting = false;
            // With no pending id, the selection is left as it is and no refresh starts here.
            if (TextUtils.isEmpty(programId)) {
                return;
            }
            for (int i = 0; i < filters.size(); i++) {
                FilterBean stateBean = filters.get(i);
                if (!programId.equals(stateBean.getId())) {
                    continue;
                }
                selectedIndex = i;
                mViewBinding.tvTrain.setText(stateBean.getName());
            }
            // The refresh runs even if no entry matched; the pending id is then cleared so it is
            // not applied again.
            mViewBinding.refreshLayout.autoRefresh();
            programId = "";
        } else {
            // With zero or one program, filters stays null, so loadSelectedCourses sends an empty
            // id and a later loadFilters call asks again.
            mViewBinding.state.setVisibility(View.GONE);
            requesting = false;
            if (!TextUtils.isEmpty(programId)) {
                mViewBinding.refreshLayout.autoRefresh();
                programId = "";
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage loginSuccessMessage) {
        // Resets to the all-programs entry only when another one was chosen. Dropping the popup
        // makes the next tap build a new popup and adapter from the new list.
        if (selectedIndex != 0) {
            selectedIndex = 0;
            mViewBinding.tvTrain.setText(filters.get(selectedIndex).getName());
            if (filterPopup != null) {
                filterPopup = null;
            }
        }
        // Clearing both values gets past the two guards in loadFilters, so a new request always
        // goes out.
        requesting = false;
        filters = null;
        loadFilters();
        mViewBinding.refreshLayout.autoRefresh();
    }

    @Override
    protected void lazyLoad() {
        // The first visible load also goes through the stored-id logic.
        applySavedProgram();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        // The load-state wrapper covers the content area, and its retry action reloads through the
        // refresh layout.
        setupLoadSir(mViewBinding.content, view -> mViewBinding.refreshLayout.autoRefresh(), new SuccessCallback(), new NoDataCallback());
        initProgramList();
        EventBus.getDefault().register(this);
    }


    /**
     * 展示筛选项弹窗
     */
    private void showFilterPopup(View v) {
        if (filters == null) {
            loadFilters();
            return;
        }
        // The popup and its adapter are built once and reused; the click handler refers to both.
        if (filterPopup == null) {
            filterAdapter = new FilterAdapter(selectedIndex, filters);
            // The list counts the all-programs entry, so six programs plus it makes seven and a
            // fixed 280dp height; shorter lists wrap their content.
            int height = filters.size() >= 7 ? UiHelper.dpToPx(280.0F) : LinearLayout.LayoutParams.WRAP_CONTENT;

            filterPopup = new DropDownPopup(UiHelper.dpToPx(155.0F), height, filterAdapter);
            filterAdapter.setBaseOnItemClickListener(t -> {
                // Tapping the entry already selected only closes the popup.
                if (t != selectedIndex) {
                    selectedIndex = t;
                    filterAdapter.setSelectedPosition(selectedIndex);
                    mViewBinding.tvTrain.setText(filterAdapter.getData().get(selectedIndex).getName());
                    mViewBinding.refreshLayout.autoRefresh();
                }
                filterPopup.dismissPopup();
            });
        }
        filterPopup.showPopup(v, filters, mViewBinding.ivTrain);
    }

    @Override
    protected LearnPlanPresenter createPresenter() {
        return new LearnPlanPresenter();
    }

    @Override
    protected FragmentLearnPlanBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLearnPlanBinding.inflate(inflater, container, false);
    }


    @Override
    public void showLearnPlan(LearnPlanBean data) {
        // The refresh indicator is stopped before any branch, so each response ends it.
        mViewBinding.refreshLayout.finishRefresh();
        if (data != null) {
            //学习计划
            List<LearnPlanBean.ProgramBean> myProgramResList = data.getMyScheduleResList();
            // Records whether the plan list was empty, so the recommendation branch can pick the
            // page state.
            boolean isProgramNull = false;
            if (myProgramResList != null && myProgramResList.size() > 0) {
                isProgramNull = false;
                programAdapter.setData(myProgramResList);
            } else {
                isProgramNull = true;
                programAdapter.setData(new ArrayList<LearnPlanBean.ProgramBean>());//清除数据
            }
            //推荐课程
            List<TrainingScheduleBean.CourseBean> mtrainingCourseListResList = data.getMyTrainingCourseListResList();
            if (mtrainingCourseListResList != null && mtrainingCourseListResList.size() > 0) {
                // The adapter and its click handler are created once. A click reads the course at
                // that position from the adapter's current data and opens its detail page with
                // four extras.
                if (recommendAdapter == null) {
                    recommendAdapter = new TrainingCourseRecommendAdapter();
                    recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            TrainingScheduleBean.CourseBean mCourse = recommendAdapter.getData().get(position);
                            Intent intent = new Intent(activity, CourseDetailActivity.class);
                            intent.putExtra("course_name", mCourse.getCourseName());
                            intent.putExtra("id", mCourse.getCourseId());
                            intent.putExtra("program_node", mCourse.getTrainingScheduleId());
                            intent.putExtra("training_id", mCourse.getTrainingProgramsId());
                            activity.startActivity(intent);
                        }
                    }, true);
                }
                // The layout manager and adapter are set again on every non-empty response.
                mViewBinding.rvDemandCourse.setLayoutManager(new GridLayoutManager(activity, 2));
                mViewBinding.rvDemandCourse.setAdapter(recommendAdapter);
                mViewBinding.tvDemandCourse.setVisibility(View.VISIBLE);
                mViewBinding.rvDemandCourse.setVisibility(View.VISIBLE);
                recommendAdapter.setData(mtrainingCourseListResList);
                showSuccessDelayed();
            } else {
                // The no-data page appears only when both the plan list and the recommendations
                // are empty.
                if (isProgramNull) {
                    showCallbackType(NoDataCallback.class);
                } else {
                    showSuccessDelayed();
                }
                mViewBinding.rvDemandCourse.setVisibility(View.GONE);
                mViewBinding.tvDemandCourse.setVisibility(View.GONE);
            }

        } else {
            // A null response is treated the same as a fully empty one.
            programAdapter.setData(new ArrayList<LearnPlanBean.ProgramBean>());//清除数据
            showCallbackType(NoDataCallback.class);
            mViewBinding.rvDemandCourse.setVisibility(View.GONE);
            mViewBinding.tvDemandCourse.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLearnPlanError(ApiException e) {
        // The refresh is marked as failed, and the success layout is shown with the error message
        // while both lists are cleared.
        mViewBinding.refreshLayout.finishRefresh(false);
        showCallbackWithMessage(SuccessCallback.class, e.message);
        programAdapter.setData(new ArrayList<LearnPlanBean.ProgramBean>());//清除数据
        mViewBinding.rvDemandCourse.setVisibility(View.GONE);
        mViewBinding.tvDemandCourse.setVisibility(View.GONE);
    }
}
