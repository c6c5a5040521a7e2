/*
 * Binds an item laid out in a ConstraintLayout and exposes as fields a CardView, the ImageViews
 * ivTime, ivWatch and picture, and the name, person and time TextViews. inflate creates the tree
 * from a layout resource and delegates to bind. bind resolves the seven children one by one and
 * throws on the first that is absent, so callers never hold a partly filled binding.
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
import com.zalvator.jsnlpt.R;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView person;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView time;

  private ItemHomeNewsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivTime, @NonNull ImageView ivWatch, @NonNull TextView name,
      @NonNull TextView person, @NonNull ImageView picture, @NonNull TextView time) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivTime = ivTime;
    this.ivWatch = ivWatch;
    this.name = name;
    this.person = person;
    this.picture = picture;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent. If
    // attaching is requested it happens through addView, which needs a non-null parent.
    View root = inflater.inflate(2131492992, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "cv";
      // findViewById searches the root and all its descendants, so cv may sit at any depth. The
      // result is cast to the declared type on assignment, so a view of another class under this
      // id fails with ClassCastException instead of being reported as missing.
      CardView cv = rootView.findViewById(2131296494);
      if (cv == null) {
        break missingId;
      }

      missingId = "ivTime";
      ImageView ivTime = rootView.findViewById(2131296702);
      if (ivTime == null) {
        break missingId;
      }

      missingId = "ivWatch";
      ImageView ivWatch = rootView.findViewById(2131296705);
      if (ivWatch == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(2131296808);
      if (name == null) {
        break missingId;
      }

      missingId = "person";
      TextView person = rootView.findViewById(2131296876);
      if (person == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = rootView.findViewById(2131296881);
      if (picture == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which matches getRoot's return type; a root of a
      // different class throws ClassCastException.
      return new ItemHomeNewsBinding((ConstraintLayout) rootView, cv, ivTime, ivWatch, name,
          person, picture, time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
