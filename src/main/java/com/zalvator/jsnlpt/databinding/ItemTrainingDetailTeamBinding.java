/*
 * Binds the team item layout: a ConstraintLayout root holding a card, two text views and a
 * picture. Both inflate overloads pass the root to bind, which finds each child by ID. bind builds
 * the instance only when all four exist and otherwise throws NullPointerException naming the first
 * one missing.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTrainingDetailTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView dsc;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  private ItemTrainingDetailTeamBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull TextView dsc, @NonNull TextView name, @NonNull ImageView picture) {
    this.rootView = rootView;
    this.cv = cv;
    this.dsc = dsc;
    this.name = name;
    this.picture = picture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingDetailTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingDetailTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout params. When attachToParent is true the
    // parent must be non-null, because the root is then added to it with addView.
    View root = inflater.inflate(2131493025, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingDetailTeamBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // Lookups run in the order cv, dsc, name, picture. If dsc is absent the search stops there and
    // the message reads "Missing required view with ID: dsc", whatever the state of the later
    // views.
    missingId: {
      missingId = "cv";
      CardView cv = rootView.findViewById(2131296494);
      if (cv == null) {
        break missingId;
      }

      missingId = "dsc";
      TextView dsc = rootView.findViewById(2131296546);
      if (dsc == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(2131296808);
      if (name == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = rootView.findViewById(2131296881);
      if (picture == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new ItemTrainingDetailTeamBinding((ConstraintLayout) rootView, cv, dsc, name, picture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
