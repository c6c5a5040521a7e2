/*
 * Lists the user's point records in the personal center. Each row shows the training name, base
 * name, remark, score, and an offline or online label. The first row gets a 10dp top margin and
 * every other row gets none.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.LearnPointBean;
import com.zalvator.jsnlpt.databinding.ItemLearnMyPointBinding;
import com.zalvator.jsnlpt.util.UiHelper;

import java.util.List;

/**
 * description：个人中心-积分管理
 * <p>
 */
public class LearnMyPointAdapter extends BaseRvAdapter<LearnPointBean, ItemLearnMyPointBinding> {

    @Override
    protected void onBindItem(List<LearnPointBean> list, BaseViewHolder<ItemLearnMyPointBinding> holder, int position) {
        LearnPointBean bean = list.get(position);
        String name = bean.getTrainingName();
        if (!TextUtils.isEmpty(name)) {
            holder.binding.title.setText(name);
        } else {
            holder.binding.title.setText("");
        }
        String location = bean.getBaseName();
        if (!TextUtils.isEmpty(location)) {
            holder.binding.location.setText(location);
        }else {
            holder.binding.location.setText("");
        }
        String note = bean.getRemark();
        if (!TextUtils.isEmpty(note)) {
            // The remark is filled into the remark format string. With no remark, the line is
            // cleared.
            holder.binding.dsc.setText(context.getString(R.string.remark, note));
        }else {
            holder.binding.dsc.setText("");
        }
        String score = bean.getScore();
        if (TextUtils.isEmpty(score)) {
            score = "0";
        }
        // A missing score shows as "0".
        holder.binding.score.setText(score);
        // Only training way 1 is labeled offline. Any other value, including 0, is labeled online.
        if (bean.getTrainingWay() == 1) {
            holder.binding.state.setText("线下培训");
        }else {
            holder.binding.state.setText("线上培训");
        }

        // Assumes the row's layout params are RecyclerView.LayoutParams. The margin is reset to 0
        // for later positions because rows are reused. For example, a row first bound at position
        // 0 and later at 5 would otherwise keep its 10dp gap.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            params.topMargin = UiHelper.dpToPx(10.0F);
        }else {
            params.topMargin = 0;
        }
        // Setting the params back on the view makes the margin change take effect in the next
        // layout.
        holder.itemView.setLayoutParams(params);
    }

    @Override
    protected ItemLearnMyPointBinding createViewBinding(ViewGroup parent) {
        return ItemLearnMyPointBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
