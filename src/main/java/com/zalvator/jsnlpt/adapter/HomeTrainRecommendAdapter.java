/*
 * Binds recommended trainings on the home training tab to rows and opens training detail on tap,
 * passing the training id and name. Each row shows the credit, name, address, start time, browse
 * count, a five-star comment rating and a cover. A missing credit or browse count shows as 0, and
 * other missing text is cleared so recycled rows show nothing stale.
 */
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
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.category.TrainingDetailActivity;
import com.zalvator.jsnlpt.databinding.ItemHomeTrainRecommendBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

/**
 * description：首页-培训-推荐适配器
 * <p>
 */
public class HomeTrainRecommendAdapter extends BaseRvAdapter<HomeTrainBean, ItemHomeTrainRecommendBinding> {

    @Override
    protected void onBindItem(List<HomeTrainBean> list, BaseViewHolder<ItemHomeTrainRecommendBinding> holder, int position) {
        final HomeTrainBean item = list.get(position);
        String credit = item.getScore();
        if (!TextUtils.isEmpty(credit)) {
            // The credit comes from the item's score field, while the stars below use the separate
            // comment score.
            holder.binding.credit.setText(credit);
        } else {
            holder.binding.credit.setText("0");
        }

        String name = item.getTrainingName();
        if (!TextUtils.isEmpty(name)) {
            holder.binding.name.setText(name);
        } else {
            holder.binding.name.setText("");
        }
        String location = item.getAddress();
        if (!TextUtils.isEmpty(location)) {
            // The address is wrapped in the recommend_address format string. With no address the
            // line is cleared instead.
            holder.binding.location.setText(String.format(context.getString(R.string.recommend_address), location));
        } else {
            holder.binding.location.setText("");
        }
        String time = item.getTrainingStartTime();
        if (!TextUtils.isEmpty(time)) {
            holder.binding.time.setText(time);
        } else {
            holder.binding.time.setText("");
        }
        String viewCnt = item.getBrowseCount();
        if (!TextUtils.isEmpty(viewCnt)) {
            holder.binding.person.setText(viewCnt);
        } else {
            holder.binding.person.setText("0");
        }
        String score = item.getCommentScore();
        if (TextUtils.isEmpty(score)) {
            score = "0";
        }
        String center = item.getTrainingStartTime();
        // Visibility of the time row is set on every bind, so it does not depend on the state a
        // recycled row last had.
        holder.binding.layoutTime.setVisibility(View.VISIBLE);
        holder.binding.time.setText(center);
        // Uses the comment score, already defaulted to "0" above when empty, to choose each of the
        // five star images.
        UiHelper.setRatingImages(holder.binding.starOne, holder.binding.starTwo, holder.binding.starThree, holder.binding.starFour, holder.binding.starFive, R.mipmap.star_fill, R.mipmap.star_hlf, R.mipmap.star_space, score);

        // Same cover handling as the other rows: with no URL the default image is set directly,
        // otherwise the default image is the placeholder and the error image.
        String coverImg = UrlBuilder.resolveUrl(item.getCoverImageUrl());
        if (!TextUtils.isEmpty(coverImg)) {
            ImageRequest imageRequest = ImageLoaderManager.getInstance().load(coverImg);
            imageRequest.error(R.mipmap.def_1_1);
            imageRequest.placeholder(R.mipmap.def_1_1);
            imageRequest.into(holder.binding.picture);
        } else {
            holder.binding.picture.setImageResource(R.mipmap.def_1_1);
        }

        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The extras are keyed training_id and training_name.
                Intent intent = new Intent(context, TrainingDetailActivity.class);
                intent.putExtra("training_id", item.getId());
                intent.putExtra("training_name", item.getTrainingName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected ItemHomeTrainRecommendBinding createViewBinding(ViewGroup parent) {
        return ItemHomeTrainRecommendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
