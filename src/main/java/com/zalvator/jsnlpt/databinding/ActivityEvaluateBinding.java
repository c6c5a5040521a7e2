/*
 * Holds the views of a layout rooted at a LinearLayout: an EditText, a TextView and a
 * ScaleRatingBar from the rating bar library. The inflate overloads inflate the layout and call
 * bind, which checks the three children and builds the holder. Every public field of a returned
 * instance is non-null.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;

public final class ActivityEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView num;

  @NonNull
  public final ScaleRatingBar ratingBar;

  /**
   * Private; only bind constructs it, and bind does so only after all three references are found.
   */
  private ActivityEvaluateBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull TextView num, @NonNull ScaleRatingBar ratingBar) {
    this.rootView = rootView;
    this.et = et;
    this.num = num;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The root is attached
    // solely by the following addView when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(2131492896, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    missingId: {
      missingId = "et";
      // The lookup covers rootView and its descendants. A non-EditText view under this ID fails
      // with ClassCastException instead of counting as missing.
      EditText et = rootView.findViewById(2131296561);
      if (et == null) {
        break missingId;
      }

      missingId = "num";
      TextView num = rootView.findViewById(2131296830);
      if (num == null) {
        break missingId;
      }

      missingId = "ratingBar";
      ScaleRatingBar ratingBar = rootView.findViewById(2131296921);
      if (ratingBar == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a missing child is reported before a wrong root class
      // is.
      return new ActivityEvaluateBinding((LinearLayout) rootView, et, num, ratingBar);
    }
    // Example: with et found and num absent, missingId is "num" when the break runs, and the
    // message ends with "num".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
