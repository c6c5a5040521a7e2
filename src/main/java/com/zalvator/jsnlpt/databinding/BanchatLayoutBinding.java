/*
 * Holds typed references to a dialog layout's RelativeLayout root and four child views, so callers
 * need not repeat lookups. An instance comes from inflate, which builds the tree from a fixed
 * numeric layout and passes the root to bind. It can also come from calling bind directly on an
 * existing tree. Both paths reach the private constructor only after bind has found every child,
 * so a returned binding never holds a null view.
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

/**
 * 禁言dialog
 */
public final class BanchatLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBanchatOk;

  @NonNull
  public final RelativeLayout idPopupWindowAnimView;

  @NonNull
  public final RelativeLayout idPopupWindowOutsideView;

  @NonNull
  public final TextView tvBanchatContent;

  private BanchatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBanchatOk,
      @NonNull RelativeLayout idPopupWindowAnimView,
      @NonNull RelativeLayout idPopupWindowOutsideView, @NonNull TextView tvBanchatContent) {
    this.rootView = rootView;
    this.btnBanchatOk = btnBanchatOk;
    this.idPopupWindowAnimView = idPopupWindowAnimView;
    this.idPopupWindowOutsideView = idPopupWindowOutsideView;
    this.tvBanchatContent = tvBanchatContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BanchatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BanchatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, but it returns
    // the layout root rather than parent, and bind needs that root. Attaching is done by hand just
    // after. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(2131492931, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BanchatLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "btnBanchatOk";
      TextView btnBanchatOk = (TextView) rootView.findViewById(R.id.btn_banchat_ok);
      if (btnBanchatOk == null) {
        break missingId;
      }

      missingId = "idPopupWindowAnimView";
      RelativeLayout idPopupWindowAnimView =
          (RelativeLayout) rootView.findViewById(R.id.id_popup_window_anim_view);
      if (idPopupWindowAnimView == null) {
        break missingId;
      }

      missingId = "idPopupWindowOutsideView";
      RelativeLayout idPopupWindowOutsideView =
          (RelativeLayout) rootView.findViewById(R.id.id_popup_window_outside_view);
      if (idPopupWindowOutsideView == null) {
        break missingId;
      }

      missingId = "tvBanchatContent";
      TextView tvBanchatContent = (TextView) rootView.findViewById(R.id.tv_banchat_content);
      if (tvBanchatContent == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException when given a tree
      // whose root is not a RelativeLayout.
      return new BanchatLayoutBinding((RelativeLayout) rootView, btnBanchatOk,
          idPopupWindowAnimView, idPopupWindowOutsideView, tvBanchatContent);
    }
    // This line is reached only through a break, so missingId names the first lookup that failed,
    // in the order above. If idPopupWindowAnimView is absent, the message ends in
    // "idPopupWindowAnimView" even when later views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
