/*
 * Binds the activity_training_detail layout, whose root is a CoordinatorLayout, to seventeen typed
 * child views. These include an app bar, a toolbar and its title, several text views, five star
 * images, a tab strip and a ViewPager2. inflate builds the tree without attaching it, adds it to a
 * parent if asked, and passes the root to bind. bind finds every child by ID in the order the
 * fields are declared and stops at the first one that is absent. Only when all are found does it
 * create the binding through the private constructor, so every public field of a returned binding
 * holds a view found in the tree.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

public final class ActivityTrainingDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView location;

  @NonNull
  public final MediumBoldTextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView signUp;

  /**
   * The five star images are separate fields, not a collection, and their field order here is
   * alphabetical. Code that needs them in one-to-five sequence must list starOne through starFive
   * itself.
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

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances only come from bind, after each argument has been checked for null
   * there.
   */
  private ActivityTrainingDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView back, @NonNull TextView location,
      @NonNull MediumBoldTextView name, @NonNull ImageView picture, @NonNull ImageView share,
      @NonNull TextView signUp, @NonNull ImageView starFive, @NonNull ImageView starFour,
      @NonNull ImageView starOne, @NonNull ImageView starThree, @NonNull ImageView starTwo,
      @NonNull TabLayout tabLayout, @NonNull TextView time, @NonNull Toolbar toolbar,
      @NonNull MediumBoldTextView toolbarTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.location = location;
    this.name = name;
    this.picture = picture;
    this.share = share;
    this.signUp = signUp;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
    this.tabLayout = tabLayout;
    this.time = time;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The addView below does the attaching, so
    // parent is used here only to supply layout parameters.
    View root = inflater.inflate(R.layout.activity_training_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true ends in a NullPointerException from this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the field name before its lookup, so breaking out of this labeled block
    // leaves missingId naming the view that was missing.
    missingId: {
      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "location";
      TextView location = rootView.findViewById(R.id.location);
      if (location == null) {
        break missingId;
      }

      missingId = "name";
      MediumBoldTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "share";
      ImageView share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      missingId = "signUp";
      TextView signUp = rootView.findViewById(R.id.signUp);
      if (signUp == null) {
        break missingId;
      }

      missingId = "starFive";
      // Where the resource ID is snake case, as star_five is here, the name recorded for the error
      // is the camel-case field name "starFive".
      ImageView starFive = rootView.findViewById(R.id.star_five);
      if (starFive == null) {
        break missingId;
      }

      missingId = "starFour";
      ImageView starFour = rootView.findViewById(R.id.star_four);
      if (starFour == null) {
        break missingId;
      }

      missingId = "starOne";
      ImageView starOne = rootView.findViewById(R.id.star_one);
      if (starOne == null) {
        break missingId;
      }

      missingId = "starThree";
      ImageView starThree = rootView.findViewById(R.id.star_three);
      if (starThree == null) {
        break missingId;
      }

      missingId = "starTwo";
      ImageView starTwo = rootView.findViewById(R.id.star_two);
      if (starTwo == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarTitle";
      MediumBoldTextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      missingId = "viewpager";
      ViewPager2 viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // All seventeen children have been checked by this point. The cast throws ClassCastException
      // if rootView is not a CoordinatorLayout.
      return new ActivityTrainingDetailBinding((CoordinatorLayout) rootView, appBar, back, location,
          name, picture, share, signUp, starFive, starFour, starOne, starThree, starTwo, tabLayout,
          time, toolbar, toolbarTitle, viewpager);
    }
    // Example: a layout lacking both signUp and time fails with "Missing required view with ID:
    // signUp". time is never looked up, because the break comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
