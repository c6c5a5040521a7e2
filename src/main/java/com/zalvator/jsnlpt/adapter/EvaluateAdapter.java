/*
 * Binds training-detail review rows: the reviewer's name, text, time and avatar, plus a five-star
 * rating. A missing avatar URL shows the default head image without starting a load. A missing
 * score is shown as "0".
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.EvaluateBean;
import com.zalvator.jsnlpt.databinding.ItemTrainingDetailEvaluateBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

/**
 * 培训详情-评价
 */
public class EvaluateAdapter extends BaseRvAdapter<EvaluateBean, ItemTrainingDetailEvaluateBinding> {

    @Override
    protected void onBindItem(List<EvaluateBean> list, BaseViewHolder<ItemTrainingDetailEvaluateBinding> holder, int position) {
        EvaluateBean bean = list.get(position);
        // These three fields are set as they come, with no empty-value fallback.
        holder.binding.name.setText(bean.getNickName());
        holder.binding.content.setText(bean.getContent());
        holder.binding.create.setText(bean.getCreatedTime());
        String resourceUrl = UrlBuilder.resolveUrl(bean.getAvatar());
        // An empty resolved URL sets the default image directly, so the row never keeps a recycled
        // avatar.
        if (!TextUtils.isEmpty(resourceUrl)) {
            ImageRequest request = ImageLoaderManager.getInstance().load(resourceUrl);
            request.error(R.mipmap.default_head);
            request.placeholder(R.mipmap.default_head);
            request.into(holder.binding.photo);
        } else {
            holder.binding.photo.setImageResource(R.mipmap.default_head);
        }
        String starStr = bean.getStarNum();
        if (TextUtils.isEmpty(starStr)) {
            // A missing score becomes "0", so the rating helper always gets a string.
            starStr = "0";
        }
        // Passes the five star views, the three star drawables and the score string to UiHelper,
        // which GoodCourseAdapter also uses.
        UiHelper.setRatingImages(holder.binding.starOne, holder.binding.starTwo, holder.binding.starThree,
                holder.binding.starFour, holder.binding.starFive, R.mipmap.star_black,
                R.mipmap.star_yellow_color, R.mipmap.star_yellow, starStr);
    }

    @Override
    protected ItemTrainingDetailEvaluateBinding createViewBinding(ViewGroup viewGroup) {
        return ItemTrainingDetailEvaluateBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);
    }
}
