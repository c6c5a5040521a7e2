/*
 * Binds the fragment_normal_introduce layout: a NestedScrollView root holding one TextView with id
 * tv. Either inflate method passes the inflated root to bind, which checks for that single view
 * and keeps both references in final fields.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class FragmentNormalIntroduceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tv;

  private FragmentNormalIntroduceBinding(@NonNull NestedScrollView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_normal_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalIntroduceBinding bind(@NonNull View rootView) {
    // A view with id tv that is not a TextView fails with ClassCastException at this assignment,
    // not with the NullPointerException below.
    TextView tv = rootView.findViewById(R.id.tv);
    if (tv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tv"));
    }

    // The view passed in must be the NestedScrollView root. Any other type throws
    // ClassCastException even when tv was found.
    return new FragmentNormalIntroduceBinding((NestedScrollView) rootView, tv);
  }
}
