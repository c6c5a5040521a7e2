/*
 * Binds a layout rooted at a MediumBoldTextView, with the same shape as
 * CustomCategoryTabLayoutBinding but inflated from a different fixed numeric layout. inflate
 * creates the view and passes it to bind, which finds tvTab before the private constructor stores
 * both references.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;

public final class CustomLearnTabLayoutBinding implements ViewBinding {
  @NonNull
  private final MediumBoldTextView rootView;

  @NonNull
  public final MediumBoldTextView tvTab;

  private CustomLearnTabLayoutBinding(@NonNull MediumBoldTextView rootView,
      @NonNull MediumBoldTextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public MediumBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLearnTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLearnTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root so that bind receives it. When attachToParent is
    // true the root is added to parent here, so parent must not be null.
    View root = inflater.inflate(2131492942, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLearnTabLayoutBinding bind(@NonNull View rootView) {
    MediumBoldTextView tvTab = (MediumBoldTextView) rootView.findViewById(2131297189);
    if (tvTab == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTab"));
    }

    // Throws ClassCastException if the root is not a MediumBoldTextView.
    return new CustomLearnTabLayoutBinding((MediumBoldTextView) rootView, tvTab);
  }
}
