/*
 * Measures the soft keyboard's height by showing an invisible popup over the activity's content
 * root and watching its visible window frame. The popup is zero pixels wide, full height and set
 * to resize with the keyboard, so opening the keyboard pulls the frame's bottom up. Its first
 * layout stores the frame bottom as a baseline. Later layouts turn the gap below the current
 * bottom into a height and pass it, with the orientation, to each bound KeyboardHeightListener.
 * Call show once the content view is attached, bind listeners, and call release when done.
 */
package com.zalvator.jsnlpt.live.room;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zalvator.jsnlpt.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class KeyboardPopup extends PopupWindow {
    private final Activity activity;
    private final View anchorView;
    private final View popupView;
    /**
     * Despite its name, this holds the baseline frame bottom in pixels, not a keyboard height, and
     * stays 0 until the first layout.
     */
    private int keyboardHeight = 0;
    private List<KeyboardHeightListener> listeners;

    public KeyboardPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_layout, null, false);
        setContentView(popupView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        listeners = new ArrayList<>();
        anchorView = activity.findViewById(android.R.id.content);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 首次布局时记录可见区域底部 => keyboardHeight
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (popupView != null) {
                    // The listener removes itself so the baseline is taken only once.
                    popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Rect r = new Rect();
                    popupView.getWindowVisibleDisplayFrame(r);
                    keyboardHeight = r.bottom;
                }
            }
        });
        // 获取键盘高度变化 => keyboardHeight - popupView.getWindowVisibleDisplayFrame
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A baseline under 10 means none has been taken yet or release has reset it, so no
                // height is computed.
                if (popupView != null && keyboardHeight >= 10) {
                    handleLayoutChange();
                }
            }
        });
    }

    private int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    private void handleLayoutChange() {
        final Rect r = new Rect();
        popupView.getWindowVisibleDisplayFrame(r);
        int rawHeight;
        int[] point = ScreenUtils.getRawScreenSize(activity);
        int orientation = getOrientation();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape measures from the second entry of the raw screen size rather than from the
            // stored baseline.
            rawHeight = point[1] - r.bottom;
        } else {
            // Example: a baseline of 2340 and a current bottom of 1500 give 840; with the keyboard
            // closed the bottom returns to 2340 and 0 is sent.
            rawHeight = keyboardHeight - r.bottom;
        }
        // Every global layout of the popup reaches this point, so listeners can receive the same
        // height more than once.
        if (rawHeight == 0) {
            // 键盘关闭
            notifyListeners(0, orientation);
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 纵向
                notifyListeners(rawHeight, orientation);
            } else {
                // 横向
                notifyListeners(rawHeight, orientation);
            }
        }
    }

    /**
     * 释放键盘的监听资源
     */
    public void release() {
        // The list is null after this, so do not call bind or pause
        // afterwards. Notifications become no-ops.
        listeners = null;
        // Resetting the baseline also stops the second layout listener from computing heights.
        keyboardHeight = 0;
        dismiss();
    }

    /**
     * 在根布局显示keyBoardPopWindow
     */
    public void show() {
        // Does nothing if the popup is already showing or the content view has no window token
        // yet, so a call made too early returns silently.
        if ((!isShowing()) && (anchorView.getWindowToken() != null)) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * 添加键盘高度监听
     *
     * @param listener 监听
     */
    public void bind(KeyboardHeightListener listener) {
        if (listener == null) return;
        // Duplicates are not checked, so a listener bound twice is notified twice.
        listeners.add(listener);
    }

    /**
     * 删除所有监听
     */
    public void pause() {
        // The popup stays shown and keeps measuring; it just has no one to notify until bind is
        // called again.
        listeners.clear();
    }

    /**
     * 分发键盘监听
     *
     * @param height      高度
     * @param orientation 屏幕方向
     */
    private void notifyListeners(int height, int orientation) {
        if (listeners != null) {
            for (KeyboardHeightListener listener : listeners) {
                listener.onKeyboardHeightChanged(height, orientation);
            }
        }
    }
}
