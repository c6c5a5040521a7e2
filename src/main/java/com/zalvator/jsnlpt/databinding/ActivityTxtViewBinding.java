/*
 * Binds the activity_txt_view layout to final fields: a RelativeLayout root with a toolbar, a back
 * image and a title, a TxtReaderView from the txtreaderlib library, and a progress area. That
 * progress area is made of a LinearLayout, a ProgressBar and two TextViews. inflate builds the
 * tree unattached, adds it to a parent on request, and hands it to bind. bind looks up the eight
 * children in field order and builds the binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent field.
 */
package com.zalvator.jsnlpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bifan.txtreaderlib.main.TxtReaderView;
import com.zalvator.baselibrary.MediumBoldTextView;
import com.zalvator.jsnlpt.R;

public final class ActivityTxtViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final ProgressBar txtProgress;

  @NonNull
  public final LinearLayout txtProgressLayout;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TxtReaderView txtView;

  private ActivityTxtViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull MediumBoldTextView title, @NonNull Toolbar toolbar, @NonNull TextView txtPercent,
      @NonNull ProgressBar txtProgress, @NonNull LinearLayout txtProgressLayout,
      @NonNull TextView txtSize, @NonNull TxtReaderView txtView) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.toolbar = toolbar;
    this.txtPercent = txtPercent;
    this.txtProgress = txtProgress;
    this.txtProgressLayout = txtProgressLayout;
    this.txtSize = txtSize;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. When attachToParent is true, parent must be
    // non-null, because addView below is called on it.
    View root = inflater.inflate(R.layout.activity_txt_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtViewBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is assigned before each findViewById, so a break out of this block carries the
    // field name of the lookup that returned null.
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "title";
      MediumBoldTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "txtPercent";
      TextView txtPercent = rootView.findViewById(R.id.txt_percent);
      if (txtPercent == null) {
        break missingId;
      }

      missingId = "txtProgress";
      // This lookup uses R.id.txtProgress while its neighbours use snake-case IDs such as
      // txt_percent. The error text always uses the field name.
      ProgressBar txtProgress = rootView.findViewById(R.id.txtProgress);
      if (txtProgress == null) {
        break missingId;
      }

      missingId = "txtProgressLayout";
      LinearLayout txtProgressLayout = rootView.findViewById(R.id.txt_progress_layout);
      if (txtProgressLayout == null) {
        break missingId;
      }

      missingId = "txtSize";
      TextView txtSize = rootView.findViewById(R.id.txt_size);
      if (txtSize == null) {
        break missingId;
      }

      missingId = "txtView";
      TxtReaderView txtView = rootView.findViewById(R.id.txtView);
      if (txtView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityTxtViewBinding((RelativeLayout) rootView, back, title, toolbar, txtPercent,
          txtProgress, txtProgressLayout, txtSize, txtView);
    }
    // Example: with txt_size absent, the six lookups before it succeed and missingId is "txtSize".
    // txtView is never looked up, and the message reads "Missing required view with ID: txtSize".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
