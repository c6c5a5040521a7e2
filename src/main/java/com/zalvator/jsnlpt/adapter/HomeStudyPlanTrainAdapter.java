/*
 * Binds each offline training in the home study plan to a row showing its title, its address with
 * a location icon, and its learning progress. Each bind sets every field, including blanks, so
 * reused rows carry nothing over from earlier items.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.HomeStudyPlanBean;
import com.zalvator.jsnlpt.databinding.ItemHomeStudyPlanTrainBinding;

import java.util.List;

/**
 * description：首页-推荐-学习计划-线下培训适配器
 * <p>
 */
public class HomeStudyPlanTrainAdapter extends BaseRvAdapter<HomeStudyPlanBean.TrainList, ItemHomeStudyPlanTrainBinding> {

    @Override
    protected void onBindItem(List<HomeStudyPlanBean.TrainList> list, BaseViewHolder<ItemHomeStudyPlanTrainBinding> holder, int position) {
        final HomeStudyPlanBean.TrainList item = list.get(position);
        String name = item.getTrainingName();
        if (!TextUtils.isEmpty(name)) {
            holder.binding.title.setText(name);
        } else {
            holder.binding.title.setText("");
        }
        String location = item.getAddress();
        if (!TextUtils.isEmpty(location)) {
            holder.binding.ivLocation.setVisibility(View.VISIBLE);
            holder.binding.location.setText(location);
        } else {
            // INVISIBLE, unlike GONE, keeps the icon's space, so the row layout does not shift
            // when an address is missing.
            holder.binding.ivLocation.setVisibility(View.INVISIBLE);
            holder.binding.location.setText("");
        }
        // 拼接进行阶段
        String progress = item.getTrainingLearnProgress();
        if (!TextUtils.isEmpty(progress)) {
            holder.binding.progress.setText(context.getString(R.string.study_plan_item_progress, progress));
        } else {
            // A missing progress is shown as "0" in the same progress format.
            holder.binding.progress.setText(context.getString(R.string.study_plan_item_progress, "0"));
        }
        // The first row hides its top divider fully, and every later row shows it at 40% opacity.
        holder.binding.topLine.setAlpha(position == 0 ? 0.0f : 0.4f);
    }

    @Override
    protected ItemHomeStudyPlanTrainBinding createViewBinding(ViewGroup parent) {
        return ItemHomeStudyPlanTrainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
