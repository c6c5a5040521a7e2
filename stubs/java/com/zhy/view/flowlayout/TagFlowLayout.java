/*
 * Stand-in for FlowLayout (com.hyman:flowlayout-lib, not served): a FlowLayout of tags from a TagAdapter. A tap
 * toggles the tag's selection (the adapter's onSelected / unSelected), then tells the OnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        this.adapter = adapter;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            T item = adapter.getItem(i);
            View tag = adapter.getView(this, i, item);
            addView(tag);
            final int position = i;
            tag.setOnClickListener(v -> onTagTapped(v, position));
            if (adapter.setSelected(i, item)) {
                selected.add(i);
                tag.setSelected(true);
                adapter.onSelected(i, tag);
            }
        }
    }

    /**
     * Any number of tags may be selected here because max_select is not read, and the view passed
     * on is the adapter's own view, where the library passes the TagView it wraps each tag in.
     */
    private void onTagTapped(View tag, int position) {
        if (selected.remove(position)) {
            tag.setSelected(false);
            adapter.unSelected(position, tag);
        } else {
            selected.add(position);
            tag.setSelected(true);
            adapter.onSelected(position, tag);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }
}
