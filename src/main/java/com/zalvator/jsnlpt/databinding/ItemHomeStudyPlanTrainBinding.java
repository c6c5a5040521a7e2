/*
 * Binds a row made of a LinearLayout root with an ivLocation ImageView, location and progress
 * TextViews, a MediumBoldTextView title and a plain View field topLine. Both inflate paths hand
 * the new root to bind. bind finds each child by id, field by field, and either returns a binding
 * with every field set or throws naming the first child it could not find.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalvator.jsnlpt.R;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;

public final class ItemHomeStudyPlanTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView progress;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final View topLine;

  private ItemHomeStudyPlanTrainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocation, @NonNull TextView location, @NonNull TextView progress,
      @NonNull MediumBoldTextView title, @NonNull View topLine) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.location = location;
    this.progress = progress;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStudyPlanTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStudyPlanTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params, and the root is attached afterwards when asked. So
    // parent must not be null in that case.
    View root = inflater.inflate(2131492995, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStudyPlanTrainBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "ivLocation";
      ImageView ivLocation = rootView.findViewById(2131296694);
      if (ivLocation == null) {
        break missingId;
      }

      missingId = "location";
      TextView location = rootView.findViewById(2131296745);
      if (location == null) {
        break missingId;
      }

      missingId = "progress";
      TextView progress = rootView.findViewById(2131296897);
      if (progress == null) {
        break missingId;
      }

      missingId = "title";
      // The found view is assigned to a MediumBoldTextView, so a view of another type under this
      // id throws ClassCastException here instead of the missing-view exception.
      MediumBoldTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "topLine";
      // topLine accepts any View. It is the last check, so its name appears in the message only
      // when all four earlier children were found.
      View topLine = rootView.findViewById(R.id.top_line);
      if (topLine == null) {
        break missingId;
      }

      return new ItemHomeStudyPlanTrainBinding((LinearLayout) rootView, ivLocation, location,
          progress, title, topLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
