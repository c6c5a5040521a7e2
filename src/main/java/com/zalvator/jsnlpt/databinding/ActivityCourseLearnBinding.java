/*
 * Binds a layout rooted at a ConstraintLayout that holds a CourseLearnCoverVideo player, a
 * CourseLearnProgressView, a RecyclerView, a Toolbar with a back image and several text views.
 * Inflating goes through the two inflate overloads, which both end in bind. bind looks up nine
 * children under the root and builds the holder only when all are present. Fields are final and
 * public, so each reference stays fixed to the tree given to bind.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.course.CourseLearnCoverVideo;
import com.zalvator.jsnlpt.course.CourseLearnProgressView;
import com.zalvator.jsnlpt.R;

public final class ActivityCourseLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView last;

  @NonNull
  public final TextView lastTitle;

  /**
   * Declared as plain View, so the lookup only checks that a view with this ID exists. Any View
   * subclass under that ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final MediumBoldTextView name;

  /**
   * The field's type is the custom CourseLearnCoverVideo class, so the view found under this ID
   * must be that class or a subclass of it.
   */
  @NonNull
  public final CourseLearnCoverVideo player;

  @NonNull
  public final CourseLearnProgressView progressView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Private, with ten parameters in field order. bind is the only caller, and it passes its locals
   * in that same order.
   */
  private ActivityCourseLearnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView last,
      @NonNull TextView lastTitle, @NonNull View line, @NonNull MediumBoldTextView name,
      @NonNull CourseLearnCoverVideo player, @NonNull CourseLearnProgressView progressView,
      @NonNull RecyclerView rv, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack) {
    this.rootView = rootView;
    this.last = last;
    this.lastTitle = lastTitle;
    this.line = line;
    this.name = name;
    this.player = player;
    this.progressView = progressView;
    this.rv = rv;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params derived from parent. The
    // explicit addView attaches it only when asked, and in that case a null parent would fail at
    // addView.
    View root = inflater.inflate(2131492895, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseLearnBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    missingId: {
      missingId = "last";
      TextView last = rootView.findViewById(2131296713);
      if (last == null) {
        break missingId;
      }

      missingId = "lastTitle";
      TextView lastTitle = rootView.findViewById(2131296715);
      if (lastTitle == null) {
        break missingId;
      }

      missingId = "line";
      // Because this local is a plain View, no class mismatch can occur here, unlike the typed
      // lookups around it.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "name";
      MediumBoldTextView name = rootView.findViewById(2131296808);
      if (name == null) {
        break missingId;
      }

      missingId = "player";
      // If the view under this ID is not a CourseLearnCoverVideo, the assignment throws
      // ClassCastException rather than breaking to the missing-view error.
      CourseLearnCoverVideo player = rootView.findViewById(2131296884);
      if (player == null) {
        break missingId;
      }

      missingId = "progressView";
      CourseLearnProgressView progressView = rootView.findViewById(2131296901);
      if (progressView == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(2131296970);
      if (rv == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(2131297135);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarBack";
      ImageView toolbarBack = rootView.findViewById(2131297136);
      if (toolbarBack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found.
      return new ActivityCourseLearnBinding((ConstraintLayout) rootView, last, lastTitle, line,
          name, player, progressView, rv, toolbar, toolbarBack);
    }
    // If last, lastTitle and line are present but name is missing, the block exits with missingId
    // "name", and no later lookup runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
