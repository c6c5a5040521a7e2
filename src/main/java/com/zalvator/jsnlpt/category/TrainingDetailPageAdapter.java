/*
 * Supplies the pages of the training-detail ViewPager2, each built for the same training id, along
 * with the tab titles that the activity reads through getTitles. The title list sets both the page
 * count and the tab labels.
 */
package com.zalvator.jsnlpt.category;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvator.baselibrary.mvp.BaseFragment;
import com.zalvator.jsnlpt.category.fragment.CommonIntroduceFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingDetailDataFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingDetailEvaluateFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingDetailPlanFragment;
import com.zalvator.jsnlpt.category.fragment.TrainingDetailTeamFragment;

import java.util.ArrayList;

public class TrainingDetailPageAdapter
    extends FragmentStateAdapter {

  /**
   * Five fixed titles, whose order must match the positions handled in createFragment.
   */
  private final ArrayList<String> titles = new ArrayList<>();
  private String trainingId;

  public TrainingDetailPageAdapter(
      @NonNull FragmentActivity fragmentActivity, String trainingId) {
    super(fragmentActivity);
    this.trainingId = trainingId;
    this.initTitles();
  }

  private void initTitles() {
    titles.add("简介");
    titles.add("计划");
    titles.add("师资");
    titles.add("资料");
    titles.add("评价");
  }

  /**
   * Returns the adapter's own list, so any change a caller makes also changes getItemCount.
   */
  public ArrayList<String> getTitles() {
    return titles;
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    // Positions 0 to 3 are matched explicitly; every other position, including 4, falls through to
    // the evaluate fragment, which receives an extra argument of 0.
    switch (position) {
      case 0:
        BaseFragment introFragment = CommonIntroduceFragment.createWithChannelId(this.trainingId);
        return introFragment;
      case 1:
        BaseFragment planFragment = TrainingDetailPlanFragment.newInstance(this.trainingId);
        return planFragment;
      case 2:
        BaseFragment teamFragment = TrainingDetailTeamFragment.newInstance(this.trainingId);
        return teamFragment;
      case 3:
        BaseFragment dataFragment = TrainingDetailDataFragment.newInstance(this.trainingId);
        return dataFragment;
    }
    BaseFragment commonFragment = TrainingDetailEvaluateFragment.newInstance(this.trainingId, 0);
    return commonFragment;
  }

  @Override
  public int getItemCount() {
    // Equals the title count, five as filled by initTitles.
    return titles != null && titles.size() > 0 ? titles.size() : 0;
  }
}
