/*
 * Binds a layout rooted at a LinearLayout with eight children: two CustomInputView fields, a
 * CustomPhoneView, two MediumBoldTextView entries and three TextView fields. As with the other
 * bindings, inflate produces the view tree and bind turns it into a holder. bind looks up each
 * child in turn and refuses to build the holder if any is missing. The public fields are final, so
 * they keep pointing at the views of the tree passed to bind.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.widget.CustomInputView;
import com.zalvator.jsnlpt.widget.CustomPhoneView;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView btnGetCode;

  /**
   * code and password share the CustomInputView type. Which view each field gets depends only on
   * the ID used in its lookup in bind.
   */
  @NonNull
  public final CustomInputView code;

  @NonNull
  public final TextView codeError;

  @NonNull
  public final MediumBoldTextView login;

  @NonNull
  public final CustomInputView password;

  @NonNull
  public final CustomPhoneView phone;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final TextView pswError;

  /**
   * Private. Its parameters follow field order, and bind is the only caller. Several neighbouring
   * parameters share a type (the CustomInputView pair and the error TextViews), so a swapped
   * argument would still compile.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView btnGetCode, @NonNull CustomInputView code,
      @NonNull TextView codeError, @NonNull MediumBoldTextView login,
      @NonNull CustomInputView password, @NonNull CustomPhoneView phone,
      @NonNull TextView phoneError, @NonNull TextView pswError) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.code = code;
    this.codeError = codeError;
    this.login = login;
    this.password = password;
    this.phone = phone;
    this.phoneError = phoneError;
    this.pswError = pswError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params and never attaches the view. addView does
    // that when attachToParent is true, and then parent has to be non-null.
    View root = inflater.inflate(2131492897, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    missingId: {
      missingId = "btnGetCode";
      // findViewById searches the whole subtree of rootView. The generic result is cast to the
      // declared type on assignment, so a view of a different class here throws
      // ClassCastException.
      MediumBoldTextView btnGetCode = rootView.findViewById(2131296421);
      if (btnGetCode == null) {
        break missingId;
      }

      missingId = "code";
      CustomInputView code = rootView.findViewById(2131296460);
      if (code == null) {
        break missingId;
      }

      missingId = "codeError";
      TextView codeError = rootView.findViewById(2131296461);
      if (codeError == null) {
        break missingId;
      }

      missingId = "login";
      MediumBoldTextView login = rootView.findViewById(2131296747);
      if (login == null) {
        break missingId;
      }

      missingId = "password";
      CustomInputView password = rootView.findViewById(2131296854);
      if (password == null) {
        break missingId;
      }

      missingId = "phone";
      CustomPhoneView phone = rootView.findViewById(2131296878);
      if (phone == null) {
        break missingId;
      }

      // If phone is found but phoneError is not, the break leaves missingId as "phoneError".
      // pswError is then never looked up.
      missingId = "phoneError";
      TextView phoneError = rootView.findViewById(2131296879);
      if (phoneError == null) {
        break missingId;
      }

      missingId = "pswError";
      TextView pswError = rootView.findViewById(2131296918);
      if (pswError == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight children are found.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnGetCode, code, codeError,
          login, password, phone, phoneError, pswError);
    }
    // Reached only by a break, with missingId naming the first lookup that returned null in the
    // order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
