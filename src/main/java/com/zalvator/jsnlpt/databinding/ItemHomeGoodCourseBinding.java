package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeGoodCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyRight;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView person;

  @NonNull
  public final ImageView picture;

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

  @NonNull
  public final TextView state;

  private ItemHomeGoodCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView copyRight,
      @NonNull TextView name, @NonNull TextView person, @NonNull ImageView picture,
      @NonNull ImageView starFive, @NonNull ImageView starFour, @NonNull ImageView starOne,
      @NonNull ImageView starThree, @NonNull ImageView starTwo, @NonNull TextView state) {
    this.rootView = rootView;
    this.copyRight = copyRight;
    this.name = name;
    this.person = person;
    this.picture = picture;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGoodCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGoodCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root even when asked; passing parent only supplies layout
    // params. The explicit addView that follows needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(2131492991, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGoodCourseBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "copyRight";
      TextView copyRight = rootView.findViewById(2131296480);
      if (copyRight == null) {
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

      missingId = "starFive";
      ImageView starFive = rootView.findViewById(2131297062);
      if (starFive == null) {
        break missingId;
      }

      missingId = "starFour";
      ImageView starFour = rootView.findViewById(2131297063);
      if (starFour == null) {
        break missingId;
      }

      // Checks run in field-name order (Five, Four, One, Three, Two), not in star-count order. A
      // layout lacking both starOne and starTwo reports starOne, because that check comes first.
      missingId = "starOne";
      ImageView starOne = rootView.findViewById(2131297064);
      if (starOne == null) {
        break missingId;
      }

      missingId = "starThree";
      ImageView starThree = rootView.findViewById(2131297065);
      if (starThree == null) {
        break missingId;
      }

      missingId = "starTwo";
      ImageView starTwo = rootView.findViewById(2131297066);
      if (starTwo == null) {
        break missingId;
      }

      missingId = "state";
      TextView state = rootView.findViewById(2131297071);
      if (state == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeed. The root must itself be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ItemHomeGoodCourseBinding((LinearLayout) rootView, copyRight, name, person,
          picture, starFive, starFour, starOne, starThree, starTwo, state);
    }
    // Example: a root with every child except state produces the message "Missing required view
    // with ID: state".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
