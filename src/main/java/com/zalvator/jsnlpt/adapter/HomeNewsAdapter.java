/*
 * Binds home news rows: title, update time, view count and picture, each with a fallback for empty
 * values. A tap opens NewsResultDetailActivity with the item's id and its dictionary value as the
 * message type.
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
import com.zalvator.jsnlpt.bean.NewsBean;
import com.zalvator.jsnlpt.databinding.ItemHomeNewsBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.news.NewsResultDetailActivity;
import com.zalvator.jsnlpt.util.UrlBuilder;

import java.util.List;

/**
 * 首页->新闻
 */
public class HomeNewsAdapter extends BaseRvAdapter<NewsBean, ItemHomeNewsBinding> {

    @Override
    protected void onBindItem(List<NewsBean> list, BaseViewHolder<ItemHomeNewsBinding> holder, int position) {
        final NewsBean news = list.get(position);
        String title = news.getTitle();
        if (!TextUtils.isEmpty(title)) {
            holder.binding.name.setText(title);
        } else {
            // Cleared rather than skipped, so recycled rows don't keep the last title.
            holder.binding.name.setText("");
        }
        String time = news.getUpdatedTime();
        if (!TextUtils.isEmpty(time)) {
            holder.binding.time.setText(time);
        } else {
            holder.binding.time.setText("");
        }
        String personNum = news.getWathcCount();
        if (!TextUtils.isEmpty(personNum)) {
            holder.binding.person.setText(personNum);
        } else {
            // A missing view count is shown as "0".
            holder.binding.person.setText("0");
        }
        String path = news.getImageUrl();
        String resourceUrl = UrlBuilder.resolveUrl(path);
        // The emptiness check is done on the resolved URL. When it is empty, the default image is
        // set directly.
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
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, NewsResultDetailActivity.class);
                intent.putExtra("id", news.getId());
                // This adapter sends message_type along with the id. HomeResearchResultAdapter
                // opens the same activity with the id only.
                intent.putExtra("message_type", news.getDictionaryValue());
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected ItemHomeNewsBinding createViewBinding(ViewGroup viewGroup) {
        return ItemHomeNewsBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);
    }
}
