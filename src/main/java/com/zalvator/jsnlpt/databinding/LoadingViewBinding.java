/*
 * Wraps the loading_view layout, a RelativeLayout root with one required ImageView child, in an
 * object that never changes. inflate creates the tree and passes it to bind, which looks the child
 * up by id and builds the instance only if it is found.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Only bind calls this, after its null check, so ivLoading is never null.
   */
  private LoadingViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so parent only supplies layout params. The addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} to a new instance of {@link LoadingViewBinding}.
   *
   * <p><strong>Note:</strong>
   * The root of {@code rootView} must be {@link android.widget.RelativeLayout}.
   *
   * @throws NullPointerException if a required child view is missing from {@code rootView}.
   */
  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivLoading";
      ImageView ivLoading = rootView.findViewById(R.id.ivLoading);
      if (ivLoading == null) {
        break missingId;
      }

      return new LoadingViewBinding((RelativeLayout) rootView, ivLoading);
    }
    // Reached only through the break, so the message names the field, for example "Missing
    // required view with ID: ivLoading".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
