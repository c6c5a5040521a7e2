/*
 * Supplies the four fragments of the course detail pager in the order of its title list:
 * introduction, teacher team, catalogue and evaluation. Each fragment is built from the ids given
 * to the constructor.
 */
package com.zalvator.jsnlpt.course;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvator.jsnlpt.category.fragment.CommonIntroduceFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingDetailEvaluateFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingDetailTeamFragment;
import com.zalvator.jsnlpt.course.fragment.CourseDetailCatalogueFragment;

import java.util.ArrayList;

public class CourseDetailPageAdapter extends FragmentStateAdapter {
    private final ArrayList<String> titles = new ArrayList<>();
    private String courseId, trainingId, programNode;

    public CourseDetailPageAdapter(@NonNull FragmentActivity fragmentActivity, String courseId, String trainingId, String programNode) {
        super(fragmentActivity);
        this.courseId = courseId;
        this.trainingId = trainingId;
        this.programNode = programNode;
        initTitles();
    }

    /**
     * This order fixes each page's position. createFragment's switch and the activity's jump to
     * index 2 both rely on it.
     */
    private void initTitles() {
        titles.add("简介");
        titles.add("师资");
        titles.add("目录");
        titles.add("评价");
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A repeat request for a position creates a new instance.
        Fragment fragment;
        switch (position) {
            case 0: fragment = CommonIntroduceFragment.createWithChannelId(courseId);break;
            case 1: fragment = TrainingDetailTeamFragment.newInstanceWithArgs(courseId, true);break;
            case 2: fragment = CourseDetailCatalogueFragment.newInstance(courseId, trainingId, programNode);break;
            // Position 3, and any position outside the listed cases, gets the evaluation fragment
            // with 1 as its second argument.
            default: fragment = TrainingDetailEvaluateFragment.newInstance(courseId, 1);break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Returns 4, the number of titles added in the constructor, so the tab count and page
        // count stay equal.
        if (titles != null && titles.size() > 0) {
            return titles.size();
        }
        return 0;
    }
}
