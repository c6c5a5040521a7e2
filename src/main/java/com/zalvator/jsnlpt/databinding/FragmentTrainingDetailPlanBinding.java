/*
 * Binds the training detail plan layout: a pull-to-refresh root containing a NestedScrollView, two
 * RecyclerViews and a MediumBoldTextView heading. Callers get an instance from either inflate
 * overload or from bind on an existing tree. bind looks up five children in a fixed order and
 * builds the object only when all are present, so every public field is non-null after
 * construction.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTrainingDetailPlanBinding implements ViewBinding {
  /**
   * Returned by getRoot; if the root carries the id refreshLayout, findViewById returns the root
   * itself and this field and refreshLayout refer to one view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDemandCourse;

  @NonNull
  public final RecyclerView rvTrain;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final MediumBoldTextView tvDemandCourse;

  /**
   * Private, so instances exist only through bind, which has already checked each argument for
   * null.
   */
  private FragmentTrainingDetailPlanBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDemandCourse,
      @NonNull RecyclerView rvTrain, @NonNull NestedScrollView scrollview,
      @NonNull MediumBoldTextView tvDemandCourse) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvDemandCourse = rvDemandCourse;
    this.rvTrain = rvTrain;
    this.scrollview = scrollview;
    this.tvDemandCourse = tvDemandCourse;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingDetailPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingDetailPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens below through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_training_detail_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is refreshLayout, rv_demand_course, rv_train, scrollview, tv_demand_course; for
   * example, if only tv_demand_course is missing, the first four succeed and the message ends in
   * "tvDemandCourse".
   */
  @NonNull
  public static FragmentTrainingDetailPlanBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_demand_course;
      missingId = "rvDemandCourse";
      RecyclerView rvDemandCourse = rootView.findViewById(id);
      if (rvDemandCourse == null) {
        break missingId;
      }

      id = R.id.rv_train;
      missingId = "rvTrain";
      RecyclerView rvTrain = rootView.findViewById(id);
      if (rvTrain == null) {
        break missingId;
      }

      id = R.id.scrollview;
      missingId = "scrollview";
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_demand_course;
      missingId = "tvDemandCourse";
      MediumBoldTextView tvDemandCourse = rootView.findViewById(id);
      if (tvDemandCourse == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a SmartRefreshLayout, or a
      // ClassCastException is thrown here.
      return new FragmentTrainingDetailPlanBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvDemandCourse, rvTrain, scrollview, tvDemandCourse);
    }
    // Reached only through a break, so missingId names the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
