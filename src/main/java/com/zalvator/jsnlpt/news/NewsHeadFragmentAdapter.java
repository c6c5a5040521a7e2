/*
 * Supplies one NewsListFragment per DictionaryBean to a ViewPager2, passing each bean's id as the
 * category. setDictionaries keeps the caller's list by reference and notifies the pager. Until
 * then getItemCount returns 0, so the pager never asks createFragment for a position while the
 * list is null.
 */
package com.zalvator.jsnlpt.news;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvator.jsnlpt.bean.DictionaryBean;

import java.util.List;

public class NewsHeadFragmentAdapter extends FragmentStateAdapter {
    /**
     * Null until setDictionaries runs; this is the same list object the caller holds, and
     * NewsActivity also reads it for tab titles.
     */
    private List<DictionaryBean> dictionaries;

    public NewsHeadFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setDictionaries(List<DictionaryBean> dictionaries) {
        this.dictionaries = dictionaries;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each call creates a new fragment.
        Fragment fragment = NewsListFragment.newInstance(dictionaries.get(position).getId());
        return fragment;
    }

    @Override
    public int getItemCount() {
        if (dictionaries != null && dictionaries.size() > 0) return dictionaries.size();
        else return 0;
    }

    public List<DictionaryBean> getDictionaries() {
        return dictionaries;
    }
}
