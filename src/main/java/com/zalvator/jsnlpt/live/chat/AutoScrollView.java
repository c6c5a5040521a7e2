/*
 * Rotates through every non-empty message it is given, showing each one in the text switcher for
 * four seconds. The view stays hidden until the first message arrives. The list only grows, and
 * next holds the index of the message to show.
 */
package com.zalvator.jsnlpt.live.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalvator.jsnlpt.databinding.AutoScrollViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's broadcasts over the chat: one at a time, each for a few seconds, in turn.
 */
public class AutoScrollView extends LinearLayout {

    private static final long SHOW_MILLIS = 4000;

    private final AutoScrollViewBinding binding;
    private final List<String> messages = new ArrayList<>();
    private int next;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (messages.isEmpty()) {
                return;
            }
            // Wraps the index; e.g. with three messages, next 3 becomes 0, so the rotation starts
            // over at the first message.
            next = next % messages.size();
            binding.textSwitcher.setText(messages.get(next++));
            // A single message is shown once and left in place, with no further posts.
            if (messages.size() > 1) {
                postDelayed(this, SHOW_MILLIS);
            }
        }
    };

    public AutoScrollView(Context context) {
        this(context, null);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AutoScrollViewBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
    }

    public void addMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        messages.add(message);
        setVisibility(VISIBLE);
        // Cancels the pending step and restarts the rotation at the newest message, so that
        // message shows at once; e.g. A, B, then C gives next 2, then 0 four seconds later.
        removeCallbacks(showNext);
        next = messages.size() - 1;
        post(showNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending step so the rotation does not keep posting while the view is off the
        // window.
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }
}
