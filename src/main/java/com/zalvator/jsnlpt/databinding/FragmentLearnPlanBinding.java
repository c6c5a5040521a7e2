/*
 * Binds the fragment_learn_plan layout. Its SmartRefreshLayout root holds a NestedScrollView with
 * two RecyclerViews, a text label for each list, a train icon and LinearLayouts named content and
 * state. Both inflate methods hand the inflated root to bind, which resolves nine ids in
 * alphabetical order of their names and fails on the first absent one. Found views are stored once
 * in final fields, and the private constructor means every instance has passed all nine checks.
 * The rvDemandCourse list pairs with the tvDemandCourse label, and rvTrain pairs with tvTrain, but
 * the binding itself only holds references and sets nothing on them.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLearnPlanBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivTrain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDemandCourse;

  @NonNull
  public final RecyclerView rvTrain;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout state;

  /**
   * Typed as the library's MediumBoldTextView rather than a plain TextView, so callers get that
   * type without casting.
   */
  @NonNull
  public final MediumBoldTextView tvDemandCourse;

  @NonNull
  public final TextView tvTrain;

  /**
   * Private, so instances come only from bind, after each of the nine views has been found.
   */
  private FragmentLearnPlanBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivTrain,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDemandCourse,
      @NonNull RecyclerView rvTrain, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout state, @NonNull MediumBoldTextView tvDemandCourse,
      @NonNull TextView tvTrain) {
    this.rootView = rootView;
    this.content = content;
    this.ivTrain = ivTrain;
    this.refreshLayout = refreshLayout;
    this.rvDemandCourse = rvDemandCourse;
    this.rvTrain = rvTrain;
    this.scrollView = scrollView;
    this.state = state;
    this.tvDemandCourse = tvDemandCourse;
    this.tvTrain = tvTrain;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, which bind casts. The
    // parent, if any, is used only for layout params. A true attachToParent needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_learn_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingName;
    missingId: {
      // Checks run content, ivTrain, refreshLayout, rvDemandCourse, rvTrain, scrollView, state,
      // tvDemandCourse, tvTrain. For example, with scrollView missing, five lookups succeed, the
      // sixth breaks out, and the message names scrollView.
      id = R.id.content;
      missingName = "content";
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivTrain;
      missingName = "ivTrain";
      ImageView ivTrain = rootView.findViewById(id);
      if (ivTrain == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDemandCourse;
      missingName = "rvDemandCourse";
      RecyclerView rvDemandCourse = rootView.findViewById(id);
      if (rvDemandCourse == null) {
        break missingId;
      }

      id = R.id.rvTrain;
      missingName = "rvTrain";
      RecyclerView rvTrain = rootView.findViewById(id);
      if (rvTrain == null) {
        break missingId;
      }

      id = R.id.scrollView;
      missingName = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state;
      missingName = "state";
      LinearLayout state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvDemandCourse;
      missingName = "tvDemandCourse";
      // findViewById is generic, so a view with this id that is not a MediumBoldTextView fails
      // with ClassCastException at this assignment rather than with the NullPointerException
      // below.
      MediumBoldTextView tvDemandCourse = rootView.findViewById(id);
      if (tvDemandCourse == null) {
        break missingId;
      }

      id = R.id.tvTrain;
      missingName = "tvTrain";
      TextView tvTrain = rootView.findViewById(id);
      if (tvTrain == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a SmartRefreshLayout, even
      // though all nine children were found.
      return new FragmentLearnPlanBinding((SmartRefreshLayout) rootView, content, ivTrain,
          refreshLayout, rvDemandCourse, rvTrain, scrollView, state, tvDemandCourse, tvTrain);
    }
    // Only the first missing name is reported, so after fixing one id, a second missing id shows
    // up on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
