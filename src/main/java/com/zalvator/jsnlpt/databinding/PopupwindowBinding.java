/*
 * Wraps the popupwindow layout, whose LinearLayout root holds a nested LinearLayout with id
 * popuplayout. inflate builds the tree and calls bind, which finds that child and either returns a
 * new binding that never changes or throws.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class PopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popuplayout;

  /**
   * Only called from bind after the lookup succeeds, so popuplayout is never null.
   */
  private PopupwindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popuplayout) {
    this.rootView = rootView;
    this.popuplayout = popuplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, but the tree is not attached here. The
    // addView below does that and needs parent to be non-null.
    View root = inflater.inflate(R.layout.popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} to a new instance of {@link PopupwindowBinding}.
   *
   * <p><strong>Note:</strong>
   * The root of {@code rootView} must be {@link android.widget.LinearLayout}.
   *
   * @throws NullPointerException if a required child view is missing from {@code rootView}.
   */
  @NonNull
  public static PopupwindowBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "popuplayout";
      // findViewById searches rootView and its descendants, so the child may sit at any depth in
      // the tree.
      LinearLayout popuplayout = rootView.findViewById(R.id.popuplayout);
      if (popuplayout == null) {
        break missingId;
      }

      return new PopupwindowBinding((LinearLayout) rootView, popuplayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
