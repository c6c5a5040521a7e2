/*
 * Binds the item_learn_my_point layout: a ConstraintLayout root holding four TextViews and two
 * MediumBoldTextViews, among them a score and its unit. Callers get a binding from inflate, which
 * inflates the layout and hands the root to bind, or from bind on an existing root. bind either
 * resolves all six children or throws, so the fields are never null.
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

public final class ItemLearnMyPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dsc;

  @NonNull
  public final TextView location;

  @NonNull
  public final MediumBoldTextView score;

  @NonNull
  public final TextView scoreUnit;

  @NonNull
  public final TextView state;

  @NonNull
  public final MediumBoldTextView title;

  private ItemLearnMyPointBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dsc,
      @NonNull TextView location, @NonNull MediumBoldTextView score, @NonNull TextView scoreUnit,
      @NonNull TextView state, @NonNull MediumBoldTextView title) {
    this.rootView = rootView;
    this.dsc = dsc;
    this.location = location;
    this.score = score;
    this.scoreUnit = scoreUnit;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnMyPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root is created without parent layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_learn_my_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnMyPointBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the field name before its lookup, so a break carries that name out. For a
    // root missing only score_unit, the exception reads "Missing required view with ID:
    // scoreUnit", giving the field name rather than the resource id.
    missingId: {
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
      MediumBoldTextView score = rootView.findViewById(R.id.score);
      if (score == null) {
        break missingId;
      }

      missingId = "scoreUnit";
      TextView scoreUnit = rootView.findViewById(R.id.score_unit);
      if (scoreUnit == null) {
        break missingId;
      }

      missingId = "state";
      TextView state = rootView.findViewById(R.id.state);
      if (state == null) {
        break missingId;
      }

      missingId = "title";
      MediumBoldTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Constructed only after all six lookups pass. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemLearnMyPointBinding((ConstraintLayout) rootView, dsc, location, score,
          scoreUnit, state, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
