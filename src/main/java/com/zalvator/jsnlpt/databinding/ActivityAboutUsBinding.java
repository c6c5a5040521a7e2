/*
 * Wraps one inflated layout rooted at a LinearLayout and keeps typed references to its two
 * CustomItemSettings rows and its version TextView. Both inflate overloads inflate the layout and
 * then hand the root to bind. Callers that already hold an inflated view call bind directly. bind
 * checks that every child exists before it builds the object, so every public field of an instance
 * is non-null. getRoot returns the root view that was passed to bind.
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

import com.zalvator.jsnlpt.widget.CustomItemSettings;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomItemSettings privacyPolicy;

  @NonNull
  public final CustomItemSettings serviceAgreement;

  @NonNull
  public final TextView version;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only references it has
   * already checked for null.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomItemSettings privacyPolicy, @NonNull CustomItemSettings serviceAgreement,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.serviceAgreement = serviceAgreement;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach is false lets the inflater build layout params for the root from
    // parent without adding the root; the addView below does the adding. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(2131492892, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    missingId: {
      missingId = "privacyPolicy";
      // findViewById searches rootView and all its descendants. The result is assigned to the
      // declared type, so a view of another class under this ID throws ClassCastException instead
      // of giving null.
      CustomItemSettings privacyPolicy = rootView.findViewById(2131296895);
      if (privacyPolicy == null) {
        break missingId;
      }

      missingId = "serviceAgreement";
      CustomItemSettings serviceAgreement = rootView.findViewById(2131297019);
      if (serviceAgreement == null) {
        break missingId;
      }

      missingId = "version";
      TextView version = rootView.findViewById(2131297223);
      if (version == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeds, so a missing child is reported first;
      // rootView must itself be a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, privacyPolicy, serviceAgreement,
          version);
    }
    // If privacyPolicy is found but serviceAgreement is not, the break leaves missingId as
    // "serviceAgreement", and the message reads "Missing required view with ID: serviceAgreement".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
