/*
 * Inflates the modify-organ layout and binds its input view, RecyclerView and title beside the
 * root LinearLayout. Callers go through inflate, which calls bind, or call bind on their own
 * inflated view. bind looks up et, rv and title in that order and stops at the first missing one,
 * throwing with its name, so a binding exists only when all three are found.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalvator.jsnlpt.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.widget.WrapperInputView;

public final class ActivityModifyOrganBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapperInputView et;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MediumBoldTextView title;

  private ActivityModifyOrganBinding(@NonNull LinearLayout rootView,
      @NonNull WrapperInputView et, @NonNull RecyclerView rv, @NonNull MediumBoldTextView title) {
    this.rootView = rootView;
    this.et = et;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyOrganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; inflate returns the new root itself because
    // attachToRoot is false, and attaching happens separately.
    View root = inflater.inflate(com.zalvator.jsnlpt.R.layout.activity_modify_organ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyOrganBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // The labeled block lets each failed lookup break out to the single throw, carrying the last
    // assigned name.
    missingId: {
      id = com.zalvator.jsnlpt.R.id.et;
      name = "et";
      WrapperInputView et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = com.zalvator.jsnlpt.R.id.rv;
      name = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // R here is the app's R, like the app ids above. It must resolve to the title id used
      // in this layout.
      id = R.id.title;
      name = "title";
      MediumBoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if bind is given a view of
      // another type.
      return new ActivityModifyOrganBinding((LinearLayout) rootView, et, rv, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
