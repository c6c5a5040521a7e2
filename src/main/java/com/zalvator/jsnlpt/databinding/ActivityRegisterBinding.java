/*
 * Ties the activity_register layout, a LinearLayout root, to eleven typed fields: two
 * CustomInputView fields, a CustomPhoneView, three TextViews, a CheckBox and four
 * MediumBoldTextViews. inflate builds the tree and hands its root to bind, which resolves every ID
 * in a fixed order and only then calls the private constructor. A missing ID stops binding with an
 * exception naming the field, so callers never see a binding with null members. All fields are
 * final and set once.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.widget.CustomInputView;
import com.zalvator.jsnlpt.widget.CustomPhoneView;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView btnGetCode;

  @NonNull
  public final CheckBox cbUserAgreement;

  @NonNull
  public final CustomInputView code;

  @NonNull
  public final TextView codeError;

  @NonNull
  public final MediumBoldTextView login;

  @NonNull
  public final MediumBoldTextView noticeUserAgreement;

  @NonNull
  public final CustomInputView password;

  @NonNull
  public final CustomPhoneView phone;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final TextView pswError;

  @NonNull
  public final MediumBoldTextView register;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView btnGetCode, @NonNull CheckBox cbUserAgreement,
      @NonNull CustomInputView code, @NonNull TextView codeError, @NonNull MediumBoldTextView login,
      @NonNull MediumBoldTextView noticeUserAgreement, @NonNull CustomInputView password,
      @NonNull CustomPhoneView phone, @NonNull TextView phoneError, @NonNull TextView pswError,
      @NonNull MediumBoldTextView register) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.cbUserAgreement = cbUserAgreement;
    this.code = code;
    this.codeError = codeError;
    this.login = login;
    this.noticeUserAgreement = noticeUserAgreement;
    this.password = password;
    this.phone = phone;
    this.phoneError = phoneError;
    this.pswError = pswError;
    this.register = register;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets parent supply layout params while attachment is done by hand below;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Each break assigns missingId before leaving the block, which is what makes the read in the
    // throw below legal.
    missingId: {
      // Resource IDs here are snake_case while the reported name is the camelCase field name: a
      // missing R.id.btn_get_code is reported as "btnGetCode".
      MediumBoldTextView btnGetCode = rootView.findViewById(R.id.btn_get_code);
      if (btnGetCode == null) {
        missingId = "btnGetCode";
        break missingId;
      }

      CheckBox cbUserAgreement = rootView.findViewById(R.id.cb_user_agreement);
      if (cbUserAgreement == null) {
        missingId = "cbUserAgreement";
        break missingId;
      }

      CustomInputView code = rootView.findViewById(R.id.code);
      if (code == null) {
        missingId = "code";
        break missingId;
      }

      TextView codeError = rootView.findViewById(R.id.code_error);
      if (codeError == null) {
        missingId = "codeError";
        break missingId;
      }

      MediumBoldTextView login = rootView.findViewById(R.id.login);
      if (login == null) {
        missingId = "login";
        break missingId;
      }

      MediumBoldTextView noticeUserAgreement = rootView.findViewById(R.id.notice_user_agreement);
      if (noticeUserAgreement == null) {
        missingId = "noticeUserAgreement";
        break missingId;
      }

      CustomInputView password = rootView.findViewById(R.id.password);
      if (password == null) {
        missingId = "password";
        break missingId;
      }

      // R.id.phone is typed CustomPhoneView here but CustomItemSettings in
      // ActivityPersonalBinding; each binding searches only its own tree, so the shared ID does
      // not clash.
      CustomPhoneView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        missingId = "phone";
        break missingId;
      }

      TextView phoneError = rootView.findViewById(R.id.phone_error);
      if (phoneError == null) {
        missingId = "phoneError";
        break missingId;
      }

      TextView pswError = rootView.findViewById(R.id.psw_error);
      if (pswError == null) {
        missingId = "pswError";
        break missingId;
      }

      MediumBoldTextView register = rootView.findViewById(R.id.register);
      if (register == null) {
        missingId = "register";
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnGetCode, cbUserAgreement,
          code, codeError, login, noticeUserAgreement, password, phone, phoneError, pswError,
          register);
    }
    // Example: with R.id.psw_error absent and earlier lookups found, the message is "Missing
    // required view with ID: pswError".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
