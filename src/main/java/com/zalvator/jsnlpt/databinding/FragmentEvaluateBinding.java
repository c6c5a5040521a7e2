/*
 * Holds typed references to the 34 child views of the fragment_evaluate layout, under a
 * SmartRefreshLayout root. They are a ConstraintLayout container, a RecyclerView,
 * MediumBoldTextView and TextView labels, a divider View, five ProgressBar views, five ImageViews
 * prefixed star and fifteen more ImageViews in groups prefixed five through one. The inflate
 * overloads build the tree and hand it to bind. bind resolves every child by id in alphabetical
 * order of field name. It returns a binding only when none is missing and otherwise throws with
 * the first missing name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentEvaluateBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same class also types the separate refreshLayout field, which bind
   * finds by id rather than taking from this root.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MediumBoldTextView evaluate;

  @NonNull
  public final ImageView fiveFive;

  @NonNull
  public final ImageView fiveFour;

  @NonNull
  public final ImageView fiveOne;

  @NonNull
  public final ImageView fiveThree;

  @NonNull
  public final ImageView fiveTwo;

  @NonNull
  public final ImageView fourFour;

  @NonNull
  public final ImageView fourOne;

  @NonNull
  public final ImageView fourThree;

  @NonNull
  public final ImageView fourTwo;

  @NonNull
  public final MediumBoldTextView myEvaluate;

  @NonNull
  public final View myEvaluateDivider;

  @NonNull
  public final TextView notice;

  @NonNull
  public final ImageView oneOne;

  @NonNull
  public final ProgressBar pbFive;

  @NonNull
  public final ProgressBar pbFour;

  @NonNull
  public final ProgressBar pbOne;

  @NonNull
  public final ProgressBar pbThree;

  @NonNull
  public final ProgressBar pbTwo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MediumBoldTextView score;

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
  public final ImageView threeOne;

  @NonNull
  public final ImageView threeThree;

  @NonNull
  public final ImageView threeTwo;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final ImageView twoOne;

  @NonNull
  public final ImageView twoTwo;

  /**
   * Of the 34 arguments, 20 are ImageView and 5 are ProgressBar, so the call in bind matches them
   * by position alone. Reordering either list binds fields to the wrong views with no compile or
   * runtime error.
   */
  private FragmentEvaluateBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MediumBoldTextView evaluate,
      @NonNull ImageView fiveFive, @NonNull ImageView fiveFour, @NonNull ImageView fiveOne,
      @NonNull ImageView fiveThree, @NonNull ImageView fiveTwo, @NonNull ImageView fourFour,
      @NonNull ImageView fourOne, @NonNull ImageView fourThree, @NonNull ImageView fourTwo,
      @NonNull MediumBoldTextView myEvaluate, @NonNull View myEvaluateDivider,
      @NonNull TextView notice, @NonNull ImageView oneOne, @NonNull ProgressBar pbFive,
      @NonNull ProgressBar pbFour, @NonNull ProgressBar pbOne, @NonNull ProgressBar pbThree,
      @NonNull ProgressBar pbTwo, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull MediumBoldTextView score, @NonNull ImageView starFive,
      @NonNull ImageView starFour, @NonNull ImageView starOne, @NonNull ImageView starThree,
      @NonNull ImageView starTwo, @NonNull ImageView threeOne, @NonNull ImageView threeThree,
      @NonNull ImageView threeTwo, @NonNull MediumBoldTextView title, @NonNull ImageView twoOne,
      @NonNull ImageView twoTwo) {
    this.rootView = rootView;
    this.container = container;
    this.evaluate = evaluate;
    this.fiveFive = fiveFive;
    this.fiveFour = fiveFour;
    this.fiveOne = fiveOne;
    this.fiveThree = fiveThree;
    this.fiveTwo = fiveTwo;
    this.fourFour = fourFour;
    this.fourOne = fourOne;
    this.fourThree = fourThree;
    this.fourTwo = fourTwo;
    this.myEvaluate = myEvaluate;
    this.myEvaluateDivider = myEvaluateDivider;
    this.notice = notice;
    this.oneOne = oneOne;
    this.pbFive = pbFive;
    this.pbFour = pbFour;
    this.pbOne = pbOne;
    this.pbThree = pbThree;
    this.pbTwo = pbTwo;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.score = score;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
    this.threeOne = threeOne;
    this.threeThree = threeThree;
    this.threeTwo = threeTwo;
    this.title = title;
    this.twoOne = twoOne;
    this.twoTwo = twoTwo;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the root held since construction, typed as SmartRefreshLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater makes no LayoutParams from the root's layout_ attributes, and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams type be used for the root. false leaves attaching
    // to the next step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    String missingName;
    missingId: {
      // Lookups run in alphabetical order of field name, not layout order, so the name reported
      // for a broken layout follows that order.
      missingName = "container";
      // The id constant comes from the app's R class.
      ConstraintLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingName = "evaluate";
      MediumBoldTextView evaluate = rootView.findViewById(R.id.evaluate);
      if (evaluate == null) {
        break missingId;
      }

      missingName = "fiveFive";
      // The groups prefixed five, four, three, two and one hold 5, 4, 3, 2 and 1 ImageViews. Each
      // has its own id, so removing any one of them from the layout fails the whole bind.
      ImageView fiveFive = rootView.findViewById(R.id.five_five);
      if (fiveFive == null) {
        break missingId;
      }

      missingName = "fiveFour";
      ImageView fiveFour = rootView.findViewById(R.id.five_four);
      if (fiveFour == null) {
        break missingId;
      }

      missingName = "fiveOne";
      ImageView fiveOne = rootView.findViewById(R.id.five_one);
      if (fiveOne == null) {
        break missingId;
      }

      missingName = "fiveThree";
      ImageView fiveThree = rootView.findViewById(R.id.five_three);
      if (fiveThree == null) {
        break missingId;
      }

      missingName = "fiveTwo";
      ImageView fiveTwo = rootView.findViewById(R.id.five_two);
      if (fiveTwo == null) {
        break missingId;
      }

      missingName = "fourFour";
      ImageView fourFour = rootView.findViewById(R.id.four_four);
      if (fourFour == null) {
        break missingId;
      }

      missingName = "fourOne";
      ImageView fourOne = rootView.findViewById(R.id.four_one);
      if (fourOne == null) {
        break missingId;
      }

      missingName = "fourThree";
      ImageView fourThree = rootView.findViewById(R.id.four_three);
      if (fourThree == null) {
        break missingId;
      }

      missingName = "fourTwo";
      ImageView fourTwo = rootView.findViewById(R.id.four_two);
      if (fourTwo == null) {
        break missingId;
      }

      missingName = "myEvaluate";
      MediumBoldTextView myEvaluate = rootView.findViewById(R.id.my_evaluate);
      if (myEvaluate == null) {
        break missingId;
      }

      missingName = "myEvaluateDivider";
      // Typed as plain View, so only the id is checked, not the class of the divider.
      View myEvaluateDivider = rootView.findViewById(R.id.my_evaluate_divider);
      if (myEvaluateDivider == null) {
        break missingId;
      }

      missingName = "notice";
      TextView notice = rootView.findViewById(R.id.notice);
      if (notice == null) {
        break missingId;
      }

      missingName = "oneOne";
      // oneOne is the only view in its group; like every other lookup here it is required, not
      // optional.
      ImageView oneOne = rootView.findViewById(R.id.one_one);
      if (oneOne == null) {
        break missingId;
      }

      missingName = "pbFive";
      // The ProgressBar lookups follow the same alphabetical rule, so pbFive is checked before
      // pbOne.
      ProgressBar pbFive = rootView.findViewById(R.id.pb_five);
      if (pbFive == null) {
        break missingId;
      }

      missingName = "pbFour";
      ProgressBar pbFour = rootView.findViewById(R.id.pb_four);
      if (pbFour == null) {
        break missingId;
      }

      missingName = "pbOne";
      ProgressBar pbOne = rootView.findViewById(R.id.pb_one);
      if (pbOne == null) {
        break missingId;
      }

      missingName = "pbThree";
      ProgressBar pbThree = rootView.findViewById(R.id.pb_three);
      if (pbThree == null) {
        break missingId;
      }

      missingName = "pbTwo";
      // pbTwo sorts last in the ProgressBar group, after pbThree, because the order is
      // alphabetical by spelled-out name, not numeric.
      ProgressBar pbTwo = rootView.findViewById(R.id.pb_two);
      if (pbTwo == null) {
        break missingId;
      }

      missingName = "refreshLayout";
      // findViewById also matches rootView itself. If the root carries refresh_layout, this field
      // and getRoot return the same object; otherwise it is a nested SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingName = "rv";
      // Each lookup starts at rootView and descends through every nested group, so views inside
      // container or refreshLayout are found without going through those fields.
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingName = "score";
      // score is a MediumBoldTextView like evaluate and myEvaluate. Each uses a distinct id, so
      // they never resolve to the same view.
      MediumBoldTextView score = rootView.findViewById(R.id.score);
      if (score == null) {
        break missingId;
      }

      missingName = "starFive";
      // The five ImageViews prefixed star are separate from the numbered groups, so both sets must
      // exist for bind to succeed.
      ImageView starFive = rootView.findViewById(R.id.star_five);
      if (starFive == null) {
        break missingId;
      }

      missingName = "starFour";
      ImageView starFour = rootView.findViewById(R.id.star_four);
      if (starFour == null) {
        break missingId;
      }

      missingName = "starOne";
      ImageView starOne = rootView.findViewById(R.id.star_one);
      if (starOne == null) {
        break missingId;
      }

      missingName = "starThree";
      ImageView starThree = rootView.findViewById(R.id.star_three);
      if (starThree == null) {
        break missingId;
      }

      missingName = "starTwo";
      ImageView starTwo = rootView.findViewById(R.id.star_two);
      if (starTwo == null) {
        break missingId;
      }

      missingName = "threeOne";
      // The three group sorts after the star group, so a missing three_one is reported only if
      // every star view was found.
      ImageView threeOne = rootView.findViewById(R.id.three_one);
      if (threeOne == null) {
        break missingId;
      }

      missingName = "threeThree";
      ImageView threeThree = rootView.findViewById(R.id.three_three);
      if (threeThree == null) {
        break missingId;
      }

      missingName = "threeTwo";
      ImageView threeTwo = rootView.findViewById(R.id.three_two);
      if (threeTwo == null) {
        break missingId;
      }

      missingName = "title";
      // The id constant comes from the app's R class. The view found must be a
      // MediumBoldTextView.
      MediumBoldTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingName = "twoOne";
      ImageView twoOne = rootView.findViewById(R.id.two_one);
      if (twoOne == null) {
        break missingId;
      }

      missingName = "twoTwo";
      // twoTwo is the final lookup; control reaches the constructor call below only when it is
      // found.
      ImageView twoTwo = rootView.findViewById(R.id.two_two);
      if (twoTwo == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a SmartRefreshLayout but holds all 34 ids
      // fails with ClassCastException rather than the exception below.
      return new FragmentEvaluateBinding((SmartRefreshLayout) rootView, container, evaluate,
          fiveFive, fiveFour, fiveOne, fiveThree, fiveTwo, fourFour, fourOne, fourThree, fourTwo,
          myEvaluate, myEvaluateDivider, notice, oneOne, pbFive, pbFour, pbOne, pbThree, pbTwo,
          refreshLayout, rv, score, starFive, starFour, starOne, starThree, starTwo, threeOne,
          threeThree, threeTwo, title, twoOne, twoTwo);
    }
    // For example, a layout lacking both pb_one and star_two reports pbOne, since it is checked
    // first. Once pb_one is restored, the same layout reports starTwo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
