/*
 * Binds the training home layout: a pull-to-refresh root holding a scroll view, a refresh header,
 * and three sections, each with a LinearLayout container, a RecyclerView and a "more" text view.
 * Callers get an instance from either inflate overload or from bind on a tree that is already
 * inflated. Both inflate paths end in bind, which resolves every child by id and only then calls
 * the private constructor. The finished object holds only final references, so it reflects the
 * tree as it was when bound and does no later lookups.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is assigned once in the constructor and none can be null, because bind throws before
 * building the object when any lookup fails.
 */
public final class FragmentTrainingBaseHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as SmartRefreshLayout because bind casts the
   * view it is given to that class.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MediumBoldTextView courseMore;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final LinearLayout layoutGoodCourse;

  @NonNull
  public final LinearLayout layoutSeniorTeacher;

  @NonNull
  public final LinearLayout layoutTrainRecommend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGoodCourse;

  @NonNull
  public final RecyclerView rvSeniorTeacher;

  @NonNull
  public final RecyclerView rvTrainRecommend;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MediumBoldTextView seniorTeacherTitle;

  @NonNull
  public final MediumBoldTextView teacherMore;

  @NonNull
  public final MediumBoldTextView trainMore;

  /**
   * Private, so an instance can only come from bind, which has already checked each argument for
   * null.
   */
  private FragmentTrainingBaseHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MediumBoldTextView courseMore, @NonNull ClassicsHeader header,
      @NonNull LinearLayout layoutGoodCourse, @NonNull LinearLayout layoutSeniorTeacher,
      @NonNull LinearLayout layoutTrainRecommend, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvGoodCourse, @NonNull RecyclerView rvSeniorTeacher,
      @NonNull RecyclerView rvTrainRecommend, @NonNull NestedScrollView scrollView,
      @NonNull MediumBoldTextView seniorTeacherTitle, @NonNull MediumBoldTextView teacherMore,
      @NonNull MediumBoldTextView trainMore) {
    this.rootView = rootView;
    this.courseMore = courseMore;
    this.header = header;
    this.layoutGoodCourse = layoutGoodCourse;
    this.layoutSeniorTeacher = layoutSeniorTeacher;
    this.layoutTrainRecommend = layoutTrainRecommend;
    this.refreshLayout = refreshLayout;
    this.rvGoodCourse = rvGoodCourse;
    this.rvSeniorTeacher = rvSeniorTeacher;
    this.rvTrainRecommend = rvTrainRecommend;
    this.scrollView = scrollView;
    this.seniorTeacherTitle = seniorTeacherTitle;
    this.teacherMore = teacherMore;
    this.trainMore = trainMore;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add it to one.
   */
  @NonNull
  public static FragmentTrainingBaseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingBaseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent still lets the root's layout params
    // suit that container, and the attach happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_training_base_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run inside the new root, not in parent, so views elsewhere in parent with the same
    // ids are not picked up.
    return bind(root);
  }

  /**
   * Checks thirteen children in a fixed order and stops at the first one absent; rootView must be
   * a SmartRefreshLayout, and a wrong type shows up as ClassCastException only after every lookup
   * has passed.
   */
  @NonNull
  public static FragmentTrainingBaseHomeBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    int id;
    String missingId;
    // Each failed check leaves the labeled block with missingId naming the view just tried; for
    // example, if course_more and header are found but layout_good_course is not, the third check
    // breaks and the message ends in "layoutGoodCourse".
    missingId: {
      id = R.id.course_more;
      missingId = "courseMore";
      MediumBoldTextView courseMore = rootView.findViewById(id);
      if (courseMore == null) {
        break missingId;
      }

      id = R.id.header;
      missingId = "header";
      ClassicsHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_good_course;
      missingId = "layoutGoodCourse";
      LinearLayout layoutGoodCourse = rootView.findViewById(id);
      if (layoutGoodCourse == null) {
        break missingId;
      }

      id = R.id.layout_senior_teacher;
      missingId = "layoutSeniorTeacher";
      LinearLayout layoutSeniorTeacher = rootView.findViewById(id);
      if (layoutSeniorTeacher == null) {
        break missingId;
      }

      id = R.id.layout_train_recommend;
      missingId = "layoutTrainRecommend";
      LinearLayout layoutTrainRecommend = rootView.findViewById(id);
      if (layoutTrainRecommend == null) {
        break missingId;
      }

      // If the root view itself carries this id, findViewById returns the root, and refreshLayout
      // and getRoot() then refer to one view.
      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_good_course;
      missingId = "rvGoodCourse";
      RecyclerView rvGoodCourse = rootView.findViewById(id);
      if (rvGoodCourse == null) {
        break missingId;
      }

      id = R.id.rv_senior_teacher;
      missingId = "rvSeniorTeacher";
      RecyclerView rvSeniorTeacher = rootView.findViewById(id);
      if (rvSeniorTeacher == null) {
        break missingId;
      }

      id = R.id.rv_train_recommend;
      missingId = "rvTrainRecommend";
      RecyclerView rvTrainRecommend = rootView.findViewById(id);
      if (rvTrainRecommend == null) {
        break missingId;
      }

      id = R.id.scrollView;
      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.senior_teacher_title;
      missingId = "seniorTeacherTitle";
      MediumBoldTextView seniorTeacherTitle = rootView.findViewById(id);
      if (seniorTeacherTitle == null) {
        break missingId;
      }

      id = R.id.teacher_more;
      missingId = "teacherMore";
      MediumBoldTextView teacherMore = rootView.findViewById(id);
      if (teacherMore == null) {
        break missingId;
      }

      id = R.id.train_more;
      missingId = "trainMore";
      MediumBoldTextView trainMore = rootView.findViewById(id);
      if (trainMore == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null values.
      return new FragmentTrainingBaseHomeBinding((SmartRefreshLayout) rootView, courseMore, header,
          layoutGoodCourse, layoutSeniorTeacher, layoutTrainRecommend, refreshLayout, rvGoodCourse,
          rvSeniorTeacher, rvTrainRecommend, scrollView, seniorTeacherTitle, teacherMore,
          trainMore);
    }
    // Reachable only through a break, so missingId is set here; it holds the field name in camel
    // case, such as "courseMore", not the resource name course_more.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
