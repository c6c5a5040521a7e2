/*
 * Binds a layout whose root is a MediumBoldTextView and exposes it both as the root and as tvTab.
 * inflate builds the view from a fixed numeric layout and passes it to bind, which checks the tab
 * lookup before calling the private constructor.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;

public final class CustomCategoryTabLayoutBinding implements ViewBinding {
  @NonNull
  private final MediumBoldTextView rootView;

  @NonNull
  public final MediumBoldTextView tvTab;

  private CustomCategoryTabLayoutBinding(@NonNull MediumBoldTextView rootView,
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
  public static CustomCategoryTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCategoryTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492940, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCategoryTabLayoutBinding bind(@NonNull View rootView) {
    // The child is looked up by a literal numeric id, the same number CustomLearnTabLayoutBinding
    // uses. A null result throws NullPointerException naming tvTab. A root that is not a
    // MediumBoldTextView fails the cast below with ClassCastException.
    MediumBoldTextView tvTab = (MediumBoldTextView) rootView.findViewById(2131297189);
    if (tvTab == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTab"));
    }

    return new CustomCategoryTabLayoutBinding((MediumBoldTextView) rootView, tvTab);
  }
}
