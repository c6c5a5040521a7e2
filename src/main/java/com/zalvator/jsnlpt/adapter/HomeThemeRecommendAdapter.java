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
 * description：首页-主题推荐
 * <p>
 */
public class HomeThemeRecommendAdapter extends BaseRvAdapter<CourseItemBean, ItemHomeGoodCourseBinding> {

    @Override
    protected void onBindItem(List<CourseItemBean> list, BaseViewHolder<ItemHomeGoodCourseBinding> holder, int position) {
        final CourseItemBean item = list.get(position);
        String name = item.getCourseName();
        if (!TextUtils.isEmpty(name)) {
            holder.binding.name.setText(name);
        } else {
            holder.binding.name.setText("");
        }
        String teacherTeam = UiHelper.joinFirstElements(item.getCourseTeacherTeamList(), item.getCopyrightOrganizations());
        if (!TextUtils.isEmpty(teacherTeam)) {
            holder.binding.copyRight.setText(teacherTeam);
        } else {
            holder.binding.copyRight.setText("");
        }
        String cnt = item.getBrowseCount();
        if (!TextUtils.isEmpty(cnt)) {
            holder.binding.person.setText(cnt);
        } else {
            // A missing browse count shows as 0 instead of a blank.
            holder.binding.person.setText("0");
        }

        String score = item.getScore();
        if (TextUtils.isEmpty(score)) {
            score = "0";
        }
        // The score was turned into "0" above if empty. UiHelper.setRatingImages then picks a
        // full, half or empty star image for each of the five stars, so a recycled row's stars are
        // always replaced.
        UiHelper.setRatingImages(holder.binding.starOne, holder.binding.starTwo, holder.binding.starThree, holder.binding.starFour, holder.binding.starFive, R.mipmap.star_fill, R.mipmap.star_hlf, R.mipmap.star_space, score);

        String coverImg = UrlBuilder.resolveUrl(item.getCourseCoverUrl());
        if (!TextUtils.isEmpty(coverImg)) {
            ImageRequest imageRequest = ImageLoaderManager.getInstance().load(coverImg);
            imageRequest.error(R.mipmap.def_1_1);
            imageRequest.placeholder(R.mipmap.def_1_1);
            imageRequest.into(holder.binding.picture);
        } else {
            holder.binding.picture.setImageResource(R.mipmap.def_1_1);
        }

        // Every row gets a listener, so none needs clearing. Only the course name and id travel to
        // the detail screen from here.
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                Intent intent = new Intent(context, CourseDetailActivity.class);
                intent.putExtra("course_name", item.getCourseName());
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected ItemHomeGoodCourseBinding createViewBinding(ViewGroup parent) {
        return ItemHomeGoodCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
