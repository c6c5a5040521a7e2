/*
 * Binds the item_learn_plan_course layout: a ConstraintLayout root holding a CardView, an image,
 * four TextViews and a MediumBoldTextView for the time. Both inflate methods end in bind, which
 * can also bind a root inflated elsewhere. bind fetches each child once, in field order, and
 * returns a binding whose public final fields hold them, or throws naming the first child it could
 * not find.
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

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

public final class ItemLearnPlanCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final MediumBoldTextView time;

  private ItemLearnPlanCourseBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull TextView name, @NonNull ImageView picture, @NonNull TextView state,
      @NonNull TextView tag, @NonNull TextView teacher, @NonNull MediumBoldTextView time) {
    this.rootView = rootView;
    this.cv = cv;
    this.name = name;
    this.picture = picture;
    this.state = state;
    this.tag = tag;
    this.teacher = teacher;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnPlanCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false. The root
    // therefore carries no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnPlanCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs. Attaching happens next if asked, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_learn_plan_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnPlanCourseBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "cv";
      CardView cv = rootView.findViewById(R.id.cv);
      if (cv == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "state";
      TextView state = rootView.findViewById(R.id.state);
      if (state == null) {
        break missingId;
      }

      missingId = "tag";
      TextView tag = rootView.findViewById(R.id.tag);
      if (tag == null) {
        break missingId;
      }

      missingId = "teacher";
      TextView teacher = rootView.findViewById(R.id.teacher);
      if (teacher == null) {
        break missingId;
      }

      missingId = "time";
      // The time view must be a MediumBoldTextView. A view of another type under R.id.time causes
      // a ClassCastException here rather than the missing-id error.
      MediumBoldTextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      return new ItemLearnPlanCourseBinding((ConstraintLayout) rootView, cv, name, picture, state,
          tag, teacher, time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
