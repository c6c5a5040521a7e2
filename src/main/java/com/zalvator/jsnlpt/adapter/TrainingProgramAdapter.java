/*
 * Binds training programs into list rows. Each row shows the score as credit, the name, a
 * formatted address, the start time, the browse count, a five-star rating from the comment score
 * and a cover image. Every row except the first gets a 10dp top gap. Tapping a row starts
 * TrainingDetailActivity with the training's id and name. All views are written on each bind, so
 * rows recycled by the RecyclerView never show stale data.
 */
package com.zalvator.jsnlpt.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.category.TrainingDetailActivity;
import com.zalvator.jsnlpt.databinding.ItemTrainingProgramBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

public class TrainingProgramAdapter extends BaseRvAdapter<HomeTrainBean, ItemTrainingProgramBinding> {
    @Override
    protected void onBindItem(List<HomeTrainBean> data, BaseViewHolder<ItemTrainingProgramBinding> holder, int position) {
        final HomeTrainBean trainBean = data.get(position);

        // The score field fills the credit view, and an empty score shows "0". The stars are
        // driven by the separate comment score further down.
        String score = trainBean.getScore();
        if (!TextUtils.isEmpty(score)) {
            holder.binding.credit.setText(score);
        } else {
            holder.binding.credit.setText("0");
        }

        String trainingName = trainBean.getTrainingName();
        if (!TextUtils.isEmpty(trainingName)) {
            holder.binding.name.setText(trainingName);
        } else {
            holder.binding.name.setText("");
        }

        String address = trainBean.getAddress();
        if (!TextUtils.isEmpty(address)) {
            // A non-empty address is inserted into a string resource template. An empty address
            // clears the label instead of formatting an empty value into it.
            holder.binding.location.setText(String.format(context.getString(2131755487), address));
        } else {
            holder.binding.location.setText("");
        }

        String trainingStartTime = trainBean.getTrainingStartTime();
        if (!TextUtils.isEmpty(trainingStartTime)) {
            // The start time is shown as given by the bean, with no date parsing or formatting
            // here.
            holder.binding.time.setText(trainingStartTime);
        } else {
            holder.binding.time.setText("");
        }

        String browseCount = trainBean.getBrowseCount();
        if (!TextUtils.isEmpty(browseCount)) {
            holder.binding.person.setText(browseCount);
        } else {
            holder.binding.person.setText("0");
        }

        // The comment score, not the score shown as credit, feeds the five stars. Empty input
        // becomes "0" before the call.
        String commentScore = trainBean.getCommentScore();
        if (TextUtils.isEmpty(commentScore)) {
            commentScore = "0";
        }
        UiHelper.setRatingImages(holder.binding.starOne, holder.binding.starTwo, holder.binding.starThree, holder.binding.starFour, holder.binding.starFive,
                2131230950, 2131231020, 2131230951, commentScore);

        // A resolved cover URL is loaded with one resource as both placeholder and error image,
        // and an empty result sets that resource directly.
        String coverUrl = UrlBuilder.resolveUrl(trainBean.getCoverImageUrl());
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageRequest imageRequest = ImageLoaderManager.getInstance().load(coverUrl);
            imageRequest.error(2131231007);
            imageRequest.placeholder(2131231007);
            imageRequest.into(holder.binding.picture);
        } else {
            holder.binding.picture.setImageResource(2131231007);
        }

        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The first row sits flush at the top and every later row gets 10dp above it. Both
        // branches assign the margin because a holder may move between position 0 and other
        // positions when recycled.
        if (position == 0) {
            itemLayoutParams.topMargin = 0;
        } else {
            itemLayoutParams.topMargin = UiHelper.dpToPx(10.0F);
        }
        holder.itemView.setLayoutParams(itemLayoutParams);

        // The listener is reset on each bind. It passes the id as "training_id" and the name as
        // "training_name", and the name may be null or empty even though the row label shows "".
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, TrainingDetailActivity.class);
                intent.putExtra("training_id", trainBean.getId());
                intent.putExtra("training_name", trainBean.getTrainingName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected ItemTrainingProgramBinding createViewBinding(ViewGroup parent) {
        return ItemTrainingProgramBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
