/*
 * Binds the auto_scroll_view layout, a LinearLayout root holding one AutoScrollTextView. inflate
 * builds the tree unattached, adds it to a parent on request, and passes the root to bind.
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
import com.zalvator.jsnlpt.live.chat.AutoScrollTextView;

public final class AutoScrollViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoScrollTextView textSwitcher;

  private AutoScrollViewBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollTextView textSwitcher) {
    this.rootView = rootView;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.auto_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoScrollViewBinding bind(@NonNull View rootView) {
    // With a single required child, the lookup throws directly instead of using a labeled block.
    // The message names the field textSwitcher.
    AutoScrollTextView textSwitcher = rootView.findViewById(R.id.textSwitcher);
    if (textSwitcher == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textSwitcher"));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new AutoScrollViewBinding((LinearLayout) rootView, textSwitcher);
  }
}
