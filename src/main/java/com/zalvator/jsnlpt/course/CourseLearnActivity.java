/*
 * Runs a course study screen: a RecyclerView of chapters with expandable resource rows next to a
 * GSYVideoPlayer, and it reports video viewing progress through VideoPresenter. Opening starts two
 * requests, for course detail and for chapters, and their results arrive in showCourseDetail and
 * showChapters. Choosing a video closes any open report, asks for learn info and turns the
 * returned total time into a start point, which passes through reportVideo into reportAndPlay.
 * reportAndPlay starts a VideoReportTimer and the player. Player callbacks and lifecycle flags
 * share videoReporter and currentResource, and they open or close reports on resume, seek, pause,
 * stop and completion.
 */
package com.zalvator.jsnlpt.course;

import android.os.Handler;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.ChapterClickMessage;
import com.zalvator.jsnlpt.bean.CourseChapterBean;
import com.zalvator.jsnlpt.bean.CourseDetailBean;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.ResourseClickMessage;
import com.zalvator.jsnlpt.bean.VideoReportBean;
import com.zalvator.jsnlpt.course.adapter.ChapterViewBinder;
import com.zalvator.jsnlpt.course.adapter.ResourceViewBinder;
import com.zalvator.jsnlpt.course.contract.VideoView;
import com.zalvator.jsnlpt.course.presenter.VideoPresenter;
import com.zalvator.jsnlpt.callback.ErrorCallback;
import com.zalvator.jsnlpt.callback.LoadingCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.databinding.ActivityCourseLearnBinding;
import com.zalvator.jsnlpt.util.DownloadPaths;
import com.zalvator.jsnlpt.util.ResourceIconMapper;
import com.zalvator.jsnlpt.util.StringFormat;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.zalvator.jsnlpt.webview.WebViewActivity;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程学习页面
 */
public class CourseLearnActivity extends BaseMvpActivity<ActivityCourseLearnBinding, VideoPresenter> implements VideoView {

    /**
     * Course learn id read from the "id" extra; every load request and VideoReportBean carries it.
     */
    private String learnId;
    private String trainingId;
    private String programNode;
    /**
     * Resource id from the intent; showChapters selects and starts playing the resource with this
     * id each time the chapters load.
     */
    private String resourceId;
    private MultiTypeAdapter adapter;
    /**
     * Flat adapter list holding chapters and, after each open chapter, its resources; the
     * positions passed to the binders' click callbacks index into this list.
     */
    private List<Object> items;
    private ChapterViewBinder chapterBinder;
    private ResourceViewBinder resourceBinder;
    private OrientationUtils orientationUtils;
    /**
     * Set in onResume and cleared by the player's first resume callback after it, so reopening the
     * page sends one start report.
     */
    private boolean needSeekOnResume;
    /**
     * Chapter ids from the intent whose chapters start expanded in showChapters.
     */
    private ArrayList<String> openChapterIds;
    /**
     * Resource now shown or played; it supplies the resource id for start reports and the row
     * whose selection gets cleared when another is picked.
     */
    private CourseChapterBean.ResourceBean currentResource;

    /**
     * Timer for the open progress report, or null when no report is open; startVideoReport
     * replaces it and finishVideoReport releases it.
     */
    private VideoReportTimer videoReporter;
    /**
     * 页面暂停后，视频暂停时结束上报
     */
    private boolean needReportOnPause;

    /**
     * Resource whose id equals its getLatestResourceId, shown in the "last" text and played when
     * that text is tapped.
     */
    private CourseChapterBean.ResourceBean latestResource;
    /**
     * Set by a login message; onResume reloads the data and clears it.
     */
    private boolean loginRefreshPending;

