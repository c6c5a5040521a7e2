/*
 * Gives typed access to the fragment_learn_my_trains layout: a SmartRefreshLayout root with a
 * RecyclerView, plus a LinearLayout named state that holds an ImageView and a TextView. Inflating
 * goes through bind, which resolves the five ids one after another and stops at the first one not
 * found. The views found are stored once in final fields, so later reads never search the tree.
 * getRoot returns the same root view that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLearnMyTrainsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout state;

  @NonNull
  public final TextView tvState;

  private FragmentLearnMyTrainsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivState, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull LinearLayout state, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.state = state;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnMyTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnMyTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the returned view is the layout root that bind must cast.
    // The parent only supplies layout params, and adding the view is done manually below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_learn_my_trains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnMyTrainsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingName;
    missingId: {
      // The order here decides the error message. If, say, state and tvState are both absent, only
      // state is named.
      id = R.id.ivState;
      missingName = "ivState";
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      missingName = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.state;
      missingName = "state";
      LinearLayout state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvState;
      missingName = "tvState";
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The root must itself be a SmartRefreshLayout. Otherwise this cast throws
      // ClassCastException, not the NullPointerException used for missing children.
      return new FragmentLearnMyTrainsBinding((SmartRefreshLayout) rootView, ivState, refreshLayout,
          rv, state, tvState);
    }
    // Example: if every id but rv is present, ivState and refreshLayout pass, the third check
    // breaks out, and the text ends in "rv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
