/*
 * Holds typed references to the views of a layout rooted at a CoordinatorLayout. The views include
 * an AppBarLayout with a Toolbar and title, a TabLayout and ViewPager2 pair, text views for names
 * and prices, five star images and a Guideline. As in the other bindings, both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up all twenty-three children in a fixed
 * order and builds the holder only if each one is present. Since every field is final and filled
 * in the constructor, callers can read any field without a null check once they have an instance.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MediumBoldTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView copyRight;

  @NonNull
  public final TextView evaluateNum;

  /**
   * A Guideline is a View subclass from ConstraintLayout, so bind finds it by ID like any other
   * child, even though it draws nothing.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final ImageView iconPerson;

  @NonNull
  public final MediumBoldTextView name;

  @NonNull
  public final TextView person;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView score;

  /**
   * starFive, starFour, starOne, starThree and starTwo are five separate ImageView fields, not an
   * array. Code that treats them as a sequence has to list them itself, in whatever order it
   * needs.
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
  public final TextView teacher;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private and only called from bind. The argument order must match the order of the fields bind
   * passes, because several adjacent parameters share a type (the star ImageViews, the TextViews).
   * Swapping two of them would still compile but would bind the wrong views.
   */
  private ActivityCourseDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MediumBoldTextView add, @NonNull AppBarLayout appBar, @NonNull ImageView back,
      @NonNull TextView copyRight, @NonNull TextView evaluateNum, @NonNull Guideline guideEnd,
      @NonNull ImageView iconPerson, @NonNull MediumBoldTextView name, @NonNull TextView person,
      @NonNull ImageView picture, @NonNull TextView price, @NonNull TextView priceTitle,
      @NonNull TextView score, @NonNull ImageView starFive, @NonNull ImageView starFour,
      @NonNull ImageView starOne, @NonNull ImageView starThree, @NonNull ImageView starTwo,
      @NonNull TabLayout tabLayout, @NonNull TextView teacher, @NonNull Toolbar toolbar,
      @NonNull MediumBoldTextView toolbarTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.back = back;
    this.copyRight = copyRight;
    this.evaluateNum = evaluateNum;
    this.guideEnd = guideEnd;
    this.iconPerson = iconPerson;
    this.name = name;
    this.person = person;
    this.picture = picture;
    this.price = price;
    this.priceTitle = priceTitle;
    this.score = score;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
    this.tabLayout = tabLayout;
    this.teacher = teacher;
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
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The root then has no layout params from a
    // parent until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used by the inflater for layout params. Attaching is left to the addView
    // call, which runs only when attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(2131492894, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Each step names the next view, looks it up under rootView and breaks out on null. So the
    // name in missingId always matches the most recent lookup that was attempted.
    missingId: {
      missingId = "add";
      // findViewById returns a generic type that is assigned to the declared class here. A view of
      // another class under this ID throws ClassCastException instead of producing null.
      MediumBoldTextView add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(2131296368);
      if (appBar == null) {
        break missingId;
      }

      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "copyRight";
      TextView copyRight = rootView.findViewById(2131296480);
      if (copyRight == null) {
        break missingId;
      }

      missingId = "evaluateNum";
      TextView evaluateNum = rootView.findViewById(2131296563);
      if (evaluateNum == null) {
        break missingId;
      }

      missingId = "guideEnd";
      Guideline guideEnd = rootView.findViewById(2131296627);
      if (guideEnd == null) {
        break missingId;
      }

      missingId = "iconPerson";
      ImageView iconPerson = rootView.findViewById(2131296648);
      if (iconPerson == null) {
        break missingId;
      }

      missingId = "name";
      MediumBoldTextView name = rootView.findViewById(2131296808);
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

      missingId = "price";
      TextView price = rootView.findViewById(2131296893);
      if (price == null) {
        break missingId;
      }

      missingId = "priceTitle";
      TextView priceTitle = rootView.findViewById(2131296894);
      if (priceTitle == null) {
        break missingId;
      }

      missingId = "score";
      TextView score = rootView.findViewById(2131296989);
      if (score == null) {
        break missingId;
      }

      // The lookups run in name order, so when several views are missing only the first in that
      // order is reported. For example, if starFive and starOne are both absent, the break at
      // starFive ends the block with missingId "starFive", and starOne is never looked up.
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

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(2131297085);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "teacher";
      TextView teacher = rootView.findViewById(2131297102);
      if (teacher == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(2131297135);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarTitle";
      MediumBoldTextView toolbarTitle = rootView.findViewById(2131297138);
      if (toolbarTitle == null) {
        break missingId;
      }

      missingId = "viewpager";
      ViewPager2 viewpager = rootView.findViewById(2131297240);
      if (viewpager == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all twenty-three lookups succeed. A root of
      // another class therefore surfaces as ClassCastException, not as a missing-view error.
      return new ActivityCourseDetailBinding((CoordinatorLayout) rootView, add, appBar, back,
          copyRight, evaluateNum, guideEnd, iconPerson, name, person, picture, price, priceTitle,
          score, starFive, starFour, starOne, starThree, starTwo, tabLayout, teacher, toolbar,
          toolbarTitle, viewpager);
    }
    // Reached only through a break. The message is the fixed prefix joined to the one name stored
    // in missingId; for example, a missing viewpager gives "Missing required view with ID:
    // viewpager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