    /**
     * 视频播放界面初始化
     */
    private void init() {
        // The player keeps to portrait, with touch gestures and audio-loss release turned off;
        // OrientationUtils is created but disabled, so only explicit calls rotate the screen.
        binding.player.loadCover(null, R.drawable.ic_video_placeholder);
        binding.player.setRotateViewAuto(false);
        binding.player.setLockLand(true);
        binding.player.setShowFullAnimation(false);
        binding.player.setNeedLockFull(true);
        binding.player.setPlayTag("TAG");
        binding.player.setReleaseWhenLossAudio(false);
        binding.player.setIsTouchWiget(false);
        binding.player.setNeedLockFull(false);
        binding.player.getDuration();
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, binding.player);
        //关闭自动旋转
        orientationUtils.setEnable(false);
        binding.player.setOnProgressListener(new CourseLearnCoverVideo.VideoProgressListener() {
            @Override
            public void onResume(int progress) {
                com.orhanobut.logger.Logger.t("CourseLearnActivity").d("onVideoResume  progress = " + progress);
                //页面恢复后首次继续播放时，上报当前进度
                if (needSeekOnResume) {
                    needSeekOnResume = false;
                    // The resume position becomes the start of a new report; reportPlayProgress
                    // raises 0 to 1.
                    reportPlayProgress(progress);
                }
            }

            @Override
            public void onSeekStart(int progress) {
                com.orhanobut.logger.Logger.t("CourseLearnActivity").d("onStartTrackingTouch  progress = " + progress + " ,current =" + binding.player.getCurrentPositionWhenPlaying());
                // seek改变当前进度时（播放中才处理），将当前进度作为结束时间的值上报
                int state = binding.player.getCurrentState();
                // 2：播放中
                if (2 == state) {
                    finishVideoReport(progress);
                }
            }

            @Override
            public void onSeekEnd(int progress) {
                com.orhanobut.logger.Logger.t("CourseLearnActivity").d("onStopTrackingTouch  progress = " + progress + " ,current =" + binding.player.getCurrentPositionWhenPlaying());
                // seek改变当前进度时（播放中才处理），将当前进度作为开始时间的值上报
                int state = binding.player.getCurrentState();
                // 2：播放中
                if (2 == state) {
                    reportPlayProgress(progress);
                }
            }

            @Override
            public void onPause(int progress) {
                com.orhanobut.logger.Logger.t("CourseLearnActivity").d("onVideoPause  progress = " + progress);
                //页面暂停后，结束上报
                if (needReportOnPause) {
                    finishVideoReport(progress);
                    needReportOnPause = false;
                }
            }
        });

