/*
 * Wraps the item_search_all layout, a ConstraintLayout with title and type labels, as a binding
 * whose root comes from getRoot. Both inflate paths lead to bind, which finds title and then type.
 * If either is absent, bind throws a NullPointerException naming the first one missing.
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

public final class ItemSearchAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private ItemSearchAllBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matched to parent,
    // while the attachToParent flag alone decides whether it is added.
    View root = inflater.inflate(R.layout.item_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAllBinding bind(@NonNull View rootView) {
    String id;
    // A layout with no title yields the message Missing required view with ID: title, and type is
    // never queried.
    missingId: {
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = "title";
        break missingId;
      }

      TextView type = rootView.findViewById(R.id.type);
      if (type == null) {
        id = "type";
        break missingId;
      }

      return new ItemSearchAllBinding((ConstraintLayout) rootView, title, type);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
