/*
 * Lists filter-group titles, one row per TrainingFilterBean. It uses the same row layout as
 * TrainingFilterAdapter but binds only the title text, with no tags or selection state.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.bean.TrainingFilterBean;
import com.zalvator.jsnlpt.databinding.ItemCategoryCourseFilterBinding;

import java.util.List;

public class TrainingCourseFilterAdapter extends BaseRvAdapter<TrainingFilterBean, ItemCategoryCourseFilterBinding> {
    @Override
    protected void onBindItem(List<TrainingFilterBean> data, BaseViewHolder<ItemCategoryCourseFilterBinding> holder, int position) {
        TrainingFilterBean filterBean = data.get(position);

        String title = filterBean.getTitle();
        if (!TextUtils.isEmpty(title)) {
            holder.binding.title.setText(title);
        } else {
            holder.binding.title.setText("");
        }
    }

    @Override
    protected ItemCategoryCourseFilterBinding createViewBinding(ViewGroup parent) {
        // The row is inflated with attachToRoot false, which lets the RecyclerView attach it and
        // give it layout params.
        return ItemCategoryCourseFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
