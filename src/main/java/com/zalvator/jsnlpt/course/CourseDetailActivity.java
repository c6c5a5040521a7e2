package com.zalvator.jsnlpt.course;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.CommonIntroduceMessage;
import com.zalvator.jsnlpt.bean.CourseDetailBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.TeacherBean;
import com.zalvator.jsnlpt.bean.TeacherListMessage;
import com.zalvator.jsnlpt.course.contract.DetailView;
import com.zalvator.jsnlpt.course.presenter.DetailPresenter;
import com.zalvator.jsnlpt.databinding.ActivityCourseDetailBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.util.RequestParamUtils;
import com.zalvator.jsnlpt.util.StringFormat;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.zalvator.jsnlpt.widget.AppBarStateListener;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailActivity extends BaseMvpActivity<ActivityCourseDetailBinding, DetailPresenter> implements DetailView {
    private CourseDetailPageAdapter pageAdapter;
    /**
     * All four come from getStringExtra, so each is null if the caller omitted it. initPresenter
     * hands them to the page adapter, so initView must have read them first.
     */
    private String courseId, trainingId, programNode, courseName;

    @Override
    protected void initView() {
        super.initView();
        courseId = getIntent().getStringExtra("id");
        courseName = getIntent().getStringExtra("course_name");
        trainingId = getIntent().getStringExtra("training_id");
        programNode = getIntent().getStringExtra("program_node");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.back.setOnClickListener(v -> finish());
        binding.appBar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // AppBarLayout reports the offset as zero or negative while collapsing, so its
                // absolute value is compared with UiHelper.dpToPx(200). At or past that point the
                // toolbar gets dark status-bar icons, a visible title, the fixed menu icon and the
                // color_fafafa background. Below it, the toolbar gets light icons, a hidden title,
                // the back icon and white.
                if (Math.abs(verticalOffset) >= UiHelper.dpToPx(200.0F)) {
                    ImmersionBar.with(CourseDetailActivity.this)
                            .statusBarDarkFont(true)
                            .init();
                    binding.toolbarTitle.setVisibility(View.VISIBLE);
                    binding.back.setImageResource(R.drawable.icon_course_menufix);
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(CourseDetailActivity.this, R.color.color_fafafa));
                } else {
                    ImmersionBar.with(CourseDetailActivity.this).statusBarDarkFont(false).init();
                    binding.toolbarTitle.setVisibility(View.GONE);
                    binding.back.setImageResource(R.drawable.icon_course_menuback);
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(CourseDetailActivity.this, R.color.white));
                }
            }
        });
    }

    /**
     * Delivered on the main thread when a LoginSuccessMessage is posted. It repeats both the study
     * report and the detail request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage message) {
        loadCourseDetail();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Marks the toolbar as the ImmersionBar title bar and starts with dark status-bar icons.
        // The offset listener overrides this once it reports a state.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();
        // Pairs with the unregister in onDestroy; without this registration, loginOk would never
        // be called.
        EventBus.getDefault().register(this);
        pageAdapter = new CourseDetailPageAdapter(this, courseId, trainingId, programNode);
        binding.viewpager.setAdapter(pageAdapter);
        // The mediator takes each tab's text from the adapter's title list by position. The true
        // argument lets it refresh tabs when the adapter changes.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, true,
                (tab, position) -> tab.setText(pageAdapter.getTitles().get(position))).attach();
        //关闭 viewpager2 内部 RecyclerView 的越界滚动效果
        View child = binding.viewpager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // Runs after the mediator is attached and rebuilds every tab with a custom view, replacing
        // the plain tabs the mediator created.
        setupTabs(pageAdapter.getTitles());

        // Index 2 is the catalogue page in the adapter's order, so reordering the titles must
        // update this. post defers the jump until the current setup has finished, and false skips
        // the scroll animation.
        binding.viewpager.post(() -> binding.viewpager.setCurrentItem(2, false));//目录
        loadCourseDetail();

        if(!TextUtils.isEmpty(courseName)){
            binding.toolbarTitle.setText(courseName);
            binding.name.setText(courseName);
        }
    }

    private void loadCourseDetail() {
        // The study report is requested before the detail, with parameters from
        // RequestParamUtils.buildParams(true).
        getPresenter().reportStudy(RequestParamUtils.buildParams(true), courseId);
        getPresenter().loadCourseDetail(courseId);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps loginOk from being delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private View createTabView(String tabName) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_course_tab_hot, null);
        TextView tvName = view.findViewById(R.id.tv_title);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        tvName.setText(tabName);
        return view;
    }

    @Override
    protected ActivityCourseDetailBinding createBinding() {
        return ActivityCourseDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    private void setupTabs(ArrayList<String> tabs) {
        // A limit equal to the tab count (four here) keeps every page created and retained, not
        // only the neighbours of the current one.
        binding.viewpager.setOffscreenPageLimit(tabs.size());
        // Clears the mediator's tabs so each position gets exactly one tab with a custom view.
        // getTabAt can return null, hence the guard.
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < tabs.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabs.get(i)));
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(tabs.get(i)));
            }
        }
    }

    @Override
    public void showDetailText() {
        // Runs after the add request from the button succeeds. Hiding the button and removing its
        // listener prevents a second add.
        lib.toast.core.ToastUtil.show(R.string.task_finish);
        binding.add.setVisibility(View.GONE);
        binding.add.setOnClickListener(null);
    }

    @Override
    public void showDetailTextError(ApiException exception) {
        lib.toast.core.ToastUtil.show(exception.message);
    }

    @Override
    public void showCourseDetail(CourseDetailBean courseDetail) {
        // The name from the detail is used only when the intent supplied none; otherwise
        // initPresenter has already set both fields.
        if(TextUtils.isEmpty(courseName)){
            binding.toolbarTitle.setText(courseDetail.getCourseName());
            binding.name.setText(courseDetail.getCourseName());
        }

        //简介
        String content = courseDetail.getCoursePresentation();
        if (!TextUtils.isEmpty(content)) {
            // Posted sticky so a subscriber that registers later still receives it. An empty
            // introduction posts nothing, which leaves any earlier sticky message of this type in
            // place.
            EventBus.getDefault().postSticky(new CommonIntroduceMessage(content, courseId));
        }

        //封面
        String avatar = UrlBuilder.resolveUrl(courseDetail.getCourseCoverUrl());
        // An empty resolved URL skips the load. Otherwise default_banner is shown while loading
        // and on error.
        if (!TextUtils.isEmpty(avatar)) {
            ImageRequest imageRequest = ImageLoaderManager.getInstance().load(avatar);
            imageRequest.error(R.drawable.default_banner);
            imageRequest.placeholder(R.drawable.default_banner);
            imageRequest.into(binding.picture);
        }


        // Maps each team entry to a TeacherBean: photo to avatar, name to name, role to
        // professional title. The first entry's name also fills the header. With no teachers, the
        // header is formatted with an empty name.
        List<TeacherBean> teacherBeans = new ArrayList<>();
        String teacherName = "";
        List<CourseDetailBean.CourseTeacherTeamListBean> teachers = courseDetail.getCourseTeacherTeamList();
        if (teachers != null && teachers.size() > 0) {
            for (int i = 0; i < teachers.size(); i++) {
                CourseDetailBean.CourseTeacherTeamListBean teacherTeamListBean = teachers.get(i);
                if (i == 0) {
                    //第一位老师
                    teacherName = teacherTeamListBean.getTeacherName();
                }
                TeacherBean teacherBean = new TeacherBean();
                teacherBean.setAvatar(teacherTeamListBean.getTeacherPhoto());
                teacherBean.setName(teacherTeamListBean.getTeacherName());
                teacherBean.setProfessionalTitle(teacherTeamListBean.getTeacherRole());
                teacherBeans.add(teacherBean);
            }
        }
        binding.teacher.setText(getString(R.string.course_detail_teacher, teacherName));

        String copyRight = "";
        if (courseDetail.getCopyrightOrganizations() != null && courseDetail.getCopyrightOrganizations().size() > 0) {
            copyRight = courseDetail.getCopyrightOrganizations().get(0);
        }
        binding.copyRight.setText(getString(R.string.course_detail_copyRight, copyRight));

        binding.evaluateNum.setText(getString(R.string.course_detail_evaluate, courseDetail.getCommentCount()));
        //评分
        UiHelper.setRatingImages(binding.starOne, binding.starTwo, binding.starThree,
                binding.starFour, binding.starFive,
                R.drawable.icon_star_empty, R.drawable.icon_star_full, R.drawable.icon_star_half, courseDetail.getScore());

        //学习人数
        String browseCount = courseDetail.getBrowseCount();
        if (TextUtils.isEmpty(browseCount)) {
            browseCount = "0";
        }
        binding.person.setText(browseCount);

        //价格
        int price = courseDetail.getDiscountsPrice();
        // Starts with the free label, and a price of 0 keeps it. Any other value is formatted by
        // StringFormat.formatMoney; if formatting throws, the free label stays.
        String str = getString(R.string.free);
        if (price != 0) {
            try {
                str = StringFormat.formatMoney((long) price);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.price.setText(str);


        // Only the value 1 hides the add button. Any other value shows it and wires the click to
        // loadDetailText.
        if (1 == courseDetail.getIsAddMycourse()) {
            binding.add.setVisibility(View.GONE);
        } else {
            binding.add.setVisibility(View.VISIBLE);
            binding.add.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View v) {
                    getPresenter().loadDetailText(courseId);
                }
            });
        }
        // Posted sticky even when the list is empty, unlike the introduction, so a later
        // subscriber still receives a list for this course.
        EventBus.getDefault().postSticky(new TeacherListMessage(teacherBeans, courseId));
    }

    @Override
    public void showCourseDetailError(ApiException exception) {
        lib.toast.core.ToastUtil.show(exception.message);
    }

}
