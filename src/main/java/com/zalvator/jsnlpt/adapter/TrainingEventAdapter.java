/*
 * Binds live-broadcast entries into event rows. Each row shows a title, a cover, the start time, a
 * status badge, a count with its label, the anchor's avatar and the anchor's name. The live status
 * decides which count is shown and how the badge is styled, and a tap opens LiveDetailActivity for
 * that broadcast's id. The adapter's context is used for colors, strings and starting the screen,
 * and it must be an Activity for the click to work.
 */
package com.zalvator.jsnlpt.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.bean.LiveItemBean;
import com.zalvator.jsnlpt.databinding.ItemTrainingEventBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.live.LiveDetailActivity;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

public class TrainingEventAdapter extends BaseRvAdapter<LiveItemBean.LiveBean, ItemTrainingEventBinding> {
    @Override
    protected void onBindItem(List<LiveItemBean.LiveBean> data, BaseViewHolder<ItemTrainingEventBinding> holder, int position) {
        // The item is final so the click listener can read its id after binding.
        final LiveItemBean.LiveBean live = data.get(position);

        String title = live.getTitle();
        if (!TextUtils.isEmpty(title)) {
            holder.binding.title.setText(title);
        } else {
            holder.binding.title.setText("");
        }

        String coverUrl = UrlBuilder.resolveUrl(live.getCover());
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageRequest imageRequest = ImageLoaderManager.getInstance().load(coverUrl);
            imageRequest.error(2131231007);
            imageRequest.placeholder(2131231007);
            imageRequest.into(holder.binding.picture);
        } else {
            holder.binding.picture.setImageResource(2131231007);
        }

        // The start time is passed straight through without an empty check, unlike the other text
        // fields.
        holder.binding.time.setText(live.getStartTime());

        String count;
        String state;
        int status = live.getStatus();
        // Status 1 means live now ("正在直播") and shows current viewers. Status 2 means ended ("已结束")
        // and shows total views with its own background and text color. Any other value, including
        // 0 or an unknown code, falls through to the upcoming case.
        if (1 == status) {
            count = String.valueOf(live.getCountViewing());
            state = "正在直播";
            holder.binding.state.setBackgroundResource(2131230854);
            holder.binding.state.setTextColor(ContextCompat.getColor(context, 2131099740));
        } else if (2 == status) {
            count = String.valueOf(live.getCountHasView());
            state = "已结束";
            holder.binding.state.setBackgroundResource(2131230855);
            holder.binding.state.setTextColor(ContextCompat.getColor(context, 2131099709));
        } else {
            // 预约数。
            count = String.valueOf(live.getCountBooking());
            // The upcoming badge reuses the live background and text color. Only its label and its
            // count source differ.
            state = "待直播";
            holder.binding.state.setBackgroundResource(2131230854);
            holder.binding.state.setTextColor(ContextCompat.getColor(context, 2131099740));
        }
        holder.binding.state.setText(state);

        // The chosen count is formatted into a string resource. For example, status 2 with
        // getCountHasView() returning 120 passes "120" into the template.
        holder.binding.person.setText(String.format(context.getString(2131755486), count));

        // The anchor avatar follows the same pattern as the cover, with its own fallback resource
        // used for empty URLs, loading and errors.
        String avatarUrl = UrlBuilder.resolveUrl(live.getAnchorIcon());
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageRequest imageRequest = ImageLoaderManager.getInstance().load(avatarUrl);
            imageRequest.error(2131230812);
            imageRequest.placeholder(2131230812);
            imageRequest.into(holder.binding.avatar);
        } else {
            holder.binding.avatar.setImageResource(2131230812);
        }

        String anchor = live.getAnchorName();
        if (!TextUtils.isEmpty(anchor)) {
            holder.binding.anchor.setText(anchor);
        } else {
            holder.binding.anchor.setText("");
        }

        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The context is cast to Activity for LiveDetailActivity.start. If the adapter is
                // built with a non-Activity context, a tap throws ClassCastException.
                LiveDetailActivity.start((Activity) context, live.getId());
            }
        });
    }

    @Override
    protected ItemTrainingEventBinding createViewBinding(ViewGroup parent) {
        return ItemTrainingEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
