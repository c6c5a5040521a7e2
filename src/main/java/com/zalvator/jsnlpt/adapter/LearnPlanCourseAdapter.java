/*
 * Binds the online courses of a learning plan to rows. Each row shows the name, teacher, a start ~
 * end time range, a delivery-type tag, a colored status, the cover, and a highlight background
 * when the item is pinned. Only training way 1 rows react to taps, opening live detail; other rows
 * have their listener cleared. Every field is set on each bind, so recycled rows show nothing
 * stale.
 */
package com.zalvator.jsnlpt.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.LearnPlanBean;
import com.zalvator.jsnlpt.databinding.ItemLearnPlanCourseBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.live.LiveDetailActivity;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

/**
 * description：学习计划-线上课程
 * <p>
 */
public class LearnPlanCourseAdapter extends BaseRvAdapter<LearnPlanBean.ProgramBean, ItemLearnPlanCourseBinding> {

    @Override
    protected void onBindItem(List<LearnPlanBean.ProgramBean> list, BaseViewHolder<ItemLearnPlanCourseBinding> holder, int position) {
        final LearnPlanBean.ProgramBean item = list.get(position);
        String name = item.getCourseName();
        if (!TextUtils.isEmpty(name)) {
            holder.binding.name.setText(name);
        } else {
            holder.binding.name.setText("");
        }
        String teacher = item.getTeacherName();
        if (!TextUtils.isEmpty(teacher)) {
            holder.binding.teacher.setText(context.getString(R.string.study_plan_item_teacher, teacher));
        } else {
            holder.binding.teacher.setText("");
        }
        // The range is built only when both ends exist; for example, start A and end B give "A ~
        // B". If either end is null, the time is cleared.
        String time = item.getTrainingStartTime() == null || item.getTrainingEndTime() == null
                ? "" : item.getTrainingStartTime() + " ~ " + item.getTrainingEndTime();
        if (!TextUtils.isEmpty(time)) {
            holder.binding.time.setText(time);
        } else {
            holder.binding.time.setText("");
        }
        holder.binding.tag.setText(UiHelper.getCourseTypeName(item.getTrainingWay()));
        // Status 1 shows in green and 2 in grey. Any other value, including 0, shows "not started"
        // in the same grey.
        int state = item.getStatus(); //状态类型:1 进行中 2已结束
        switch (state) {
            case 1:
                holder.binding.state.setText("进行中");
                holder.binding.state.setTextColor(ContextCompat.getColor(context, R.color.c_a2d16f));
                break;
            case 2:
                holder.binding.state.setText("已结束");
                holder.binding.state.setTextColor(ContextCompat.getColor(context, R.color.grey_a9b2ba));
                break;
            default:
                holder.binding.state.setText("未开始");
                holder.binding.state.setTextColor(ContextCompat.getColor(context, R.color.grey_a9b2ba));
                break;
        }

        String coverImg = UrlBuilder.resolveUrl(item.getCoverImageUrl());
        if (!TextUtils.isEmpty(coverImg)) {
            ImageRequest imageRequest = ImageLoaderManager.getInstance().load(coverImg);
            imageRequest.error(R.mipmap.def_1_1);
            imageRequest.placeholder(R.mipmap.def_1_1);
            imageRequest.into(holder.binding.picture);
        } else {
            holder.binding.picture.setImageResource(R.mipmap.def_1_1);
        }

        // isTop is boxed and checked for null first, so an item without it counts as not pinned
        // instead of failing on unboxing.
        boolean hasTop = item.getIsTop() != null && 1 == item.getIsTop();
        if (hasTop) {
            // Pinned items get a warm background and others the plain light one. Both branches set
            // it, so a reused row never keeps the highlight.
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.c_fff2dc));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_fbfbfb));
        }

        if (1 == item.getTrainingWay()) {
            holder.itemView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Requires the context to be an Activity, or the cast fails when the row is
                    // tapped.
                    LiveDetailActivity.start((Activity) context, item.getLiveId());
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    protected ItemLearnPlanCourseBinding createViewBinding(ViewGroup parent) {
        return ItemLearnPlanCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
