/*
 * Binds an item layout: a LinearLayout root with a TextView title and a TagFlowLayout. Either
 * inflate overload inflates the item and hands it to bind, which can also run on an existing tree.
 * bind finds the flow first and then the title, and throws naming the first one absent, so both
 * fields are non-null on any object it returns.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemCategoryCourseFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flow;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, after both lookups have passed.
   */
  private ItemCategoryCourseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flow, @NonNull TextView title) {
    this.rootView = rootView;
    this.flow = flow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent fits the item's layout params to that container without attaching it; addView
    // below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_course_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryCourseFilterBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    int id;
    String missingId;
    // For example, if flow is found but title is not, the second check breaks and the message ends
    // in "title".
    missingId: {
      id = R.id.flow;
      missingId = "flow";
      TagFlowLayout flow = rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ItemCategoryCourseFilterBinding((LinearLayout) rootView, flow, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
