/*
 * Builds the home screen: each refresh asks the presenter for banners, statistics, an online
 * count, an optional study plan and five recommendation lists. The presenter answers through the
 * HomeView callbacks, and each one forwards to a private bind or show method that fills a single
 * section. Success passes data and failure passes null or zero, so one code path both shows and
 * hides each section. A collapsing app bar drives a search box that moves up, narrows and shrinks,
 * using window positions measured once after the first layout. Item and "more" clicks either start
 * activities directly or post a MainInfoMessage code on the default EventBus.
 */
package com.zalvator.jsnlpt.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.listener.OnItemClickListener;
import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.adapter.GoodCourseAdapter;
import com.zalvator.jsnlpt.adapter.HomeBannerAdapter;
import com.zalvator.jsnlpt.adapter.HomeNewsAdapter;
import com.zalvator.jsnlpt.adapter.HomeResearchResultAdapter;
import com.zalvator.jsnlpt.adapter.HomeStudyPlanCourseAdapter;
import com.zalvator.jsnlpt.adapter.HomeStudyPlanTrainAdapter;
import com.zalvator.jsnlpt.adapter.HomeThemeRecommendAdapter;
import com.zalvator.jsnlpt.adapter.HomeTrainRecommendAdapter;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.bean.HomeBannerBean;
import com.zalvator.jsnlpt.bean.HomeStatisticsBean;
import com.zalvator.jsnlpt.bean.HomeStudyPlanBean;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.MainInfoMessage;
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.category.TrainingBaseActivity;
import com.zalvator.jsnlpt.category.TrainingDetailActivity;
import com.zalvator.jsnlpt.course.CourseDetailActivity;
import com.zalvator.jsnlpt.databinding.FragmentHomeBinding;
import com.zalvator.jsnlpt.home.contract.HomeView;
import com.zalvator.jsnlpt.home.presenter.HomePresenter;
import com.zalvator.jsnlpt.live.LiveDetailActivity;
import com.zalvator.jsnlpt.news.NewsActivity;
import com.zalvator.jsnlpt.news.NewsResultDetailActivity;
import com.zalvator.jsnlpt.news.ResearchResultActivity;
import com.zalvator.jsnlpt.scan.NormalScanActivity;
import com.zalvator.jsnlpt.search.SearchActivity;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.webview.WebViewActivity;
import com.zalvator.jsnlpt.widget.AppBarStateListener;
import com.zalvator.jsnlpt.widget.HomeBannerIndicator;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements HomeView so presenter results land here; the binding and presenter come from the two
 * factory methods below, and getPresenter() is used for every load.
 */
public class HomeFragment extends BaseMvpFragment<FragmentHomeBinding, HomePresenter> implements HomeView {

    private HomeThemeRecommendAdapter themeRecommendAdapter; //主题推荐
    private HomeResearchResultAdapter researchResultAdapter; //科研成果
    /**
     * Window y of the title, read once after layout; it is the highest top margin the search box
     * may reach, and stays 0 until measured.
     */
    private float titleTop;
    /**
     * Screen width minus 30dp; the search box width while the app bar is fully expanded.
     */
    private float contentWidth;
    /**
     * 80% of contentWidth, used as the lower clamp on the search box width while collapsing.
     */
    private float searchMaxWidth;
    /**
     * Search box height when expanded; it shrinks from here toward searchMinHeight.
     */
    private float searchBaseHeight;
    private float searchMinHeight;
    /**
     * Window y of the anchor view; the search box's starting top margin and the point the scroll
     * offset is subtracted from.
     */
    private float anchorTop;
    /**
     * One params object shared by the anchor layout listener and the offset listener; each edit is
     * re-applied with setLayoutParams so the view relayouts.
     */
    private ViewGroup.MarginLayoutParams searchLayoutParams;
    /**
     * Default banner data, kept so bindBanners can fall back to it when a load returns nothing.
     */
    private ArrayList<HomeBannerBean> bannerList;
    private HomeStudyPlanTrainAdapter studyPlanTrainAdapter;
    private HomeStudyPlanCourseAdapter studyPlanCourseAdapter;
    private HomeTrainRecommendAdapter trainRecommendAdapter;//精选培训
    private GoodCourseAdapter goodCourseAdapter;
    private HomeNewsAdapter newsAdapter;//最新资讯

