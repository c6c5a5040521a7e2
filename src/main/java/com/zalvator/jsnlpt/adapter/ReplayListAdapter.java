/*
 * Binds each LiveReplayBean to a replay row with its title and start time, and marks the beans
 * flagged by isSelect: their title turns the accent color and the play icon replaces the tag. Only
 * the first row gets a top margin.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.LiveReplayBean;
import com.zalvator.jsnlpt.databinding.ItemReplayListBinding;
import com.zalvator.jsnlpt.util.UiHelper;

import java.util.List;

public class ReplayListAdapter extends BaseRvAdapter<LiveReplayBean, ItemReplayListBinding> {

    @Override
    protected void onBindItem(List<LiveReplayBean> list, BaseViewHolder<ItemReplayListBinding> holder, int position) {
        LiveReplayBean liveReplayBean = list.get(position);

        String name = liveReplayBean.getTitle();
        if (!TextUtils.isEmpty(name)) {
            holder.binding.name.setText(name);
        } else {
            holder.binding.name.setText("");
        }

        String time = liveReplayBean.getStartTime();
        if (!TextUtils.isEmpty(time)) {
            holder.binding.startTime.setText(time);
        } else {
            holder.binding.startTime.setText("");
        }

        // Both branches set the color and both visibilities, so a recycled row never keeps the
        // selected look. Selection lives in the beans, and the adapter only reads it.
        if (liveReplayBean.isSelect()) {
            holder.binding.name.setTextColor(ContextCompat.getColor(context, R.color.color_FF0067FF));
            holder.binding.play.setVisibility(View.VISIBLE);
            holder.binding.tag.setVisibility(View.GONE);
        } else {
            holder.binding.name.setTextColor(ContextCompat.getColor(context, R.color.color_FF333333));
            holder.binding.play.setVisibility(View.GONE);
            holder.binding.tag.setVisibility(View.VISIBLE);
        }

        // The margin is reset to 0 for every other position because layout params travel with a
        // recycled view. Without the reset, a reused first-row view would keep its 15 dp gap
        // anywhere in the list.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            params.topMargin = UiHelper.dpToPx(15.0F);
        } else {
            params.topMargin = 0;
        }
        holder.itemView.setLayoutParams(params);
    }

    @Override
    protected ItemReplayListBinding createViewBinding(ViewGroup parent) {
        return ItemReplayListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
