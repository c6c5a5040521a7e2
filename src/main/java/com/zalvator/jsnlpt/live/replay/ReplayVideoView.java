/*
 * Video area of a replay: it inflates layout_replay_video, and each constructor registers the view
 * as the video listener of ReplayPlayerManager. Through that listener it receives the player's
 * media view, which goes into the video container, and buffering events that drive the loading
 * view. A buffer start shows the loading view. A buffer end, an error or a reset hides it, and the
 * buffer speed is passed to it for display.
 */
package com.zalvator.jsnlpt.live.replay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bokecc.sdk.mobile.live.stream.live.rtc.HDMediaView;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.live.VideoLoadingView;

/**
 * <pre>
 *     desc: 回放直播视图
 * </pre>
 */
public class ReplayVideoView extends RelativeLayout implements ReplayVideoListener {


    /**
     * Kept for inflating the layout in initView.
     */
    private final Context context;

    /**
     * 布局包含的视图：视频容器
     */
    private FrameLayout videoContainer;

    /**
     * 布局包含的视图：加载时的视图
     */
    private VideoLoadingView loadingView;

    /**
     * 布局包含的视图：封面遮罩
     */
    private View overlayView;

    /**
     * 布局包含的视图：视频封面
     */
    private ImageView coverImage;

    public ReplayVideoView(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public ReplayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    public ReplayVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initView();
    }

    // region 设置视频显示

    /**
     * 初始化视图
     */
    private void initView() {
        // The view registers itself before its children exist, so the callbacks below check their
        // views for null.
        ReplayPlayerManager.getInstance().setVideoListener(this);
        // The layout is attached to this view, so the returned root is this view and its children
        // are looked up from it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_replay_video, this);
        videoContainer = rootView.findViewById(R.id.fl_video_container);
        loadingView = rootView.findViewById(R.id.live_loading);
        overlayView = rootView.findViewById(R.id.view_video_cover_overlay);
        coverImage = rootView.findViewById(R.id.video_iv_cover);
    }

    @Override
    public void addVideoView(HDMediaView view) {
        if (null == videoContainer) {
            return;
        }
        // The container holds at most one media view: any earlier one is removed before the new
        // one is added.
        if (videoContainer.getChildCount() > 0) {
            videoContainer.removeAllViews();
        }
        videoContainer.addView(view);
    }

    @Override
    public void onBufferSpeed(float netSpeed) {
        if (null != loadingView) {
            // The speed is only shown while the loading view exists; it is ignored otherwise.
            loadingView.setSpeed(netSpeed);
        }
    }

    /**
     * 缓冲结束，隐藏加载视图
     */
    @Override
    public void onBufferEnd() {
        hideLoading();
    }

    @Override
    public void onPrepared() {
        // The first picture shows; the loading view goes at buffer end, so nothing is left to do.
    }

    /**
     * 视频开始加载 即显示加载视图
     */
    @Override
    public void onBufferStart() {
        showLoading();
    }

    /**
     * 隐藏加载视图
     */
    public void hideLoading() {
        if (null != loadingView) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载视图
     */
    public void showLoading() {
        if (null != loadingView) {
            loadingView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onError(int what) {
        // On a player error the loading view is hidden, so it does not stay over a video that
        // failed.
        hideLoading();
    }

    /**
     * 隐藏加载视图
     */
    @Override
    public void onReset() {
        hideLoading();
    }

    // endregion
}
