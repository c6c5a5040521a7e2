/*
 * Ties the activity_scan_result layout, a ScrollView root, to its one required TextView. With a
 * single view to find, bind checks it directly and throws at once instead of using a labeled
 * block.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView result;

  private ActivityScanResultBinding(@NonNull ScrollView rootView, @NonNull TextView result) {
    this.rootView = rootView;
    this.result = result;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    TextView result = rootView.findViewById(R.id.result);
    if (result == null) {
      // Message is "Missing required view with ID: result"; no binding is built.
      throw new NullPointerException("Missing required view with ID: ".concat("result"));
    }
    // Throws ClassCastException if the root is not a ScrollView.
    return new ActivityScanResultBinding((ScrollView) rootView, result);
  }
}
