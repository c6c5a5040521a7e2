/*
 * Leaves a fixed gap below every RecyclerView item and paints that gap white. getItemOffsets
 * reserves spacing pixels at the bottom of each item, and onDraw fills a full-width rectangle over
 * the same strip for each attached child.
 */
package com.zalvator.jsnlpt.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class WhiteSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final Rect bounds = new Rect();
    private Paint paint;

    public WhiteSpaceDecoration(int spacing) {
        this.spacing = spacing;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();

        final int left;
        final int right;
        // When the list clips to its padding, the fill is clipped the same way, and save and
        // restore keep that clip from affecting later drawing.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Decorated bounds include the reserved gap, so their bottom is the gap's bottom;
            // adding translationY keeps the fill with items that are animating. With spacing 20
            // and a bottom of 300, the white strip runs from 280 to 300.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - spacing;
            canvas.drawRect(left, top, right, bottom, paint);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overrides whatever the base call set.
        outRect.set(0, 0, 0, spacing);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getLayoutManager() == null) {
            return;
        }
        drawVertical(c, parent);
    }
}
