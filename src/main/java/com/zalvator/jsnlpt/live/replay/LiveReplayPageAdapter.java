/*
 * Supplies the two pages of the replay screen's ViewPager2: position 0 is an introduction fragment
 * and any other position is a replay-list fragment, both bound to the room id. The title list
 * filled at construction sets both the page count and the tab labels that LiveReplayActivity
 * reads.
 */
package com.zalvator.jsnlpt.live.replay;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvator.baselibrary.mvp.BaseFragment;
import com.zalvator.jsnlpt.category.fragment.CommonIntroduceFragment;

import java.util.ArrayList;

public class LiveReplayPageAdapter extends FragmentStateAdapter {
    private final ArrayList<String> titles = new ArrayList<>();

    private String roomId;

    public LiveReplayPageAdapter(@NonNull FragmentActivity fragmentActivity, String roomId) {
        super(fragmentActivity);
        this.roomId = roomId;
        initTitles();
    }

    private void initTitles() {
        titles.add("简介");
        titles.add("回放");
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int pos) {
        // Each call creates a new instance.
        BaseFragment fg;
        if (pos == 0) {
            fg = CommonIntroduceFragment.createWithChannelId(roomId);
        } else {
            fg = ReplayListFragment.newInstance(roomId);
        }
        return fg;
    }

    @Override
    public int getItemCount() {
        // The count follows the title list, so it is 2 here. Any title added beyond the first maps
        // to the replay list in createFragment.
        if (titles != null && titles.size() > 0) {
            return titles.size();
        }
        return 0;
    }
}
