package com.zalvator.jsnlpt.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.course.CourseDetailActivity;
import com.zalvator.jsnlpt.databinding.ItemTrainingCourseBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

public class TrainingCourseAdapter extends BaseRvAdapter<CourseItemBean, ItemTrainingCourseBinding> {
    @Override
    protected void onBindItem(List<CourseItemBean> data, BaseViewHolder<ItemTrainingCourseBinding> holder, int position) {
        // The item is final so the click listener created below can capture this position's
        // course.
        final CourseItemBean course = data.get(position);

        String courseName = course.getCourseName();
        if (!TextUtils.isEmpty(courseName)) {
            holder.binding.name.setText(courseName);
        } else {
            holder.binding.name.setText("");
        }

        // Empty join results are written as "" like the name, so a recycled row never keeps
        // another course's organizations.
        String teacherTeamList = UiHelper.joinFirstElements(course.getCourseTeacherTeamList(), course.getCopyrightOrganizations());
        if (!TextUtils.isEmpty(teacherTeamList)) {
            holder.binding.copyRight.setText(teacherTeamList);
        } else {
            holder.binding.copyRight.setText("");
        }

        String browseCount = course.getBrowseCount();
        if (!TextUtils.isEmpty(browseCount)) {
            holder.binding.person.setText(browseCount);
        } else {
            // A missing browse count is shown as "0" rather than as an empty label.
            holder.binding.person.setText("0");
        }

        String score = course.getScore();
        // An empty or null score is replaced by "0", so setRatingImages always receives a
        // non-empty string from this adapter.
        if (TextUtils.isEmpty(score)) {
            score = "0";
        }
        UiHelper.setRatingImages(holder.binding.starOne, holder.binding.starTwo, holder.binding.starThree, holder.binding.starFour, holder.binding.starFive,
                2131230950, 2131231020, 2131230951, score);

        String coverUrl = UrlBuilder.resolveUrl(course.getCourseCoverUrl());
        // When UrlBuilder yields nothing, the fallback image is set directly without starting a
        // load. Otherwise the same resource serves as the placeholder during loading and as the
        // error image if the load fails.
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageRequest imageRequest = ImageLoaderManager.getInstance().load(coverUrl);
            imageRequest.error(2131231007);
            imageRequest.placeholder(2131231007);
            imageRequest.into(holder.binding.picture);
        } else {
            holder.binding.picture.setImageResource(2131231007);
        }

        // The listener is replaced on every bind so a recycled row opens the course it currently
        // shows. The name and id travel as the extras "course_name" and "id".
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, CourseDetailActivity.class);
                intent.putExtra("course_name", course.getCourseName());
                intent.putExtra("id", course.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected ItemTrainingCourseBinding createViewBinding(ViewGroup parent) {
        return ItemTrainingCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
