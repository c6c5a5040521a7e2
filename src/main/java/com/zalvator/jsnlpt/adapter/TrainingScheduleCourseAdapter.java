/*
 * Binds one training-schedule entry to a course row: course name, a start ~ end time range, an
 * optional course-type tag, a coloured status label, the lecturer line and a cover image. Each
 * field has an else branch that resets the view, so a row reused for another entry does not keep
 * stale text, tag visibility or image. The item list and position come in from the base adapter,
 * and createViewBinding makes the row binding that onBindItem fills.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.TrainingScheduleBean;
import com.zalvator.jsnlpt.databinding.ItemLearnPlanCourseBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

public class TrainingScheduleCourseAdapter extends BaseRvAdapter<TrainingScheduleBean, ItemLearnPlanCourseBinding> {

    @Override
    protected void onBindItem(List<TrainingScheduleBean> data, BaseViewHolder<ItemLearnPlanCourseBinding> viewHolder, int position) {
        TrainingScheduleBean mItem = data.get(position);

        //课程名称
        String courseName = mItem.getCourseName();
        if (!TextUtils.isEmpty(courseName)) {
            viewHolder.binding.name.setText(courseName);
        } else {
            viewHolder.binding.name.setText("");
        }

        //时间
        String startTime = mItem.getTrainingStartTime();
        String endTime = mItem.getTrainingEndTime();
        // Both ends must be non-empty; with start "S" and end "E" the text becomes "S ~ E", and if
        // either is missing the field is blanked rather than showing half a range.
        String time = TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime) ? "" : startTime + " ~ " + endTime;
        if (!TextUtils.isEmpty(time)) {
            viewHolder.binding.time.setText(time);
        } else {
            viewHolder.binding.time.setText("");
        }


        //标签(课程类型)
        String courseType = UiHelper.getCourseTypeName(mItem.getTrainingWay());
        // When the training way maps to no type name the tag is set to GONE, so it takes no space
        // in the row.
        if (!TextUtils.isEmpty(courseType)) {
            viewHolder.binding.tag.setVisibility(View.VISIBLE);
            viewHolder.binding.tag.setText(courseType);
        } else {
            viewHolder.binding.tag.setText("");
            viewHolder.binding.tag.setVisibility(View.GONE);
        }


        //状态(课程状态)
        switch (mItem.getScheduleStatus()) {
            // Status 1 shows in red and status 2 in the label colour; any other value, including
            // 0, falls to the default text, also in the label colour.
            case 1:
                viewHolder.binding.state.setText("进行中");
                viewHolder.binding.state.setTextColor(ContextCompat.getColor(context, R.color.red));
                break;
            case 2:
                viewHolder.binding.state.setText("已结束");
                viewHolder.binding.state.setTextColor(ContextCompat.getColor(context, R.color.labelColor));
                break;
            default:
                viewHolder.binding.state.setText("未开始");
                viewHolder.binding.state.setTextColor(ContextCompat.getColor(context, R.color.labelColor));
                break;
        }

        //主讲老师
        String teacherName = mItem.getRealName();
        if (!TextUtils.isEmpty(teacherName)) {
            // The lecturer string resource is formatted with the name as its argument, and an
            // empty name blanks the line instead.
            viewHolder.binding.teacher.setText(context.getString(R.string.lecturer, teacherName));
        } else {
            viewHolder.binding.teacher.setText("");
        }

        //课程封面
        String coverImageUrl = UrlBuilder.resolveUrl(mItem.getCoverImageUrl());
        // Placeholder and error both use the default cover, so it shows while loading and if
        // loading fails; with no resolved URL the default is set directly without any request.
        if (!TextUtils.isEmpty(coverImageUrl)) {
            ImageRequest request = ImageLoaderManager.getInstance().load(coverImageUrl);
            request.error(R.drawable.course_img_def);
            request.placeholder(R.drawable.course_img_def);
            request.into(viewHolder.binding.picture);
        } else {
            viewHolder.binding.picture.setImageResource(R.drawable.course_img_def);
        }
    }

    @Override
    protected ItemLearnPlanCourseBinding createViewBinding(ViewGroup parent) {
        // Inflated with the parent for layout params but with attachToParent false, since the list
        // attaches the row itself when it is displayed.
        return ItemLearnPlanCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
