/*
 * Shows organization names in a list, coloring the current search keyword inside each name.
 */
package com.zalvator.jsnlpt.adapter;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvator.baselibrary.mvp.BaseRvAdapter;
import com.zalvator.baselibrary.mvp.BaseViewHolder;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.CompanyOrSchoolBean;
import com.zalvator.jsnlpt.databinding.ItemOrganListBinding;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.util.UiHelper;

import java.util.List;

public class OrganListAdapter extends BaseRvAdapter<CompanyOrSchoolBean , ItemOrganListBinding> {

    /**
     * Read only at bind time. setKeyword triggers no rebind, so rows already on screen keep their
     * old highlight until the adapter binds them again.
     */
    private String searchKeyword;

    public void setKeyword(String s) {
        searchKeyword = s;
    }

    @Override
    protected void onBindItem(List<CompanyOrSchoolBean> list, BaseViewHolder<ItemOrganListBinding> holder, int position) {
        // The whole name is passed to UiHelper.createClickableText with the keyword as the only
        // substring to color. The color comes from the application context rather than the
        // adapter's context.
        String orgName = list.get(position).getOrgName();

        // 高亮显示搜索关键字
        SpannableString organName = UiHelper.createClickableText(orgName, new String[]{searchKeyword},
                AppGlobals.getAppContext().getResources().getColor(R.color.color_FF0067FF), null);

        holder.binding.name.setText(organName);

    }

    @Override
    protected ItemOrganListBinding createViewBinding(ViewGroup parent) {
        return ItemOrganListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
