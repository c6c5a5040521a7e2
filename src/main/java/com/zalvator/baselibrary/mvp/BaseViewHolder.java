/*
 * Holder that keeps an item's view binding, with the binding's root as the RecyclerView item view.
 */
package com.zalvator.baselibrary.mvp;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    public V binding;

    public BaseViewHolder(@NonNull V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
