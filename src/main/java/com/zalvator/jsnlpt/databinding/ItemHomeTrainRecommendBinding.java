/*
 * Binds an item made of a LinearLayout root holding a MediumBoldTextView credit, a LinearLayout
 * child layoutTime, location, name, person and time TextViews, a picture ImageView and five star
 * ImageViews. inflate creates the view tree and passes it to bind, which resolves all twelve
 * children in field-name order and throws on the first one absent. A returned binding therefore
 * always has every field set, and layoutTime is exposed as its own field alongside the root.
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

public final class ItemHomeTrainRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView credit;

  @NonNull
  public final LinearLayout layoutTime;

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

  private ItemHomeTrainRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView credit, @NonNull LinearLayout layoutTime,
      @NonNull TextView location, @NonNull TextView name, @NonNull TextView person,
      @NonNull ImageView picture, @NonNull ImageView starFive, @NonNull ImageView starFour,
      @NonNull ImageView starOne, @NonNull ImageView starThree, @NonNull ImageView starTwo,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.credit = credit;
    this.layoutTime = layoutTime;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrainRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater derives the root's layout params from it but does not attach.
    // The addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(2131492996, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrainRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block holding the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "credit";
      MediumBoldTextView credit = rootView.findViewById(2131296487);
      if (credit == null) {
        break missingId;
      }

      missingId = "layoutTime";
      // findViewById also checks the root view itself. So this lookup matches rootView only if the
      // root carries this id; otherwise it finds a descendant LinearLayout.
      LinearLayout layoutTime = rootView.findViewById(2131296724);
      if (layoutTime == null) {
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

      // Stars are checked in name order: Five, Four, One, Three, Two. A layout lacking both
      // starOne and starTwo reports starOne, since the earlier break ends the search.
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

      // Reached only once all twelve lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new ItemHomeTrainRecommendBinding((LinearLayout) rootView, credit, layoutTime,
          location, name, person, picture, starFive, starFour, starOne, starThree, starTwo, time);
    }
    // Example: a root with every child except time produces the message "Missing required view
    // with ID: time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
