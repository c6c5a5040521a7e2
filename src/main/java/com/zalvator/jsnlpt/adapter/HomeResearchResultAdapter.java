/*
 * Binds the home list of latest research results: title, author and a date formatted by
 * TimeFormat.toChineseDate. Every row shows a divider except the last. A tap opens
 * NewsResultDetailActivity with only the item's id.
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
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.databinding.ItemHomeResearchResultBinding;
import com.zalvator.jsnlpt.news.NewsResultDetailActivity;
import com.zalvator.jsnlpt.util.TimeFormat;

import java.util.List;

/**
 * 首页->最新研究成果
 */
public class HomeResearchResultAdapter extends BaseRvAdapter<ResearchResultBean,
        ItemHomeResearchResultBinding> {

    @Override
    protected void onBindItem(List<ResearchResultBean> list, BaseViewHolder<ItemHomeResearchResultBinding> holder, int position) {
        final ResearchResultBean research = list.get(position);
        String title = research.getTitle();
        if (!TextUtils.isEmpty(title)) {
            holder.binding.title.setText(title);
        } else {
            // Cleared rather than skipped, because holders are recycled.
            holder.binding.title.setText("");
        }
        String auth = research.getAuthorName();
        if (!TextUtils.isEmpty(auth)) {
            holder.binding.teacher.setText(auth);
        } else {
            holder.binding.teacher.setText("");
        }
        // The creation time is formatted before display. An empty formatted result clears the date
        // field.
        String date = TimeFormat.toChineseDate(research.getCreatedTime());
        if (!TextUtils.isEmpty(date)) {
            holder.binding.date.setText(date);
        } else {
            holder.binding.date.setText("");
        }
        // Example: with 5 items, the row at position 4 hides its divider, and rows 0 to 3 show
        // theirs.
        holder.binding.divider.setVisibility((position == getItemCount() - 1) ?
                View.GONE : View.VISIBLE);
        //详情
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, NewsResultDetailActivity.class);
                // Only the id is passed. HomeNewsAdapter also sends message_type to this activity.
                intent.putExtra("id", research.getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    protected ItemHomeResearchResultBinding createViewBinding(ViewGroup viewGroup) {
        return ItemHomeResearchResultBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);
    }
}
