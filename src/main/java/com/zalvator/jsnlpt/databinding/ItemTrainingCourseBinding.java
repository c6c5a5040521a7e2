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

public final class ItemTrainingCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyRight;

  /**
   * Held as a CardView, so the view with id cv in the layout must be a CardView for bind to
   * succeed.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView iconPerson;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView person;

  @NonNull
  public final ImageView picture;

  /**
   * The stars are five separate fields with no array or list over them, so code working on all of
   * them has to touch each field in turn.
   */
  @NonNull
  public final ImageView starFive;

  @NonNull
  public final ImageView starFour;

  @NonNull
  public final ImageView starOne;

  @NonNull
  public final ImageView starThree;

  @NonNull
  public final ImageView starTwo;

  private ItemTrainingCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyRight, @NonNull CardView cv, @NonNull ImageView iconPerson,
      @NonNull TextView name, @NonNull TextView person, @NonNull ImageView picture,
      @NonNull ImageView starFive, @NonNull ImageView starFour, @NonNull ImageView starOne,
      @NonNull ImageView starThree, @NonNull ImageView starTwo) {
    this.rootView = rootView;
    this.copyRight = copyRight;
    this.cv = cv;
    this.iconPerson = iconPerson;
    this.name = name;
    this.person = person;
    this.picture = picture;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding to parent afterwards still lets the inflater size layout params for
    // parent. The attach step is explicit and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_training_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingCourseBinding bind(@NonNull View rootView) {
    String id;
    // The checks stop at the first null, so a layout missing both cv and starTwo reports only cv,
    // the earlier of the two in the lookup order.
    missingId: {
      TextView copyRight = rootView.findViewById(2131296480);
      if (copyRight == null) {
        id = "copyRight";
        break missingId;
      }

      CardView cv = rootView.findViewById(R.id.cv);
      if (cv == null) {
        id = "cv";
        break missingId;
      }

      ImageView iconPerson = rootView.findViewById(2131296648);
      if (iconPerson == null) {
        id = "iconPerson";
        break missingId;
      }

      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = "name";
        break missingId;
      }

      TextView person = rootView.findViewById(R.id.person);
      if (person == null) {
        id = "person";
        break missingId;
      }

      ImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        id = "picture";
        break missingId;
      }

      // The star lookups run five, four, one, three, two, the alphabetical order of the field
      // names rather than numeric order, so a layout missing starOne and starThree reports
      // starOne.
      ImageView starFive = rootView.findViewById(2131297062);
      if (starFive == null) {
        id = "starFive";
        break missingId;
      }

      ImageView starFour = rootView.findViewById(2131297063);
      if (starFour == null) {
        id = "starFour";
        break missingId;
      }

      ImageView starOne = rootView.findViewById(2131297064);
      if (starOne == null) {
        id = "starOne";
        break missingId;
      }

      ImageView starThree = rootView.findViewById(2131297065);
      if (starThree == null) {
        id = "starThree";
        break missingId;
      }

      ImageView starTwo = rootView.findViewById(2131297066);
      if (starTwo == null) {
        id = "starTwo";
        break missingId;
      }

      // All eleven views are known to be non-null here, and the cast of the root to
      // ConstraintLayout comes last.
      return new ItemTrainingCourseBinding((ConstraintLayout) rootView, copyRight, cv, iconPerson,
          name, person, picture, starFive, starFour, starOne, starThree, starTwo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
