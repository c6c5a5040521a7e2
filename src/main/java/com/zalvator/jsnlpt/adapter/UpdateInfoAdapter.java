/*
 * Shows a list of plain strings, one per row, each placed in the row's single text view.
 */
package com.zalvator.jsnlpt.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.databinding.ItemUpdateContentBinding;

import java.util.List;

public class UpdateInfoAdapter extends BaseRvAdapter<String, ItemUpdateContentBinding> {

    public UpdateInfoAdapter(List<String> mList) {
        super(mList);
    }

    @Override
    protected void onBindItem(List<String> mList, BaseViewHolder<ItemUpdateContentBinding> viewHolder, int position) {
        viewHolder.binding.tv.setText(mList.get(position));
    }

    @Override
    protected ItemUpdateContentBinding createViewBinding(ViewGroup parent) {
        // Uses the parent only for layout params; attachToParent is false because the list adds
        // the row itself.
        return ItemUpdateContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
