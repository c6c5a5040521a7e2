/*
 * Binds the item_learn_my_course layout, whose ConstraintLayout root holds a card, two images, a
 * progress bar and five text views. The inflate methods create the root and hand it to bind. bind
 * looks up the nine children in a fixed order and builds the binding only when every lookup
 * succeeds, so an instance never holds a null view. Holders of an instance reach the children
 * through the public final fields and the root through getRoot.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class ItemLearnMyCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView iconPerson;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView person;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView teacher;

  private ItemLearnMyCourseBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull ImageView iconPerson, @NonNull TextView name, @NonNull ProgressBar pb,
      @NonNull TextView person, @NonNull ImageView picture, @NonNull TextView progress,
      @NonNull TextView state, @NonNull TextView teacher) {
    this.rootView = rootView;
    this.cv = cv;
    this.iconPerson = iconPerson;
    this.name = name;
    this.pb = pb;
    this.person = person;
    this.picture = picture;
    this.progress = progress;
    this.state = state;
    this.teacher = teacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    // Callers that need a container's layout params pass a parent to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_learn_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnMyCourseBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first null. If both icon_person and pb were
    // absent, the message names only "iconPerson", and it names the field, not the resource id.
    missingId: {
      missingId = "cv";
      CardView cv = rootView.findViewById(R.id.cv);
      if (cv == null) {
        break missingId;
      }

      missingId = "iconPerson";
      ImageView iconPerson = rootView.findViewById(R.id.icon_person);
      if (iconPerson == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "pb";
      ProgressBar pb = rootView.findViewById(R.id.pb);
      if (pb == null) {
        break missingId;
      }

      missingId = "person";
      TextView person = rootView.findViewById(R.id.person);
      if (person == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "progress";
      TextView progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "state";
      TextView state = rootView.findViewById(R.id.state);
      if (state == null) {
        break missingId;
      }

      missingId = "teacher";
      TextView teacher = rootView.findViewById(R.id.teacher);
      if (teacher == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing child is reported before a root of the
      // wrong type. A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemLearnMyCourseBinding((ConstraintLayout) rootView, cv, iconPerson, name, pb,
          person, picture, progress, state, teacher);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
