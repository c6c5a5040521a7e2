/*
 * Ties the activity_safe_setting layout, a LinearLayout root, to two CustomItemSettings rows.
 * inflate builds the tree and passes its root to bind, which resolves both IDs before constructing
 * the binding and throws naming the first one absent.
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
import com.zalvator.jsnlpt.widget.CustomItemSettings;

public final class ActivitySafeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomItemSettings deleteAccount;

  @NonNull
  public final CustomItemSettings modifyPassword;

  private ActivitySafeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomItemSettings deleteAccount, @NonNull CustomItemSettings modifyPassword) {
    this.rootView = rootView;
    this.deleteAccount = deleteAccount;
    this.modifyPassword = modifyPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand only when attachToParent is true, and that case needs a non-null
    // parent, else addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_safe_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Each break assigns missingId before leaving, so the throw after the block always has a name.
    missingId: {
      CustomItemSettings deleteAccount = rootView.findViewById(R.id.deleteAccount);
      if (deleteAccount == null) {
        missingId = "deleteAccount";
        break missingId;
      }

      CustomItemSettings modifyPassword = rootView.findViewById(R.id.modifyPassword);
      if (modifyPassword == null) {
        missingId = "modifyPassword";
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySafeSettingBinding((LinearLayout) rootView, deleteAccount,
          modifyPassword);
    }
    // Example: if both rows are absent only "deleteAccount" is named, since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
