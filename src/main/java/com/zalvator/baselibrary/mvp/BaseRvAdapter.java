/*
 * RecyclerView adapter base that keeps a list of items and binds each one through a view binding
 * made by the subclass. onCreateViewHolder wraps a new binding from createViewBinding in a
 * BaseViewHolder and records the parent's context. onBindViewHolder passes the whole list and the
 * position to onBindItem, then attaches the item click listener if one is set.
 */
package com.zalvator.baselibrary.mvp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter<BaseViewHolder<V>> {

    private boolean useDefaultClick = true;

    protected Context context;
    private List<T> data = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // The list can be null after setData(null) or the list constructor; it then counts as
        // empty.
        return data == null ? 0 : data.size();
    }

    public void setBaseOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // This setter always restores the default click listener type.
        this.useDefaultClick = true;
    }

    public void setData(List<T> data) {
        // The caller's list is kept as is, so later changes to it show up here once the adapter is
        // notified.
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Appends to whichever list is currently held and redraws every item.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public BaseRvAdapter() {
        super();
    }

    @NonNull
    @Override
    public BaseViewHolder<V> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        V viewBinding = createViewBinding(viewGroup);
        return new BaseViewHolder<>(viewBinding);
    }

    protected abstract V createViewBinding(ViewGroup viewGroup);

    public BaseRvAdapter(List<T> data) {
        super();
        this.data = data;
    }

    protected abstract void onBindItem(List<T> mData, BaseViewHolder<V> baseViewHolder, int position);

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<V> vBaseViewHolder, int position) {
        onBindItem(data, vBaseViewHolder, position);

        if (onItemClickListener != null) {
            // Both branches report the same position; useDefaultClick only chooses between
            // ClickListener and a plain View.OnClickListener.
            if (useDefaultClick) {
                vBaseViewHolder.itemView.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // The position is read when the item is clicked, not captured when it is
                        // bound.
                        int clickedPosition = vBaseViewHolder.getAdapterPosition();
                        // NO_POSITION means the item was removed or a layout is pending; for
                        // example, an item bound at position 3 reports 2 after one item above it
                        // is removed.
                        if (clickedPosition != RecyclerView.NO_POSITION) {
                            onItemClickListener.onItemClick(clickedPosition);
                        }
                    }
                });
            } else {
                vBaseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int clickedPosition = vBaseViewHolder.getAdapterPosition();
                        if (clickedPosition != RecyclerView.NO_POSITION) {
                            onItemClickListener.onItemClick(clickedPosition);
                        }
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener, boolean useDefaultClick) {
        this.onItemClickListener = listener;
        this.useDefaultClick = useDefaultClick;
    }


}
