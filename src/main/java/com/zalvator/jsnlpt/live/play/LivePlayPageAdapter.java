/*
 * Supplies the two pages of the live-room pager: position 0 is an introduction page built from the
 * room id, and position 1 is the chat page. The title list serves both as the page count and as
 * the tab labels that the activity reads.
 */
package com.zalvator.jsnlpt.live.play;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvator.baselibrary.mvp.BaseFragment;
import com.zalvator.jsnlpt.category.fragment.CommonIntroduceFragment;

import java.util.ArrayList;

public class LivePlayPageAdapter extends FragmentStateAdapter {
    /**
     * Returned by reference from getTitles; the activity uses it for tab text and the offscreen
     * page limit.
     */
    private final ArrayList<String> titles;

    private String roomId;

    public LivePlayPageAdapter(@NonNull FragmentActivity fragmentActivity, String roomId) {
        super(fragmentActivity);
        titles = new ArrayList<>();
        this.roomId = roomId;
        initTitles();
    }

    private void initTitles() {
        titles.add("简介");
        titles.add("聊天");
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        BaseFragment fragment;
        // Each call creates a new instance.
        // Position 0 is the intro page. Any other position gets the chat page.
        if (position == 0) {
            fragment = CommonIntroduceFragment.createWithChannelId(roomId);
        } else {
            fragment = LiveChatFragment.newInstance();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // With the two titles added in the constructor this returns 2.
        if (titles != null && titles.size() > 0) {
            return titles.size();
        } else {
            return 0;
        }
    }
}
