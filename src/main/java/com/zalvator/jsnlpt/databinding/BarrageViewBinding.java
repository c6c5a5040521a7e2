/*
 * Holds typed references to a layout whose LinearLayout root contains an ImageView and a
 * BarrageView. inflate builds the tree from a fixed numeric layout and passes its root to bind.
 * bind looks up the two children in order and calls the private constructor only when both are
 * found, so a returned instance holds non-null views.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.live.barrage.BarrageView;

public final class BarrageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarrageTag;

  @NonNull
  public final BarrageView tvBarrageContent;

  private BarrageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarrageTag,
      @NonNull BarrageView tvBarrageContent) {
    this.rootView = rootView;
    this.ivBarrageTag = ivBarrageTag;
    this.tvBarrageContent = tvBarrageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent; parent only informs
    // layout parameters. The root is added by hand when attachToParent is set, and that path needs
    // a non-null parent.
    View root = inflater.inflate(2131492933, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "ivBarrageTag";
      ImageView ivBarrageTag = (ImageView) rootView.findViewById(R.id.iv_barrage_tag);
      if (ivBarrageTag == null) {
        break missingId;
      }

      missingId = "tvBarrageContent";
      BarrageView tvBarrageContent = (BarrageView) rootView.findViewById(R.id.tv_barrage_content);
      if (tvBarrageContent == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new BarrageViewBinding((LinearLayout) rootView, ivBarrageTag, tvBarrageContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