        binding.player.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                com.orhanobut.logger.Logger.t("CourseLearnActivity").d("onPrepared");
                // Outside fullscreen the sound is unmuted; in fullscreen the inline player is set
                // as the manager's last listener.
                if (!binding.player.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setNeedMute(false);
                } else {
                    GSYVideoManager.instance().setLastListener(binding.player);
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Waits 300 ms, then restores portrait and returns from window fullscreen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //恢复竖屏
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        GSYVideoManager.backFromWindowFull(CourseLearnActivity.this);
                    }
                }, 300);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                com.orhanobut.logger.Logger.t("CourseLearnActivity").d("onClickStartIcon");
                // A fresh start from the play icon reports start time 0 for the current resource
                // with an empty URL, so reportAndPlay only starts a timer and leaves the loaded
                // video alone.
                reportResourceStart(0, currentResource.getId());
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                com.orhanobut.logger.Logger.t("CourseLearnActivity").d("onClickResume progress= " + (binding.player.getCurrentPositionWhenPlaying() / 1000));
                // Resuming by button opens a new report at the current position in seconds.
                reportCurrentProgress();
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                super.onClickResumeFullscreen(url, objects);
                com.orhanobut.logger.Logger.t("CourseLearnActivity").d("onClickResumeFullscreen progress= " + (binding.player.getCurrentPositionWhenPlaying() / 1000));
                reportCurrentProgress();
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                // The position is read and the report closed before the superclass handles the
                // stop.
                int progress = (int) (binding.player.getCurrentPositionWhenPlaying() / 1000);
                finishVideoReport(progress);
                super.onClickStopFullscreen(url, objects);
                com.orhanobut.logger.Logger.t("CourseLearnActivity").d("onClickStopFullscreen");
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                int progress = (int) (binding.player.getCurrentPositionWhenPlaying() / 1000);
                finishVideoReport(progress);
                super.onClickStop(url, objects);
                com.orhanobut.logger.Logger.t("CourseLearnActivity").d("onClickStop");
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                com.orhanobut.logger.Logger.t("CourseLearnActivity").d("onAutoComplete");
                //播放完成，上报视频结束时间
                int progress = (int) (binding.player.getDuration() / 1000);
                finishVideoReport(progress);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage message) {
        // Only marks the reload; it runs in onResume, once the page is visible again.
        loginRefreshPending = true;
    }

    /**
     * 返回时先退出全屏
     */
    @Override
    public void onBackPressed() {
        // Back first restores portrait; if backFromWindowFull returns true, fullscreen was closed
        // and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // The player and the report timer are released, and the EventBus subscription from
        // initView is dropped.
        if (binding.player.isInPlayingState()) {
            binding.player.getCurrentPlayer().release();
        }
        if (videoReporter != null) {
            videoReporter.release();
            videoReporter = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Set before GSYVideoManager.onPause so that the pause callback it triggers closes the
        // open report.
        needReportOnPause = true;
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        // Lets the next player resume callback open a report at the resumed position.
        needSeekOnResume = true;
        super.onResume();
        if (loginRefreshPending) {
            loginRefreshPending = false;
            loadData();
        }
        GSYVideoManager.onResume();
    }

    private void reportPlayProgress(int progress) {
        // Progress 0 is sent as 1, so a start time of 0 comes only from the start icon.
        reportResourceStart(Math.max(progress, 1), currentResource.getId());
    }

    /**
     * Sends the open bean once more with the given end point in seconds and onlyReport true, then
     * drops the timer. With no report open it does nothing, so a seek start followed by a pause
     * sends only one end report.
     */
    private void finishVideoReport(int progress) {
        if (videoReporter != null) {
            VideoReportBean bean = videoReporter.getReportBean();
            bean.setCurrentTimePoint(progress);
            getPresenter().reportVideo(bean, 0, "", "", true);
            videoReporter.release();
            videoReporter = null;
        }
    }

    private void stopVideo() {
        // Sets up an empty source before releasing all videos, which stops the current one.
        playVideo("", "", 0);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected ActivityCourseLearnBinding createBinding() {
        return ActivityCourseLearnBinding.inflate(getLayoutInflater());
    }

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter();
    }

    /**
     * Must run before initEvent, which attaches listeners to chapterBinder and resourceBinder; the
     * adapter shares the items list, so edits to items need notify calls.
     */
    private void initAdapter() {
        chapterBinder = new ChapterViewBinder();
        resourceBinder = new ResourceViewBinder(this, trainingId, programNode);
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter();
        adapter.register(CourseChapterBean.class, chapterBinder);
        adapter.register(CourseChapterBean.ResourceBean.class, resourceBinder);
        adapter.setItems(items);
        binding.rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Turning off change animations stops notifyItemChanged on a selection from cross-fading
        // the row.
        if (binding.rv.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        binding.rv.setAdapter(adapter);
    }

    private void loadData() {
        // Shows the loading state; showChapters or showChaptersError later replaces it.
        showCallbackType(LoadingCallback.class);
        getPresenter().loadCourseDetail(learnId);
        getPresenter().loadChapters(learnId);
    }

    private void reportCurrentProgress() {
        // Player position in milliseconds is changed to whole seconds, e.g. 42900 gives 42.
        reportPlayProgress((int) (binding.player.getCurrentPositionWhenPlaying() / 1000));
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads the intent extras that other methods use and registers for EventBus messages,
        // which onDestroy unregisters.
        learnId = getIntent().getStringExtra("id");
        resourceId = getIntent().getStringExtra("resource_id");
        trainingId = getIntent().getStringExtra("training_id");
        programNode = getIntent().getStringExtra("program_node");
        openChapterIds = getIntent().getStringArrayListExtra("chapter_open_ids");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.toolbarBack.setOnClickListener(v -> finish());

        chapterBinder.setOnItemClickListener(new ChapterViewBinder.OnChapterClickListener() {
            @Override
            public void onChapterClick(int position) {
                // isOpen() decides the action; when it is true the chapter's resources are
                // inserted right after it, e.g. a chapter at 2 with 3 resources fills positions 3,
                // 4 and 5.
                Object object = items.get(position);
                if (object instanceof CourseChapterBean) {
                    CourseChapterBean chapter = (CourseChapterBean) object;
                    EventBus.getDefault().post(new ChapterClickMessage(chapter.getId()));
                    List<CourseChapterBean.ResourceBean> resourceList = chapter.getResourceInfoList();
                    if (resourceList == null) {
                        return;
                    }
                    if (chapter.isOpen()) {
                        //展开，增加列表
                        for (int i = 0; i < resourceList.size(); i++) {
                            CourseChapterBean.ResourceBean resource = resourceList.get(i);
                            String id = resource.getId();
                            // Selection flags are synced with currentResource only when one
                            // exists, so an expanded row shows its play state.
                            if (currentResource != null) {
                                String currentId = currentResource.getId();
                                if (!TextUtils.isEmpty(currentId) && currentId.equals(id)) {
                                    resource.setSelect(true);
                                } else {
                                    resource.setSelect(false);
                                }
                            }
                            items.add(position + 1 + i, resource);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        //收起，移除列表
                        items.removeAll(resourceList);
                        // The removed range assumes the resources sat right after the chapter,
                        // which the insert above ensures.
                        adapter.notifyItemRangeRemoved(position + 1, resourceList.size());
                    }
                }
            }
        });
        resourceBinder.setOnItemClickListener(new ResourceViewBinder.OnResourceClickListener() {
            @Override
            public void onResourceClick(int position) {
                //需要判断是否重复点击，如果是重复点击，则不刷新列表，否则更新列表
                if (currentResource != null) {
                    // Tapping the row that is already current counts as a repeat, so selectItem
                    // posts no message and starts no new play event.
                    int index = items.indexOf(currentResource);
                    if (index == position) {
                        selectItem(position, true);
                    } else {
                        // 更新之前处于选中状态的item
                        if (currentResource.isSelect()) {
                            currentResource.setSelect(false);
                            adapter.notifyItemChanged(index);
                        }
                        selectItem(position, false);
                    }
                } else {
                    selectItem(position, true);
                }
            }
        });

        // Plays the latest resource unless it is already current; the old selection is cleared
        // first.
        binding.last.setOnClickListener(v -> {
            if (latestResource != null) {
                boolean isRepeatCLick = false;
                if (currentResource != null) {
                    String currentId = currentResource.getId();
                    String latestId = latestResource.getId();
                    if (!TextUtils.isEmpty(latestId) && latestId.equals(currentId)) {
                        isRepeatCLick = true;
                    } else {
                        if (currentResource.isSelect()) {
                            int index = items.indexOf(currentResource);
                            currentResource.setSelect(false);
                            adapter.notifyItemChanged(index);
                        }
                    }
                }
                if (!isRepeatCLick) {
                    // The play event closes any open report and requests learn info for the latest
                    // resource.
                    EventBus.getDefault().post(new ResourseClickMessage(latestResource.getId()));
                    reportPlayEvent(latestResource.getVideoTime(), latestResource.getId(), latestResource.getResourceFileUrl(), latestResource.getResourceName());
                    currentResource = latestResource;
                    int index = items.indexOf(currentResource);
                    // Index is -1 when the resource's chapter is collapsed; it still becomes
                    // current but no row is redrawn.
                    if (index != -1) {
                        Object object = items.get(index);
                        if (object instanceof CourseChapterBean.ResourceBean) {
                            CourseChapterBean.ResourceBean resourceBean = (CourseChapterBean.ResourceBean) object;
                            resourceBean.setSelect(true);
                            adapter.notifyItemChanged(index);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(false)
                .init();

        // Adapter setup must come before init and loadData, because showChapters fills items and
        // notifies the adapter.
        initAdapter();
        init();
        loadData();

        // The LoadSir retry reloads both requests.
        setupLoadSir(binding.rv, view -> {
            loadData();
        }, new Callback[]{new SuccessCallback(), new ErrorCallback(), new LoadingCallback()});
    }

    private void showCourseProgress(int progress) {
        binding.progressView.setProgress(progress);
    }

    @Override
    public void showFileError(ApiException exception) {
        lib.toast.core.ToastUtil.show(exception.message);
    }

    @Override
    public void showCourseDetailError(ApiException exception) {
        showCourseProgress(0);
    }

    private void selectItem(int position, boolean isRepeatClick) {
        // Positions outside items are ignored, e.g. a stale position after a chapter was
        // collapsed.
        if (position < 0 || position > items.size() - 1) {
            return;
        }
        Object object = items.get(position);
        if (object instanceof CourseChapterBean.ResourceBean) {
            if (!isRepeatClick) {
                EventBus.getDefault().post(new ResourseClickMessage(((CourseChapterBean.ResourceBean) object).getId()));
            }
            CourseChapterBean.ResourceBean resource = (CourseChapterBean.ResourceBean) object;
            resource.setSelect(true);
            currentResource = resource;
            adapter.notifyItemChanged(position);
            // word, excel and ppt ask the presenter for a file URL that showFileUrl opens in a web
            // view; video starts a play event unless repeated; any other type closes the report
            // and stops the player.
            switch (resource.getCustomResType()) {
                case "word":
                case "excel":
                case "ppt":
                    // 文件类型资源，通过presenter加载文件链接
                    String fileUrl = resource.getResourceFileUrl();
                    String fileName = resource.getResourceName();
                    // The last path segment of the file URL serves as the file id; an empty one
                    // shows a toast and fetches nothing.
                    String fileId = StringFormat.getLastPathSegment(fileUrl);
                    if (TextUtils.isEmpty(fileId)) {
                        lib.toast.core.ToastUtil.show("文件路径不存在");
                    } else {
                        getPresenter().loadFileUrl(fileId, fileName);
                    }
                    // The end point is read before stopVideo, while the player still has its
                    // position.
                    finishVideoReport((int) (binding.player.getCurrentPositionWhenPlaying() / 1000));
                    stopVideo();
                    break;
                case "video":
                    if (!isRepeatClick) {
                        reportPlayEvent(resource.getVideoTime(), resource.getId(), resource.getResourceFileUrl(), resource.getResourceName());
                    }
                    break;
                default:
                    //其他类型：结束视频上报并停止播放
                    int progress = (int) (binding.player.getCurrentPositionWhenPlaying() / 1000);
                    finishVideoReport(progress);
                    stopVideo();
                    break;
            }
        }
    }

    @Override
    public void showChaptersError(ApiException exception) {
        // The list is cleared, and the SuccessCallback state is shown with the exception message.
        items.clear();
        adapter.notifyDataSetChanged();
        showCallbackWithMessage(SuccessCallback.class, exception.message);
    }

    @Override
    public void showCourseDetail(CourseDetailBean bean) {
        if (bean != null) {
            String courseName = bean.getCourseName();

            // An empty or null name is shown as "".
            courseName = TextUtils.isEmpty(courseName) ? "" : courseName;
            binding.name.setText(courseName);

            Double progress = bean.getCourseProgress();
            if (progress != null) {
                // The Double progress is cut to an int, e.g. 67.8 becomes 67; a null progress
                // leaves the bar unchanged.
                showCourseProgress(progress.intValue());
            }
        } else {
            showCourseProgress(0);
        }
    }

    private void reportPlayEvent(int videoTime, String currentResourceId, String fileUrl, String fileName) {
        // Closes the running report at the player's current second; showLearnInfo then receives
        // the video time, resource id, file URL and name together with totalTime.
        finishVideoReport((int) (binding.player.getCurrentPositionWhenPlaying() / 1000));
        getPresenter().loadLearnInfo(videoTime, learnId, currentResourceId, fileUrl, fileName);
    }

    private void reportVideoResource(String currentResourceId, int startTime, String fileUrl, String fileName) {
        // Opens a report for the resource, with onlyReport false, so reportAndPlay starts a timer
        // and plays fileUrl from startTime.
        VideoReportBean bean = new VideoReportBean(learnId, startTime, currentResourceId, programNode, null, trainingId);
        getPresenter().reportVideo(bean, startTime, fileUrl, fileName, false);
    }

    private void reportResourceStart(int startTime, String resourceId) {
        VideoReportBean bean = new VideoReportBean(learnId, startTime, resourceId, programNode, null, trainingId);
        getPresenter().reportVideo(bean, startTime, "", "", false);
    }

    private void startVideoReport(VideoReportBean reportBean) {
        // The old timer is released first, so at most one timer reports at a time.
        if (videoReporter != null) {
            videoReporter.release();
        }
        videoReporter = new VideoReportTimer(reportBean, new CountdownHelper.OnTickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick sends the open bean again with the player position in seconds and
                // onlyReport true.
                VideoReportBean bean = videoReporter.getReportBean();
                int currentTimePoint = (int) (binding.player.getCurrentPositionWhenPlaying() / 1000);
                bean.setCurrentTimePoint(currentTimePoint);
                getPresenter().reportVideo(bean, 0, null, null, true);
            }
        });
        videoReporter.startCountdown();
    }

    private void playVideo(String fileUrl, String fileName, int startTime) {
        // The URL goes through UrlBuilder, and the file name names the cache file in the download
        // directory.
        String source1 = UrlBuilder.resolveUrl(fileUrl);
        binding.player.setUp(source1, true, new File(DownloadPaths.getDownloadDir(), fileName), null, fileName);
        if (startTime != 0) {
            //播放前设置开始位置
            binding.player.setSeekOnStart(startTime * 1000);
        }
        //开始播放
        binding.player.startPlayLogic();
    }

    private void reportAndPlay(VideoReportBean reportBean, int startTime, String fileUrl, String fileName, boolean onlyReport) {
        //非仅上报时开始定时上报；有视频链接时同时播放
        if (!onlyReport) {
            if (!TextUtils.isEmpty(fileUrl)) {
                startVideoReport(reportBean);
                playVideo(fileUrl, fileName, startTime);
            } else {
                startVideoReport(reportBean);
            }
        }
    }

    @Override
    public void showChapters(List<CourseChapterBean> result) {
        // The list is rebuilt from scratch with every chapter closed unless its id is in
        // openChapterIds; each call, including the reload after login, starts a play event for the
        // resource whose id equals resourceId.
        items.clear();
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                CourseChapterBean chapter = result.get(i);
                chapter.setOpen(false);
                if (openChapterIds != null && openChapterIds.size() > 0) {
                    //过滤出需要展开的chapter
                    for (String id : openChapterIds) {
                        if (!TextUtils.isEmpty(id) && id.equals(chapter.getId())) {
                            chapter.setOpen(true);
                        }
                    }
                }
                items.add(chapter);
                //查找该chapter下的资源
                List<CourseChapterBean.ResourceBean> resourceList = chapter.getResourceInfoList();
                if (resourceList != null && resourceList.size() > 0) {
                    for (CourseChapterBean.ResourceBean resource : resourceList) {
                        // The icon is set on every resource, including those in closed chapters,
                        // so a later expand shows them ready.
                        ResourceIconMapper.applyResourceIcon(resource);
                        if (!TextUtils.isEmpty(resourceId) && resourceId.equals(resource.getId())) {
                            resource.setSelect(true);
                            reportPlayEvent(resource.getVideoTime(), resource.getId(), resource.getResourceFileUrl(), resource.getResourceName());
                            currentResource = resource;
                        }
                        if (!TextUtils.isEmpty(resource.getId()) && resource.getId().equals(resource.getLatestResourceId())) {
                            binding.last.setText(resource.getResourceName());
                            binding.last.setText(UiHelper.createUnderlinedText(resource.getResourceName(), new String[]{resource.getResourceName()}));
                            latestResource = resource;
                        }
                        // Only open chapters add their resources to items; closed ones still
                        // supply the selected and latest resource.
                        if (chapter.isOpen()) {
                            //需要展开的chapter，展示其下属resource
                            items.add(resource);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // Shows the list only after the items are filled and notified.
            showSuccessDelayed();
        } else {
            // A null result shows the error state, whose retry reloads.
            showCallbackType(ErrorCallback.class);
        }
    }

    @Override
    public void showFileUrl(String url, String fileName) {
        // The presenter's file URL opens in a web view titled with the file name.
        WebViewActivity.openUrl(this, url, fileName);
    }

    @Override
    public void showReportedVideo(VideoReportBean reportBean, int startTime, String fileUrl, String fileName, boolean onlyReport) {
        // Passes the values straight to reportAndPlay, which returns at once when onlyReport is
        // true.
        reportAndPlay(reportBean, startTime, fileUrl, fileName, onlyReport);
    }

    @Override
    public void showLearnInfo(int videoTime, String currentResourceId, int totalTime, String fileUrl, String fileName) {
        //进度已达到视频时长时从头开始播放
        if (totalTime >= videoTime) {
            totalTime = 0;
        }
        reportVideoResource(currentResourceId, totalTime, fileUrl, fileName);
    }
}
