/*
 * Binds message list rows with each message's title and send time. A missing value clears its text
 * so a reused row shows nothing from an earlier message. BaseRvAdapter creates rows through
 * createViewBinding and fills them through onBindItem.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.bean.MessageListBean;
import com.zalvator.jsnlpt.databinding.ItemLearnMyMessageListBinding;

import java.util.List;

public class MessageListAdapter extends BaseRvAdapter<MessageListBean, ItemLearnMyMessageListBinding> {

    @Override
    protected void onBindItem(List<MessageListBean> list, BaseViewHolder<ItemLearnMyMessageListBinding> holder, int position) {
        MessageListBean bean = list.get(position);

        String title = bean.getTitle();
        if (!TextUtils.isEmpty(title)) {
            holder.binding.title.setText(title);
        } else {
            holder.binding.title.setText("");
        }
        String time = bean.getSendTime();
        if (!TextUtils.isEmpty(time)) {
            holder.binding.time.setText(time);
        } else {
            holder.binding.time.setText("");
        }
    }

    @Override
    protected ItemLearnMyMessageListBinding createViewBinding(ViewGroup parent) {
        return ItemLearnMyMessageListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
