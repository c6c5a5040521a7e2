/*
 * Binds the item_my_interest layout, a ConstraintLayout holding an icon image and a name label of
 * type MediumBoldTextView. Either inflate overload ends in bind. bind resolves each child by id in
 * field order and builds the instance only once every lookup succeeds.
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

public final class ItemMyInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediumBoldTextView name;

  private ItemMyInterestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull MediumBoldTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching
    // happens separately below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInterestBinding bind(@NonNull View rootView) {
    String id;
    // On the first failed lookup the missing id name is stored and control leaves the block for
    // the throw below, so a layout lacking both icon and name reports only icon.
    missingId: {
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        id = "icon";
        break missingId;
      }

      MediumBoldTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = "name";
        break missingId;
      }

      return new ItemMyInterestBinding((ConstraintLayout) rootView, icon, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
