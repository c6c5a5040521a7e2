/*
 * Binds the item_learn_my_exam layout: a ConstraintLayout root with three plain TextViews and
 * three MediumBoldTextViews. inflate creates the root, optionally adds it to a parent, and
 * delegates to bind, which is also the entry point for a root inflated elsewhere. bind resolves
 * six children and either returns a binding holding all of them or throws, never returning a
 * partial binding.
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

public final class ItemLearnMyExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView dsc;

  @NonNull
  public final TextView location;

  @NonNull
  public final MediumBoldTextView score;

  @NonNull
  public final MediumBoldTextView time;

  @NonNull
  public final MediumBoldTextView title;

  private ItemLearnMyExamBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull TextView dsc, @NonNull TextView location, @NonNull MediumBoldTextView score,
      @NonNull MediumBoldTextView time, @NonNull MediumBoldTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.dsc = dsc;
    this.location = location;
    this.score = score;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnMyExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnMyExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is the inflated
    // layout's root rather than the parent. The addView call below then attaches it when asked.
    View root = inflater.inflate(R.layout.item_learn_my_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnMyExamBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "button";
      TextView button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      missingId = "dsc";
      TextView dsc = rootView.findViewById(R.id.dsc);
      if (dsc == null) {
        break missingId;
      }

      missingId = "location";
      TextView location = rootView.findViewById(R.id.location);
      if (location == null) {
        break missingId;
      }

      missingId = "score";
      // The lookup result is typed by assignment. If R.id.score resolves to a view that is not a
      // MediumBoldTextView, a ClassCastException is thrown here instead of the missing-id
      // exception.
      MediumBoldTextView score = rootView.findViewById(R.id.score);
      if (score == null) {
        break missingId;
      }

      missingId = "time";
      MediumBoldTextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "title";
      MediumBoldTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ItemLearnMyExamBinding((ConstraintLayout) rootView, button, dsc, location, score,
          time, title);
    }
    // Reached only through a break, with missingId set to the first absent child. For example, it
    // holds "location" when dsc exists but location does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
