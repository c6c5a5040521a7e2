/*
 * Binds the views of the activity_search layout to typed final fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each of the nine child views by ID, checks that it is present, and passes them
 * all with the root to the private constructor. A binding is therefore only created once every
 * listed view has been found, and getRoot returns the root as a LinearLayout.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout searchLlInput;

  @NonNull
  public final View searchStatusView;

  @NonNull
  public final TextView tvType;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView clear, @NonNull EditText et, @NonNull ImageView ivType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull LinearLayout searchLlInput, @NonNull View searchStatusView,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clear = clear;
    this.et = et;
    this.ivType = ivType;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.searchLlInput = searchLlInput;
    this.searchStatusView = searchStatusView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so that layout parameters can be taken from it. Attaching is
    // always left false here and is done by addView below, so bind receives the same kind of root
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the first view that was not
    // found. The throw after this labeled block only runs on such a failure.
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "clear";
      ImageView clear = rootView.findViewById(R.id.clear);
      if (clear == null) {
        break missingId;
      }

      missingId = "et";
      EditText et = rootView.findViewById(R.id.et);
      if (et == null) {
        break missingId;
      }

      missingId = "ivType";
      ImageView ivType = rootView.findViewById(R.id.ivType);
      if (ivType == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "searchLlInput";
      // The message reports the field name searchLlInput, not the resource name search_ll_input,
      // so trace a failure through the field.
      LinearLayout searchLlInput = rootView.findViewById(R.id.search_ll_input);
      if (searchLlInput == null) {
        break missingId;
      }

      missingId = "searchStatusView";
      View searchStatusView = rootView.findViewById(R.id.search_status_view);
      if (searchStatusView == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tvType);
      if (tvType == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, cancel, clear, et, ivType,
          refreshLayout, rv, searchLlInput, searchStatusView, tvType);
    }
    // Example: if et is absent, cancel and clear are found, missingId is "et" at the break, and
    // the message ends in "ID: et". ivType and the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
