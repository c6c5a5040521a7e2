/*
 * Pager adapter for the learn screen. Four fixed titles are added in the constructor and their
 * count sets the page count, while createFragment builds a new fragment for each position.
 */
package com.zalvator.jsnlpt.learn;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.learn.fragment.LearnPlanFragment;
import com.zalvator.jsnlpt.learn.fragment.MyCourseFragment;
import com.zalvator.jsnlpt.learn.fragment.MyExamFragment;
import com.zalvator.jsnlpt.learn.fragment.MyTrainsFragment;

import java.util.ArrayList;

public class LearnFragmentPageAdapter extends FragmentStateAdapter {
    /**
     * 存储页面标题
     */
    private final ArrayList<String> titles = new ArrayList<>();

    public LearnFragmentPageAdapter(@NonNull Fragment fragment) {
        super(fragment);
        titles.add("学习计划");
        titles.add("我的项目");
        titles.add("我的课程");
        titles.add("我的考试");
    }

    /**
     * Returns the live list, not a copy, so any change made to it also changes getItemCount.
     */
    public ArrayList<String> getTitles() {
        return titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        BaseLazyMvpFragment item;
        switch (position) {
            case 0:
                item = LearnPlanFragment.newInstance();
                break;
            case 1:
                item = MyTrainsFragment.newInstance();
                break;
            case 2:
                item = MyCourseFragment.newInstance();
                break;
            // Any position other than 0 to 2 gets the exam page; with four titles that is only
            // position 3.
            default:
                item = MyExamFragment.newInstance();
                break;
        }
        return item;
    }

    @Override
    public int getItemCount() {
        // titles is final and filled during construction, so this is just its size, or 0 when it
        // is empty.
        if (titles != null && titles.size() > 0) {
            return titles.size();
        }
        return 0;
    }
}
