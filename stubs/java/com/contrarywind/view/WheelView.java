/*
 * Stand-in for WheelView (com.contrarywind:wheelview, not served): a column of choices, one of them current.
 * Here it is a scrolling list of the items' texts; tapping one makes it the current item, shown in the centre
 * colour, the others in the outer colour. No wheel is drawn.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Unlike the library's drawn wheel, setting the current item only recolours the texts and never
 * scrolls it into view, and a new line spacing reaches only the items made by the next setItems.
 */
public class WheelView extends ScrollView {
    private final LinearLayout column;
    private int currentItem;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisibleCount = 7;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
    }

    public void setItems(List<?> items) {
        column.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            TextView text = new TextView(getContext());
            text.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            text.setGravity(Gravity.CENTER);
            int pad = (int) (text.getTextSize() * (lineSpacingMultiplier - 1) / 2);
            text.setPadding(0, pad, 0, pad);
            final int index = i;
            text.setOnClickListener(v -> setCurrentItem(index));
            column.addView(text, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        setCurrentItem(Math.min(currentItem, Math.max(items.size() - 1, 0)));
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        for (int i = 0; i < column.getChildCount(); i++) {
            ((TextView) column.getChildAt(i)).setTextColor(i == currentItem ? textColorCenter : textColorOut);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        setCurrentItem(currentItem);
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        setCurrentItem(currentItem);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
    }

    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (column.getChildCount() > itemsVisibleCount && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < itemsVisibleCount; i++) {
                height += column.getChildAt(i).getMeasuredHeight();
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }
}
