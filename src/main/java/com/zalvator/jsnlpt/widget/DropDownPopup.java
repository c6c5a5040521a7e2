/*
 * Shows a list in a popup below an anchor view and fills the adapter with fresh data on each show.
 * The PopupWindow and its RecyclerView are built on the first show call and reused after that, so
 * the width, height and adapter given to the constructor stay fixed for this object. When an
 * indicator view is passed, it turns to 180 degrees on show and back to 0 when the popup is
 * dismissed.
 */
package com.zalvator.jsnlpt.widget;

import android.animation.ObjectAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.util.UiHelper;

import java.util.List;

public class DropDownPopup {

    private int popupWidth;
    private int popupHeight;
    private PopupWindow popupWindow;
    private BaseRvAdapter adapter;

    public DropDownPopup(int popupWidth, int popupHeight, BaseRvAdapter adapter) {
        this.popupWidth = popupWidth;
        this.popupHeight = popupHeight;
        this.adapter = adapter;
    }

    /**
     * Animates to an absolute rotation of 180 rather than by 180, so repeated calls leave the
     * indicator flipped only once.
     */
    private void rotateUp(View indicator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "rotation", 180);
        animator.setDuration(300);
        animator.start();
    }

    public void showPopup(View anchor, List data, View indicator) {
        if (popupWindow == null) {
            View contentView = View.inflate(anchor.getContext().getApplicationContext(), R.layout.dropdown_layout, null);
            RecyclerView rv = contentView.findViewById(R.id.dropdown_rv);
            rv.setLayoutManager(new LinearLayoutManager(anchor.getContext().getApplicationContext()));
            rv.setAdapter(adapter);

            popupWindow = new PopupWindow(contentView, popupWidth, popupHeight, true);
            // A background drawable is set with outside touch enabled so that a tap outside the
            // popup dismisses it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        }
        // Data is pushed before showing so the list is current even when the popup was already
        // open.
        adapter.setData(data);
        // An open popup is dismissed and then shown again at the anchor; the dismiss runs the
        // previous listener, so the indicator gets a rotate-down followed by a rotate-up.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Shifts the popup 15dp right and 7.5dp up from the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchor, UiHelper.dpToPx(15), -UiHelper.dpToPx(7.5f));
        if (indicator != null) {
            rotateUp(indicator);
            // The listener is replaced on each call, so it rotates the indicator passed most
            // recently.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    rotateDown(indicator);
                }
            });
        }
    }

    public void showPopupCentered(View anchor, List data, View indicator, boolean center) {
        if (popupWindow == null) {
            View contentView = View.inflate(anchor.getContext().getApplicationContext(), R.layout.dropdown_layout, null);
            RecyclerView rv = contentView.findViewById(R.id.dropdown_rv);
            rv.setLayoutManager(new LinearLayoutManager(anchor.getContext().getApplicationContext()));
            rv.setAdapter(adapter);

            popupWindow = new PopupWindow(contentView, popupWidth, popupHeight, true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        }
        adapter.setData(data);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Moves the popup left by half the anchor width plus 8dp; for a 200px anchor that is 100px
        // plus 8dp, with no vertical shift.
        int width = anchor.getWidth();
        popupWindow.showAsDropDown(anchor, -(width / 2 + UiHelper.dpToPx(8)), 0);
        if (indicator != null) {
            rotateUp(indicator);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    rotateDown(indicator);
                }
            });
        }
    }

    /**
     * Does nothing if no show call has built the popup yet.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void rotateDown(View indicator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "rotation", 0);
        animator.setDuration(300);
        animator.start();
    }
}
