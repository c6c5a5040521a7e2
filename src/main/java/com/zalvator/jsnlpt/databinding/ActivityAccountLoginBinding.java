/*
 * Binds a layout rooted at a LinearLayout that holds a FrameLayout container and two
 * MediumBoldTextView entries. The inflate overloads inflate the layout and then delegate to bind.
 * bind looks up the three children and returns a holder whose public fields are all non-null. The
 * fields are final and set once, so a holder always points at the views of the tree it was built
 * from. getRoot gives back that tree's root.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalvator.jsnlpt.R;
import androidx.viewbinding.ViewBinding;

import com.zalvator.baselibrary.MediumBoldTextView;

public final class ActivityAccountLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MediumBoldTextView loginByAccount;

  @NonNull
  public final MediumBoldTextView loginByCode;

  /**
   * Private; instances come only from bind, after all three lookups have returned non-null views.
   */
  private ActivityAccountLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull MediumBoldTextView loginByAccount,
      @NonNull MediumBoldTextView loginByCode) {
    this.rootView = rootView;
    this.container = container;
    this.loginByAccount = loginByAccount;
    this.loginByCode = loginByCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the root detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view itself. When attachToParent is true,
    // parent.addView attaches it instead, so parent must not be null in that case.
    View root = inflater.inflate(2131492893, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    missingId: {
      missingId = "container";
      // The lookup covers rootView and its subtree. A view found here of another class than
      // FrameLayout fails with ClassCastException at this assignment instead of being reported as
      // missing.
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "loginByAccount";
      MediumBoldTextView loginByAccount = rootView.findViewById(2131296749);
      if (loginByAccount == null) {
        break missingId;
      }

      missingId = "loginByCode";
      MediumBoldTextView loginByCode = rootView.findViewById(2131296750);
      if (loginByCode == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the three checks, so a root of another class fails here
      // only when all children were found.
      return new ActivityAccountLoginBinding((LinearLayout) rootView, container, loginByAccount,
          loginByCode);
    }
    // If container and loginByAccount both exist but loginByCode does not, missingId holds
    // "loginByCode" at the break, and that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
