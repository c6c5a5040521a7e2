/*
 * Binds the version update layout, whose root is a CardView holding a background image, a close
 * image, a confirm label and a RecyclerView. Both inflate overloads route the inflated root into
 * bind. bind finds the four children by ID and builds the instance only when all are present.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;

public final class LayoutVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MediumBoldTextView confirm;

  @NonNull
  public final RecyclerView rv;

  private LayoutVersionUpdateBinding(@NonNull CardView rootView, @NonNull ImageView bg,
      @NonNull ImageView close, @NonNull MediumBoldTextView confirm, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.confirm = confirm;
    this.rv = rv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(2131493041, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVersionUpdateBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // Each name is set before its lookup, so a layout without rv reports "Missing required view
    // with ID: rv" after bg, close and confirm were found.
    missingId: {
      missingId = "bg";
      ImageView bg = rootView.findViewById(2131296398);
      if (bg == null) {
        break missingId;
      }

      missingId = "close";
      ImageView close = rootView.findViewById(2131296458);
      if (close == null) {
        break missingId;
      }

      missingId = "confirm";
      MediumBoldTextView confirm = rootView.findViewById(2131296469);
      if (confirm == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(2131296970);
      if (rv == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here even when all four children
      // were found.
      return new LayoutVersionUpdateBinding((CardView) rootView, bg, close, confirm, rv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
