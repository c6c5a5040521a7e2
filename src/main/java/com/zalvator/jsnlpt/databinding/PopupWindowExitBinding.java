/*
 * Binds the popup_window_exit layout, a RelativeLayout root with three TextView children, to final
 * fields. A caller builds the tree through either inflate overload or passes an existing tree to
 * bind. bind resolves cancel_exit, confirm_exit and exit_tip in that order and throws on the first
 * one absent. So a binding object exists only when all three were found.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

public final class PopupWindowExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelExit;

  @NonNull
  public final TextView confirmExit;

  @NonNull
  public final TextView exitTip;

  /**
   * All three children are TextViews, so the argument order in bind must match this parameter
   * order; the compiler cannot catch a swap.
   */
  private PopupWindowExitBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelExit,
      @NonNull TextView confirmExit, @NonNull TextView exitTip) {
    this.rootView = rootView;
    this.cancelExit = cancelExit;
    this.confirmExit = confirmExit;
    this.exitTip = exitTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from,
    // and nothing is attached; adding the root somewhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} to a new instance of {@link PopupWindowExitBinding}.
   *
   * <p><strong>Note:</strong>
   * The root of {@code rootView} must be {@link android.widget.RelativeLayout}.
   *
   * @throws NullPointerException if a required child view is missing from {@code rootView}.
   */
  @NonNull
  public static PopupWindowExitBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "cancelExit";
      // The local name differs from the id cancel_exit, and the local name is what lands in the
      // exception message, as in "Missing required view with ID: cancelExit".
      TextView cancelExit = rootView.findViewById(R.id.cancel_exit);
      if (cancelExit == null) {
        break missingId;
      }

      missingId = "confirmExit";
      TextView confirmExit = rootView.findViewById(R.id.confirm_exit);
      if (confirmExit == null) {
        break missingId;
      }

      missingId = "exitTip";
      TextView exitTip = rootView.findViewById(R.id.exit_tip);
      if (exitTip == null) {
        break missingId;
      }

      return new PopupWindowExitBinding((RelativeLayout) rootView, cancelExit, confirmExit,
          exitTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
