/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): an options picker laid over
 * the Activity's content, at the bottom. Its layout (OptionsPickerBuilder.setLayoutRes) is wired by the
 * CustomListener; the first WheelView in it (one is added when it has none) shows the options, the other wheels
 * (for linked options, not used here) are hidden, and returnData() hands the current option to the
 * OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final FrameLayout rootView;
    private final FrameLayout contentContainer;
    private final WheelView wheel;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(Color.argb(0x60, 0, 0, 0));
        rootView.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        contentContainer = new FrameLayout(options.context);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        View content = null;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(content);
            if (options.customListener != null) {
                options.customListener.customLayout(content);
            }
        }
        List<WheelView> wheels = new ArrayList<>();
        if (content != null) {
            findWheels(content, wheels);
        }
        if (wheels.isEmpty()) {
            wheels.add(new WheelView(options.context));
            contentContainer.addView(wheels.get(0));
        }
        wheel = wheels.get(0);
        for (int i = 1; i < wheels.size(); i++) {
            wheels.get(i).setVisibility(View.GONE);
        }
        wheel.setItemsVisibleCount(options.itemsVisibleCount);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setTextColorOut(options.textColorOut);
    }

    private static void findWheels(View view, List<WheelView> wheels) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i), wheels);
            }
        }
    }

    public void setPicker(List<T> items) {
        wheel.setItems(items);
        wheel.setCurrentItem(options.option1);
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        // The overlay is always laid over the Activity's content view; the library's picker can be
        // shown in a Dialog instead when the builder asks for one.
        if (rootView.getParent() == null) {
            ViewGroup decor = ((Activity) options.context).findViewById(android.R.id.content);
            decor.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The overlay is removed at once; the library's picker first plays its slide-out animation,
     * unless animation is turned off.
     */
    public void dismiss() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public void returnData() {
        if (options.selectListener != null) {
            options.selectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, wheel);
        }
    }
}
