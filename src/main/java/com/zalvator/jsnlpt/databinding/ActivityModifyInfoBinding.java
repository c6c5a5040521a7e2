/*
 * Inflates the modify-info layout and binds its single WrapperInputView, et, together with the
 * root LinearLayout. The inflate methods hand the inflated view to bind, which throws if et is
 * absent, so callers get a binding only when the layout holds that input.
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
import com.zalvator.jsnlpt.widget.WrapperInputView;

public final class ActivityModifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapperInputView et;

  private ActivityModifyInfoBinding(@NonNull LinearLayout rootView, @NonNull WrapperInputView et) {
    this.rootView = rootView;
    this.et = et;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts; when attaching
    // is asked for, it is done with addView.
    View root = inflater.inflate(R.layout.activity_modify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyInfoBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.et;
      name = "et";
      WrapperInputView et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      return new ActivityModifyInfoBinding((LinearLayout) rootView, et);
    }
    // Reached only when et was not found; name is then "et".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
