/*
 * Provides typed access to the popup_category_course_filter layout: a LinearLayout root holding
 * two TextViews and a RecyclerView. Inflating and binding are separate steps, so a tree inflated
 * elsewhere can also be bound. bind checks all three children before the private constructor runs,
 * and the resulting object only stores the references.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class PopupCategoryCourseFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RecyclerView rv;

  /**
   * done and reset share a type, so swapping them in the call from bind would still compile but
   * wire each field to the other view.
   */
  private PopupCategoryCourseFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView done,
      @NonNull TextView reset, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.done = done;
    this.reset = reset;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCategoryCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCategoryCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false and attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.popup_category_course_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} to a new instance of {@link PopupCategoryCourseFilterBinding}.
   *
   * <p><strong>Note:</strong>
   * The root of {@code rootView} must be {@link android.widget.LinearLayout}.
   *
   * @throws NullPointerException if a required child view is missing from {@code rootView}.
   */
  @NonNull
  public static PopupCategoryCourseFilterBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "done";
      TextView done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      missingId = "reset";
      TextView reset = rootView.findViewById(R.id.reset);
      if (reset == null) {
        break missingId;
      }

      // Checked last, so if both reset and rv are absent the exception names reset, not rv.
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new PopupCategoryCourseFilterBinding((LinearLayout) rootView, done, reset, rv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
