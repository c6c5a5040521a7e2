/*
 * Shows the file names of a training's data items as a simple list. The first row gets extra top
 * spacing so the list starts below its header area.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.bean.TrainingDataBean;
import com.zalvator.jsnlpt.databinding.ItemTrainingDetailDataBinding;
import com.zalvator.jsnlpt.util.UiHelper;

import java.util.List;

public class TrainingDetailDataAdapter extends BaseRvAdapter<TrainingDataBean, ItemTrainingDetailDataBinding> {
    @Override
    protected void onBindItem(List<TrainingDataBean> data, BaseViewHolder<ItemTrainingDetailDataBinding> holder, int position) {
        TrainingDataBean trainingDataBean = data.get(position);

        String title = trainingDataBean.getFileName();
        if (!TextUtils.isEmpty(title)) {
            holder.binding.title.setText(title);
        } else {
            // Clearing the title on empty input stops a recycled row from showing a previous file
            // name.
            holder.binding.title.setText("");
        }

        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only position 0 gets a 15dp top margin, and every other row is reset to 0. This matters
        // because a holder that once sat at position 0 may be reused further down. The params are
        // set back on the view afterwards so the change is applied.
        if (position == 0) {
            itemLayoutParams.topMargin = UiHelper.dpToPx(15.0F);
        } else {
            itemLayoutParams.topMargin = 0;
        }
        holder.itemView.setLayoutParams(itemLayoutParams);
    }

    @Override
    protected ItemTrainingDetailDataBinding createViewBinding(ViewGroup parent) {
        return ItemTrainingDetailDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
