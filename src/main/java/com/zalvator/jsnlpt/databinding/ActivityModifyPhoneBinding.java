/*
 * Inflates the phone change layout and binds nine views: the current phone text, a phone entry
 * with its error text, a code entry with its error text, the get-code and commit buttons, a notice
 * and a title. The inflate methods pass the inflated view to bind, and bind may also be called
 * directly on an existing view. bind looks up the ids in a fixed order, breaks at the first absent
 * one and throws naming it, so a binding only exists with all nine views found.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalvator.jsnlpt.R;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.widget.CustomInputView;
import com.zalvator.jsnlpt.widget.CustomPhoneView;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are public and final, set once by the constructor from the lookups in bind.
   */
  @NonNull
  public final MediumBoldTextView btnGetCode;

  @NonNull
  public final CustomInputView code;

  @NonNull
  public final TextView codeError;

  @NonNull
  public final MediumBoldTextView commit;

  @NonNull
  public final MediumBoldTextView currentPhone;

  @NonNull
  public final MediumBoldTextView notice;

  @NonNull
  public final CustomPhoneView phone;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final MediumBoldTextView title;

  private ActivityModifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView btnGetCode, @NonNull CustomInputView code,
      @NonNull TextView codeError, @NonNull MediumBoldTextView commit,
      @NonNull MediumBoldTextView currentPhone, @NonNull MediumBoldTextView notice,
      @NonNull CustomPhoneView phone, @NonNull TextView phoneError,
      @NonNull MediumBoldTextView title) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.code = code;
    this.codeError = codeError;
    this.commit = commit;
    this.currentPhone = currentPhone;
    this.notice = notice;
    this.phone = phone;
    this.phoneError = phoneError;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the layout root for bind instead of the
    // parent; addView below does the attaching when requested.
    View root = inflater.inflate(com.zalvator.jsnlpt.R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // id and name are reassigned before each lookup so the throw after the block reports the
    // missing view, for instance "phoneError" when the seven views looked up before it were found.
    missingId: {
      id = com.zalvator.jsnlpt.R.id.btn_get_code;
      // The exception names the field, btnGetCode, not the resource entry btn_get_code.
      name = "btnGetCode";
      MediumBoldTextView btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = com.zalvator.jsnlpt.R.id.code;
      name = "code";
      CustomInputView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = com.zalvator.jsnlpt.R.id.code_error;
      name = "codeError";
      TextView codeError = rootView.findViewById(id);
      if (codeError == null) {
        break missingId;
      }

      id = com.zalvator.jsnlpt.R.id.commit;
      name = "commit";
      MediumBoldTextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = com.zalvator.jsnlpt.R.id.current_phone;
      name = "currentPhone";
      MediumBoldTextView currentPhone = rootView.findViewById(id);
      if (currentPhone == null) {
        break missingId;
      }

      id = com.zalvator.jsnlpt.R.id.notice;
      name = "notice";
      MediumBoldTextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = com.zalvator.jsnlpt.R.id.phone;
      name = "phone";
      CustomPhoneView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = com.zalvator.jsnlpt.R.id.phone_error;
      name = "phoneError";
      TextView phoneError = rootView.findViewById(id);
      if (phoneError == null) {
        break missingId;
      }

      // R here is the app's R, like the other ids. It must still
      // match the title id in this layout.
      id = R.id.title;
      name = "title";
      MediumBoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share the type
      // MediumBoldTextView, so a swap would compile and bind the wrong views.
      return new ActivityModifyPhoneBinding((LinearLayout) rootView, btnGetCode, code, codeError,
          commit, currentPhone, notice, phone, phoneError, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
