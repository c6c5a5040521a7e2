/*
 * Binds the training event layout: a ConstraintLayout root with a pull-to-refresh layout and a
 * state area made of an ImageView, a plain View and a TextView. Either inflate overload inflates
 * the layout and passes it to bind, which can also be called on an existing tree. bind resolves
 * six children in a fixed order and either returns an object with every field non-null or throws
 * with the name of the first missing view.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTrainingEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView iconState;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as plain View, so bind accepts any widget under the id state; callers must cast for more
   * than View methods.
   */
  @NonNull
  public final View state;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so only bind creates instances, after all six lookups have succeeded.
   */
  private FragmentTrainingEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView iconState,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv, @NonNull View state,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.cl = cl;
    this.iconState = iconState;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.state = state;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_training_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the cast at the end; a wrong type fails only after all
   * six lookups pass.
   */
  @NonNull
  public static FragmentTrainingEventBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    int id;
    String missingId;
    // For example, if icon_state is missing, only the cl check has passed, and the message ends in
    // "iconState".
    missingId: {
      id = R.id.cl;
      missingId = "cl";
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.icon_state;
      missingId = "iconState";
      ImageView iconState = rootView.findViewById(id);
      if (iconState == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.state;
      missingId = "state";
      View state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_state;
      missingId = "tvState";
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new FragmentTrainingEventBinding((ConstraintLayout) rootView, cl, iconState,
          refreshLayout, rv, state, tvState);
    }
    // The name in the message is the field name, such as "tvState", not the resource name
    // tv_state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
