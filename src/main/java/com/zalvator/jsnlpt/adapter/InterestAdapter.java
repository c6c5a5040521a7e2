/*
 * Shows dictionary entries as selectable interest tags, one row per entry with its value as the
 * label. Selection is read from each bean's isSelected at bind time. A selected entry gets the
 * selected state on its label and a visible icon, and an unselected entry loses both.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.databinding.ItemMyInterestBinding;

import java.util.List;

public class InterestAdapter extends BaseRvAdapter<DictionaryBean, ItemMyInterestBinding> {
    /*是否多选，true为多选，false为单选*/
    private final boolean multiSelect;

    /**
     * The no-arg constructor gives single select (false). The flag is final and fixed for the
     * adapter's life.
     */
    public InterestAdapter(){
        this(false);
    }

    public InterestAdapter(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    @Override
    protected void onBindItem(List<DictionaryBean> list, BaseViewHolder<ItemMyInterestBinding> holder, int position) {
        final DictionaryBean bean = list.get(position);

        String name = bean.getDictionaryValue();
        if (!TextUtils.isEmpty(name)) {
            holder.binding.name.setText(name);
        } else {
            holder.binding.name.setText("");
        }

        // Both branches set the selected state and the icon, so a recycled row never keeps the
        // previous item's look.
        if (bean.isSelected()) {
            holder.binding.name.setSelected(true);
            holder.binding.icon.setVisibility(View.VISIBLE);
            if(multiSelect) {
                //多选时需要做的事情
            }
        } else {
            holder.binding.name.setSelected(false);
            holder.binding.icon.setVisibility(View.GONE);
        }
    }

    @Override
    protected ItemMyInterestBinding createViewBinding(ViewGroup parent) {
        return ItemMyInterestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
