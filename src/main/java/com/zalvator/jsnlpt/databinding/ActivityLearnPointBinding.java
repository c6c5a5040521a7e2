/*
 * Binds the activity_learn_point layout, whose root is a SmartRefreshLayout, to a refresh layout
 * field and a RecyclerView field. The inflate overloads inflate the layout, optionally add it to a
 * parent, and hand the root to bind, which finds both views or throws.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLearnPointBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private ActivityLearnPointBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearnPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root, never parent.
    View root = inflater.inflate(R.layout.activity_learn_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearnPointBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it is looking for, so the failure message can name it.
    int id;
    String missingId;
    missingId: {
      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      // findViewById also checks the root itself, so if the root carries the refreshLayout id,
      // this field and rootView are the same object.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      missingId = "rv";
      // This runs only when refreshLayout was found. If rv is missing, the message reads "Missing
      // required view with ID: rv".
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to SmartRefreshLayout only after both lookups succeed.
      return new ActivityLearnPointBinding((SmartRefreshLayout) rootView, refreshLayout, rv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
