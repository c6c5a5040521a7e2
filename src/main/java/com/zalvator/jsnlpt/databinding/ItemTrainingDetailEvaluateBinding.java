/*
 * Holds typed references to the views of one evaluation item layout: a ConstraintLayout root, a
 * text block, two MediumBoldTextView labels, a card, a photo and five star images. Both inflate
 * overloads end in bind, and bind can also be called directly on a view inflated elsewhere. bind
 * looks up every child by ID and builds the instance only if all ten are found. The fields are
 * final and set once in the private constructor, so an instance always refers to the views it was
 * bound to.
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

public final class ItemTrainingDetailEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final MediumBoldTextView create;

  @NonNull
  public final CardView cv;

  @NonNull
  public final MediumBoldTextView name;

  @NonNull
  public final ImageView photo;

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

  private ItemTrainingDetailEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull MediumBoldTextView create, @NonNull CardView cv,
      @NonNull MediumBoldTextView name, @NonNull ImageView photo, @NonNull ImageView starFive,
      @NonNull ImageView starFour, @NonNull ImageView starOne, @NonNull ImageView starThree,
      @NonNull ImageView starTwo) {
    this.rootView = rootView;
    this.content = content;
    this.create = create;
    this.cv = cv;
    this.name = name;
    this.photo = photo;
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
  public static ItemTrainingDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, and the view is then added by hand only when asked. A caller passing attachToParent
    // true must also pass a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(2131493022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingDetailEvaluateBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // Each step records the view's name before looking it up, so breaking out of this labeled
    // block leaves missingId naming the first view not found. For example, a layout lacking only
    // the cv card fails with "Missing required view with ID: cv" after content and create were
    // found.
    missingId: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "create";
      MediumBoldTextView create = rootView.findViewById(2131296486);
      if (create == null) {
        break missingId;
      }

      missingId = "cv";
      CardView cv = rootView.findViewById(2131296494);
      if (cv == null) {
        break missingId;
      }

      missingId = "name";
      MediumBoldTextView name = rootView.findViewById(2131296808);
      if (name == null) {
        break missingId;
      }

      missingId = "photo";
      ImageView photo = rootView.findViewById(2131296880);
      if (photo == null) {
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

      // Reached only when all ten lookups returned views. Because the lookups run in the order
      // shown, only the first missing view is ever reported.
      return new ItemTrainingDetailEvaluateBinding((ConstraintLayout) rootView, content, create, cv,
          name, photo, starFive, starFour, starOne, starThree, starTwo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
