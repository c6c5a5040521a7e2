/*
 * Binds each SearchAllBean from a combined search to a row whose label and destination depend on
 * its type. The first row gets a top margin and the last row a bottom margin. The Intent for a row
 * is built during binding and started only when the row is clicked.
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
import com.zalvator.jsnlpt.bean.SearchAllBean;
import com.zalvator.jsnlpt.category.TrainingBaseActivity;
import com.zalvator.jsnlpt.category.TrainingDetailActivity;
import com.zalvator.jsnlpt.course.CourseDetailActivity;
import com.zalvator.jsnlpt.databinding.ItemSearchAllBinding;
import com.zalvator.jsnlpt.live.LiveDetailActivity;
import com.zalvator.jsnlpt.news.NewsResultDetailActivity;
import com.zalvator.jsnlpt.util.UiHelper;

import java.util.List;

public class SearchAllAdapter extends BaseRvAdapter<SearchAllBean, ItemSearchAllBinding> {

    @Override
    protected void onBindItem(List<SearchAllBean> list, BaseViewHolder<ItemSearchAllBinding> holder, int position) {
        SearchAllBean searchAllBean = list.get(position);

        String name = searchAllBean.getContent();
        if (!TextUtils.isEmpty(name)) {
            holder.binding.title.setText(name);
        } else {
            holder.binding.title.setText("");
        }

        // The switch picks both the type label and the target screen, along with the extras that
        // screen reads. Type 1 opens TrainingBaseActivity with base_id and base_name, 2 opens
        // TrainingDetailActivity, 3 opens CourseDetailActivity and 4 opens LiveDetailActivity with
        // room_id. Any other value, including 0 or unknown codes, opens NewsResultDetailActivity
        // with id.
        Intent intent;
        int type = searchAllBean.getType();
        switch (type) {
            case 1:
                holder.binding.type.setText("专区");
                intent = new Intent(context, TrainingBaseActivity.class);
                intent.putExtra("base_id", searchAllBean.getBusinessId());
                intent.putExtra("base_name", searchAllBean.getContent());
                break;
            case 2:
                holder.binding.type.setText("项目");
                intent = new Intent(context, TrainingDetailActivity.class);
                intent.putExtra("training_id", searchAllBean.getBusinessId());
                intent.putExtra("training_name", searchAllBean.getContent());
                break;
            case 3:
                holder.binding.type.setText("课程");
                intent = new Intent(context, CourseDetailActivity.class);
                intent.putExtra("course_name", searchAllBean.getContent());
                intent.putExtra("id", searchAllBean.getBusinessId());
                break;
            case 4:
                holder.binding.type.setText("活动");
                intent = new Intent(context, LiveDetailActivity.class);
                intent.putExtra("room_id", searchAllBean.getBusinessId());
                break;
            default:
                holder.binding.type.setText("成果");
                intent = new Intent(context, NewsResultDetailActivity.class);
                intent.putExtra("id", searchAllBean.getBusinessId());
                break;
        }

        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK is added at click time on the captured Intent. Adding the
                // same flag on later clicks leaves the flags unchanged.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Position 0 is tested first, so a one-item list gets the top margin and no bottom margin.
        // In a list of 5, position 4 gets only the 10 dp bottom margin and positions 1 to 3 get
        // none, which also clears margins left on recycled views.
        if (position == 0) {
            params.topMargin = UiHelper.dpToPx(10.0F);
            params.bottomMargin = 0;
        } else if (position == getData().size() - 1) {
            params.topMargin = 0;
            params.bottomMargin = UiHelper.dpToPx(10.0F);
        } else {
            params.topMargin = 0;
            params.bottomMargin = 0;
        }
        holder.itemView.setLayoutParams(params);
    }

    @Override
    protected ItemSearchAllBinding createViewBinding(ViewGroup parent) {
        return ItemSearchAllBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

}
