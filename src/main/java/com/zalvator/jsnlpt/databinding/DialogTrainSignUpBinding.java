/*
 * Holds typed references to a dialog layout under a LinearLayout root. The children are cancel and
 * confirm MediumBoldTextViews, a close ImageView and four TrainSignInputView fields. An instance
 * comes from inflate, which builds the tree from a fixed numeric layout and passes its root to
 * bind, or from calling bind on an existing tree. Both paths reach the private constructor only
 * after all seven lookups return views. No listeners or values are set here, so reading the inputs
 * and handling the buttons happen outside this class.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.widget.TrainSignInputView;

/**
 * The seven public fields are final and non-null by construction, so a caller can use them without
 * null checks for as long as it keeps the binding.
 */
public final class DialogTrainSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MediumBoldTextView confirm;

  @NonNull
  public final TrainSignInputView email;

  @NonNull
  public final TrainSignInputView office;

  @NonNull
  public final TrainSignInputView officePhone;

  @NonNull
  public final TrainSignInputView wechat;

  private DialogTrainSignUpBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView cancel, @NonNull ImageView close,
      @NonNull MediumBoldTextView confirm, @NonNull TrainSignInputView email,
      @NonNull TrainSignInputView office, @NonNull TrainSignInputView officePhone,
      @NonNull TrainSignInputView wechat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.confirm = confirm;
    this.email = email;
    this.office = office;
    this.officePhone = officePhone;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root bind needs,
    // not parent; parent still supplies layout parameters. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(2131492964, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainSignUpBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "cancel";
      MediumBoldTextView cancel = (MediumBoldTextView) rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "close";
      ImageView close = (ImageView) rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "confirm";
      MediumBoldTextView confirm = (MediumBoldTextView) rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "email";
      TrainSignInputView email = (TrainSignInputView) rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      missingId = "office";
      TrainSignInputView office = (TrainSignInputView) rootView.findViewById(R.id.office);
      if (office == null) {
        break missingId;
      }

      missingId = "officePhone";
      TrainSignInputView officePhone =
          (TrainSignInputView) rootView.findViewById(R.id.officePhone);
      if (officePhone == null) {
        break missingId;
      }

      missingId = "wechat";
      TrainSignInputView wechat = (TrainSignInputView) rootView.findViewById(R.id.wechat);
      if (wechat == null) {
        break missingId;
      }

      return new DialogTrainSignUpBinding((LinearLayout) rootView, cancel, close, confirm, email,
          office, officePhone, wechat);
    }
    // missingId holds the field name of the lookup that broke out. If office is found but
    // officePhone is not, the message is "Missing required view with ID: officePhone", and wechat
    // is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
