/*
 * Binds the training program item layout, giving direct access to fourteen child views under a
 * ConstraintLayout root. These are a credit label, a card, two icons, text for location, name,
 * person and time, a picture and five star images. inflate hands the inflated root to bind, and
 * bind can also wrap a view inflated elsewhere. bind searches the root for each child in a fixed
 * order and either returns a fully populated instance or throws NullPointerException naming the
 * first child it could not find. The five star images are separate fields, not a collection, so
 * callers address each one by its own field.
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

import com.zalvator.baselibrary.MediumBoldTextView;

public final class ItemTrainingProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView credit;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView iconPerson;

  @NonNull
  public final ImageView iconTime;

  @NonNull
  public final TextView location;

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
  public final TextView time;

  private ItemTrainingProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView credit, @NonNull CardView cv, @NonNull ImageView iconPerson,
      @NonNull ImageView iconTime, @NonNull TextView location, @NonNull TextView name,
      @NonNull TextView person, @NonNull ImageView picture, @NonNull ImageView starFive,
      @NonNull ImageView starFour, @NonNull ImageView starOne, @NonNull ImageView starThree,
      @NonNull ImageView starTwo, @NonNull TextView time) {
    this.rootView = rootView;
    this.credit = credit;
    this.cv = cv;
    this.iconPerson = iconPerson;
    this.iconTime = iconTime;
    this.location = location;
    this.name = name;
    this.person = person;
    this.picture = picture;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent-derived layout params and no attachment, so the caller
    // places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand limits the parent's role to creating layout
    // params unless attachment is requested. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(2131493027, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingProgramBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // Each name is stored before its lookup, so a break exits with the failing view's name. For
    // instance, a root that has credit, cv and iconPerson but lacks iconTime yields "Missing
    // required view with ID: iconTime", and location and the later views are never searched.
    missingId: {
      missingId = "credit";
      MediumBoldTextView credit = rootView.findViewById(2131296487);
      if (credit == null) {
        break missingId;
      }

      missingId = "cv";
      CardView cv = rootView.findViewById(2131296494);
      if (cv == null) {
        break missingId;
      }

      missingId = "iconPerson";
      ImageView iconPerson = rootView.findViewById(2131296648);
      if (iconPerson == null) {
        break missingId;
      }

      missingId = "iconTime";
      ImageView iconTime = rootView.findViewById(2131296651);
      if (iconTime == null) {
        break missingId;
      }

      missingId = "location";
      TextView location = rootView.findViewById(2131296745);
      if (location == null) {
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

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the NullPointerException below.
      return new ItemTrainingProgramBinding((ConstraintLayout) rootView, credit, cv, iconPerson,
          iconTime, location, name, person, picture, starFive, starFour, starOne, starThree,
          starTwo, time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
