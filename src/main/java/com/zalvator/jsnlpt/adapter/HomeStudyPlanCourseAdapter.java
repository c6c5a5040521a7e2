/*
 * Binds each online course in the home study plan to a list row and chooses where a tap on the row
 * leads. BaseRvAdapter inflates rows through createViewBinding and fills them through onBindItem.
 * Each bind sets the name, start time, delivery-type tag, teacher line and cover picture. Each
 * bind also sets or clears the click listener, so a reused row keeps nothing from an earlier
 * course. Training way 2 opens course detail and way 1 opens live detail. Any other value leaves
 * the row with no click action.
 */
package com.zalvator.jsnlpt.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.HomeStudyPlanBean;
import com.zalvator.jsnlpt.course.CourseDetailActivity;
import com.zalvator.jsnlpt.databinding.ItemHomeStudyPlanCourseBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.live.LiveDetailActivity;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

/**
 * description：首页-推荐-学习计划-线上课程
 * <p>
 */
public class HomeStudyPlanCourseAdapter extends BaseRvAdapter<HomeStudyPlanBean.TrainCourse, ItemHomeStudyPlanCourseBinding> {

    @Override
    protected void onBindItem(List<HomeStudyPlanBean.TrainCourse> list, BaseViewHolder<ItemHomeStudyPlanCourseBinding> holder, int position) {
        // The item is final so the click listeners created below can still read it when the row is
        // tapped later.
        final HomeStudyPlanBean.TrainCourse item = list.get(position);
        String name = item.getCourseName();
        if (!TextUtils.isEmpty(name)) {
            holder.binding.name.setText(name);
        } else {
            holder.binding.name.setText("");
        }
        String time = item.getTrainingStartTime();
        if (!TextUtils.isEmpty(time)) {
            holder.binding.time.setText(time);
        } else {
            holder.binding.time.setText("");
        }
        // When UiHelper has no name for the training way, the tag is set to GONE rather than just
        // blanked, so an empty tag takes no space in the row.
        String type = UiHelper.getCourseTypeName(item.getTrainingWay());
        if (!TextUtils.isEmpty(type)) {
            holder.binding.state.setVisibility(View.VISIBLE);
            holder.binding.state.setText(type);
        } else {
            holder.binding.state.setText("");
            holder.binding.state.setVisibility(View.GONE);
        }
        String teacher = item.getRealName();
        // Starts empty so a course without a teacher clears any text left on a recycled row. A
        // course with a teacher has the name filled into the study_plan_item_teacher format
        // string.
        String teacherStr = "";
        if (!TextUtils.isEmpty(teacher)) {
            teacherStr = String.format(context.getString(R.string.study_plan_item_teacher), teacher);
        }
        holder.binding.lastLearn.setText(teacherStr);

        // If the resolved URL is empty, the loader is skipped and the default 1:1 image is set
        // directly. Otherwise that same image is the placeholder while loading and the fallback on
        // error.
        String coverImg = UrlBuilder.resolveUrl(item.getCoverImageUrl());
        if (!TextUtils.isEmpty(coverImg)) {
            ImageRequest imageRequest = ImageLoaderManager.getInstance().load(coverImg);
            imageRequest.error(R.mipmap.def_1_1);
            imageRequest.placeholder(R.mipmap.def_1_1);
            imageRequest.into(holder.binding.picture);
        } else {
            holder.binding.picture.setImageResource(R.mipmap.def_1_1);
        }

        if (2 == item.getTrainingWay()) {
            holder.itemView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Besides the course name and id, the plan node id and the training program id
                    // are passed along as extras.
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("course_name", item.getCourseName());
                    intent.putExtra("id", item.getCourseId());
                    intent.putExtra("program_node", item.getId());
                    intent.putExtra("training_id", item.getTrainingProgramsId());
                    context.startActivity(intent);
                }
            });
        } else if (1 == item.getTrainingWay()) {
            holder.itemView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The context must be an Activity here, or the cast throws when the row is
                    // tapped.
                    LiveDetailActivity.start((Activity) context, item.getLiveId());
                }
            });
        } else {
            // Removes any listener a recycled row got from an earlier course, so rows of other
            // training ways do nothing on tap.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    protected ItemHomeStudyPlanCourseBinding createViewBinding(ViewGroup parent) {
        return ItemHomeStudyPlanCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
