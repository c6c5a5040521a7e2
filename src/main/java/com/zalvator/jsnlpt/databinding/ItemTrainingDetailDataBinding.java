/*
 * Binds item_training_detail_data, a ConstraintLayout holding a plain dot view and a title label.
 * The inflate overloads produce the root, and bind resolves dot and then title. It constructs the
 * binding when both exist and otherwise throws a NullPointerException naming the first missing
 * one.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class ItemTrainingDetailDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a generic View, so a view of any widget type carrying the dot id satisfies the lookup.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView title;

  private ItemTrainingDetailDataBinding(@NonNull ConstraintLayout rootView, @NonNull View dot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dot = dot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and the attachToParent flag alone decides whether it joins
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_training_detail_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingDetailDataBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      View dot = rootView.findViewById(R.id.dot);
      if (dot == null) {
        id = "dot";
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = "title";
        break missingId;
      }

      // Reached only after both lookups succeed; a root of any type other than ConstraintLayout
      // fails at this cast.
      return new ItemTrainingDetailDataBinding((ConstraintLayout) rootView, dot, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
