/*
 * Holds typed references to the views of the fragment_account_login layout: a ScrollView root with
 * two CustomInputView fields, two TextView error labels and three MediumBoldTextView controls.
 * Both inflate overloads build the tree and pass it to bind. bind resolves each child by id and
 * either returns a binding or throws. bind can also be called on a tree inflated elsewhere. The
 * fields are final and set once, so a binding keeps pointing at the same views.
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

public final class FragmentAccountLoginBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to ScrollView so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomInputView account;

  @NonNull
  public final TextView accountError;

  @NonNull
  public final MediumBoldTextView forgetPsw;

  @NonNull
  public final MediumBoldTextView login;

  @NonNull
  public final CustomInputView password;

  @NonNull
  public final TextView pswError;

  @NonNull
  public final MediumBoldTextView register;

  private FragmentAccountLoginBinding(@NonNull ScrollView rootView,
      @NonNull CustomInputView account, @NonNull TextView accountError,
      @NonNull MediumBoldTextView forgetPsw, @NonNull MediumBoldTextView login,
      @NonNull CustomInputView password, @NonNull TextView pswError,
      @NonNull MediumBoldTextView register) {
    this.rootView = rootView;
    this.account = account;
    this.accountError = accountError;
    this.forgetPsw = forgetPsw;
    this.login = login;
    this.password = password;
    this.pswError = pswError;
    this.register = register;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build LayoutParams for it from the root's layout_
    // attributes, while false leaves attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is named in the exception.
    String missingName;
    missingId: {
      missingName = "account";
      // A view found under this id but of another class raises ClassCastException at this
      // assignment, before the null check runs.
      CustomInputView account = rootView.findViewById(R.id.account);
      if (account == null) {
        break missingId;
      }

      missingName = "accountError";
      TextView accountError = rootView.findViewById(R.id.account_error);
      if (accountError == null) {
        break missingId;
      }

      missingName = "forgetPsw";
      MediumBoldTextView forgetPsw = rootView.findViewById(R.id.forget_psw);
      if (forgetPsw == null) {
        break missingId;
      }

      missingName = "login";
      MediumBoldTextView login = rootView.findViewById(R.id.login);
      if (login == null) {
        break missingId;
      }

      missingName = "password";
      CustomInputView password = rootView.findViewById(R.id.password);
      if (password == null) {
        break missingId;
      }

      missingName = "pswError";
      TextView pswError = rootView.findViewById(R.id.psw_error);
      if (pswError == null) {
        break missingId;
      }

      missingName = "register";
      MediumBoldTextView register = rootView.findViewById(R.id.register);
      if (register == null) {
        break missingId;
      }

      return new FragmentAccountLoginBinding((ScrollView) rootView, account, accountError,
          forgetPsw, login, password, pswError, register);
    }
    // missingName holds the last name assigned before the break. If account is found but
    // account_error is not, the message ends in accountError, which is the field name rather than
    // the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
