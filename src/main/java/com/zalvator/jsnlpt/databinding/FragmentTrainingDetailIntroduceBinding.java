/*
 * Binds the training detail introduce layout: a LinearLayout root holding a FrameLayout and a
 * nested LinearLayout whose id is rootView. Both inflate overloads hand the new tree to bind,
 * which finds the two children in order and throws on the first one absent.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class FragmentTrainingDetailIntroduceBinding implements ViewBinding {
  /**
   * The private root holds the top view returned by getRoot, while the public rootView is the
   * child found by R.id.rootView; they are one view only if the top view itself carries that id.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout rootView;

  private FragmentTrainingDetailIntroduceBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout rootView) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTrainingDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_training_detail_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingDetailIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.frameLayout;
      missingId = "frameLayout";
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      missingId = "rootView";
      // The trailing underscore avoids a clash with the parameter, which is already named
      // rootView.
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      // The parameter, cast to LinearLayout, becomes root, and the child found above becomes the
      // public rootView field.
      return new FragmentTrainingDetailIntroduceBinding((LinearLayout) rootView, frameLayout,
          rootView_);
    }
    // For example, if the id frameLayout is absent, the message ends in "frameLayout" and the
    // rootView lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
