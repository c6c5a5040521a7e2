/*
 * Pairs a VideoReportBean with a CountdownHelper built with a 60 * 1000 interval; the constructor
 * sets the listener and starts the countdown at once. release() cancels and drops the helper,
 * after which startCountdown does nothing, so a released instance cannot be restarted.
 */
package com.zalvator.jsnlpt.course;

import com.zalvator.jsnlpt.bean.VideoReportBean;

/**
 *
 * 视频上报 一分钟一次
 *
 */
public class VideoReportTimer {
    private VideoReportBean reportBean;
    private CountdownHelper countdown = new CountdownHelper(60 * 1000);

    public VideoReportTimer(VideoReportBean bean, CountdownHelper.OnTickListener listener) {
        reportBean = bean;
        initListener(listener);
        startCountdown();
    }

    private void initListener(CountdownHelper.OnTickListener listener) {
        if (countdown != null) {
            countdown.setOnCountTimerChangeListener(listener);
        }
    }

    public VideoReportBean getReportBean() {
        return reportBean;
    }

    public void release() {
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
    }

    public void startCountdown() {
        if (countdown != null) {
            countdown.start();
        }
    }
}
