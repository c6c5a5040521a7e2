/*
 * Binds item_training_base_plan, a ConstraintLayout holding an icon image, a time label of type
 * MediumBoldTextView and a plain title label. The inflate overloads end in bind, which checks
 * icon, time and title in that order. It returns a binding only when all three exist; otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

public final class ItemTrainingBasePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Declared as MediumBoldTextView, so the view with this id in the layout must be of that type,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView time;

  @NonNull
  public final TextView title;

  private ItemTrainingBasePlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull MediumBoldTextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingBasePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingBasePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached whatever the flag says; attaching, if requested, is a separate
    // addView call that requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_training_base_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingBasePlanBinding bind(@NonNull View rootView) {
    String id;
    // Checks stop at the first null: a layout missing both time and title reports time.
    missingId: {
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        id = "icon";
        break missingId;
      }

      MediumBoldTextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        id = "time";
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = "title";
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after every child lookup has
      // passed.
      return new ItemTrainingBasePlanBinding((ConstraintLayout) rootView, icon, time, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