    @Override
    protected FragmentHomeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initViews() {
        // ImmersionBar is given the toolbar as its title bar so the toolbar is adjusted for the
        // status bar area.
        ImmersionBar.with(this).titleBar(binding.toolbar).init();
        //搜索框动画。
        searchLayoutParams = (ViewGroup.MarginLayoutParams) binding.searchLayout.getLayoutParams();
        // If the screen is 1080px wide and dpToPx(30) gives 90, contentWidth is 990 and
        // searchMaxWidth is 792.
        contentWidth = UiHelper.getScreenWidth(activity) - UiHelper.dpToPx(30.0F);
        searchMaxWidth = (float) (contentWidth * 0.8);
        searchBaseHeight = UiHelper.dpToPx(35.0F);
        searchMinHeight = UiHelper.dpToPx(33.0F);
        // Positions are only known after layout, so a global layout listener reads them; it
        // removes itself first so later layouts never overwrite the measured value.
        binding.title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] xy = new int[2];
                // getLocationInWindow fills x at index 0 and y at index 1; only y is kept.
                binding.title.getLocationInWindow(xy);
                titleTop = xy[1];
            }
        });
        // Measures the anchor the same one-shot way, then places the search box at the anchor's y
        // as its initial top margin.
        binding.anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] xy = new int[2];
                binding.anchor.getLocationInWindow(xy);
                anchorTop = xy[1];
                searchLayoutParams.topMargin = (int) anchorTop;
                binding.searchLayout.setLayoutParams(searchLayoutParams);
            }
        });
        // One empty bean gives the banner a page before data arrives. bindBanners shows it again
        // when a load returns no banners.
        bannerList = new ArrayList<>();
        bannerList.add(new HomeBannerBean());
        // The adapter is built on bannerList, and addBannerLifecycleObserver ties the banner's
        // autoplay to this fragment's lifecycle.
        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(activity, bannerList);
        binding.banner.addBannerLifecycleObserver(this)
                .setAdapter(bannerAdapter)
                .setIndicator(new HomeBannerIndicator(activity))
                .start();
        // Type 0 routes by dictionary key to a detail screen given the banner's businessId, type 1
        // opens skipUrl in a web view, and any other type does nothing.
        bannerAdapter.setOnBannerListener(new OnBannerListener<HomeBannerBean>() {
            @Override
            public void OnBannerClick(HomeBannerBean data, int position) {
                int type = data.getType();
                switch (type) {
                    case 0:
                        String dictionaryKey = data.getDictionaryKey();
                        // A null key becomes "" because switching on a null String throws
                        // NullPointerException; "" matches no case, so the click is ignored.
                        if (TextUtils.isEmpty(dictionaryKey)) {
                            dictionaryKey = "";
                        }
                        Intent intent;
                        switch (dictionaryKey) {
                            case "3FVQYC6MYTLY26JJFP33":
                                //培训详情
                                intent = new Intent(activity, TrainingDetailActivity.class);
                                // Each target reads its id under its own extra name (training_id,
                                // base_id or id), so the key here must match what that activity
                                // reads.
                                intent.putExtra("training_id", data.getBusinessId());
                                activity.startActivity(intent);
                                break;
                            case "4BTG3QIWPVOPPKGFXFKO":
                                //培训 基地详情
                                intent = new Intent(activity, TrainingBaseActivity.class);
                                intent.putExtra("base_id", data.getBusinessId());
                                activity.startActivity(intent);
                                break;
                            case "GYN1EKHARNES5I7B2GJV":
                                //最新资讯详情
                                intent = new Intent(activity, NewsResultDetailActivity.class);
                                intent.putExtra("id", data.getBusinessId());
                                // The key passed as message_type opens the id as news.
                                intent.putExtra("message_type", "GYN1EKHARNES5I7B2GJV");
                                activity.startActivity(intent);
                                break;
                            case "NKTFYC1S49R6PER9O94Q":
                                //直播详情
                                LiveDetailActivity.start(activity, data.getBusinessId());
                                break;
                            case "VTVGIQ3K9JVD8K38YQEI":
                                //精选课程详情
                                intent = new Intent(activity, CourseDetailActivity.class);
                                intent.putExtra("id", data.getBusinessId());
                                activity.startActivity(intent);
                                break;
                            case "6QMBXQHEC075QG2Z3DJ8":
                                //成果展示
                                intent = new Intent(activity, NewsResultDetailActivity.class);
                                intent.putExtra("id", data.getBusinessId());
                                // As with news, the dictionary key itself is passed as
                                // message_type, so the same detail activity can tell the two
                                // content kinds apart.
                                intent.putExtra("message_type", "6QMBXQHEC075QG2Z3DJ8");
                                activity.startActivity(intent);
                                break;
                        }
                        break;
                    case 1:
                        //跳转链接
                        WebViewActivity.openUrl(activity, data.getSkipUrl());
                        break;
                }
            }
        });
        // The first load runs as soon as views are set up; later loads come from pull-to-refresh
        // and reload().
        refreshData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The offset listener reshapes the search box on every app bar move, clamping each
        // dimension to its limit.
        binding.appBar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                // AppBarLayout reports 0 when expanded and negative values while collapsing, so
                // abs turns the offset into the distance scrolled.
                float offset = Math.abs(i);
                // The top margin moves 3px per scrolled px and the width and height 2px each.
                // Example with anchorTop 300, titleTop 100, contentWidth 990, searchMaxWidth 792,
                // heights 105/99: at offset 20 the results are x=240, y=950, z=65→99; at offset
                // 100, x=0→100 and y=790→792.
                float x = anchorTop - offset * 3f;
                float y = contentWidth - offset * 2f;
                float z = searchBaseHeight - offset * 2f;
                y = Math.max(y, searchMaxWidth);
                z = Math.max(z, searchMinHeight);
                x = x < titleTop ? titleTop : x;
                y = y < searchMaxWidth ? searchMaxWidth : y;
                z = z < searchMinHeight ? searchMinHeight : z;
                // The int casts truncate the float results before they are applied.
                searchLayoutParams.topMargin = (int) x;
                searchLayoutParams.width = (int) y;
                searchLayoutParams.height = (int) z;
                binding.searchLayout.setLayoutParams(searchLayoutParams);
            }
        });
        // Pull-to-refresh reruns every load; the refresh indicator is finished only in
        // bindBanners.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新数据。
                refreshData();
            }
        });
        // The "more" buttons open nothing themselves; they post a MainInfoMessage code on the
        // default EventBus and leave navigation to its subscriber.
        binding.morePlan.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                //更多学习计划
                EventBus.getDefault().post(new MainInfoMessage(1011));
            }
        });
        binding.searchLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                //点击搜索
                Intent intent = new Intent(activity, SearchActivity.class);
                startActivity(intent);
            }
        });
        binding.moreTrain.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EventBus.getDefault().post(new MainInfoMessage(1012));
            }
        });
        binding.moreNews.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(activity, NewsActivity.class);
                startActivity(intent);
            }
        });
        binding.moreCourse.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EventBus.getDefault().post(new MainInfoMessage(1013));
            }
        });
        // Posts the same code, 1013, as moreCourse.
        binding.moreTheme.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EventBus.getDefault().post(new MainInfoMessage(1013));
            }
        });
        binding.moreResult.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(activity, ResearchResultActivity.class);
                startActivity(intent);
            }
        });
        // Opens the scanner through its static start helper.
        binding.scan.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                NormalScanActivity.start(activity);
            }
        });
    }

    /**
     * Puts the app bar and scroll view back at the top before reloading every section.
     */
    public void reload() {
        resetScroll();
        refreshData();
    }

    @Override
    public void showCount(int t) {
        // The online count is shown as a plain decimal string.
        showOnlinePerson(t);
    }

    @Override
    public void showCountError(ApiException throwable) {
        // A failed count shows 0 instead of keeping the old number.
        showOnlinePerson(0);
    }

    @Override
    public void showBannerError(ApiException throwable) {

    }

    @Override
    public void showStudyPlan(HomeStudyPlanBean t) {
        bindStudyPlan(t);
    }

    @Override
    public void showStudyPlanError(ApiException throwable) {
        // Each error callback passes null to the matching bind method, which hides that section or
        // shows zeros.
        bindStudyPlan(null);
    }

    @Override
    public void showStatistics(HomeStatisticsBean t) {
        bindStatistics(t);
    }

    @Override
    public void showStatisticsError(ApiException throwable) {
        bindStatistics(null);
    }

    @Override
    public void showBanners(List<HomeBannerBean> t) {
        bindBanners(t);
    }

    @Override
    public void showTrains(List<HomeTrainBean> t) {
        showTrainRecommend(t);
    }

    @Override
    public void showTrainsError(ApiException throwable) {
        showTrainRecommend(null);
    }

    @Override
    public void showNews(List<NewsBean> t) {
        bindNews(t);
    }

    @Override
    public void showNewsError(ApiException throwable) {
        bindNews(null);
    }

    @Override
    public void showFeatured(PageBaseBean<CourseItemBean> t) {
        showThemeRecommend(t);
    }

    @Override
    public void showFeaturedError(ApiException throwable) {
        showThemeRecommend(null);
    }

    @Override
    public void showCourses(List<CourseItemBean> t) {
        showGoodCourses(t);
    }

    @Override
    public void showCoursesError(ApiException throwable) {
        showGoodCourses(null);
    }

    @Override
    public void showResearch(List<ResearchResultBean> t) {
        showResearchResults(t);
    }

    @Override
    public void showResearchError(ApiException throwable) {
        showResearchResults(null);
    }

    private void showOnlinePerson(int t) {
        binding.onlinePerson.setText(String.valueOf(t));
    }

    //隐藏学习计划
    private void hideStudyPlan() {
        // All four study plan views are hidden together; bindStudyPlan shows the same four
        // together.
        binding.layoutStudyPlan.setVisibility(View.GONE);
        binding.todayStudyNum.setVisibility(View.GONE);
        binding.rvStudyPlanTrain.setVisibility(View.GONE);
        binding.rvStudyPlanCourse.setVisibility(View.GONE);
    }

    //刷新数据。
    private void refreshData() {
        // The study plan is hidden before reloading so a stale plan does not stay on screen. It
        // reappears only when bindStudyPlan gets a non-empty training list.
        hideStudyPlan();
        // All requests are issued back to back, and each callback updates only its own section, so
        // the order in which results arrive does not affect the bindings.
        getPresenter().loadBanners(AppGlobals.getUserId());
        getPresenter().loadStatistics();
        getPresenter().loadCount();
        // The study plan is requested only for a logged-in user; otherwise its section stays
        // hidden.
        if (AppGlobals.isLoggedIn()) {
            getPresenter().loadStudyPlan(AppGlobals.getUserId());
        }
        getPresenter().loadTrains(AppGlobals.getUserId());
        getPresenter().loadNews(AppGlobals.getUserId());
        getPresenter().loadCourses(AppGlobals.getUserId());
        getPresenter().loadFeatured(AppGlobals.getUserId());
        getPresenter().loadResearch(AppGlobals.getUserId());
    }

    /**
     * 恢复"至顶初始"的位置。
     */
    private void resetScroll() {
        // The behavior comes from the app bar's CoordinatorLayout params; the instanceof check
        // skips a null or different behavior, and offset 0 is the fully expanded position.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
        }
        // Scrolls the content back to its top after the app bar is reset.
        binding.scrollView.scrollTo(0, 0);
    }

    //显示banner
    private void bindBanners(List<HomeBannerBean> t) {
        // finishRefresh runs first, so the refresh indicator stops whether or not banners came
        // back.
        binding.refreshLayout.finishRefresh();
        if (t == null || t.size() == 0) {
            //默认数据
            binding.banner.setDatas(bannerList);
            return;
        }
        // A non-empty result replaces the banner pages with the server list.
        binding.banner.setDatas(t);
    }

    /**
     * Each counter falls back to "0" when its value is null or empty, and a null bean, as sent on
     * error, shows five zeros; non-empty values are shown as given.
     */
    private void bindStatistics(HomeStatisticsBean t) {
        String user, training, base, trainingUser, beTrainingUser;
        if (t != null) {
            user = TextUtils.isEmpty(t.getTotalUser()) ? "0" : t.getTotalUser();
            training = TextUtils.isEmpty(t.getTotalTraining()) ? "0" : t.getTotalTraining();
            base = TextUtils.isEmpty(t.getTotalBase()) ? "0" : t.getTotalBase();
            trainingUser = TextUtils.isEmpty(t.getTotalTrainingUser()) ? "0" : t.getTotalTrainingUser();
            beTrainingUser = TextUtils.isEmpty(t.getBeTrainingUser()) ? "0" : t.getBeTrainingUser();
        } else {
            user = "0";
            training = "0";
            base = "0";
            trainingUser = "0";
            beTrainingUser = "0";
        }
        binding.registerPersonTotal.setText(user);
        binding.trainItemsTotal.setText(training);
        binding.trainingItems.setText(base);
        binding.trainPersonTimes.setText(trainingUser);
        binding.beingTrainedPerson.setText(beTrainingUser);
    }

    //学习计划
    private void bindStudyPlan(HomeStudyPlanBean t) {
        // The plan shows only when the training list is non-empty; an empty or null schedule list
        // alone does not hide it.
        if (t == null || t.getMyTrainingList() == null || t.getMyTrainingList().isEmpty()) {
            hideStudyPlan();
            return;
        }
        binding.layoutStudyPlan.setVisibility(View.VISIBLE);
        binding.todayStudyNum.setVisibility(View.VISIBLE);
        binding.rvStudyPlanTrain.setVisibility(View.VISIBLE);
        binding.rvStudyPlanCourse.setVisibility(View.VISIBLE);
        // The header uses the full training count, not the capped list, so five trainings read as
        // five while only two rows appear.
        binding.todayStudyNum.setText(getString(R.string.today_study_num, t.getMyTrainingList().size()));
        List<HomeStudyPlanBean.TrainList> planTrainList = t.getMyTrainingList();
        List<HomeStudyPlanBean.TrainCourse> planCourseList = t.getMyScheduleList();
        // The adapter and layout manager are created once; later calls only replace data.
        if (studyPlanTrainAdapter == null) {
            studyPlanTrainAdapter = new HomeStudyPlanTrainAdapter();
            binding.rvStudyPlanTrain.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvStudyPlanTrain.setAdapter(studyPlanTrainAdapter);
            studyPlanTrainAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The clicked item is read from the adapter's current data at click time, so
                    // it follows later setData calls.
                    HomeStudyPlanBean.TrainList data = studyPlanTrainAdapter.getData().get(position);
                    // The selected id is stored in SpUtils under "learn_program_id" before code
                    // 1014 is posted; the message itself carries only the code.
                    SpUtils.getInstance().put("learn_program_id", data.getId());
                    EventBus.getDefault().post(new MainInfoMessage(1014));
                }
            }, true);
        }
        //学习计划和课程各最多显示2条
        List<HomeStudyPlanBean.TrainList> trainList = planTrainList.size() > 2 ? planTrainList.subList(0, 2) : planTrainList;
        // subList returns a view backed by planTrainList, not a copy.
        studyPlanTrainAdapter.setData(trainList);
        if (studyPlanCourseAdapter == null) {
            studyPlanCourseAdapter = new HomeStudyPlanCourseAdapter();
            binding.rvStudyPlanCourse.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvStudyPlanCourse.setAdapter(studyPlanCourseAdapter);
        }
        // A null schedule becomes an empty list, so course rows clear while trainings still show;
        // otherwise it is capped at two like the trainings.
        List<HomeStudyPlanBean.TrainCourse> courseList = planCourseList == null ? new ArrayList<HomeStudyPlanBean.TrainCourse>() : planCourseList.size() > 2 ? planCourseList.subList(0, 2) : planCourseList;
        studyPlanCourseAdapter.setData(courseList);
    }

    //精选培训
    private void showTrainRecommend(List<HomeTrainBean> t) {
        // Null or an empty list hides both the header and the list; the same rule holds for the
        // news, course, theme and research sections below.
        if (t == null || t.size() == 0) {
            binding.layoutTrainRecommend.setVisibility(View.GONE);
            binding.rvTrainRecommend.setVisibility(View.GONE);
            return;
        }
        binding.layoutTrainRecommend.setVisibility(View.VISIBLE);
        binding.rvTrainRecommend.setVisibility(View.VISIBLE);
        if (trainRecommendAdapter == null) {
            trainRecommendAdapter = new HomeTrainRecommendAdapter();
            // Recommended trainings are laid out in a two-column grid.
            binding.rvTrainRecommend.setLayoutManager(new GridLayoutManager(activity, 2));
            binding.rvTrainRecommend.setAdapter(trainRecommendAdapter);
        }
        trainRecommendAdapter.setData(t);
    }

    //精选课程
    private void showGoodCourses(List<CourseItemBean> t) {
        if (t == null || t.size() == 0) {
            binding.layoutGoodCourse.setVisibility(View.GONE);
            binding.rvGoodCourse.setVisibility(View.GONE);
            return;
        }
        binding.layoutGoodCourse.setVisibility(View.VISIBLE);
        binding.rvGoodCourse.setVisibility(View.VISIBLE);
        if (goodCourseAdapter == null) {
            // The adapter is created lazily on the first non-empty result and reused afterwards.
            goodCourseAdapter = new GoodCourseAdapter();
            binding.rvGoodCourse.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvGoodCourse.setAdapter(goodCourseAdapter);
        }
        goodCourseAdapter.setData(t);
    }

    //最新资讯
    private void bindNews(List<NewsBean> t) {
        if (t == null || t.size() == 0) {
            binding.layoutNews.setVisibility(View.GONE);
            binding.rvNews.setVisibility(View.GONE);
            return;
        }
        binding.layoutNews.setVisibility(View.VISIBLE);
        binding.rvNews.setVisibility(View.VISIBLE);
        if (newsAdapter == null) {
            // News uses a vertical linear list, created on first data and then only refilled.
            newsAdapter = new HomeNewsAdapter();
            binding.rvNews.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvNews.setAdapter(newsAdapter);
        }
        newsAdapter.setData(t);
    }

    //按主题课程推荐
    private void showThemeRecommend(PageBaseBean<CourseItemBean> t) {
        // The theme section needs a non-null, non-empty records list; a page bean with no records
        // counts as empty.
        if (t == null || t.getRecords() == null || t.getRecords().size() == 0) {
            binding.layoutThemeRecommend.setVisibility(View.GONE);
            binding.rvThemeRecommend.setVisibility(View.GONE);
            return;
        }
        String title = t.getShowTitle();
        String label = t.getAliasName();
        // A non-empty alias is appended after a hyphen, so showTitle "A" with alias "B" reads
        // "A-B"; an empty alias leaves the title as is.
        if (!TextUtils.isEmpty(label)) {
            title += TextUtils.concat("-", label).toString();
        }
        binding.themeRecommendTitle.setText(title);
        binding.layoutThemeRecommend.setVisibility(View.VISIBLE);
        binding.rvThemeRecommend.setVisibility(View.VISIBLE);
        if (themeRecommendAdapter == null) {
            themeRecommendAdapter = new HomeThemeRecommendAdapter();
            binding.rvThemeRecommend.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvThemeRecommend.setAdapter(themeRecommendAdapter);
        }
        // Only the page's records go to the adapter; the other page fields are used only for the
        // title.
        themeRecommendAdapter.setData(t.getRecords());
    }

    //科研成果
    private void showResearchResults(List<ResearchResultBean> t) {
        if (t == null || t.size() == 0) {
            binding.layoutResearchResult.setVisibility(View.GONE);
            binding.rvResearchResult.setVisibility(View.GONE);
            return;
        }
        binding.layoutResearchResult.setVisibility(View.VISIBLE);
        binding.rvResearchResult.setVisibility(View.VISIBLE);
        if (researchResultAdapter == null) {
            // The research adapter is created on first data, and later results only replace its
            // list.
            researchResultAdapter = new HomeResearchResultAdapter();
            binding.rvResearchResult.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvResearchResult.setAdapter(researchResultAdapter);
        }
        researchResultAdapter.setData(t);
    }


}
