/*
 * Binds recommended course entries from a training schedule into a home-style row. Each row gets
 * the course name, the organization name, the browse count, a five-star rating and a cover image.
 * Every view is rewritten on each bind, so recycled rows carry nothing over. The row has no click
 * handling here.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.bean.TrainingScheduleBean;
import com.zalvator.jsnlpt.databinding.ItemHomeTrainRecommendBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

public class TrainingCourseRecommendAdapter extends BaseRvAdapter<TrainingScheduleBean.CourseBean, ItemHomeTrainRecommendBinding> {
    @Override
    protected void onBindItem(List<TrainingScheduleBean.CourseBean> data, BaseViewHolder<ItemHomeTrainRecommendBinding> holder, int position) {
        TrainingScheduleBean.CourseBean course = data.get(position);
        // The credit view of this row layout is not used for courses. It is hidden on every bind,
        // so no recycled row can show it.
        holder.binding.credit.setVisibility(View.GONE);

        String courseName = course.getCourseName();
        if (!TextUtils.isEmpty(courseName)) {
            holder.binding.name.setText(courseName);
        } else {
            holder.binding.name.setText("");
        }

        // The organization name fills the location view of the layout, and an empty name clears
        // it.
        String orgName = course.getOrgName();
        if (!TextUtils.isEmpty(orgName)) {
            holder.binding.location.setText(orgName);
        } else {
            holder.binding.location.setText("");
        }

        String browseCount = course.getBrowseCount();
        if (!TextUtils.isEmpty(browseCount)) {
            holder.binding.person.setText(browseCount);
        } else {
            // An empty browse count falls back to "0", matching the course list adapter.
            holder.binding.person.setText("0");
        }

        String score = course.getScore();
        // A missing score becomes "0" before the rating call, so the stars always get a non-empty
        // value.
        if (TextUtils.isEmpty(score)) {
            score = "0";
        }
        UiHelper.setRatingImages(holder.binding.starOne, holder.binding.starTwo, holder.binding.starThree, holder.binding.starFour, holder.binding.starFive,
                2131230950, 2131231020, 2131230951, score);

        String coverUrl = UrlBuilder.resolveUrl(course.getCourseCoverUrl());
        // With a resolved URL the image loader fetches the cover, using one resource as both
        // placeholder and error image. With no URL that resource is set directly.
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageRequest imageRequest = ImageLoaderManager.getInstance().load(coverUrl);
            imageRequest.error(2131231007);
            imageRequest.placeholder(2131231007);
            imageRequest.into(holder.binding.picture);
        } else {
            holder.binding.picture.setImageResource(2131231007);
        }
    }

    @Override
    protected ItemHomeTrainRecommendBinding createViewBinding(ViewGroup parent) {
        return ItemHomeTrainRecommendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
