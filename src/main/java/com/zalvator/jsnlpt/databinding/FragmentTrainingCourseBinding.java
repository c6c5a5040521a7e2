/*
 * Binds the training course layout: a ConstraintLayout root with filter and sort controls (a text,
 * an icon and a group view for each), an anchor view, a FrameLayout named foreground and a
 * pull-to-refresh layout. Instances come from the two inflate overloads, which inflate the course
 * layout and pass it to bind, or from bind called directly on an existing tree. bind resolves all
 * eleven children in a fixed order and either returns a fully filled object or throws before any
 * object exists.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each public field is final and non-null once built, so callers can use them without null checks.
 */
public final class FragmentTrainingCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget the layout places under this id; callers that
   * need more than View methods must cast it themselves.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView filter;

  @NonNull
  public final FrameLayout foreground;

  @NonNull
  public final View groupFilter;

  @NonNull
  public final View groupSort;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ImageView iconSort;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sort;

  /**
   * Private, so the only way to build one is through bind, after every lookup has succeeded.
   */
  private FragmentTrainingCourseBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull ConstraintLayout cl, @NonNull TextView filter, @NonNull FrameLayout foreground,
      @NonNull View groupFilter, @NonNull View groupSort, @NonNull ImageView iconFilter,
      @NonNull ImageView iconSort, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull TextView sort) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.cl = cl;
    this.filter = filter;
    this.foreground = foreground;
    this.groupFilter = groupFilter;
    this.groupSort = groupSort;
    this.iconFilter = iconFilter;
    this.iconSort = iconSort;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.sort = sort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not fitted to any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView, and
    // bind runs on the new root either way.
    View root = inflater.inflate(R.layout.fragment_training_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the constructor call casts it; a wrong type fails
   * with ClassCastException only after all eleven lookups pass.
   */
  @NonNull
  public static FragmentTrainingCourseBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    int id;
    String missingId;
    // The first null ends the block with missingId set; for example, if anchor is found but the id
    // cl is not, the message ends in "cl" and the later nine ids are never searched.
    missingId: {
      id = R.id.anchor;
      missingId = "anchor";
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.cl;
      missingId = "cl";
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.filter;
      missingId = "filter";
      TextView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.foreground;
      missingId = "foreground";
      FrameLayout foreground = rootView.findViewById(id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.group_filter;
      missingId = "groupFilter";
      View groupFilter = rootView.findViewById(id);
      if (groupFilter == null) {
        break missingId;
      }

      id = R.id.group_sort;
      missingId = "groupSort";
      View groupSort = rootView.findViewById(id);
      if (groupSort == null) {
        break missingId;
      }

      id = R.id.icon_filter;
      missingId = "iconFilter";
      ImageView iconFilter = rootView.findViewById(id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.icon_sort;
      missingId = "iconSort";
      ImageView iconSort = rootView.findViewById(id);
      if (iconSort == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sort;
      missingId = "sort";
      TextView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new FragmentTrainingCourseBinding((ConstraintLayout) rootView, anchor, cl, filter,
          foreground, groupFilter, groupSort, iconFilter, iconSort, refreshLayout, rv, sort);
    }
    // The name reported is the field name, for example "groupFilter" for the id group_filter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
