/*
 * Wraps an inflated layout whose root is a CoordinatorLayout and exposes 37 of its descendant
 * views as public final fields, so callers reach each widget by field rather than by repeated
 * findViewById calls. Control enters through either inflate overload, which inflates the layout
 * resource and passes the root to bind. bind can also be called directly on a view tree inflated
 * elsewhere. bind looks up every view by ID in a fixed order and builds the binding only when all
 * of them are found. The first missing view aborts with a NullPointerException naming its field,
 * and a finished binding holds no state beyond these references.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding lets
 * code that knows only that interface still obtain the root through getRoot.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower CoordinatorLayout type; bind
   * obtains it by casting the view it was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so a caller that needs a specific widget API must cast it.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MediumBoldTextView beingTrainedPerson;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final LinearLayout layoutGoodCourse;

  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final LinearLayout layoutResearchResult;

  @NonNull
  public final LinearLayout layoutStudyPlan;

  @NonNull
  public final LinearLayout layoutThemeRecommend;

  @NonNull
  public final LinearLayout layoutTrainRecommend;

  @NonNull
  public final MediumBoldTextView moreCourse;

  @NonNull
  public final MediumBoldTextView moreNews;

  @NonNull
  public final MediumBoldTextView morePlan;

  @NonNull
  public final MediumBoldTextView moreResult;

  @NonNull
  public final MediumBoldTextView moreTheme;

  @NonNull
  public final MediumBoldTextView moreTrain;

  @NonNull
  public final MediumBoldTextView onlinePerson;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MediumBoldTextView registerPersonTotal;

  @NonNull
  public final RecyclerView rvGoodCourse;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvResearchResult;

  @NonNull
  public final RecyclerView rvStudyPlanCourse;

  @NonNull
  public final RecyclerView rvStudyPlanTrain;

  @NonNull
  public final RecyclerView rvThemeRecommend;

  @NonNull
  public final RecyclerView rvTrainRecommend;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final MediumBoldTextView themeRecommendTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MediumBoldTextView todayStudyNum;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView trainItemsTotal;

  @NonNull
  public final MediumBoldTextView trainPersonTimes;

  @NonNull
  public final MediumBoldTextView trainingItems;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull View anchor,
      @NonNull AppBarLayout appBar, @NonNull Banner banner,
      @NonNull MediumBoldTextView beingTrainedPerson, @NonNull ClassicsHeader header,
      @NonNull LinearLayout layoutGoodCourse, @NonNull LinearLayout layoutNews,
      @NonNull LinearLayout layoutResearchResult, @NonNull LinearLayout layoutStudyPlan,
      @NonNull LinearLayout layoutThemeRecommend, @NonNull LinearLayout layoutTrainRecommend,
      @NonNull MediumBoldTextView moreCourse, @NonNull MediumBoldTextView moreNews,
      @NonNull MediumBoldTextView morePlan, @NonNull MediumBoldTextView moreResult,
      @NonNull MediumBoldTextView moreTheme, @NonNull MediumBoldTextView moreTrain,
      @NonNull MediumBoldTextView onlinePerson, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MediumBoldTextView registerPersonTotal, @NonNull RecyclerView rvGoodCourse,
      @NonNull RecyclerView rvNews, @NonNull RecyclerView rvResearchResult,
      @NonNull RecyclerView rvStudyPlanCourse, @NonNull RecyclerView rvStudyPlanTrain,
      @NonNull RecyclerView rvThemeRecommend, @NonNull RecyclerView rvTrainRecommend,
      @NonNull ImageView scan, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout searchLayout, @NonNull MediumBoldTextView themeRecommendTitle,
      @NonNull TextView title, @NonNull MediumBoldTextView todayStudyNum,
      @NonNull Toolbar toolbar, @NonNull MediumBoldTextView trainItemsTotal,
      @NonNull MediumBoldTextView trainPersonTimes, @NonNull MediumBoldTextView trainingItems) {
    // No checks here; null rejection happens entirely in bind before construction.
    this.rootView = rootView;
    this.anchor = anchor;
    this.appBar = appBar;
    this.banner = banner;
    this.beingTrainedPerson = beingTrainedPerson;
    this.header = header;
    this.layoutGoodCourse = layoutGoodCourse;
    this.layoutNews = layoutNews;
    this.layoutResearchResult = layoutResearchResult;
    this.layoutStudyPlan = layoutStudyPlan;
    this.layoutThemeRecommend = layoutThemeRecommend;
    this.layoutTrainRecommend = layoutTrainRecommend;
    this.moreCourse = moreCourse;
    this.moreNews = moreNews;
    this.morePlan = morePlan;
    this.moreResult = moreResult;
    this.moreTheme = moreTheme;
    this.moreTrain = moreTrain;
    this.onlinePerson = onlinePerson;
    this.refreshLayout = refreshLayout;
    this.registerPersonTotal = registerPersonTotal;
    this.rvGoodCourse = rvGoodCourse;
    this.rvNews = rvNews;
    this.rvResearchResult = rvResearchResult;
    this.rvStudyPlanCourse = rvStudyPlanCourse;
    this.rvStudyPlanTrain = rvStudyPlanTrain;
    this.rvThemeRecommend = rvThemeRecommend;
    this.rvTrainRecommend = rvTrainRecommend;
    this.scan = scan;
    this.scrollView = scrollView;
    this.searchLayout = searchLayout;
    this.themeRecommendTitle = themeRecommendTitle;
    this.title = title;
    this.todayStudyNum = todayStudyNum;
    this.toolbar = toolbar;
    this.trainItemsTotal = trainItemsTotal;
    this.trainPersonTimes = trainPersonTimes;
    this.trainingItems = trainingItems;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view handed to bind, so after inflate it is the newly inflated root. Unless
    // attachToParent was true, the caller must add it to a hierarchy itself.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no parent from which to build layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; false is used here and attaching is done by addView below.
    // This way the inflater returns the inflated root rather than parent, which is what bind
    // needs, while a non-null parent still lets the inflater create suitable layout params for the
    // root.
    View root = inflater.inflate(2131492970, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so any view whose subtree contains
   * these IDs works. The root itself, however, must be a CoordinatorLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its field name in missingId.
    String missingId;
    // The order of lookups decides which name is reported when several views are absent. For
    // example, if both banner and toolbar are missing, the exception names banner because its
    // check runs first.
    missingId: {
      // missingId is set before each lookup, so a break leaves it holding exactly the field whose
      // lookup just failed.
      missingId = "anchor";
      // findViewById infers its return type from the assignment target. A view of an unrelated
      // class under this ID would throw ClassCastException here instead of reaching the null
      // check.
      View anchor = rootView.findViewById(2131296363);
      if (anchor == null) {
        break missingId;
      }

      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(2131296368);
      if (appBar == null) {
        break missingId;
      }

      missingId = "banner";
      Banner banner = rootView.findViewById(2131296386);
      if (banner == null) {
        break missingId;
      }

      missingId = "beingTrainedPerson";
      MediumBoldTextView beingTrainedPerson = rootView.findViewById(2131296396);
      if (beingTrainedPerson == null) {
        break missingId;
      }

      missingId = "header";
      ClassicsHeader header = rootView.findViewById(2131296630);
      if (header == null) {
        break missingId;
      }

      missingId = "layoutGoodCourse";
      LinearLayout layoutGoodCourse = rootView.findViewById(2131296718);
      if (layoutGoodCourse == null) {
        break missingId;
      }

      missingId = "layoutNews";
      LinearLayout layoutNews = rootView.findViewById(2131296719);
      if (layoutNews == null) {
        break missingId;
      }

      missingId = "layoutResearchResult";
      LinearLayout layoutResearchResult = rootView.findViewById(2131296720);
      if (layoutResearchResult == null) {
        break missingId;
      }

      missingId = "layoutStudyPlan";
      LinearLayout layoutStudyPlan = rootView.findViewById(2131296722);
      if (layoutStudyPlan == null) {
        break missingId;
      }

      missingId = "layoutThemeRecommend";
      LinearLayout layoutThemeRecommend = rootView.findViewById(2131296723);
      if (layoutThemeRecommend == null) {
        break missingId;
      }

      missingId = "layoutTrainRecommend";
      LinearLayout layoutTrainRecommend = rootView.findViewById(2131296726);
      if (layoutTrainRecommend == null) {
        break missingId;
      }

      missingId = "moreCourse";
      MediumBoldTextView moreCourse = rootView.findViewById(2131296775);
      if (moreCourse == null) {
        break missingId;
      }

      missingId = "moreNews";
      MediumBoldTextView moreNews = rootView.findViewById(2131296776);
      if (moreNews == null) {
        break missingId;
      }

      missingId = "morePlan";
      MediumBoldTextView morePlan = rootView.findViewById(2131296777);
      if (morePlan == null) {
        break missingId;
      }

      missingId = "moreResult";
      MediumBoldTextView moreResult = rootView.findViewById(2131296778);
      if (moreResult == null) {
        break missingId;
      }

      missingId = "moreTheme";
      MediumBoldTextView moreTheme = rootView.findViewById(2131296779);
      if (moreTheme == null) {
        break missingId;
      }

      missingId = "moreTrain";
      MediumBoldTextView moreTrain = rootView.findViewById(2131296780);
      if (moreTrain == null) {
        break missingId;
      }

      missingId = "onlinePerson";
      MediumBoldTextView onlinePerson = rootView.findViewById(2131296839);
      if (onlinePerson == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(2131296929);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "registerPersonTotal";
      MediumBoldTextView registerPersonTotal = rootView.findViewById(2131296932);
      if (registerPersonTotal == null) {
        break missingId;
      }

      missingId = "rvGoodCourse";
      RecyclerView rvGoodCourse = rootView.findViewById(2131296972);
      if (rvGoodCourse == null) {
        break missingId;
      }

      missingId = "rvNews";
      RecyclerView rvNews = rootView.findViewById(2131296973);
      if (rvNews == null) {
        break missingId;
      }

      missingId = "rvResearchResult";
      RecyclerView rvResearchResult = rootView.findViewById(2131296974);
      if (rvResearchResult == null) {
        break missingId;
      }

      missingId = "rvStudyPlanCourse";
      RecyclerView rvStudyPlanCourse = rootView.findViewById(2131296976);
      if (rvStudyPlanCourse == null) {
        break missingId;
      }

      missingId = "rvStudyPlanTrain";
      RecyclerView rvStudyPlanTrain = rootView.findViewById(2131296977);
      if (rvStudyPlanTrain == null) {
        break missingId;
      }

      missingId = "rvThemeRecommend";
      RecyclerView rvThemeRecommend = rootView.findViewById(2131296978);
      if (rvThemeRecommend == null) {
        break missingId;
      }

      missingId = "rvTrainRecommend";
      RecyclerView rvTrainRecommend = rootView.findViewById(2131296981);
      if (rvTrainRecommend == null) {
        break missingId;
      }

      missingId = "scan";
      ImageView scan = rootView.findViewById(2131296988);
      if (scan == null) {
        break missingId;
      }

      missingId = "scrollView";
      // The ID comes from the R class instead of a numeric literal; both are plain int IDs, so the
      // lookup behaves the same.
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "searchLayout";
      LinearLayout searchLayout = rootView.findViewById(2131297006);
      if (searchLayout == null) {
        break missingId;
      }

      missingId = "themeRecommendTitle";
      MediumBoldTextView themeRecommendTitle = rootView.findViewById(2131297119);
      if (themeRecommendTitle == null) {
        break missingId;
      }

      missingId = "title";
      // Like scrollView, this ID is taken from R, and a null result is handled the same way.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "todayStudyNum";
      MediumBoldTextView todayStudyNum = rootView.findViewById(2131297133);
      if (todayStudyNum == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(2131297135);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "trainItemsTotal";
      MediumBoldTextView trainItemsTotal = rootView.findViewById(2131297146);
      if (trainItemsTotal == null) {
        break missingId;
      }

      missingId = "trainPersonTimes";
      MediumBoldTextView trainPersonTimes = rootView.findViewById(2131297148);
      if (trainPersonTimes == null) {
        break missingId;
      }

      missingId = "trainingItems";
      // The last check; reaching the constructor call below proves every lookup succeeded.
      MediumBoldTextView trainingItems = rootView.findViewById(2131297149);
      if (trainingItems == null) {
        break missingId;
      }

      // Runs only when no break occurred. The cast assumes rootView is a CoordinatorLayout; any
      // other root type throws ClassCastException here, even though all the lookups succeeded.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, anchor, appBar, banner,
          beingTrainedPerson, header, layoutGoodCourse, layoutNews, layoutResearchResult,
          layoutStudyPlan, layoutThemeRecommend, layoutTrainRecommend, moreCourse, moreNews,
          morePlan, moreResult, moreTheme, moreTrain, onlinePerson, refreshLayout,
          registerPersonTotal, rvGoodCourse, rvNews, rvResearchResult, rvStudyPlanCourse,
          rvStudyPlanTrain, rvThemeRecommend, rvTrainRecommend, scan, scrollView, searchLayout,
          themeRecommendTitle, title, todayStudyNum, toolbar, trainItemsTotal, trainPersonTimes,
          trainingItems);
    }
    // Reached only through a break. concat appends the field name, so a missing toolbar yields
    // "Missing required view with ID: toolbar". The message carries the field name, not the
    // numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
