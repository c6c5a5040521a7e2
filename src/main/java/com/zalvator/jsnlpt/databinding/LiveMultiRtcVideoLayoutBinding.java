/*
 * Inflates or wraps the live_multi_rtc_video_layout resource and exposes its horizontal and
 * vertical scroll views as typed fields. Both inflate overloads finish in bind, the only caller of
 * the private constructor, so an instance exists only after both views are found under the root.
 * The root given to bind must itself be a RelativeLayout, since it is cast to that type before
 * construction.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class LiveMultiRtcVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hScrollView;

  @NonNull
  public final ScrollView vScrollView;

  private LiveMultiRtcVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hScrollView, @NonNull ScrollView vScrollView) {
    this.rootView = rootView;
    this.hScrollView = hScrollView;
    this.vScrollView = vScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMultiRtcVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMultiRtcVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params, and inflate then returns the
    // inflated top view rather than parent, which is what bind needs. When attachToParent is true,
    // addView runs on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.live_multi_rtc_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMultiRtcVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name, which is reported if the view is missing.
    int id;
    String missingId;
    // Breaking out of this labeled block skips the return and reaches the throw; if hScrollView is
    // absent, vScrollView is never searched.
    missingId: {
      id = R.id.h_scrollView;
      missingId = "hScrollView";
      HorizontalScrollView hScrollView = rootView.findViewById(id);
      if (hScrollView == null) {
        break missingId;
      }

      id = R.id.v_scrollView;
      missingId = "vScrollView";
      ScrollView vScrollView = rootView.findViewById(id);
      if (vScrollView == null) {
        break missingId;
      }

      return new LiveMultiRtcVideoLayoutBinding((RelativeLayout) rootView, hScrollView,
          vScrollView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
