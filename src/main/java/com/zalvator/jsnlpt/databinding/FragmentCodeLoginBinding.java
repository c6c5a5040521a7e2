/*
 * Holds typed references to the views of the fragment_code_login layout: a ScrollView root with a
 * CustomPhoneView, a CustomInputView, two TextView error labels and three MediumBoldTextView
 * controls. The inflate overloads build the tree and pass it to bind. bind resolves the seven
 * children by id and returns a binding, or throws naming the first one it could not find.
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

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.widget.CustomInputView;
import com.zalvator.jsnlpt.widget.CustomPhoneView;

public final class FragmentCodeLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MediumBoldTextView btnGetCode;

  @NonNull
  public final CustomInputView code;

  @NonNull
  public final TextView codeError;

  @NonNull
  public final MediumBoldTextView login;

  @NonNull
  public final CustomPhoneView phone;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final MediumBoldTextView register;

  /**
   * Arguments are positional and three of them share the MediumBoldTextView type. The call in bind
   * must list btnGetCode, login and register in this order, or those fields point at the wrong
   * views without any error.
   */
  private FragmentCodeLoginBinding(@NonNull ScrollView rootView,
      @NonNull MediumBoldTextView btnGetCode, @NonNull CustomInputView code,
      @NonNull TextView codeError, @NonNull MediumBoldTextView login,
      @NonNull CustomPhoneView phone, @NonNull TextView phoneError,
      @NonNull MediumBoldTextView register) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.code = code;
    this.codeError = codeError;
    this.login = login;
    this.phone = phone;
    this.phoneError = phoneError;
    this.register = register;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build LayoutParams; attaching happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeLoginBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    String missingName;
    missingId: {
      missingName = "btnGetCode";
      // A found view of a class other than MediumBoldTextView raises ClassCastException at this
      // assignment, before the null check.
      MediumBoldTextView btnGetCode = rootView.findViewById(R.id.btn_get_code);
      if (btnGetCode == null) {
        break missingId;
      }

      missingName = "code";
      CustomInputView code = rootView.findViewById(R.id.code);
      if (code == null) {
        break missingId;
      }

      missingName = "codeError";
      TextView codeError = rootView.findViewById(R.id.code_error);
      if (codeError == null) {
        break missingId;
      }

      missingName = "login";
      // R.id.login and R.id.register are the same ids the account login binding uses; each binding
      // searches only its own rootView, so the two never mix.
      MediumBoldTextView login = rootView.findViewById(R.id.login);
      if (login == null) {
        break missingId;
      }

      missingName = "phone";
      CustomPhoneView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingName = "phoneError";
      TextView phoneError = rootView.findViewById(R.id.phone_error);
      if (phoneError == null) {
        break missingId;
      }

      missingName = "register";
      MediumBoldTextView register = rootView.findViewById(R.id.register);
      if (register == null) {
        break missingId;
      }

      // The ScrollView cast runs only once every child is found, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new FragmentCodeLoginBinding((ScrollView) rootView, btnGetCode, code, codeError, login,
          phone, phoneError, register);
    }
    // Reached only through a break, with missingName naming the field, so a missing phone_error
    // yields a message ending in phoneError.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
