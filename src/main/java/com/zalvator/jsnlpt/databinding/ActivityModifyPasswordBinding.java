/*
 * Inflates the password change layout and binds seven views: the modify button and, for the old,
 * new and repeated password, a CustomInputView each with a TextView for its error. Both inflate
 * methods delegate to bind, which resolves each id in turn and throws a NullPointerException
 * naming the first view not found. Only when all seven are present does it build the binding,
 * whose fields are final and set once in the constructor.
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
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.widget.CustomInputView;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view that was passed into bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView modify;

  @NonNull
  public final CustomInputView newPassword;

  @NonNull
  public final TextView newPasswordError;

  @NonNull
  public final CustomInputView oldPassword;

  @NonNull
  public final TextView oldPasswordError;

  @NonNull
  public final CustomInputView repeatPassword;

  @NonNull
  public final TextView repeatPasswordError;

  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView modify, @NonNull CustomInputView newPassword,
      @NonNull TextView newPasswordError, @NonNull CustomInputView oldPassword,
      @NonNull TextView oldPasswordError, @NonNull CustomInputView repeatPassword,
      @NonNull TextView repeatPasswordError) {
    this.rootView = rootView;
    this.modify = modify;
    this.newPassword = newPassword;
    this.newPasswordError = newPasswordError;
    this.oldPassword = oldPassword;
    this.oldPasswordError = oldPasswordError;
    this.repeatPassword = repeatPassword;
    this.repeatPasswordError = repeatPasswordError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; when attachToParent is true
    // the root is added to the parent afterwards, and bind runs in both cases.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // Each lookup sets id and name first, so if findViewById returns null the break leaves name
    // holding that view, for example "newPasswordError" when modify and newPassword were found.
    missingId: {
      id = R.id.modify;
      name = "modify";
      MediumBoldTextView modify = rootView.findViewById(id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.new_password;
      // The name is the field name, not the resource entry new_password, so the exception message
      // names the field.
      name = "newPassword";
      CustomInputView newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_error;
      name = "newPasswordError";
      TextView newPasswordError = rootView.findViewById(id);
      if (newPasswordError == null) {
        break missingId;
      }

      id = R.id.old_password;
      name = "oldPassword";
      CustomInputView oldPassword = rootView.findViewById(id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.old_password_error;
      name = "oldPasswordError";
      TextView oldPasswordError = rootView.findViewById(id);
      if (oldPasswordError == null) {
        break missingId;
      }

      id = R.id.repeat_password;
      name = "repeatPassword";
      CustomInputView repeatPassword = rootView.findViewById(id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.repeat_password_error;
      name = "repeatPasswordError";
      TextView repeatPasswordError = rootView.findViewById(id);
      if (repeatPasswordError == null) {
        break missingId;
      }

      // The argument order pairs each input with its error view; swapping arguments of the same
      // type would compile yet bind the wrong views.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, modify, newPassword,
          newPasswordError, oldPassword, oldPasswordError, repeatPassword, repeatPasswordError);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
