package com.zalvator.jsnlpt.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.CourseItemBean;
import com.zalvator.jsnlpt.course.CourseDetailActivity;
import com.zalvator.jsnlpt.databinding.ItemHomeGoodCourseBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

/**
 * 特色好课->列表
 */
public class GoodCourseAdapter extends BaseRvAdapter<CourseItemBean, ItemHomeGoodCourseBinding> {

    @Override
    protected void onBindItem(List<CourseItemBean> list, BaseViewHolder<ItemHomeGoodCourseBinding> holder, int position) {
        final CourseItemBean course = list.get(position);
        String name = course.getCourseName();
        if (!TextUtils.isEmpty(name)) {
            holder.binding.name.setText(name);
        } else {
            // Empty names are cleared rather than skipped, because holders are recycled.
            holder.binding.name.setText("");
        }
        String rightStr = UiHelper.joinFirstElements(course.getCourseTeacherTeamList(),
                course.getCopyrightOrganizations());
        if (!TextUtils.isEmpty(rightStr)) {
            holder.binding.copyRight.setText(rightStr);
        } else {
            holder.binding.copyRight.setText("");
        }
        String person = course.getBrowseCount();
        if (!TextUtils.isEmpty(person)) {
            holder.binding.person.setText(person);
        } else {
            // A missing browse count is shown as "0".
            holder.binding.person.setText("0");
        }
        String starStr = course.getScore();
        if (TextUtils.isEmpty(starStr)) {
            // A missing score becomes "0" before it reaches the rating helper.
            starStr = "0";
        }
        UiHelper.setRatingImages(holder.binding.starOne, holder.binding.starTwo, holder.binding.starThree,
                holder.binding.starFour, holder.binding.starFive, R.mipmap.star_black,
                R.mipmap.star_yellow_color, R.mipmap.star_yellow, starStr);
        String resourceUrl = UrlBuilder.resolveUrl(course.getCourseCoverUrl());
        // With no resolved cover URL, the default image is set directly and no load is started.
        if (!TextUtils.isEmpty(resourceUrl)) {
            ImageRequest request = ImageLoaderManager.getInstance().load(resourceUrl);
            request.error(R.mipmap.default_news);
            request.placeholder(R.mipmap.default_news);
            request.into(holder.binding.picture);
        } else {
            holder.binding.picture.setImageResource(R.mipmap.default_news);
        }
        //详情
        holder.itemView.setOnClickListener(new ClickListener() {
            // The course is captured from this bind, so each click uses the course bound to that
            // row.
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, CourseDetailActivity.class);
                // The extra keys "course_name" and "id" are what this row passes to
                // CourseDetailActivity.
                intent.putExtra("course_name", course.getCourseName());
                intent.putExtra("id", course.getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    protected ItemHomeGoodCourseBinding createViewBinding(ViewGroup viewGroup) {
        return ItemHomeGoodCourseBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);
    }
}
