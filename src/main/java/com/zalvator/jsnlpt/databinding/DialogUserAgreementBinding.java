/*
 * Holds typed references to a dialog layout with a LinearLayout root, two Buttons, two TextViews
 * and an inner LinearLayout. inflate builds the tree from a fixed numeric layout and passes it to
 * bind. bind resolves the five children in the order they are declared and calls the private
 * constructor only when all are found. Callers reach the buttons and text views through the public
 * fields; this class attaches no behavior to them.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.R;

/**
 * lLayoutBg comes from an id lookup, while the root is the argument passed to bind. They are the
 * same object only if the root itself carries that id, because findViewById also checks the view
 * it is called on.
 */
public final class DialogUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmDialogUserAgreement;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView messageDialogUserAgreement;

  @NonNull
  public final Button refuseDialogUserAgreement;

  @NonNull
  public final TextView titleDialogUserAgreement;

  private DialogUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmDialogUserAgreement, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView messageDialogUserAgreement, @NonNull Button refuseDialogUserAgreement,
      @NonNull TextView titleDialogUserAgreement) {
    this.rootView = rootView;
    this.confirmDialogUserAgreement = confirmDialogUserAgreement;
    this.lLayoutBg = lLayoutBg;
    this.messageDialogUserAgreement = messageDialogUserAgreement;
    this.refuseDialogUserAgreement = refuseDialogUserAgreement;
    this.titleDialogUserAgreement = titleDialogUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than parent, so bind receives
    // the right view. The manual addView that follows requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(2131492965, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "confirmDialogUserAgreement";
      Button confirmDialogUserAgreement =
          (Button) rootView.findViewById(R.id.confirm_dialog_user_agreement);
      if (confirmDialogUserAgreement == null) {
        break missingId;
      }

      missingId = "lLayoutBg";
      LinearLayout lLayoutBg = (LinearLayout) rootView.findViewById(R.id.lLayout_bg);
      if (lLayoutBg == null) {
        break missingId;
      }

      missingId = "messageDialogUserAgreement";
      TextView messageDialogUserAgreement =
          (TextView) rootView.findViewById(R.id.message_dialog_user_agreement);
      if (messageDialogUserAgreement == null) {
        break missingId;
      }

      missingId = "refuseDialogUserAgreement";
      Button refuseDialogUserAgreement =
          (Button) rootView.findViewById(R.id.refuse_dialog_user_agreement);
      if (refuseDialogUserAgreement == null) {
        break missingId;
      }

      missingId = "titleDialogUserAgreement";
      TextView titleDialogUserAgreement =
          (TextView) rootView.findViewById(R.id.title_dialog_user_agreement);
      if (titleDialogUserAgreement == null) {
        break missingId;
      }

      return new DialogUserAgreementBinding((LinearLayout) rootView, confirmDialogUserAgreement,
          lLayoutBg, messageDialogUserAgreement, refuseDialogUserAgreement,
          titleDialogUserAgreement);
    }
    // The message reports the field name, not the resource name. If the confirm button is found
    // but the lLayout_bg lookup fails, the text is "Missing required view with ID: lLayoutBg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
