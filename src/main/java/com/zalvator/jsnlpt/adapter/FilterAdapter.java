/*
 * Binds the rows of the learning-plan filter list and marks one row as selected. The selected
 * index is fixed at construction and changed through setSelectedPosition, which redraws every row.
 */
package com.zalvator.jsnlpt.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.bean.FilterBean;
import com.zalvator.jsnlpt.databinding.ItemLearnPlanFilterBinding;

import java.util.List;

/**
 * 学习计划->筛选
 */
public class FilterAdapter extends BaseRvAdapter<FilterBean, ItemLearnPlanFilterBinding> {

    /**
     * Index of the highlighted row. A value outside the list, such as -1, highlights none.
     */
    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the previously selected row is cleared as well as the new one
        // being marked.
        notifyDataSetChanged();
    }

    public FilterAdapter(int selectedPosition, List<FilterBean> data) {
        super(data);
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void onBindItem(List<FilterBean> list, BaseViewHolder<ItemLearnPlanFilterBinding> holder, int position) {
        FilterBean bean = list.get(position);
        holder.binding.name.setText(bean.getName());
        // Example: with selectedPosition 2, only row 2 is set selected, and every other row is set
        // unselected on rebind.
        holder.binding.name.setSelected(selectedPosition == position);
    }

    @Override
    protected ItemLearnPlanFilterBinding createViewBinding(ViewGroup viewGroup) {
        return ItemLearnPlanFilterBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);
    }
}
