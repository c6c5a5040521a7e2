/*
 * Renders dictionary entries as selectable tags in a FlowLayout. getView builds each tag with its
 * icon hidden and its text set from the entry's dictionary value. The tag library's selection
 * callbacks then flip the text's selected state and show or hide the icon.
 */
package com.zalvator.jsnlpt.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class DictionaryFlowAdapter extends TagAdapter<DictionaryBean> {

    private Context context;

    public DictionaryFlowAdapter(Context context, List<DictionaryBean> datas) {
        super(datas);
        this.context = context;
    }

    /**
     * Calls the base first, then clears the text's selected state and hides the icon, reversing
     * exactly what onSelected does.
     */
    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        view.findViewById(R.id.tv).setSelected(false);
        view.findViewById(R.id.icon).setVisibility(View.GONE);
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        view.findViewById(R.id.tv).setSelected(true);
        view.findViewById(R.id.icon).setVisibility(View.VISIBLE);
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, DictionaryBean item) {
        // Inflated without a parent, and the layout's root must be a LinearLayout or this cast
        // throws ClassCastException.
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.item_dictionary, null);
        TextView tvName = view.findViewById(R.id.tv);
        view.findViewById(R.id.icon).setVisibility(View.GONE);
        tvName.setText(item.getDictionaryValue());
        return view;
    }
}
