/*
 * Binds a dialog layout with a LinearLayout root holding a close image, a confirm text view and an
 * AuthCodeInputView field. inflate passes the inflated root to bind, which finds the three
 * children. bind either returns a populated instance or throws NullPointerException naming the
 * first child that is absent.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvator.jsnlpt.live.room.AuthCodeInputView;

public final class LiveAuthDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final AuthCodeInputView et;

  private LiveAuthDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull AuthCodeInputView et) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.et = et;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(2131493042, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAuthDialogBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // Lookups run in the order close, confirm, et. A layout lacking confirm reports "Missing
    // required view with ID: confirm", and et is never searched.
    missingId: {
      missingId = "close";
      ImageView close = rootView.findViewById(2131296458);
      if (close == null) {
        break missingId;
      }

      missingId = "confirm";
      TextView confirm = rootView.findViewById(2131296469);
      if (confirm == null) {
        break missingId;
      }

      missingId = "et";
      AuthCodeInputView et = rootView.findViewById(2131296561);
      if (et == null) {
        break missingId;
      }

      return new LiveAuthDialogBinding((LinearLayout) rootView, close, confirm, et);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
