/*
 * Binds each LearnCourseBean to a course row and opens CourseDetailActivity with the course name
 * and id when the row is tapped. A row shows the name, browse count, teacher, finished and total
 * resource counts with a percentage bar, a state badge and a cover image. The badge does not come
 * from the bean. One isFinished flag covers the whole list and is set together with the data
 * through setDataWithState, so a list is expected to hold only finished or only unfinished
 * courses.
 */
package com.zalvator.jsnlpt.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.LearnCourseBean;
import com.zalvator.jsnlpt.course.CourseDetailActivity;
import com.zalvator.jsnlpt.databinding.ItemLearnMyCourseBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

public class MyCourseAdapter extends BaseRvAdapter<LearnCourseBean, ItemLearnMyCourseBinding> {

    /**
     * Shared by every row, so it sets the badge text, background and color for all items at once.
     */
    private boolean isFinished;

    /**
     * Replaces the list and stores the flag. Rows bound after this call read the new flag, so the
     * data and its state are passed in together.
     */
    public void setDataWithState(List<LearnCourseBean> data, boolean isFinished) {
        super.setData(data);
        this.isFinished = isFinished;
    }

    @Override
    protected void onBindItem(List<LearnCourseBean> list, BaseViewHolder<ItemLearnMyCourseBinding> holder, int position) {
        LearnCourseBean courseBean = list.get(position);

        String courseName = courseBean.getCourseName();
        // Each text field is cleared or given a default in its else branch, because a recycled row
        // would otherwise keep the previous course's text.
        if (!TextUtils.isEmpty(courseName)) {
            holder.binding.name.setText(courseName);
        } else {
            holder.binding.name.setText("");
        }

        String browseCount = courseBean.getBrowseCount();
        if (!TextUtils.isEmpty(browseCount)) {
            holder.binding.person.setText(browseCount);
        } else {
            // A missing browse count shows as 0 rather than blank.
            holder.binding.person.setText("0");
        }

        String teacher = courseBean.getCourseTeacher();
        if (!TextUtils.isEmpty(teacher)) {
            holder.binding.teacher.setText(context.getString(R.string.my_course_teacher, teacher));
        } else {
            holder.binding.teacher.setText("");
        }

        int finishedResourceQuantity = courseBean.getResourceFinishQuantity();
        int resourceQuantity = courseBean.getResourceQuantity();
        holder.binding.progress.setText(context.getString(R.string.my_course_progress, finishedResourceQuantity, resourceQuantity));
        // Guards the division, so a course with no resources shows an empty bar. Otherwise integer
        // division truncates: for example, 3 of 8 finished gives 300 / 8 = 37.
        if (resourceQuantity == 0) {
            holder.binding.pb.setProgress(0);
        } else {
            holder.binding.pb.setProgress(finishedResourceQuantity * 100 / resourceQuantity);
        }

        if (isFinished) {
            holder.binding.state.setText(R.string.my_course_state_1);
            holder.binding.state.setBackgroundResource(R.drawable.shape_my_course_finished_bg);
            holder.binding.state.setTextColor(ContextCompat.getColor(context, R.color.color_my_course_finished));
        } else {
            holder.binding.state.setText(R.string.my_course_state_2);
            holder.binding.state.setBackgroundResource(R.drawable.shape_my_course_not_finish_bg);
            holder.binding.state.setTextColor(ContextCompat.getColor(context, R.color.color_FFFF831A));
        }

        // The cover path goes through UrlBuilder.resolveUrl first. An empty result skips the
        // loader and sets the default image directly, which also replaces any picture left over
        // from a recycled row.
        String coverUrl = UrlBuilder.resolveUrl(courseBean.getCourseCoverUrl());
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageRequest request = ImageLoaderManager.getInstance().load(coverUrl);
            request.error(R.drawable.default_image);
            request.placeholder(R.drawable.default_image);
            request.into(holder.binding.picture);
        } else {
            holder.binding.picture.setImageResource(R.drawable.default_image);
        }

        // The listener captures this row's bean and is replaced on every bind, so a click opens
        // the course currently bound here.
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, CourseDetailActivity.class);
                intent.putExtra("course_name", courseBean.getCourseName());
                intent.putExtra("id", courseBean.getCourseId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected ItemLearnMyCourseBinding createViewBinding(ViewGroup parent) {
        return ItemLearnMyCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
