/*
 * Binds the item_learn_my_message layout, a ConstraintLayout root with an arrow ImageView and a
 * MediumBoldTextView title. Both inflate variants end in bind, which finds the two children by id
 * and wraps them, or throws naming the first one that is absent.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

public final class ItemLearnMyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MediumBoldTextView title;

  private ItemLearnMyMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull MediumBoldTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_learn_my_message, parent, false);
    // A non-null parent is required when attachToParent is true. The one-argument inflate passes
    // false, so its null parent is never dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnMyMessageBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "arrow";
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      missingId = "title";
      MediumBoldTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when arrow and title were both found. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemLearnMyMessageBinding((ConstraintLayout) rootView, arrow, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
