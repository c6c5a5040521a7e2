package com.zalvator.jsnlpt.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zalvator.jsnlpt.databinding.VideoLoadingViewBinding;

import java.util.Locale;

/**
 * Loading overlay of the live and replay video: a note and the current download speed.
 */
public class VideoLoadingView extends RelativeLayout {

    private VideoLoadingViewBinding binding;

    public VideoLoadingView(Context context) {
        this(context, null);
    }

    public VideoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = VideoLoadingViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * @param speed download speed in bytes per second
     */
    public void setSpeed(float speed) {
        String text;
        if (speed >= 1024 * 1024) {
            text = String.format(Locale.getDefault(), "%.1fMB/s", speed / 1024 / 1024);
        } else {
            text = String.format(Locale.getDefault(), "%.0fKB/s", speed / 1024);
        }
        binding.tvNet.setText(text);
        binding.tvNetSmall.setText(text);
    }
}
