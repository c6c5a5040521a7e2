/*
 * Shows message categories from dictionary entries, one row per entry with the entry's value as
 * its title. The title is cleared when the value is empty, and no click handling is set.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.databinding.ItemLearnMyMessageBinding;

import java.util.List;

public class MessageTypeAdapter extends BaseRvAdapter<DictionaryBean, ItemLearnMyMessageBinding> {

    @Override
    protected void onBindItem(List<DictionaryBean> list, BaseViewHolder<ItemLearnMyMessageBinding> holder, int position) {
        final DictionaryBean bean = list.get(position);

        String name = bean.getDictionaryValue();
        if (!TextUtils.isEmpty(name)) {
            holder.binding.title.setText(name);
        } else {
            holder.binding.title.setText("");
        }
    }

    @Override
    protected ItemLearnMyMessageBinding createViewBinding(ViewGroup parent) {
        return ItemLearnMyMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
