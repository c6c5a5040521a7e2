package com.zalvator.jsnlpt.live;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the room as a small bar over the screen when the viewer leaves it with back: the room
 * keeps running; the bar returns to the room or closes it.
 */
public class LiveFloatController {

    /**
     * The live room closes through onClose, the replay room through onFinish; each overrides
     * only its own.
     */
    public interface FloatHelperCallback {
        default void onClose() {
        }

        default void onFinish() {
        }
    }

    private final Activity activity;
    private FloatHelperCallback callback;
    private LinearLayout bar;

    public LiveFloatController(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(FloatHelperCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the bar over the given content; a second call while it shows does nothing.
     */
    public void show(View content) {
        if ((bar != null && bar.getParent() != null) || !(content instanceof ViewGroup)) {
            return;
        }
        bar = new LinearLayout(activity);
        bar.setBackgroundColor(0xcc000000);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = createButton("返回直播间");
        back.setOnClickListener(v -> dismiss());
        TextView close = createButton("关闭");
        close.setOnClickListener(v -> {
            FloatHelperCallback current = callback;
            dismiss();
            if (current != null) {
                current.onClose();
                current.onFinish();
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(close, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ((ViewGroup) content).addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void showFloat(View content) {
        show(content);
    }

    public void dismiss() {
        if (bar != null && bar.getParent() != null) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
    }

    public void release() {
        dismiss();
        bar = null;
        callback = null;
    }

    private TextView createButton(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }
}
