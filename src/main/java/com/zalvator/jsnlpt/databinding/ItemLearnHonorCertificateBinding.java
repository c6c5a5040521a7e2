/*
 * Binds the views of the item_learn_honor_certificate layout: a ConstraintLayout root holding a
 * CardView, an ImageView and a TextView. Both inflate methods create the root and hand it to bind,
 * which can also take a root inflated elsewhere. bind looks up each child by id once and keeps it
 * in a final field, so later reads never search the tree again.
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

import com.zalvator.jsnlpt.R;

public final class ItemLearnHonorCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView title;

  private ItemLearnHonorCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cv, @NonNull ImageView picture, @NonNull TextView title) {
    this.rootView = rootView;
    this.cv = cv;
    this.picture = picture;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnHonorCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnHonorCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params shape the root. Attaching is done by hand
    // below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_learn_honor_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnHonorCertificateBinding bind(@NonNull View rootView) {
    String missingId;
    // A missing id breaks out of this block with missingId still naming it, and the throw below
    // reports it. For example, with no R.id.picture the name left is "picture".
    missingId: {
      missingId = "cv";
      CardView cv = rootView.findViewById(R.id.cv);
      if (cv == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ItemLearnHonorCertificateBinding((ConstraintLayout) rootView, cv, picture, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
