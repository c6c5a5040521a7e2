/*
 * Binds the activity_login layout, whose root is a RelativeLayout, to one LinearLayout and two
 * MediumBoldTextViews. The inflate overloads inflate and optionally attach the layout. bind then
 * looks up the three views in order and throws an exception naming the first one missing.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFastWxLogin;

  @NonNull
  public final MediumBoldTextView tvFastLoginAccount;

  @NonNull
  public final MediumBoldTextView tvFastToRegister;

  /**
   * The constructor is private, so bind is the only way to create an instance and every field is
   * non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFastWxLogin, @NonNull MediumBoldTextView tvFastLoginAccount,
      @NonNull MediumBoldTextView tvFastToRegister) {
    this.rootView = rootView;
    this.llFastWxLogin = llFastWxLogin;
    this.tvFastLoginAccount = tvFastLoginAccount;
    this.tvFastToRegister = tvFastToRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so that this call returns the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it is looking for, so the failure message can name it.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_fast_wx_login;
      missingId = "llFastWxLogin";
      // If ll_fast_wx_login is absent, the block exits at once with the message "Missing required
      // view with ID: llFastWxLogin", and the two text views are not looked up.
      LinearLayout llFastWxLogin = rootView.findViewById(id);
      if (llFastWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_fast_login_account;
      missingId = "tvFastLoginAccount";
      MediumBoldTextView tvFastLoginAccount = rootView.findViewById(id);
      if (tvFastLoginAccount == null) {
        break missingId;
      }

      id = R.id.tv_fast_to_register;
      missingId = "tvFastToRegister";
      MediumBoldTextView tvFastToRegister = rootView.findViewById(id);
      if (tvFastToRegister == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout with another root type throws
      // ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, llFastWxLogin, tvFastLoginAccount,
          tvFastToRegister);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
