/*
 * Binds the training event item layout, exposing eleven child views (text labels, images and two
 * cards) under a ConstraintLayout root. Either inflate overload inflates the layout and hands its
 * root to bind, and bind may also be called directly on a view inflated elsewhere. bind resolves
 * each child with findViewById, which searches the root and its descendants. It returns a new
 * instance only when every lookup succeeds.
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

public final class ItemTrainingEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchor;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView cv;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final TextView person;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemTrainingEventBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anchor,
      @NonNull ImageView avatar, @NonNull CardView cv, @NonNull CardView cvPhoto,
      @NonNull ImageView ivTime, @NonNull ImageView ivWatch, @NonNull TextView person,
      @NonNull ImageView picture, @NonNull TextView state, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.avatar = avatar;
    this.cv = cv;
    this.cvPhoto = cvPhoto;
    this.ivTime = ivTime;
    this.ivWatch = ivWatch;
    this.person = person;
    this.picture = picture;
    this.state = state;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, LayoutInflater uses the parent only to build
    // layout params. The separate addView call then attaches the root when requested, which fails
    // if parent is null.
    View root = inflater.inflate(2131493026, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingEventBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // missingId is reassigned just before each lookup, so breaking out of this block carries the
    // name of the view that was null. For example, a layout missing ivWatch reports "Missing
    // required view with ID: ivWatch" even if later views are also absent.
    missingId: {
      missingId = "anchor";
      TextView anchor = rootView.findViewById(2131296363);
      if (anchor == null) {
        break missingId;
      }

      missingId = "avatar";
      ImageView avatar = rootView.findViewById(2131296383);
      if (avatar == null) {
        break missingId;
      }

      missingId = "cv";
      CardView cv = rootView.findViewById(2131296494);
      if (cv == null) {
        break missingId;
      }

      missingId = "cvPhoto";
      CardView cvPhoto = rootView.findViewById(2131296496);
      if (cvPhoto == null) {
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

      missingId = "state";
      TextView state = rootView.findViewById(2131297071);
      if (state == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The instance is built only after all eleven views are found. The root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ItemTrainingEventBinding((ConstraintLayout) rootView, anchor, avatar, cv, cvPhoto,
          ivTime, ivWatch, person, picture, state, time, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
