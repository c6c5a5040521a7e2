/*
 * Inflates the news layout and binds a TabLayout, a ViewPager2 and an inner LinearLayout with the
 * id rootView, next to the layout root. bind finds each by id in order and throws a
 * NullPointerException naming the first one missing; otherwise it builds the binding with all of
 * them.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalvator.jsnlpt.R;

public final class ActivityNewsBinding implements ViewBinding {
  /**
   * The layout root uses rootView_ because a child field is already called rootView; getRoot
   * returns this one.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityNewsBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.rootView;
      name = "rootView";
      // findViewById also checks the view it is called on, so if the root itself carries the
      // rootView id both fields hold the same view.
      LinearLayout innerRootView = rootView.findViewById(id);
      if (innerRootView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      name = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      name = "viewpager";
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The first argument is the view given to bind, cast to LinearLayout; the second is the one
      // found by id.
      return new ActivityNewsBinding((LinearLayout) rootView, innerRootView, tabLayout, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
