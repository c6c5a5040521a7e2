/*
 * Binds the activity_live_play layout to nine typed views under a LinearLayout root, among them a
 * LiveRoomLayout, three RelativeLayouts, a TabLayout and a ViewPager2. bind walks the ids in
 * declaration order, keeping the current view name in missingId, and builds the binding only when
 * every lookup returns a view. The two inflate overloads differ only in whether a parent is
 * supplied and whether the new root is added to it. Both finish in bind, so a layout missing any
 * of these ids fails as soon as it is bound.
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
import com.zalvator.jsnlpt.live.play.LiveRoomLayout;

public final class ActivityLivePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContentLayout;

  @NonNull
  public final LiveRoomLayout liveRoomLayout;

  @NonNull
  public final RelativeLayout llPcLiveMsgLayout;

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

  /**
   * The root and the nine views arrive in the same order as the field declarations, and only bind
   * supplies them.
   */
  private ActivityLivePlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContentLayout, @NonNull LiveRoomLayout liveRoomLayout,
      @NonNull RelativeLayout llPcLiveMsgLayout, @NonNull RelativeLayout rlPcLiveTopLayout,
      @NonNull RelativeLayout rlVideoContainer, @NonNull LinearLayout root,
      @NonNull TabLayout tabLayout, @NonNull MediumBoldTextView title,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomContentLayout = bottomContentLayout;
    this.liveRoomLayout = liveRoomLayout;
    this.llPcLiveMsgLayout = llPcLiveMsgLayout;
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
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's layout parameters here. The inflater returns
    // the inflated root because attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_live_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayBinding bind(@NonNull View rootView) {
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

      id = R.id.liveRoomLayout;
      missingId = "liveRoomLayout";
      // The view under this id must be a LiveRoomLayout; a view of another class throws
      // ClassCastException instead of the missing-view exception.
      LiveRoomLayout liveRoomLayout = rootView.findViewById(id);
      if (liveRoomLayout == null) {
        break missingId;
      }

      id = R.id.ll_pc_live_msg_layout;
      missingId = "llPcLiveMsgLayout";
      RelativeLayout llPcLiveMsgLayout = rootView.findViewById(id);
      if (llPcLiveMsgLayout == null) {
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
      // This finds a view with the id root, which is distinct from the rootView argument unless
      // the top view itself carries that id.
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

      // Because all ten references are passed in one positional call, adding a view means adding a
      // field, a constructor parameter and a lookup before this line.
      return new ActivityLivePlayBinding((LinearLayout) rootView, bottomContentLayout,
          liveRoomLayout, llPcLiveMsgLayout, rlPcLiveTopLayout, rlVideoContainer, root, tabLayout,
          title, viewpager);
    }
    // For example, if tabLayout is missing, the first six lookups succeed and the seventh breaks
    // out. The message then reads "Missing required view with ID: tabLayout", and title and
    // viewpager are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
