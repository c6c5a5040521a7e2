/*
 * Supplies the four category pages to the ViewPager2 and keeps their titles in one list. The index
 * in titles matches the page position: 0 for the training area, 1 for programs, 2 for courses and
 * 3 for events.
 */
package com.zalvator.jsnlpt.category;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvator.jsnlpt.category.fragment.TrainingBaseFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingCourseFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingEventFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingProgramFragment;

import java.util.ArrayList;

public class CategoryFragmentPageAdapter extends FragmentStateAdapter {

    /**
     * getTitles returns this very list rather than a copy, so CategoryFragment reads the same
     * titles the adapter counts.
     */
    private final ArrayList<String> titles = new ArrayList<>();

    public CategoryFragmentPageAdapter(Fragment fragment) {
        super(fragment);
        initTitles();
    }

    private void initTitles() {
        titles.add("培训专区");
        titles.add("培训项目");
        titles.add("课程资源");
        titles.add("最新活动");
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each call creates a new instance.
        Fragment fragment;
        // Position 0 and any position without its own case fall to the default branch. If a title
        // is added without a new case here, its page is a TrainingBaseFragment.
        switch (position) {
            case 1:
                fragment = TrainingProgramFragment.newInstance();
                break;
            case 2:
                fragment = TrainingCourseFragment.newInstance();
                break;
            case 3:
                fragment = TrainingEventFragment.newInstance();
                break;
            default:
                fragment = TrainingBaseFragment.newInstance();
                break;
        }

        return fragment;
    }


    @Override
    public int getItemCount() {
        // With the four titles added in the constructor this returns 4. The pager and tab layout
        // both take their page count from here.
        if (titles != null && titles.size() > 0) {
            return titles.size();
        } else {
            return 0;
        }
    }


}
