/*
 * Binds a row whose ConstraintLayout root holds date, teacher and title TextViews and a plain View
 * field named divider. inflate turns the layout into views and calls bind. bind looks up the four
 * children in field order and throws a NullPointerException naming the first one it does not find.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zalvator.jsnlpt.R;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeResearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final TextView title;

  private ItemHomeResearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull View divider, @NonNull TextView teacher, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.divider = divider;
    this.teacher = teacher;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeResearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeResearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. When attachToParent is true the root is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(2131492993, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeResearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "date";
      TextView date = rootView.findViewById(2131296497);
      if (date == null) {
        break missingId;
      }

      missingId = "divider";
      // Typed as plain View, so any view class under this id is accepted; only a null result
      // fails.
      View divider = rootView.findViewById(2131296534);
      if (divider == null) {
        break missingId;
      }

      missingId = "teacher";
      TextView teacher = rootView.findViewById(2131297102);
      if (teacher == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Example: if date, divider and teacher are found but title is absent, control breaks out
      // before this line and the message ends in "title".
      return new ItemHomeResearchResultBinding((ConstraintLayout) rootView, date, divider, teacher,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
