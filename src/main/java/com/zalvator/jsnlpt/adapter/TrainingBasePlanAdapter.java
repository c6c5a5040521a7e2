/*
 * Binds each TrainingBasePlanBean to a plain row showing the plan name and a time line. Rows have
 * no click handling.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.TrainingBasePlanBean;
import com.zalvator.jsnlpt.databinding.ItemTrainingBasePlanBinding;

import java.util.List;

public class TrainingBasePlanAdapter extends BaseRvAdapter<TrainingBasePlanBean, ItemTrainingBasePlanBinding> {

    @Override
    protected void onBindItem(List<TrainingBasePlanBean> list, BaseViewHolder<ItemTrainingBasePlanBinding> holder, int position) {
        TrainingBasePlanBean basePlanBean = list.get(position);

        String title = basePlanBean.getPlanName();
        // Blank text for empty values keeps recycled rows from showing an earlier plan.
        if (!TextUtils.isEmpty(title)) {
            holder.binding.title.setText(title);
        } else {
            holder.binding.title.setText("");
        }

        // The time line is built by inserting the bean's dictionary name into the
        // training_plan_item_time string. When that name is empty, the line is cleared instead of
        // being formatted with nothing.
        String end = basePlanBean.getDictionaryName();
        if (!TextUtils.isEmpty(end)) {
            holder.binding.time.setText(context.getString(R.string.training_plan_item_time, end));
        } else {
            holder.binding.time.setText("");
        }

    }

    @Override
    protected ItemTrainingBasePlanBinding createViewBinding(ViewGroup parent) {
        return ItemTrainingBasePlanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
