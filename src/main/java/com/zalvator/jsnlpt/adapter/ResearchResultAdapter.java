/*
 * Binds each ResearchResultBean to a result card and opens NewsResultDetailActivity with the
 * result id when the card is tapped. A card shows the title, the author and source joined into one
 * line, the creation time and the content text. The first card also gets a top margin.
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
import com.zalvator.jsnlpt.bean.ResearchResultBean;
import com.zalvator.jsnlpt.databinding.ItemResearchResultBinding;
import com.zalvator.jsnlpt.news.NewsResultDetailActivity;
import com.zalvator.jsnlpt.util.UiHelper;

import java.util.List;

public class ResearchResultAdapter extends BaseRvAdapter<ResearchResultBean, ItemResearchResultBinding> {

    @Override
    protected void onBindItem(List<ResearchResultBean> list, BaseViewHolder<ItemResearchResultBinding> holder, int position) {
        ResearchResultBean resultBean = list.get(position);

        String title = resultBean.getTitle();
        // Empty fields are set to blank text so recycled cards do not show the previous result's
        // values.
        if (!TextUtils.isEmpty(title)) {
            holder.binding.title.setText(title);
        } else {
            holder.binding.title.setText("");
        }

        String author = resultBean.getAuthorName();
        String from = resultBean.getSource();
        // Author and source are combined by UiHelper.joinWithBar with | as the separator. The
        // empty check below applies to the joined text, not to each part.
        String authorFrom = UiHelper.joinWithBar(author, from, "|");
        if (!TextUtils.isEmpty(authorFrom)) {
            holder.binding.author.setText(authorFrom);
        } else {
            holder.binding.author.setText("");
        }

        String time = resultBean.getCreatedTime();
        if (!TextUtils.isEmpty(time)) {
            holder.binding.time.setText(time);
        } else {
            holder.binding.time.setText("");
        }

        String dsc = resultBean.getAchievementContent();
        if (!TextUtils.isEmpty(dsc)) {
            holder.binding.dsc.setText(dsc);
        } else {
            holder.binding.dsc.setText("");
        }

        // Only position 0 gets the 10 dp top margin. The explicit 0 for the others undoes it when
        // a view that held the first card is recycled further down.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            params.topMargin = UiHelper.dpToPx(10.0F);
        } else {
            params.topMargin = 0;
        }
        holder.itemView.setLayoutParams(params);

        // The listener captures this card's bean, so each rebind replaces it with one for the new
        // item. The detail screen receives only the id.
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, NewsResultDetailActivity.class);
                intent.putExtra("id", resultBean.getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    protected ItemResearchResultBinding createViewBinding(ViewGroup parent) {
        return ItemResearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
