/*
 * Binds the activity_live_replay layout to eight typed views under a LinearLayout root, including
 * a ReplayRoomLayout, two RelativeLayouts, a TabLayout and a ViewPager2. Every path to an instance
 * runs through bind. The inflate overloads inflate the layout, attach it to parent only when
 * asked, and pass the new root on. bind resolves the ids one at a time and throws on the first one
 * that is absent, so a returned binding never holds a null field.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.live.replay.ReplayRoomLayout;

public final class ActivityLiveReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContentLayout;

  @NonNull
  public final ReplayRoomLayout replayRoomLayout;

  @NonNull
  public final RelativeLayout rlPcLiveTopLayout;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityLiveReplayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContentLayout, @NonNull ReplayRoomLayout replayRoomLayout,
      @NonNull RelativeLayout rlPcLiveTopLayout, @NonNull RelativeLayout rlVideoContainer,
      @NonNull LinearLayout root, @NonNull TabLayout tabLayout, @NonNull MediumBoldTextView title,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomContentLayout = bottomContentLayout;
    this.replayRoomLayout = replayRoomLayout;
    this.rlPcLiveTopLayout = rlPcLiveTopLayout;
    this.rlVideoContainer = rlVideoContainer;
    this.root = root;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied. The three-argument
    // overload with a parent is needed when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_replay, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveReplayBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it is looking for, so the failure message can name it.
    int id;
    String missingId;
    missingId: {
      id = R.id.bottom_content_layout;
      missingId = "bottomContentLayout";
      LinearLayout bottomContentLayout = rootView.findViewById(id);
      if (bottomContentLayout == null) {
        break missingId;
      }

      id = R.id.replayRoomLayout;
      missingId = "replayRoomLayout";
      // As with every lookup here, a view of the wrong class under this id gives
      // ClassCastException, not the missing-view exception.
      ReplayRoomLayout replayRoomLayout = rootView.findViewById(id);
      if (replayRoomLayout == null) {
        break missingId;
      }

      id = R.id.rl_pc_live_top_layout;
      missingId = "rlPcLiveTopLayout";
      RelativeLayout rlPcLiveTopLayout = rootView.findViewById(id);
      if (rlPcLiveTopLayout == null) {
        break missingId;
      }

      id = R.id.rlVideoContainer;
      missingId = "rlVideoContainer";
      RelativeLayout rlVideoContainer = rootView.findViewById(id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      id = R.id.root;
      missingId = "root";
      // This matches a view with the id root, which is the same object as rootView only if the
      // layout's top view has that id.
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      MediumBoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      missingId = "viewpager";
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout runs only after all eight lookups have succeeded, so
      // a wrongly typed root still reports missing children first.
      return new ActivityLiveReplayBinding((LinearLayout) rootView, bottomContentLayout,
          replayRoomLayout, rlPcLiveTopLayout, rlVideoContainer, root, tabLayout, title, viewpager);
    }
    // For example, with only viewpager missing, seven lookups pass and the last one breaks out,
    // giving the message "Missing required view with ID: viewpager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
