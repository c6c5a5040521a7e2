/*
 * Inflates the page list layout, whose root is a SmartRefreshLayout, and binds a view with the id
 * refreshLayout and a RecyclerView. bind finds both in order and throws naming the first one
 * missing; otherwise it builds the binding.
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

public final class ActivityPageListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private ActivityPageListBinding(@NonNull SmartRefreshLayout rootView,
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
  public static ActivityPageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns the layout root for bind; addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.activity_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageListBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      // findViewById also matches the view it is called on, so if the root carries the
      // refreshLayout id, refreshLayout and the root are the same object.
      id = R.id.refreshLayout;
      name = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      name = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires bind to receive a SmartRefreshLayout, or ClassCastException is thrown.
      return new ActivityPageListBinding((SmartRefreshLayout) rootView, refreshLayout, rv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
