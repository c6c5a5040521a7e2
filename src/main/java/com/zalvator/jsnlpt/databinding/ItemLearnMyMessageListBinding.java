/*
 * Binds the item_learn_my_message_list layout: a ConstraintLayout root holding a time TextView and
 * a MediumBoldTextView title. inflate builds the root and passes it to bind. bind resolves both
 * children once and stores them, so holders read them through the final fields without further
 * lookups.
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

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

public final class ItemLearnMyMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final MediumBoldTextView title;

  private ItemLearnMyMessageListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView time,
      @NonNull MediumBoldTextView title) {
    this.rootView = rootView;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnMyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnMyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since the inflater is told not to attach. Attaching
    // is left to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_learn_my_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnMyMessageListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // time is checked before title, so a root lacking both fails with "Missing required view
      // with ID: time". A root lacking only title fails naming "title".
      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "title";
      MediumBoldTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ItemLearnMyMessageListBinding((ConstraintLayout) rootView, time, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
