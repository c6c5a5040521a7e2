/*
 * Shows filter groups as rows, each with a title and a TagFlowLayout of DictionaryBean tags, and
 * records what the user picks. Tag taps update three shared pieces of state: the beans' own
 * selected flags, a per-row map holding at most one selected bean, and a per-type map of selected
 * lists. getSelectedItems and getSelectedByType read this state, and clear() resets it and
 * redraws.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.TrainingFilterBean;
import com.zalvator.jsnlpt.databinding.ItemCategoryCourseFilterBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TrainingFilterAdapter extends BaseRvAdapter<TrainingFilterBean, ItemCategoryCourseFilterBinding> {
    /**
     * Holds one tag adapter per row position, created on first bind and reused on later binds of
     * that position.
     */
    private final SparseArray<DictionaryFlowAdapter> tagAdapters = new SparseArray<>();
    /**
     * Maps a group's type to its current selection list. After a tap that list has one bean; after
     * a deselect it is empty.
     */
    private final SparseArray<List<DictionaryBean>> selectedByType = new SparseArray<>();
    /**
     * Keyed by row position. Each row holds at most one selected bean here, which gives the
     * one-selection-per-row rule.
     */
    private final SparseArray<DictionaryBean> selectedBeans = new SparseArray<>();

    public TrainingFilterAdapter(List<TrainingFilterBean> data, boolean singleType) {
        super(data);
    }

    /**
     * This clears both selection maps. The beans' flags are reset and the list is redrawn only
     * when selectedByType has entries, which happens after any tag tap, even one that deselected.
     * The cached tag adapters are left in place.
     */
    public void clear() {
        if (selectedBeans.size() > 0) {
            selectedBeans.clear();
        }
        if (selectedByType.size() > 0) {
            selectedByType.clear();
            for (TrainingFilterBean bean : getData()) {
                for (DictionaryBean data : bean.getItems()) {
                    data.setSelected(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Walks selectedBeans in its key order, which for a SparseArray is ascending row position, and
     * skips null values. It returns a new list, which is empty when nothing is selected.
     */
    public List<DictionaryBean> getSelectedItems() {
        List<DictionaryBean> selectBeans = new ArrayList<>();
        if (selectedBeans.size() > 0) {
            for (int i = 0; i < selectedBeans.size(); i++) {
                DictionaryBean bean = selectedBeans.valueAt(i);
                if (bean != null) {
                    Logger.t("Filter").d(bean);
                    selectBeans.add(bean);
                }
            }
        }
        return selectBeans;
    }

    /**
     * This returns the field itself, so the caller sees changes from later taps and from clear().
     */
    public SparseArray<List<DictionaryBean>> getSelectedByType() {
        return selectedByType;
    }

    @Override
    protected void onBindItem(List<TrainingFilterBean> data, BaseViewHolder<ItemCategoryCourseFilterBinding> holder, int position) {
        final TrainingFilterBean filterBean = data.get(position);

        String title = filterBean.getTitle();
        if (!TextUtils.isEmpty(title)) {
            holder.binding.title.setText(title);
        } else {
            holder.binding.title.setText("");
        }

        // Because of this cache, rebinding a position reuses the same DictionaryFlowAdapter and
        // the item list it captured when first created.
        DictionaryFlowAdapter tagAdapter = tagAdapters.get(position);
        if (tagAdapter == null) {
            tagAdapter = new DictionaryFlowAdapter(context, filterBean.getItems());
            tagAdapters.put(position, tagAdapter);
        }

        // The listener is replaced on each bind and captures this row's filterBean and position,
        // so taps update the group the row currently shows.
        holder.binding.flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int p, FlowLayout parent) {
                DictionaryBean bean = filterBean.getItems().get(p);

                // The tag's selected flag is read from its child view by id. It decides whether
                // this tap adds the row's selection or removes it.
                boolean selected = view.findViewById(2131296808).isSelected();

                List<DictionaryBean> valueBeans = new ArrayList<>();

                // 每行只保留一个选中项。
                if (!selected) {
                    bean.setSelected(false);
                    // A deselect removes whatever the row had stored, so the row ends with no
                    // selection in selectedBeans.
                    selectedBeans.delete(position);
                } else {
                    bean.setSelected(true);
                    valueBeans.add(bean);
                    selectedBeans.put(position, bean);
                }

                // Each tap replaces the list stored for this group's type. For example, selecting
                // a tag in a type-3 row stores a one-item list under 3, and deselecting it then
                // stores an empty list under 3 instead of removing the key.
                selectedByType.put(filterBean.getType(), valueBeans);
                return true;
            }
        });

        holder.binding.flow.setAdapter(tagAdapter);
    }

    @Override
    protected ItemCategoryCourseFilterBinding createViewBinding(ViewGroup parent) {
        return ItemCategoryCourseFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
