/*
 * Supplies the five pages of a base screen to ViewPager2, each a fragment built for the same base
 * id. The titles list sets both the page count and the tab labels that TrainingBaseActivity reads,
 * so its order must match the positions handled in createFragment.
 */
package com.zalvator.jsnlpt.category;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvator.baselibrary.mvp.BaseLazyMvpFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingBaseCourseFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingBaseHomeFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingBaseIntroduceFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingBasePlanFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingProgramFragment;

import java.util.ArrayList;

public class TrainingBasePageAdapter extends FragmentStateAdapter {

    /**
     * Filled once in the constructor; the title at index i labels the fragment that createFragment
     * returns for position i.
     */
    private final ArrayList<String> titles = new ArrayList<>();

    private String baseId;

    public TrainingBasePageAdapter(@NonNull FragmentActivity fragmentActivity, String baseId) {
        super(fragmentActivity);
        this.baseId = baseId;
        initTitles();
    }

    private void initTitles() {
        titles.add("专区主页");
        titles.add("培训项目");
        titles.add("课程资源");
        titles.add("专区介绍");
        titles.add("培训计划");
    }

    /**
     * Returns the list itself rather than a copy, so any change to it also changes the page count.
     */
    public ArrayList<String> getTitles() {
        return titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        BaseLazyMvpFragment target;
        switch (position) {
            case 0:
                target = TrainingBaseHomeFragment.newInstance(baseId);
                break;
            case 1:
                target = TrainingProgramFragment.newInstanceWithChannel(baseId);
                break;
            case 2:
                target = TrainingBaseCourseFragment.createWithId(baseId);
                break;
            case 3:
                target = TrainingBaseIntroduceFragment.newInstance(baseId);
                break;
            // Position 4, the last title, lands here.
            default:
                target = TrainingBasePlanFragment.newInstance(baseId);
                break;
        }
        return target;
    }

    @Override
    public int getItemCount() {
        // With the titles set in initTitles this returns 5.
        if (titles != null && titles.size() > 0) {
            return titles.size();
        }
        return 0;
    }
}
